/*
 * Bridges WeatherQuery's callback to the storage WeatherCallback, caching each successful forecast
 * list as JSON before passing it on with fetchNew set to true.
 */
package com.dorrevik.mobile.storage;

import com.google.gson.Gson;
import com.dorrevik.lib.vo.FutureWeather;

import java.util.ArrayList;

final class WeatherCallbackAdapter implements com.dorrevik.mobile.map.amap.WeatherCallback {

    final WeatherCallback callback;

    WeatherCallbackAdapter(WeatherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ArrayList<FutureWeather> weatherResult) {
        Gson gson = new Gson();
        String json = gson.toJson(weatherResult);
        SharedPrefs.putValue("weather_datas", "weather_datas", json);
        if (callback != null) {
            callback.onLoaded(weatherResult, true);
        }
    }

    @Override
    public void onFailure() {
        // Clearing the cache makes the next FutureWeatherLoader.load fetch again, even on the same
        // day.
        SharedPrefs.putValue("weather_datas", "weather_datas", "");
        if (callback != null) {
            callback.onFailure();
        }
    }
}
