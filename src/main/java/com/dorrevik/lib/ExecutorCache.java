package com.dorrevik.lib;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executor cache for all senders. The map is null until getExecutor first creates it.
 */
public final class ExecutorCache {

    public static ConcurrentHashMap<ExecutorKey, SoftReference<ExecutorService>> executors;

    /**
     * The cached pool of threads with this priority and daemon flag, reused while its soft
     * reference survives.
     */
    public static synchronized ExecutorService getExecutor(int priority, boolean daemon) {
        if (executors == null) {
            executors = new ConcurrentHashMap<>(2);
        }

        ExecutorService executor = null;

        search:
        for (ExecutorKey cachedKey : executors.keySet()) {
            if (cachedKey.daemon == daemon && cachedKey.priority == priority) {
                // A cleared reference leaves executor null, so a new pool is made below.
                executor = executors.get(cachedKey).get();
                break search;
            } else if (executors.get(cachedKey).get() == null) {
                executors.remove(cachedKey);
            }
        }

        if (executor == null) {
            executor = Executors.newCachedThreadPool(new PriorityThreadFactory(priority, daemon));
            ExecutorKey key = new ExecutorKey((byte) 0);
            key.daemon = daemon;
            key.priority = priority;
            // A soft reference lets the pool be reclaimed under memory pressure. The search above
            // then builds a replacement.
            SoftReference<ExecutorService> ref = new SoftReference(executor);
            executors.put(key, ref);
        }
        return executor;
    }
}
