/*
 * Completion callback with a single method, taking no arguments and returning no result.
 */
package com.dorrevik.lib.message;

/** Called once a connection attempt has ended, whatever its outcome. */
public interface MessageCallback {
    void onComplete();
}
