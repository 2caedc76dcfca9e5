/*
 * Wraps LocalBroadcastManager for the watch app. broadcast sends the action with its data.
 * register attaches one receiver to several actions, and unregister removes it from all of them.
 */
package com.dorrevik.wear.data;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.dorrevik.wear.WearApplication;

/**
 * Local broadcasts inside the watch app; the data rides as the "data_extra" string.
 */
public final class MessageRouter {

	public static void broadcast(String action, String data) {
		// sendBroadcast only queues the Intent, so receivers run later on the main thread, not
		// before this returns.
		LocalBroadcastManager.getInstance(WearApplication.instance)
				.sendBroadcast(new Intent(action).putExtra("data_extra", data));
	}

	public static void register(BroadcastReceiver receiver, String... actions) {
		IntentFilter filter = new IntentFilter();
		// With no actions the filter matches nothing, so the receiver never fires.
		for (String action : actions) filter.addAction(action);
		LocalBroadcastManager.getInstance(WearApplication.instance).registerReceiver(receiver, filter);
	}

	public static void unregister(BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(WearApplication.instance).unregisterReceiver(receiver);
	}
}
