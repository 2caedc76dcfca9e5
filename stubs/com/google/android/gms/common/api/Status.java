// Stands in for Play Services' Status: the status code of a request.
package com.google.android.gms.common.api;

public final class Status {

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public int getStatusCode() {
        return code;
    }
}
