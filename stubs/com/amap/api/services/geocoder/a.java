package com.amap.api.services.geocoder;

// Stands in for the map SDK's geocode query: a place name in a city.
public class a {
    public final String name;
    public final String city;

    public a(String name, String city) {
        this.name = name;
        this.city = city;
    }
}
