/*
 * Tests which screen WearMainActivity opens with. With nothing cached it shows the voice screen
 * and caches the voice UI type. With the features UI type and a route cached it shows the
 * features, whose list items open nav mode, line detail and weather in order. Tapping the tip
 * drops the route, returns to voice and asks the phone to stop its geofence service. shown is
 * shared with the other watch UI tests.
 */
package com.dorrevik.wear.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.widget.TipSwitcher;
import com.dorrevik.wear.WearTestBase;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.ui.widget.WearListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WearMainActivityTest extends WearTestBase {

    static Fragment shown(Activity activity) {
        // Idling first lets pending fragment transactions commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void firstStartShowsTheVoiceScreen() {
        WearMainActivity activity = Robolectric.setupActivity(WearMainActivity.class);
        assertTrue(shown(activity) instanceof VoiceFragment);
        assertEquals("main_ui_type_voice", DataCache.get(activity.getPackageName(), "main_ui_type"));
    }

    @Test
    public void cachedRouteShowsTheFeaturesWhoseItemsOpenTheirScreens() throws Exception {
        // Both the features UI type and a cached route are set before start.
        DataCache.setUiType("main_ui_type_features");
        DataCache.setNavData(route(0));
        WearMainActivity activity = Robolectric.setupActivity(WearMainActivity.class);
        FeaturesFragment features = (FeaturesFragment) shown(activity);
        TipSwitcher tip = activity.findViewById(R.id.wear_listview_header);
        // The tip text appears later, so the test polls; it matches the cached route's names "A"
        // and "B".
        await(() -> "From A to B".equals(((TextView) tip.getCurrentView()).getText().toString()));
        assertEquals("From A to B", features.cachedText);

        WearListView list = activity.findViewById(R.id.wear_listview);
        Class<?>[] screens = {NavModeActivity.class, NavLineDetailActivity.class, WeatherActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The list items map to the screens in this order.
            list.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // A tap on the tip leaves the route and goes back to voice.
        tip.performClick();
        assertTrue(shown(activity) instanceof VoiceFragment);
        // The cached route is emptied.
        assertEquals("", DataCache.get("nav_result", "nav_data_cache"));
        await(() -> sentPaths().contains("/stop_geofence_service"));
        // The stop request is the only message sent.
        assertEquals("[/stop_geofence_service]", sentPaths().toString());
    }
}
