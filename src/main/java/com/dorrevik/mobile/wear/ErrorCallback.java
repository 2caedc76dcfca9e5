package com.dorrevik.mobile.wear;

/**
 * <pre>
 * <b>描述</b>：错误通知<br>
 */
public interface ErrorCallback {
    /**
     * Called from WearErrorReporter.onMessageSent, only when a callback has been set.
     */
    void onMessageSent();
}
