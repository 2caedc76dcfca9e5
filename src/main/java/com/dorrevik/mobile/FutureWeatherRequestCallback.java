/*
 * Receives the forecast list and sends it to the watch as JSON bytes on /weather_future_data. A
 * failure sends nothing.
 */
package com.dorrevik.mobile;

import com.google.gson.Gson;
import com.dorrevik.lib.vo.FutureWeather;
import com.dorrevik.mobile.storage.WeatherCallback;
import com.dorrevik.mobile.wear.WearErrorReporter;

import java.util.ArrayList;

/**
 * Answers the watch's /get_future_weather with the forecast, cached or fresh.
 */
final class FutureWeatherRequestCallback implements WeatherCallback {

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onLoaded(ArrayList<FutureWeather> weathers, boolean fetchNew) {
        // fetchNew is ignored, so cached and fresh lists are sent the same way.
        new WearErrorReporter(false).sendAsync("/weather_future_data", new Gson().toJson(weathers).getBytes());
    }
}
