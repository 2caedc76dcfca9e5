// Stands in for the map SDK's com.amap.api.services.geocoder.GeocodeAddress (no SDK here): members the app calls, computed locally.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

// Stands in for the map SDK's geocode match: its point.
public class GeocodeAddress {
    private final LatLonPoint point;

    public GeocodeAddress(LatLonPoint point) {
        this.point = point;
    }

    public LatLonPoint a() {
        return point;
    }
}
