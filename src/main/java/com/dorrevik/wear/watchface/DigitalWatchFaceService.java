package com.dorrevik.wear.watchface;

import android.support.wearable.watchface.CanvasWatchFaceService;

import com.dorrevik.lib.util.ClassNames;

public class DigitalWatchFaceService extends CanvasWatchFaceService {

	/**
	 * Holds the engine from the latest call to onCreateEngine(); null before the first call.
	 */
	protected DigitalWatchFaceEngine engine;

	@Override
	public final CanvasWatchFaceService.Engine onCreateEngine() {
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
