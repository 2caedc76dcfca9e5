// Stands in for the map SDK's com.amap.api.services.geocoder.b (no SDK here): members the app calls, computed locally.
package com.amap.api.services.geocoder;

import java.util.List;

// Stands in for the map SDK's geocode result: the query and the matches (empty for an unknown name).
public class b {
    public a a;
    public List<GeocodeAddress> b;
}
