// Stands in for the map SDK's bus path: fare, duration in seconds, steps.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.List;

public class BusPath {
    private final float cost;
    private final float duration;
    private final List<BusStep> steps;

    public BusPath(float cost, float duration, List<BusStep> steps) {
        this.cost = cost;
        this.duration = duration;
        this.steps = steps;
    }

    BusPath(Parcel in) {
        this(0, 0, null);
    }

    public float getCost() {
        return cost;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public float getDuration() {
        return duration;
    }
}
