/*
 * A TypeToken subclass whose superclass captures ArrayList<FutureWeather> for Gson. Neither
 * constructor does anything, and owner is ignored.
 */
package com.dorrevik.wear.ui;

import com.google.gson.reflect.TypeToken;
import com.dorrevik.lib.vo.FutureWeather;

import java.util.ArrayList;

/**
 * Keeps the ArrayList<FutureWeather> type so Gson can parse the cached forecast.
 */
final class FutureWeatherListType extends TypeToken<ArrayList<FutureWeather>> {

	FutureWeatherListType() {
	}

	FutureWeatherListType(WeatherActivity owner) {
	}
}
