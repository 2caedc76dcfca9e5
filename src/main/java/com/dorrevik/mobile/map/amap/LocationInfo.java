/*
 * Live weather, temperature and city values, tied back to the WeatherQuery that produced them.
 */
package com.dorrevik.mobile.map.amap;

public final class LocationInfo {

    public String weather;
    public String temperature;

    public String city;

    final WeatherQuery query;

    public LocationInfo(WeatherQuery query) {
        this.query = query;
    }
}
