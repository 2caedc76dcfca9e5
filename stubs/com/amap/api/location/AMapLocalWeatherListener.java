package com.amap.api.location;

// Stands in for the map SDK's weather listener: forecast or live weather, on the main thread.
public interface AMapLocalWeatherListener {
    void onWeatherForecaseSearched(AMapLocalWeatherForecast forecast);

    void onWeatherLiveSearched(AMapLocalWeatherLive live);
}
