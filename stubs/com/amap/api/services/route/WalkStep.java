// Stands in for the map SDK's walk segment: its polyline.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {
    private final List<LatLonPoint> polyline;

    public WalkStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    WalkStep(Parcel in) {
        this((List<LatLonPoint>) null);
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
