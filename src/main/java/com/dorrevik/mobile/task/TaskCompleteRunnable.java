/*
 * Carries a task and its result so they can be delivered later, on whatever thread this is posted
 * to.
 */
package com.dorrevik.mobile.task;

/**
 * Hands a task's result to its callback; posted to the main thread.
 */
final class TaskCompleteRunnable implements Runnable {

    final Task task;
    final Object result;

    TaskCompleteRunnable(Task task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // Reads callback at run time, after TaskRunnable has checked that it is not null.
        task.callback.onComplete(result);
    }
}
