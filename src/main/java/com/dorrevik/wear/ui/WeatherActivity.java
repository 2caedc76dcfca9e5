/*
 * Reads the cached forecast JSON and, if there is any, parses it into a list of FutureWeather and
 * shows it in a grid pager with a dot indicator. When the cache is null or empty the activity
 * finishes without ever setting a content view. The list is parsed before the pager adapter is
 * created from this activity.
 */
package com.dorrevik.wear.ui;

import android.os.Bundle;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.vo.FutureWeather;
import com.dorrevik.wear.data.DataCache;

import java.util.ArrayList;

public class WeatherActivity extends BaseActivity {
    /**
     * Stays null when onCreate finished the activity early because there was no cached data.
     */
    ArrayList<FutureWeather> futureWeathers;

    @Override protected final int getTitleRes() {
        return R.string.weather_activity;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = DataCache.getCachedJson();
        // TextUtils.isEmpty is true for both null and "", so either case closes the screen.
        if (TextUtils.isEmpty(json)) {
            finish();
        } else {
            futureWeathers = new Gson().fromJson(json, new FutureWeatherListType(this).getType());
            setContentView(R.layout.gridview_pager_layout);
            final GridViewPager viewPager= (GridViewPager) findViewById(R.id.gridview_pager);
            viewPager.setAdapter(new WeatherPagerAdapter(this));

            DotsPageIndicator dotsPageIndicator= (DotsPageIndicator) findViewById(R.id.gridview_pager_indicator);
            // A transparent shadow colour leaves the dots drawn without a visible shadow.
            dotsPageIndicator.setDotShadowColor(getResources().getColor(android.R.color.transparent));
            dotsPageIndicator.setPager(viewPager);
        }
    }
}
