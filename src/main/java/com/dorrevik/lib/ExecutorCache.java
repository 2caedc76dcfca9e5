package com.dorrevik.lib;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executor cache for all senders. The map is null until MessageSender.sendAsync or
 * getExecutor first creates it.
 */
public final class ExecutorCache {

    public static ConcurrentHashMap<ExecutorKey, SoftReference<ExecutorService>> executors;

    /**
     * The cached pool of threads with this priority and daemon flag, made when none is cached
     * or its soft reference was cleared (the search MessageSender.sendAsync does inline).
     */
    public static synchronized ExecutorService getExecutor(int priority, boolean daemon) {
        if (executors == null) {
            executors = new ConcurrentHashMap<>(2);
        }
        for (ExecutorKey k : executors.keySet()) {
            ExecutorService executor = executors.get(k).get();
            if (executor == null) {
                executors.remove(k);
            } else if (k.daemon == daemon && k.priority == priority) {
                return executor;
            }
        }
        ExecutorService executor = Executors.newCachedThreadPool(new PriorityThreadFactory(priority, daemon));
        ExecutorKey key = new ExecutorKey((byte) 0);
        key.daemon = daemon;
        key.priority = priority;
        executors.put(key, new SoftReference<>(executor));
        return executor;
    }
}
