// Stands in for the map SDK's forecast result: the days (b) and the error (c).
package com.amap.api.location;

import java.util.List;

public class b {
    public List<a> b;
    public AMapLocException c;
}
