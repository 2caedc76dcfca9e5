package com.amap.api.services.core;

// Stands in for the map SDK's checked search error, carrying an error code.
public class AMapException extends Exception {
    public static final int INVALID_PARAMS = 1;

    private final int code;

    public AMapException(String message) {
        this(message, INVALID_PARAMS);
    }

    public AMapException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
