/*
 * Delivers forecasts to callers; fetchNew is true for network results and false for cached ones.
 */
package com.dorrevik.mobile.storage;

import com.dorrevik.lib.vo.FutureWeather;

import java.util.ArrayList;

public interface WeatherCallback {
    void onLoaded(ArrayList<FutureWeather> weathers, boolean fetchNew);
    void onFailure();
}
