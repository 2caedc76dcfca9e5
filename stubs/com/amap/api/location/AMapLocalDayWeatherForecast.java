package com.amap.api.location;

// Stands in for the map SDK's one-day forecast: date (yyyy-MM-dd), day/night weather, day/night temperature.
public class AMapLocalDayWeatherForecast {
    public String date;
    public String dayWeather;
    public String nightWeather;
    public String dayTemp;
    public String nightTemp;
}
