/*
 * Registered by DigitalWatchFaceEngine for the background action. It reloads the background first
 * and then invalidates, so the next onDraw scales any new image.
 */
package com.dorrevik.wear.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the face's background when the phone has sent a new colour or image.
 */
final class BgChangeReceiver extends BroadcastReceiver {
	final DigitalWatchFaceEngine engine;

	BgChangeReceiver(DigitalWatchFaceEngine engine) {
		this.engine = engine;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		engine.loadBackground();
		engine.invalidate();
	}
}
