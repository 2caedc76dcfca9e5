/*
 * Wraps a pool task so that the thread running it first sets its own Android thread priority to
 * the factory's priority, then runs the task.
 */
package com.dorrevik.lib;

import android.os.Process;

final class PriorityRunnable implements Runnable {

    final PriorityThreadFactory factory;
    final Runnable runnable;

    PriorityRunnable(PriorityThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(factory.priority);
        runnable.run();
    }
}
