// Stands in for the map SDK's reverse geocode query: a point and its coordinate type.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    public final LatLonPoint point;
    public final String type;

    public RegeocodeQuery(LatLonPoint point, String type) {
        this.point = point;
        this.type = type;
    }
}
