/*
 * Checks how FutureWeatherLoader.load uses its cache. Each call reports through a WeatherCallback,
 * either with a list and a flag telling whether it was fetched or read from the cache, or with a
 * failure. Recorder keeps these outcomes in order, so one test can assert the sequence over two
 * loads. MapTestSupport.fix chooses the place whose forecast is fetched.
 */
package com.dorrevik.mobile.storage;

import static com.dorrevik.mobile.map.MapTestSupport.await;
import static com.dorrevik.mobile.map.MapTestSupport.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrevik.lib.vo.FutureWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FutureWeatherLoaderTest {

    /** Records each outcome as "fresh", "cache" or "failure", with the last list loaded. */
    private static class Recorder implements WeatherCallback {
        final List<String> outcomes = new ArrayList<>();
        ArrayList<FutureWeather> weathers;

        @Override
        public void onLoaded(ArrayList<FutureWeather> weathers, boolean fetchNew) {
            this.weathers = weathers;
            outcomes.add(fetchNew ? "fresh" : "cache");
        }

        @Override
        public void onFailure() {
            outcomes.add("failure");
        }
    }

    @Test
    public void secondLoadOfTheDayComesFromTheCache() throws Exception {
        fix(31.2304, 121.4737);
        Recorder recorder = new Recorder();
        FutureWeatherLoader.load(RuntimeEnvironment.getApplication(), recorder);
        // The first load is asynchronous, so the test waits for its outcome.
        await(() -> recorder.outcomes.size() == 1);
        // No wait here: the cached answer must arrive before load returns, or the assertion below
        // would see only one outcome.
        FutureWeatherLoader.load(RuntimeEnvironment.getApplication(), recorder);

        assertEquals("[fresh, cache]", recorder.outcomes.toString());
        // Four days are returned, the first marked as today.
        assertEquals(4, recorder.weathers.size());
        assertTrue(recorder.weathers.get(0).isToday());
        assertEquals("Cloudy", recorder.weathers.get(0).dayWeather);
    }

    @Test
    public void failedLoadLeavesNoCacheSoTheNextLoadAsksAgain() throws Exception {
        // A fix at 0, 0 gets no forecast, so the first outcome is a failure.
        fix(0, 0);
        Recorder recorder = new Recorder();
        FutureWeatherLoader.load(RuntimeEnvironment.getApplication(), recorder);
        await(() -> recorder.outcomes.size() == 1);

        // The failure cached nothing, so the Beijing load that follows fetches and reports
        // "fresh".
        fix(39.9087, 116.3975);
        FutureWeatherLoader.load(RuntimeEnvironment.getApplication(), recorder);
        await(() -> recorder.outcomes.size() == 2);
        assertEquals("[failure, fresh]", recorder.outcomes.toString());
        assertEquals("Sunny", recorder.weathers.get(0).dayWeather);
    }
}
