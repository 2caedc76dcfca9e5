// Stands in for the map SDK's bus step: a walk, then a bus line (null on the last walk).
package com.amap.api.services.route;

import android.os.Parcel;

public class BusStep {
    private final RouteBusWalkItem walk;
    private final RouteBusLineItem line;

    public BusStep(RouteBusWalkItem walk, RouteBusLineItem line) {
        this.walk = walk;
        this.line = line;
    }

    BusStep(Parcel in) {
        this(null, null);
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public RouteBusLineItem getBusLine() {
        return line;
    }
}
