// Stands in for the map SDK's bus route result: its paths and the taxi price.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.List;

public class BusRouteResult {
    private final List<BusPath> paths;
    private final float taxiCost;
    private RouteSearch.BusRouteQuery query;

    public BusRouteResult(List<BusPath> paths, float taxiCost) {
        this.paths = paths;
        this.taxiCost = taxiCost;
    }

    BusRouteResult(Parcel in) {
        this(null, 0);
    }

    public float getTaxiCost() {
        return taxiCost;
    }

    public List<BusPath> getPaths() {
        return paths;
    }

    public void setBusQuery(RouteSearch.BusRouteQuery query) {
        this.query = query;
    }
}
