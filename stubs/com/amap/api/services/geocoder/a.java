package com.amap.api.services.geocoder;

// Stands in for the map SDK's geocode query: a place name in a city.
public class a {
    public final String name;
    public final String city;

    public a(String name, String city) {
        this.name = name;
        this.city = city;
    }

    /** Two queries for the same name in the same city are equal. */
    @Override
    public boolean equals(Object o) {
        return o instanceof a && java.util.Objects.equals(name, ((a) o).name) && java.util.Objects.equals(city, ((a) o).city);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, city);
    }
}
