package com.dorrevik.lib;

/**
 * Describes an executor by thread priority and daemon flag. Callers set the fields after
 * construction.
 */
public final class ExecutorKey {

    public int priority;
    public boolean daemon;

    private ExecutorKey() {
    }

    // The argument is not used; this is the public way to create a key.
    public ExecutorKey(byte unused) {
        this();
    }
}
