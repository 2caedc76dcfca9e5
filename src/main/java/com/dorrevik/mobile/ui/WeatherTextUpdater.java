/*
 * When a location fix arrives, fills the weather view from the weather_instruction string and the
 * fix's weather, temperature and city. Each later fix replaces the whole text.
 */
package com.dorrevik.mobile.ui;

import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.mobile.map.amap.LocationCallback;
import com.dorrevik.mobile.map.amap.LocationInfo;

final class WeatherTextUpdater implements LocationCallback {
	final MobileMainActivity activity;
	final TextView weatherView;

	WeatherTextUpdater(MobileMainActivity activity, TextView weatherView) {
		this.activity = activity;
		this.weatherView = weatherView;
	}

	@Override
	public final void onLocated(LocationInfo locationInfo) {
		// weather_instruction takes three arguments in this order: weather, temperature, city.
		weatherView.setText(String.format(
				activity.getString(R.string.weather_instruction),
				new Object[] { locationInfo.weather, locationInfo.temperature,
						locationInfo.city }));
	}

}
