// Stands in for the map SDK's forecast result: the days and the error.
package com.amap.api.location;

import java.util.List;

public class AMapLocalWeatherForecast {
    public List<AMapLocalDayWeatherForecast> weatherForecast;
    public AMapLocException error;
}
