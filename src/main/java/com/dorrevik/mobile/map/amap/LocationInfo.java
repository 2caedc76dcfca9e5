package com.dorrevik.mobile.map.amap;

public final class LocationInfo {

    public String name;
    public String address;

    public String city;

    /**
     * Points back to the WeatherQuery that built this result.
     */
    final WeatherQuery query;

    public LocationInfo(WeatherQuery query) {
        this.query = query;
    }
}
