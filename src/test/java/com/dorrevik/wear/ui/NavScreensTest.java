/*
 * Tests the watch navigation screens against a route cached with DataCache.setNavData.
 * NavModeActivity shows a walk or bus fragment for the current step and follows location fixes and
 * nav mode updates. NavOtherLinesActivity lists lines leaving from the same entrance and writes a
 * chosen line back to the cache. NavLineDetailActivity pages through the steps, then the taxi
 * price. Pager pages are read by selecting a column and descending first children to the first
 * TextView.
 */
package com.dorrevik.wear.ui;

import static com.dorrevik.wear.ui.WearMainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.wear.WearTestBase;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.util.UiHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class NavScreensTest extends WearTestBase {

    /**
     * The cached JSON is parsed again on each call, so it reflects changes screens made.
     */
    private static NavResult cached() {
        return new Gson().fromJson(DataCache.get("nav_result", "nav_data_cache"), NavResult.class);
    }

    /** The first TextView of the page the pager shows. */
    private static String page(GridViewPager pager, int column) {
        pager.setCurrentItem(column);
        shadowOf(Looper.getMainLooper()).idle();
        View v = pager.getChildAt(0);
        while (!(v instanceof TextView)) v = ((ViewGroup) v).getChildAt(0);
        return ((TextView) v).getText().toString();
    }

    private static NavOtherLinesActivity otherLinesFrom(String entrance) {
        DataCache.setNavData(route(1));
        NavResult.NavStep step = cached().lines.get(0).steps.get(1);
        step.entraceName = entrance;
        Intent intent = UiHelper.createIntent(RuntimeEnvironment.getApplication(), NavOtherLinesActivity.class, step);
        return Robolectric.buildActivity(NavOtherLinesActivity.class, intent).setup().get();
    }

    @Test
    public void busStepPagesLeadToTheOtherLines() {
        DataCache.setNavData(route(1));
        NavModeActivity activity = Robolectric.setupActivity(NavModeActivity.class);
        assertTrue(shown(activity) instanceof NavBusStepFragment);
        GridViewPager pager = activity.findViewById(R.id.gridview_pager);
        assertEquals("Take K1 at S1", page(pager, 0));

        // The second column holds the can't-wait button.
        page(pager, 1);
        activity.findViewById(R.id.bus_step_cant_wait).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(NavOtherLinesActivity.class.getName(), started.intent.getComponent().getClassName());
        // The started screen gets the current step, with its entrance "S1", as its data extra.
        assertEquals("S1", ((NavResult.NavStep) started.intent.getSerializableExtra("data_extra")).entraceName);

        // Another line chosen there closes nav mode.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void walkStepScansLocationFollowsFixesAndGivesWayToTheNextStep() throws Exception {
        DataCache.setNavData(route(0));
        NavModeActivity activity = Robolectric.setupActivity(NavModeActivity.class);
        NavWalkStepFragment walk = (NavWalkStepFragment) shown(activity);
        // The walk fragment asks the phone to start location scanning when shown.
        await(() -> sentPaths().contains("/start_location_scan"));

        deliver("/lon_lat", "{\"lat\":30.0,\"lng\":120.0}");
        deliver("/lon_lat", "{\"lat\":30.4,\"lng\":120.0}");
        // After fixes at latitude 30.0 and 30.4, the shown latitude is 30.1, not the raw second
        // fix.
        assertEquals(30.1, walk.location.lat, 1e-9);

        // An update that moves to the bus step swaps the fragment and stops scanning.
        deliver("update_nav_mode_data", route(1));
        assertTrue(shown(activity) instanceof NavBusStepFragment);
        await(() -> sentPaths().contains("/stop_location_scan"));
    }

    @Test
    public void choosingAnotherLineUpdatesTheCachedRoute() {
        NavOtherLinesActivity activity = otherLinesFrom("S1");
        shown(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_text).getVisibility());
        ViewGroup steps = activity.findViewById(R.id.other_line_steps_layout);
        assertEquals(3, steps.getChildCount());
        assertEquals("Take K2 at S1", ((TextView) steps.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.other_line_steps_cardframe).performClick();
        // Choosing the line stores it as current, index 1, then returns RESULT_OK and finishes.
        assertEquals(1, cached().currentLineIndex);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEntranceNoOtherLineSharesShowsTheEmptyText() {
        // No line leaves from "S7", so the empty text replaces the pager.
        NavOtherLinesActivity activity = otherLinesFrom("S7");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wear_gridviewpager).getVisibility());
    }

    @Test
    public void lineDetailShowsTheStepsThenTheTaxiPrice() {
        DataCache.setNavData(route(0));
        NavLineDetailActivity activity = Robolectric.setupActivity(NavLineDetailActivity.class);
        GridViewPager pager = activity.findViewById(R.id.gridview_pager);
        assertEquals("Walk to S1", page(pager, 0));
        assertEquals("Take K1 at S1", page(pager, 1));
        // Route 0's two steps fill the first two columns, and the taxi price is the third.
        assertEquals(activity.getString(R.string.taxi_price, cached().taxi.totalPrice), page(pager, 2));
    }
}
