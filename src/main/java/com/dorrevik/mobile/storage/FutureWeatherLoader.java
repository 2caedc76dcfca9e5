/*
 * Serves the forecast from a once-a-day cache in the weather_datas preferences. WeatherQuery is
 * asked for fresh data when the cache is empty or was last requested on an earlier day. Fresh
 * results reach the caller through WeatherCallbackAdapter, which also rewrites the cache.
 */
package com.dorrevik.mobile.storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrevik.lib.vo.FutureWeather;
import com.dorrevik.mobile.map.amap.WeatherQuery;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 本地缓存一天的未来天气信息。
 */
public final class FutureWeatherLoader extends SharedPrefs {

    /**
     * 加载未来天气数据，每一天请求一次。
     */
    public static void load(Context context, WeatherCallback callback) {
        boolean fetchNew = false;
        String time = getValue("weather_datas", "last_request_future_weather_time");
        if (TextUtils.isEmpty(time)) {
            fetchNew = true;
        } else {
            // Only a later calendar day triggers a fetch: a request stored on day 120 is reused
            // through day 120 and refetched on day 121, or on any day of a later year.
            long lastUpdate = Long.valueOf(time);
            Calendar lastRequestDate = Calendar.getInstance();
            lastRequestDate.setTimeInMillis(lastUpdate);
            int year = lastRequestDate.get(Calendar.YEAR);
            int dayOfYear = lastRequestDate.get(Calendar.DAY_OF_YEAR);

            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());
            int currentYear = today.get(Calendar.YEAR);
            int currentDayOfYear = today.get(Calendar.DAY_OF_YEAR);

            if (currentYear > year || (currentYear == year && currentDayOfYear > dayOfYear)) {
                fetchNew = true;
            }
        }

        String json = getValue("weather_datas", "weather_datas");
        if (fetchNew || TextUtils.isEmpty(json)) {
            WeatherQuery weatherQuery = new WeatherQuery(context);
            weatherQuery.callback = new WeatherCallbackAdapter(callback);
            weatherQuery.locationClient.requestWeatherUpdates(2, weatherQuery);
            // The timestamp is saved when the request is sent, not when it succeeds; a failure
            // empties the cached JSON instead, so the next load still refetches.
            putValue("weather_datas", "last_request_future_weather_time", "" + System.currentTimeMillis());
        } else {
            Gson gson = new Gson();
            ArrayList<FutureWeather> list = gson.fromJson(json, new FutureWeatherListToken().getType());
            if (callback != null) {
                callback.onLoaded(list, false);
            }
        }
    }
}
