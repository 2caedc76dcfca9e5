/*
 * Hands out the executor ExecutorCache returns for background thread priority, passing false as
 * its second argument.
 */
package com.dorrevik.lib;

import android.os.Process;

import java.util.concurrent.ExecutorService;

/**
 * The background pool for the phone's tasks.
 */
public final class TaskExecutors {

    public static ExecutorService getExecutor() {
        return ExecutorCache.getExecutor(Process.THREAD_PRIORITY_BACKGROUND, false);
    }
}
