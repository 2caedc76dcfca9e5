package com.amap.api.location;

// Stands in for the map SDK's live weather result: weather (h), temperature (a), city (b), error (g).
public class d {
    public String a;
    public String b;
    public AMapLocException g;
    public String h;
}
