/*
 * Walks the registry's map and calls update on every listener whose key equals this key.
 */
package com.dorrevik.wear.data;

import com.dorrevik.wear.ui.Listener;

import java.util.Map;

/**
 * Tells the listeners registered under the key that its data has been updated; posted to the main
 * thread.
 */
final class NotifyListenersRunnable implements Runnable {
	final String key;

	NotifyListenersRunnable(String key) {
		this.key = key;
	}

	public final void run() {
		// Iterating the concurrent map still works when a listener unregisters itself inside
		// update.
		for (Map.Entry<Listener, String> entry : DataListenerRegistry.listeners.entrySet())
			if (entry.getValue().equals(key)) entry.getKey().update();
	}
}
