package com.dorrevik.wear.watchface;

import com.dorrevik.lib.util.ActivityHelper;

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
		ActivityHelper.apply(this);
	}

	@Override
	public void onDestroy() {
		ActivityHelper.apply(this);
		super.onDestroy();
	}

}
