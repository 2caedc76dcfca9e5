/*
 * Shows future weather forecasts as pages on a watch, reading them from a cached JSON string and
 * refreshing when an update arrives. onCreate parses the cache, picks today's page and wires the
 * pager to its dot indicator. onStart requests fresh forecasts and registers the listener, which
 * reparses the cache and notifies the adapter; onStop unregisters it.
 */
package com.dorrevik.wear.ui;

import android.os.Bundle;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.util.ToastHelper;
import com.dorrevik.lib.client.MessageSender;
import com.dorrevik.lib.vo.FutureWeather;
import com.dorrevik.wear.WearApplication;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.data.DataListenerRegistry;

import java.util.ArrayList;

public class FutureWeatherActivity extends BaseActivity {

	ArrayList<FutureWeather> weatherList;
	WeatherPagerAdapter pagerAdapter;
	/**
	 * Stays 0 when the list is null, empty or has no entry for today, so the pager opens on the
	 * first page.
	 */
	int currentIndex;

	private class WeatherUpdateListener implements Listener {
		public void update() {
			ToastHelper.show(FutureWeatherActivity.this, getString(R.string.receive_weather_data));
			String json = DataCache.get(WearApplication.instance.getPackageName(),
					"weather_data_cache");
			weatherList = new Gson().fromJson(json, new FutureWeatherListType().getType());

			if (pagerAdapter != null) {
				pagerAdapter.notifyDataSetChanged();
			}
		}
	}

	private WeatherUpdateListener updateListener = new WeatherUpdateListener();

	@Override
	protected final int getTitleRes() {
		return R.string.weather_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String json = DataCache.get(WearApplication.instance.getPackageName(),
				"weather_data_cache");
		// With no cached data, weatherList stays null and only a toast is shown.
		if (TextUtils.isEmpty(json))
			ToastHelper.show(this, getString(R.string.start_request_future_weather));
		else
			weatherList = new Gson().fromJson(json, new FutureWeatherListType().getType());

		setContentView(R.layout.gridview_pager_layout);

		// Start on the page showing today's forecast
		if (weatherList != null && !weatherList.isEmpty()) {
			int count = weatherList.size();
			for (int i = 0; i < count; i++) {
				// The first match wins; if entry 2 is today, the pager starts on page 2.
				if (weatherList.get(i).isToday()) {
					currentIndex = i;
					break;
				}
			}
		}

		GridViewPager gridViewPager = (GridViewPager) findViewById(R.id.gridview_pager);
		pagerAdapter = new WeatherPagerAdapter(this);
		gridViewPager.setAdapter(pagerAdapter);
		// Only a pager with an adapter can move to a page.
		gridViewPager.setCurrentItem(currentIndex);

		DotsPageIndicator indicator = (DotsPageIndicator) findViewById(R.id.gridview_pager_indicator);
		indicator.setDotShadowColor(getResources().getColor(
				android.R.color.transparent));
		indicator.setPager(gridViewPager);
	}

	@Override
	public void onStart() {
		new MessageSender(this, true).sendAsync("/get_future_weather", null);
		DataListenerRegistry.register(updateListener,
				"update_future_weather");
		super.onStart();
	}

	@Override
	public void onStop() {
		// Pairs with the registration in onStart, so the listener is not left registered while
		// stopped or added twice after a restart.
		DataListenerRegistry.unregister(updateListener);
		super.onStop();
	}

}
