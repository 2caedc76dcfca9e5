/*
 * Runnable that calls the adapter's base-class notify. The adapter's own notifyDataSetChanged
 * posts it to the UI thread.
 */
package com.dorrevik.mobile.ui;

final class NotifyAdapterTask implements Runnable {
	final NavHistoryAdapter adapter;
	NotifyAdapterTask(NavHistoryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	public final void run() {
		this.adapter.superNotifyDataSetChanged();
		return;
	}
}
