/*
 * Drives SpeechNavController.onSpeechResult from a spoken start and end name to its results under
 * Robolectric. MapTestSupport.fix sets the position fix first, and MapTestSupport.await polls
 * until the background route work has produced something. The outputs checked are the nav history
 * JSON in SharedPrefs, a local "saved_nav_history_action" broadcast, messages captured in the
 * static MessageApi.sent list, a cached forecast, a started GeofenceService, or a toast when
 * routing fails. MessageApi.sent is shared between tests, so setUp empties it, and the second test
 * empties it again before it reroutes.
 */
package com.dorrevik.mobile.navigation;

import static com.dorrevik.mobile.map.MapTestSupport.await;
import static com.dorrevik.mobile.map.MapTestSupport.fix;
import static com.dorrevik.mobile.map.MapTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;

import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.GeofenceService;
import com.dorrevik.mobile.map.MapTestSupport;
import com.dorrevik.mobile.storage.NavHistoryListToken;
import com.dorrevik.mobile.storage.SharedPrefs;
import com.dorrevik.mobile.vo.NavHistoryItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechNavControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MessageApi.sent.clear();
    }

    /**
     * Decodes the stored history JSON into items; the tests read index 0 as the newest row.
     */
    private List<NavHistoryItem> history() {
        return new Gson().fromJson(SharedPrefs.getValue("history", "nav_history"), new NavHistoryListToken().getType());
    }

    @Test
    public void routeFromTwoNamesIsSavedSentToTheWatchAndFenced() throws Exception {
        fix(39.9087, 116.3975);
        // The second row differs from the coming route only in letter case. After routing, the
        // list still has two rows with the new one first, so that case-insensitive duplicate is
        // dropped rather than added twice.
        SharedPrefs.putValue("history", "nav_history",
                "[{\"start\":\"Sanlitun\",\"end\":\"Wangfujing\"},{\"start\":\"tiananmen\",\"end\":\"WANGFUJING\"}]");
        final List<Intent> saved = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                saved.add(intent);
            }
        }, new IntentFilter("saved_nav_history_action"));

        new SpeechNavController().onSpeechResult("Tiananmen", "Wangfujing");
        // The geofence service start and the forecast send both happen off the calling thread, so
        // the test polls until both are visible before asserting anything.
        await(() -> shadowOf(app).peekNextStartedService() != null && sent("/weather_future_data") != null);

        // One save broadcast, even though the route also replaced an existing row.
        assertEquals(1, saved.size());
        List<NavHistoryItem> history = history();
        assertEquals(2, history.size());
        // The new spelling replaces the stored lower-case one, and the older Sanlitun row moves
        // down to index 1.
        assertEquals("Tiananmen", history.get(0).start);
        assertEquals("Sanlitun", history.get(1).start);
        assertFalse(SharedPrefs.getValue("weather_datas", "weather_datas").isEmpty());
        NavResult result = new Gson().fromJson(new String(sent("/nav_result_data").getData()), NavResult.class);
        NavResult.NavLine line = result.lines.get(0);
        // Three steps, the middle one the bus ride on K2 from stop to stop; the line cost is 2.
        assertEquals(3, line.steps.size());
        assertEquals(app.getString(R.string.bus_step_instruction, "Tiananmen Stop", "K2", "Wangfujing Stop", "Wangfujing Stop"),
                line.steps.get(1).stepInstruction);
        assertEquals(2, line.cost);
        // The geofence service gets the same NavResult as a serializable extra, with the same
        // three steps.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GeofenceService.class.getName(), started.getComponent().getClassName());
        assertEquals(3, ((NavResult) started.getSerializableExtra("nav_result_extra")).lines.get(0).steps.size());
    }

    @Test
    public void startFromMyLocationIsSavedUnderTheFixStreet() throws Exception {
        // An empty start name means the current fix. The saved row must hold the street found for
        // the fix, not an empty string.
        fix(39.9060, 116.3975);
        new SpeechNavController().onSpeechResult("", "Sanlitun");
        await(() -> sent("/nav_result_data") != null);

        assertEquals("East Chang'an Avenue", history().get(0).start);
        assertEquals("Sanlitun", history().get(0).end);

        // The history row (street - place) routes again.
        MessageApi.sent.clear();
        // Feeds the saved street back in as the start name, so the history row can be routed again
        // and yields two lines.
        new SpeechNavController().onSpeechResult(history().get(0).start, history().get(0).end);
        await(() -> sent("/nav_result_data") != null);
        assertEquals(2, new Gson().fromJson(new String(sent("/nav_result_data").getData()), NavResult.class).lines.size());
    }

    @Test
    public void unknownPlaceNearPlacesAndNoFixEndInTheirErrors() throws Exception {
        // Every failure ends in a toast. The toast count is not reset inside the test, so each
        // await waits for the running total of 1 to 5.
        fix(39.9087, 116.3975);
        // The same place as start and end.
        new SpeechNavController().onSpeechResult("Tiananmen", "Tiananmen");
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(app.getString(R.string.nav_no_bus), ShadowToast.getTextOfLatestToast());

        // An unknown place name gets nav_no_result, not the nav_no_bus of the same-place case.
        new SpeechNavController().onSpeechResult("Tiananmen", "Atlantis");
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.nav_no_result), ShadowToast.getTextOfLatestToast());

        // A fix far from any place: no city, and no address for it either.
        fix(10.0, 100.0);
        new SpeechNavController().onSpeechResult("Tiananmen", "Wangfujing");
        await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(app.getString(R.string.get_location_fail), ShadowToast.getTextOfLatestToast());

        // Two known places this close together also get nav_no_bus, like identical names.
        fix(39.9087, 116.3975);
        new SpeechNavController().onSpeechResult("Tiananmen", "Forbidden City");
        await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals(app.getString(R.string.nav_no_bus), ShadowToast.getTextOfLatestToast());

        // With both providers off there is no fix at all, which gives the same get_location_fail
        // toast as the far fix.
        shadowOf(MapTestSupport.locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(MapTestSupport.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        new SpeechNavController().onSpeechResult("Tiananmen", "Wangfujing");
        await(() -> ShadowToast.shownToastCount() == 5);
        assertEquals(app.getString(R.string.get_location_fail), ShadowToast.getTextOfLatestToast());
        // None of the five failures started the geofence service or sent a message.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, MessageApi.sent.size());
    }
}
