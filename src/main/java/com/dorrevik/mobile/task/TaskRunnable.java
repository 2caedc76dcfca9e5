/*
 * Calls the task's run on the current thread, then posts the result to the main looper wrapped in
 * a TaskCompleteRunnable.
 */
package com.dorrevik.mobile.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the executor's thread and hands its result to the callback on the main thread.
 */
public final class TaskRunnable implements Runnable {
    private final Task task;

    public TaskRunnable(Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        // onPrepare is never called here.
        Object result = task.run();
        // Without a callback the result is discarded and nothing is posted.
        if (task.callback != null) {
            new Handler(Looper.getMainLooper()).post(new TaskCompleteRunnable(task, result));
        }
    }
}
