/*
 * A subclass returns its result from run, and the optional callback receives it.
 */
package com.dorrevik.mobile.task;

/**
 * A unit of background work: onPrepare runs on the UI thread before run, onComplete after it.
 */
public abstract class Task {

    public interface Callback {
        void onPrepare(Object data);

        void onComplete(Object result);
    }

    /**
     * When this is null, TaskRunnable drops the result.
     */
    public Callback callback;

    /** Runs on a background thread. */
    public abstract Object run();
}
