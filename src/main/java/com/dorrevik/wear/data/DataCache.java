/*
 * Static helpers over private SharedPreferences: put writes with apply, and get reads with an
 * empty-string default. The named helpers fix the file and key for the UI type, nav data and
 * weather cache.
 */
package com.dorrevik.wear.data;

import android.content.Context;

import com.dorrevik.wear.WearApplication;

/**
 * Text values kept in shared preferences, one file per name. A missing value reads as "".
 */
public final class DataCache {

	public static void put(String name, String key, String value) {
		// apply returns before the disk write, but a get in this process straight afterwards still
		// sees the new value.
		WearApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public static String get(String name, String key) {
		return WearApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void setUiType(String type) {
		// Uses the preferences file named after the package, the same file getCachedJson reads.
		put(WearApplication.instance.getPackageName(), "main_ui_type", type);
	}

	public static void setNavData(String json) {
		put("nav_result", "nav_data_cache", json);
	}

	/** The forecast list that WearMessageService caches from the phone. */
	public static String getCachedJson() {
		return get(WearApplication.instance.getPackageName(), "weather_data_cache");
	}
}
