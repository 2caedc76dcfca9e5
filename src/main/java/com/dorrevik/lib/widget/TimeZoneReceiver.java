/*
 * On any broadcast, moves the view's time to the default zone, reloads the current moment and
 * redraws.
 */
package com.dorrevik.lib.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

/** Moves the watch face's time to the new default zone. */
public class TimeZoneReceiver extends BroadcastReceiver {

	private final WatchFaceView view;

	public TimeZoneReceiver(WatchFaceView view) {
		this.view = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The zone is switched first, so the setToNow that follows reads the clock in the new
		// zone.
		view.time.clear(TimeZone.getDefault().getID());
		view.time.setToNow();
		view.invalidate();
	}
}
