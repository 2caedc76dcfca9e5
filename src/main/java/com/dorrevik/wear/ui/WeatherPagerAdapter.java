/*
 * Pages through a forecast list, one text card per day showing the date, day and night weather and
 * temperatures. The list comes from either a WeatherActivity or a FutureWeatherActivity.
 */
package com.dorrevik.wear.ui;

import android.app.Activity;
import android.support.wearable.view.GridPagerAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.vo.FutureWeather;

import java.util.List;

/** One page per forecast day of the activity's list. */
final class WeatherPagerAdapter extends GridPagerAdapter {
	private final Activity activity;

	WeatherPagerAdapter(Activity activity) {
		this.activity = activity;
	}

	private List<FutureWeather> list() {
		// Only these two activity types work, and any other fails the cast. The list is read again
		// on every call, so pages follow the current field.
		return activity instanceof WeatherActivity ? ((WeatherActivity) activity).futureWeathers
				: ((FutureWeatherActivity) activity).weatherList;
	}

	@Override
	public int getColumnCount() {
		// A null list gives no pages, so instantiateItem is not reached before the list is loaded.
		return list() == null ? 0 : list().size();
	}

	@Override
	protected Object instantiateItem(ViewGroup container, int column) {
		FutureWeather weather = list().get(column);
		TextView card = (TextView) LayoutInflater.from(activity).inflate(R.layout.wear_card_text, container, false);
		card.setText(activity.getString(R.string.weather_page, weather.getMonthDay(), weather.dayWeather, weather.dayTemperature,
				weather.nightWeather, weather.nightTemperature));
		container.addView(card);
		return card;
	}
}
