/*
 * Watch-side tests that pass messages through WearMessageService with deliver. They check what
 * each path leaves in DataCache and which local broadcasts MessageRouter sends, recorded as
 * "action=data_extra" strings in arrival order. Route messages are cached under the "nav_result"
 * group and post a navigation notification whose text is the current step's instruction, plus the
 * taxi price once a nav mode update arrives.
 */
package com.dorrevik.wear;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.wear.data.DataCache;
import com.dorrevik.wear.data.MessageRouter;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class WearMessageServiceTest extends WearTestBase {
    private final List<String> received = new ArrayList<>();
    /**
     * Keys other than the route's are cached under the application's package name.
     */
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    /**
     * One receiver is registered for all given actions, so broadcasts for other actions are not
     * recorded.
     */
    private void listen(String... actions) {
        MessageRouter.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction() + "=" + intent.getStringExtra("data_extra"));
            }
        }, actions);
    }

    private String notificationText() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The navigation notification is read by id 1.
        return shadowOf(nm).getNotification(1).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void eachPathIsCachedAndBroadcast() {
        listen("update_location_action", "error_action", "speech_result_action", "speech_end_action", "watch_face_bg_action");
        // Before any message, the cached weather JSON is empty.
        assertEquals("", DataCache.getCachedJson());

        deliver("/lon_lat", "{\"lat\":30.0,\"lng\":120.0}");
        deliver("/weather_future_data", "[{\"date\":\"2024-05-01\"}]");
        deliver("/error", "{\"code\":1}");
        deliver("/speech_result", "From A to B");
        // Null data is delivered as an empty byte array, so the broadcast shows an empty extra
        // after "=".
        deliver("/speech_vad_end", null);
        deliver("/watch_face_bg_color", "-16776961");
        deliver("/watch_face_bg_image", "iVBORw0KGgo=");
        // The unknown path adds nothing to the cache or the broadcasts, and the weather data is
        // cached but has no listened action.
        deliver("/unknown", "x");

        assertEquals("{\"lat\":30.0,\"lng\":120.0}", DataCache.get(pkg, "location_data_cache"));
        assertEquals("[{\"date\":\"2024-05-01\"}]", DataCache.getCachedJson());
        assertEquals("-16776961", DataCache.get(pkg, "watch_face_bg_color"));
        assertEquals("iVBORw0KGgo=", DataCache.get(pkg, "watch_face_bg_image"));
        // The background color and image both go out on the same watch_face_bg_action.
        assertEquals(List.of("update_location_action={\"lat\":30.0,\"lng\":120.0}", "error_action={\"code\":1}",
                "speech_result_action=From A to B", "speech_end_action=", "watch_face_bg_action=-16776961",
                "watch_face_bg_action=iVBORw0KGgo="), received);
    }

    @Test
    public void routesAreCachedAndPostTheNavigationNotification() {
        listen("get_nav_data_action", "change_nav_mode_action");

        // A route also switches the cached UI type to features.
        deliver("/nav_result_data", route(0));
        assertEquals("main_ui_type_features", DataCache.get(pkg, "main_ui_type"));
        assertEquals(route(0), DataCache.get("nav_result", "nav_data_cache"));
        assertEquals("Walk to S1", notificationText());

        // A nav mode update moves the step and adds the taxi price.
        deliver("update_nav_mode_data", route(1));
        assertEquals(route(1), DataCache.get("nav_result", "nav_data_cache"));
        // The price is read back through Gson so the format argument has the type the service
        // passes.
        Object price = new Gson().fromJson(route(1), NavResult.class).taxi.totalPrice;
        assertEquals("Take K1 at S1\n" + RuntimeEnvironment.getApplication().getString(R.string.taxi_price, price),
                notificationText());
        // Each route message sends one broadcast with no data extra.
        assertEquals(List.of("get_nav_data_action=null", "change_nav_mode_action=null"), received);
    }
}
