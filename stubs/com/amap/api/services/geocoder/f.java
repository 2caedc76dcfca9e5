package com.amap.api.services.geocoder;

// Stands in for the map SDK's geocode search listener; called on the main thread.
public interface f {
    void a(b result, int code);

    void a(h result, int code);
}
