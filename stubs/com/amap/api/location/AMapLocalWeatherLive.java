package com.amap.api.location;

// Stands in for the map SDK's live weather result: weather, temperature, city, error.
public class AMapLocalWeatherLive {
    public String temperature;
    public String city;
    public AMapLocException error;
    public String weather;
}
