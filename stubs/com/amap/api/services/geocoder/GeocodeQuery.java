package com.amap.api.services.geocoder;

// Stands in for the map SDK's geocode query: a place name in a city.
public class GeocodeQuery {
    public final String name;
    public final String city;

    public GeocodeQuery(String name, String city) {
        this.name = name;
        this.city = city;
    }

    /** Two queries for the same name in the same city are equal. */
    @Override
    public boolean equals(Object o) {
        return o instanceof GeocodeQuery && java.util.Objects.equals(name, ((GeocodeQuery) o).name) && java.util.Objects.equals(city, ((GeocodeQuery) o).city);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, city);
    }
}
