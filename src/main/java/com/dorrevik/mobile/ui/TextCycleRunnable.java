/*
 * Shows the tip at the activity's shared tipIndex, then advances that index.
 */
package com.dorrevik.mobile.ui;

final class TextCycleRunnable implements Runnable {
	final TextCycleTask task;

	TextCycleRunnable(TextCycleTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		String tip = task.texts[task.activity.tipIndex];
		task.activity.tipSwitcher.setText(tip);
		task.activity.tipIndex++;
		// With three texts, the third run leaves tipIndex at 3 and ends the cycle.
		if (task.activity.tipIndex >= task.texts.length) {
			task.activity.onTipCycleFinished();
		}
	}
}
