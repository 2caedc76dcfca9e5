package com.amap.api.location;

// Stands in for the map SDK's one-day forecast: date (yyyy-MM-dd), day/night weather, day/night temperature.
public class a {
    public String a;
    public String c;
    public String d;
    public String e;
    public String f;
}
