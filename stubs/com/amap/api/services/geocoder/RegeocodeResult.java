package com.amap.api.services.geocoder;

// Stands in for the map SDK's reverse geocode result: the query and the address (null when nothing is near).
public class RegeocodeResult {
    public RegeocodeQuery regeocodeQuery;
    public RegeocodeAddress regeocodeAddress;
}
