/*
 * Receives the outcome of the future-weather load that starts after a navigation result, and sends
 * the forecast list as Gson JSON to the wearable path "/weather_future_data". A failed load sends
 * nothing.
 */
package com.dorrevik.mobile.navigation;

import com.google.gson.Gson;
import com.dorrevik.lib.vo.FutureWeather;
import com.dorrevik.mobile.storage.WeatherCallback;
import com.dorrevik.mobile.wear.WearErrorReporter;

import java.util.ArrayList;

final class FutureWeatherCallback implements WeatherCallback {
    final SpeechNavController controller;

    FutureWeatherCallback(SpeechNavController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onLoaded(ArrayList<FutureWeather> weathers,
                               boolean fetchNew) {
        // Only results flagged as fetchNew are forwarded to the wear side. Other loads send nothing.
        if (fetchNew) {
            // Each send builds its own non-speech reporter, so nothing is shared between calls.
            new WearErrorReporter(false).sendAsync(
                    "/weather_future_data",
                    new Gson().toJson(weathers).getBytes());
        }
    }
}
