/*
 * On any received broadcast, reloads the main screen's history list and redraws it. It does
 * nothing while the activity has no history adapter yet.
 */
package com.dorrevik.mobile.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ListRefreshReceiver extends BroadcastReceiver {
	final MobileMainActivity activity;

	ListRefreshReceiver(MobileMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (activity.historyAdapter != null) {
			activity.historyAdapter.loadHistory();
			activity.historyAdapter.notifyDataSetChanged();
		}
	}

}
