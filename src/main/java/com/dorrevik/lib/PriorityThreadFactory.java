package com.dorrevik.lib;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with the given daemon flag that drop to the given priority once they start running.
 */
public final class PriorityThreadFactory implements ThreadFactory {

    final int priority;
    final boolean daemon;

    public PriorityThreadFactory(int priority, boolean daemon) {
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The runnable is wrapped so the priority is set on the new thread itself.
        Thread thread = new Thread(new PriorityRunnable(this, runnable));
        thread.setDaemon(daemon);
        return thread;
    }
}
