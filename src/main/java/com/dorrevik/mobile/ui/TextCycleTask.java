/*
 * Runs on each timer tick away from the main thread and posts a TextCycleRunnable to the UI
 * thread, where the tip view can be changed.
 */
package com.dorrevik.mobile.ui;

import java.util.TimerTask;

final class TextCycleTask extends TimerTask {
	final MobileMainActivity activity;
	final String[] texts;

	TextCycleTask(MobileMainActivity activity, String[] texts) {
		this.activity = activity;
		this.texts = texts;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(new TextCycleRunnable(this));
	}

}
