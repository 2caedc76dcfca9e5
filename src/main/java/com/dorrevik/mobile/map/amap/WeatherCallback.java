/*
 * Callback for a multi-day forecast search: the mapped days on success, or a failure.
 */
package com.dorrevik.mobile.map.amap;

import com.dorrevik.lib.vo.FutureWeather;

import java.util.ArrayList;

public interface WeatherCallback {
    void onSuccess(ArrayList<FutureWeather> arrayList);

    void onFailure();
}
