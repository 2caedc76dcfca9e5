package com.dorrevik.lib;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Shared executor cache for all senders. The map is null until MessageSender.sendAsync first
 * creates it.
 */
public final class ExecutorCache {

    public static ConcurrentHashMap<ExecutorKey, SoftReference<ExecutorService>> executors;
}
