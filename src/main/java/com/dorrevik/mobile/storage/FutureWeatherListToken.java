/*
 * Captures ArrayList<FutureWeather> as a runtime Type so that Gson can parse the cached forecast
 * list.
 */
package com.dorrevik.mobile.storage;

import com.google.gson.reflect.TypeToken;
import com.dorrevik.lib.vo.FutureWeather;

import java.util.ArrayList;

final class FutureWeatherListToken extends TypeToken<ArrayList<FutureWeather>> {

}
