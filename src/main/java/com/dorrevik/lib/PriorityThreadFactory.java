package com.dorrevik.lib;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes non-daemon threads that drop to background priority once they start running.
 */
public final class PriorityThreadFactory implements ThreadFactory {

    final int priority = Process.THREAD_PRIORITY_BACKGROUND;
    final boolean daemon = false;

    @Override
    public final Thread newThread(Runnable runnable) {
        // The runnable is wrapped so the priority is set on the new thread itself.
        Thread t = new Thread(new PriorityRunnable(this, runnable));
        t.setDaemon(daemon);
        return t;
    }
}
