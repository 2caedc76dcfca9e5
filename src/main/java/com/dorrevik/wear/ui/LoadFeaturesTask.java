/*
 * Reads the cached nav JSON, parses it with Gson and formats a start-and-end tip. It then sends
 * message 0 with the tip to the fragment's handler.
 */
package com.dorrevik.wear.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.wear.WearApplication;
import com.dorrevik.wear.data.DataCache;

/** Reads the cached route off the main thread and hands its "from ... to ..." tip to the handler. */
final class LoadFeaturesTask implements Runnable {
	private final FeaturesFragment fragment;

	LoadFeaturesTask(FeaturesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		String json = DataCache.get("nav_result", "nav_data_cache");
		NavResult result = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, NavResult.class);
		// An empty cache gives an empty tip rather than no message, so the handler always gets a
		// reply.
		String tip = result == null ? ""
				: WearApplication.instance.getString(R.string.speech_result_tip, result.startName, result.endName);
		fragment.handler.obtainMessage(0, tip).sendToTarget();
	}
}
