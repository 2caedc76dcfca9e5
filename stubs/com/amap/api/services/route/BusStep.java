// Stands in for the map SDK's com.amap.api.services.route.BusStep (no SDK here): members the app calls, computed locally.
package com.amap.api.services.route;

import android.os.Parcel;

// Stands in for the map SDK's bus step: a walk, then a bus line (null on the last walk).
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

    public RouteBusWalkItem a() {
        return walk;
    }

    public RouteBusLineItem b() {
        return line;
    }
}
