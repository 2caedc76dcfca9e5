package com.dorrevik.mobile.ui.dialog;

/**
 * interface to receive result
 */
public interface LocationResultCallback {
    /**
     * Receives the text the user confirmed, possibly empty.
     */
    void onResult(String location);
}
