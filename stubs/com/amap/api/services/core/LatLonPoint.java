package com.amap.api.services.core;

// Stands in for the map SDK's coordinate pair (latitude, longitude).
public class LatLonPoint {
    private final double lat;
    private final double lng;

    public LatLonPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLongitude() {
        return lng;
    }

    public double getLatitude() {
        return lat;
    }
}
