/*
 * Checks that GeofenceService tells the watch which navigation step the user has reached. route
 * wraps lat, lng pairs into a one-line NavResult in the service's start intent, fix moves the
 * device, and sentStep reads currentStepIndex from the last update_nav_mode_data message.
 */
package com.dorrevik.mobile;

import static com.dorrevik.mobile.map.MapTestSupport.await;
import static com.dorrevik.mobile.map.MapTestSupport.fix;
import static com.dorrevik.mobile.map.MapTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.lib.vo.NavResult;
import com.google.android.gms.wearable.MessageApi;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GeofenceServiceTest {

    @Before
    public void setUp() {
        MessageApi.sent.clear();
    }

    /** A one-line route whose steps start at the given lat, lng pairs. */
    private static Intent route(double... points) {
        NavResult.NavLine line = new NavResult.NavLine();
        line.steps = new ArrayList<>();
        // Pairs are read two at a time, so an odd count throws on the last index.
        for (int i = 0; i < points.length; i += 2) {
            NavResult.NavStep step = new NavResult.NavStep();
            step.startPoint = new MapLocation();
            step.startPoint.lat = points[i];
            step.startPoint.lng = points[i + 1];
            line.steps.add(step);
        }
        NavResult result = new NavResult();
        result.lines = new ArrayList<>();
        result.lines.add(line);
        return new Intent(RuntimeEnvironment.getApplication(), GeofenceService.class).putExtra("nav_result_extra", result);
    }

    private static int sentStep() {
        return new Gson().fromJson(new String(sent("update_nav_mode_data").getData()), NavResult.class)
                .lines.get(0).currentStepIndex;
    }

    @Test
    public void enteringAFenceMovesTheStepAlsoOnASecondRoute() throws Exception {
        fix(39.9087, 116.3975);
        GeofenceService service = Robolectric.buildService(GeofenceService.class).create().get();
        service.onStartCommand(route(39.9087, 116.3975, 39.9096, 116.3995, 39.9140, 116.4089), 0, 1);
        fix(39.9100, 116.4020);
        // Checked without waiting, because fix has already idled the main looper; a point away
        // from the step starts sends nothing.
        assertNull(sent("update_nav_mode_data"));

        // The third step's start point, so the index expected is 2.
        fix(39.9140, 116.4089);
        await(() -> sent("update_nav_mode_data") != null);
        assertEquals(2, sentStep());

        // Cleared so the next message can only come from the second route.
        MessageApi.sent.clear();
        // A new start id with a new route; the step index now counts within that route.
        service.onStartCommand(route(39.9334, 116.4553, 39.9300, 116.4400), 0, 2);
        fix(39.9300, 116.4400);
        await(() -> sent("update_nav_mode_data") != null);
        assertEquals(1, sentStep());
    }
}
