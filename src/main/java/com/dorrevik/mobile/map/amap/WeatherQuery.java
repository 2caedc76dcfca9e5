package com.dorrevik.mobile.map.amap;

import android.content.Context;

import com.amap.api.location.a;
import com.amap.api.location.b;
import com.amap.api.location.c;
import com.amap.api.location.d;
import com.amap.api.location.f;
import com.dorrevik.lib.vo.FutureWeather;

import java.util.ArrayList;
import java.util.List;

/**
 * Results are dropped when the matching callback field is null, so set callback or listener before
 * a query completes.
 */
public final class WeatherQuery implements c {
    public f locationClient;
    public LocationCallback listener;
    public WeatherCallback callback;

    public WeatherQuery(Context context) {
        this.locationClient = f.a(context);
    }

    @Override
    public final void a(b result) {
        if (this.callback != null) {
            // A null result or any non-zero error code goes to onFailure, and no list is built.
            if (result == null || result.c.getErrorCode() != 0) {
                this.callback.onFailure();
                return;
            }
            List<a> forecasts = result.b;
            ArrayList<FutureWeather> list = new ArrayList<>();
            int i = 0;
            // An empty forecast list still reaches onSuccess, as an empty list.
            for (int size = forecasts.size(); i < size; i++) {
                a forecast = forecasts.get(i);
                FutureWeather weather = new FutureWeather();
                weather.date = forecast.a;
                weather.dayWeather = forecast.c;
                weather.dayTemperature = forecast.e;
                weather.nightWeather = forecast.d;
                weather.nightTemperature = forecast.f;
                list.add(weather);
            }
            this.callback.onSuccess(list);
        }
    }

    @Override
    public final void a(d locationResult) {
        // Failed location results are dropped silently, since the location callback has no failure
        // method.
        if (this.listener != null && locationResult != null && locationResult.g.getErrorCode() == 0) {
            LocationInfo info = new LocationInfo(this);
            info.name = locationResult.h;
            info.address = locationResult.a;
            info.city = locationResult.b;
            this.listener.onLocated(info);
        }
    }
}
