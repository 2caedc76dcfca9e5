package com.dorrevik.mobile.ui.dialog;

/**
 * interface to receive result
 */
public interface ResultCallback2 {
    /**
     * Receives the text the user confirmed, possibly empty.
     */
    void onResult(String location);
}
