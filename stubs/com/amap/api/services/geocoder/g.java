// Stands in for the map SDK's com.amap.api.services.geocoder.g (no SDK here): members the app calls, computed locally.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

// Stands in for the map SDK's reverse geocode query: a point and its coordinate type.
public class g {
    public final LatLonPoint point;
    public final String type;

    public g(LatLonPoint point, String type) {
        this.point = point;
        this.type = type;
    }
}
