/*
 * Receives AMap weather search results as an AMapLocalWeatherListener and forwards them to the
 * app's own callbacks. Forecast results go to the WeatherCallback as a list of FutureWeather days,
 * with an explicit failure path. Live results go to the LocationCallback as a LocationInfo. Both
 * callbacks are public fields that must be set before results arrive, because a handler whose
 * callback is null does nothing.
 */
package com.dorrevik.mobile.map.amap;

import android.content.Context;

import com.amap.api.location.AMapLocalDayWeatherForecast;
import com.amap.api.location.AMapLocalWeatherForecast;
import com.amap.api.location.AMapLocalWeatherListener;
import com.amap.api.location.AMapLocalWeatherLive;
import com.amap.api.location.LocationManagerProxy;
import com.dorrevik.lib.vo.FutureWeather;

import java.util.ArrayList;
import java.util.List;

public final class WeatherQuery implements AMapLocalWeatherListener {
    public LocationManagerProxy locationClient;
    public LocationCallback listener;
    public WeatherCallback callback;

    public WeatherQuery(Context context) {
        this.locationClient = LocationManagerProxy.getInstance(context);
    }

    @Override
    public final void onWeatherForecaseSearched(AMapLocalWeatherForecast result) {
        if (this.callback != null) {
            // A null result and any nonzero error code are both reported as the same failure, with
            // no detail passed on.
            if (result == null || result.error.getErrorCode() != 0) {
                this.callback.onFailure();
                return;
            }
            List<AMapLocalDayWeatherForecast> forecasts = result.weatherForecast;
            ArrayList<FutureWeather> list = new ArrayList<>();
            int i = 0;
            // Days are copied in the order the library gives them. An empty forecast still
            // produces onSuccess with an empty list.
            for (int size = forecasts.size(); i < size; i++) {
                AMapLocalDayWeatherForecast forecast = forecasts.get(i);
                FutureWeather weather = new FutureWeather();
                weather.date = forecast.date;
                weather.dayWeather = forecast.dayWeather;
                weather.dayTemperature = forecast.dayTemp;
                weather.nightWeather = forecast.nightWeather;
                weather.nightTemperature = forecast.nightTemp;
                list.add(weather);
            }
            this.callback.onSuccess(list);
        }
    }

    @Override
    public final void onWeatherLiveSearched(AMapLocalWeatherLive live) {
        // Unlike the forecast path, a null or failed live result is dropped silently, and the
        // LocationCallback is simply not called.
        if (this.listener != null && live != null && live.error.getErrorCode() == 0) {
            // Passing this lets the receiver reach back to the query that produced the values.
            LocationInfo info = new LocationInfo(this);
            info.weather = live.weather;
            info.temperature = live.temperature;
            info.city = live.city;
            this.listener.onLocated(info);
        }
    }
}
