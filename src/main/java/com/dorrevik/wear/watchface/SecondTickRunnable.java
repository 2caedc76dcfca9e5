/*
 * Runs one step of the second-hand loop: it redraws now, then lets updateTimer decide whether to
 * schedule the next second.
 */
package com.dorrevik.wear.watchface;

/**
 * Redraws the face for the second hand and schedules the next second.
 */
final class SecondTickRunnable implements Runnable {
	final DigitalWatchFaceEngine engine;

	SecondTickRunnable(DigitalWatchFaceEngine engine) {
		this.engine = engine;
	}

	@Override
	public final void run() {
		engine.invalidate();
		engine.updateTimer();
	}
}
