/*
 * Checks the watch's forecast screens against days cached as JSON under the app's package name and
 * the key weather_data_cache: with none the screen closes, and with some it shows one pager page
 * per day.
 */
package com.dorrevik.wear.ui;

import static org.junit.Assert.assertTrue;

import android.support.wearable.view.GridViewPager;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.wear.WearApplication;
import com.dorrevik.wear.WearTestBase;
import com.dorrevik.wear.data.DataCache;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherActivityTest extends WearTestBase {

    @Test
    public void noForecastClosesAndAForecastShowsOnePagePerDay() {
        // With nothing cached yet, setupActivity's create, start and resume end with the activity
        // finishing.
        assertTrue(Robolectric.setupActivity(WeatherActivity.class).isFinishing());

        WearApplication app = WearApplication.instance;
        DataCache.put(app.getPackageName(), "weather_data_cache", "[{\"date\":\"2024-05-01\",\"dayWeather\":\"Sunny\"},"
                + "{\"date\":\"2024-05-02\",\"dayWeather\":\"Rain\"}]");
        WeatherActivity activity = Robolectric.setupActivity(WeatherActivity.class);
        GridViewPager pager = activity.findViewById(R.id.gridview_pager);
        assertTrue(((TextView) pager.getChildAt(0)).getText().toString().contains("Sunny"));
        // The stub pager keeps only the current page as a child, so after the switch child 0 is
        // the second day's page.
        pager.setCurrentItem(1);
        assertTrue(((TextView) pager.getChildAt(0)).getText().toString().contains("Rain"));
    }

    @Test
    public void olderForecastScreenOpensOnToday() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        DataCache.put(WearApplication.instance.getPackageName(), "weather_data_cache",
                "[{\"date\":\"2000-01-01\",\"dayWeather\":\"Rain\"},{\"date\":\"" + today + "\",\"dayWeather\":\"Sunny\"}]");
        GridViewPager pager = Robolectric.setupActivity(FutureWeatherActivity.class).findViewById(R.id.gridview_pager);
        // Child 0 is always the current page, so this holds whether the older entry is dropped or
        // the pager is moved to today.
        assertTrue(((TextView) pager.getChildAt(0)).getText().toString().contains("Sunny"));
    }
}
