// Stands in for the map SDK's com.amap.api.location.b (no SDK here): members the app calls, computed locally.
package com.amap.api.location;

import java.util.List;

// Stands in for the map SDK's forecast result: the days (b) and the error (c).
public class b {
    public List<a> b;
    public AMapLocException c;
}
