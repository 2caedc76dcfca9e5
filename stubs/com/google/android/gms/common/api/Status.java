// Stands in for Play Services' Status; gQ() is the status code under its obfuscated name.
package com.google.android.gms.common.api;

public final class Status {

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public int getStatusCode() {
        return code;
    }

    public int gQ() {
        return code;
    }
}
