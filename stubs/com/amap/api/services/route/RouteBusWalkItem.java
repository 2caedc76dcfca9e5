// Stands in for the map SDK's walk of a bus step: its segments and distance in metres.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.List;

public class RouteBusWalkItem {
    private final float distance;
    private final List<WalkStep> steps;

    public RouteBusWalkItem(float distance, List<WalkStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    RouteBusWalkItem(Parcel in) {
        this(0, null);
    }

    public List<WalkStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }
}
