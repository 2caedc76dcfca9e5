package com.amap.api.services.geocoder;

// Stands in for the map SDK's reverse geocode address: street and city.
public class RegeocodeAddress {
    private final String street;
    private final String city;

    public RegeocodeAddress(String street, String city) {
        this.street = street;
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }
}
