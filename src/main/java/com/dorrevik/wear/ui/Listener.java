/*
 * One callback, which the registry runs on the main thread when its key's data changes.
 */
package com.dorrevik.wear.ui;

/** Told by DataListenerRegistry that cached data has changed. */
public interface Listener {
	void update();
}
