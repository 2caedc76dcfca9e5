package com.dorrevik.wear.watchface;

import com.dorrevik.lib.util.ClassNames;

public class DigitalWatchFaceService extends android.support.wearable.watchface.a {

	/**
	 * Holds the engine from the latest call to a(); null before the first call.
	 */
	protected DigitalWatchFaceEngine engine;

	@Override
	public final android.support.wearable.watchface.b a() {
		engine = new DigitalWatchFaceEngine(this, this);
		return engine;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ClassNames.logClassName(this);
	}

	@Override
	public void onDestroy() {
		ClassNames.logClassName(this);
		super.onDestroy();
	}

}
