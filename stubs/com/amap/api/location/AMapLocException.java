package com.amap.api.location;

// Stands in for the map SDK's location/weather error: code 0 means success.
public class AMapLocException extends Exception {
    private final int code;

    public AMapLocException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
