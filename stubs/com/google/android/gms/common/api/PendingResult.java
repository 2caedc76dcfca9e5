// Stands in for Play Services' PendingResult: here the result is ready when it is made.
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    /**
     * Calls back at once on the calling thread, unlike Play Services, which delivers the result
     * later.
     */
    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
