/*
 * Maps each listener to one key, so registering a listener again moves it to the new key.
 * notifyListeners posts a NotifyListenersRunnable to the main looper, which updates the listeners
 * under that key.
 */
package com.dorrevik.wear.data;

import android.os.Handler;
import android.os.Looper;

import com.dorrevik.wear.ui.Listener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listeners told when the data under their key has been updated.
 */
public final class DataListenerRegistry {
	/**
	 * ConcurrentHashMap allows changes from other threads while the runnable iterates, and it
	 * rejects null listeners and keys.
	 */
	static final Map<Listener, String> listeners = new ConcurrentHashMap<>();

	public static void register(Listener listener, String key) {
		listeners.put(listener, key);
	}

	public static void unregister(Listener listener) {
		listeners.remove(listener);
	}

	/** The listeners run on the main thread. */
	public static void notifyListeners(String key) {
		new Handler(Looper.getMainLooper()).post(new NotifyListenersRunnable(key));
	}
}
