package com.amap.api.location;

// Stands in for the map SDK's weather listener: forecast (b) or live weather (d), on the main thread.
public interface c {
    void a(b forecast);

    void a(d live);
}
