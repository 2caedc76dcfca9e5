package com.dorrevik.lib;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes non-daemon threads that drop to background priority once they start running.
 */
public final class PriorityThreadFactory implements ThreadFactory {

    final int priority;
    final boolean daemon;

    public PriorityThreadFactory() {
        this(Process.THREAD_PRIORITY_BACKGROUND, false);
    }

    public PriorityThreadFactory(int priority, boolean daemon) {
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The runnable is wrapped so the priority is set on the new thread itself.
        Thread t = new Thread(new PriorityRunnable(this, runnable));
        t.setDaemon(daemon);
        return t;
    }
}
