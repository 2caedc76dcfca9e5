// Stands in for the map SDK's bus line of a step: name, entry and exit stations, polyline.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem {
    private final String name;
    private final BusStationItem departure;
    private final BusStationItem arrival;
    private final List<LatLonPoint> polyline;

    public RouteBusLineItem(String name, BusStationItem departure, BusStationItem arrival, List<LatLonPoint> polyline) {
        this.name = name;
        this.departure = departure;
        this.arrival = arrival;
        this.polyline = polyline;
    }

    RouteBusLineItem(Parcel in) {
        this(null, null, null, null);
    }

    public String getBusLineName() {
        return name;
    }

    public BusStationItem getDepartureBusStation() {
        return departure;
    }

    public BusStationItem getArrivalBusStation() {
        return arrival;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
