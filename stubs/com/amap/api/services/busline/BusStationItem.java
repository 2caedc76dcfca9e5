package com.amap.api.services.busline;

// Stands in for the map SDK's bus station: its name.
public class BusStationItem {
    private final String name;

    public BusStationItem(String name) {
        this.name = name;
    }

    public String getBusStationName() {
        return name;
    }
}
