/*
 * Drives MobileMessageService with watch messages and data changes, and checks what it sends back
 * through MessageApi or records in StatService. setUp clears the sent messages and creates the
 * service. receive delivers a message with no payload from the paired node and idles the main
 * looper, and the MapTestSupport helpers supply fixes and poll for sent messages.
 */
package com.dorrevik.mobile;

import static com.dorrevik.mobile.map.MapTestSupport.await;
import static com.dorrevik.mobile.map.MapTestSupport.fix;
import static com.dorrevik.mobile.map.MapTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorrevik.lib.vo.FutureWeather;
import com.dorrevik.lib.vo.MapLocation;
import com.baidu.mobstat.StatService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MobileMessageServiceTest {

    private MobileMessageService service;

    @Before
    public void setUp() {
        MessageApi.sent.clear();
        service = Robolectric.buildService(MobileMessageService.class).create().get();
    }

    private void receive(String path) {
        service.onMessageReceived(new MessageEvent("paired-node", path, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationScanSendsFixesUntilStopped() throws Exception {
        receive("/start_location_scan");
        // A fix that arrives after the scan starts is answered with a /lon_lat message carrying
        // the location as JSON.
        fix(39.9087, 116.3975);
        await(() -> sent("/lon_lat") != null);
        MapLocation location = new Gson().fromJson(new String(sent("/lon_lat").getData()), MapLocation.class);
        assertEquals(39.9087, location.lat, 1e-6);
        // The city is filled in for the point, not only the coordinates.
        assertEquals("Beijing", location.city);

        receive("/stop_location_scan");
        // The sleeps let any work still running finish before the clear, and give a late message
        // time to appear before the null check.
        Thread.sleep(100);
        MessageApi.sent.clear();
        fix(39.9149, 116.4109);
        Thread.sleep(100);
        assertNull(sent("/lon_lat"));
    }

    @Test
    public void stopGeofenceServiceAsksTheServiceToStopItself() {
        receive("/stop_geofence_service");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GeofenceService.class.getName(), intent.getComponent().getClassName());
        // The service is started with stop_self_extra rather than stopped directly.
        assertTrue(intent.getBooleanExtra("stop_self_extra", false));
    }

    @Test
    public void watchForecastRequestIsAnsweredAlsoFromTheCache() throws Exception {
        // A fix comes first, so the service has a location before the forecast request.
        fix(23.1066, 113.3245);
        receive("/get_future_weather");
        await(() -> sent("/weather_future_data") != null);
        // Cleared so the answer to the second request is seen on its own.
        MessageApi.sent.clear();

        receive("/get_future_weather");
        await(() -> sent("/weather_future_data") != null);
        MessageEvent answer = sent("/weather_future_data");
        FutureWeather[] days = new Gson().fromJson(new String(answer.getData()), FutureWeather[].class);
        assertEquals(4, days.length);
        assertEquals("Showers", days[0].dayWeather);
    }

    @Test
    public void pageOpenItemIsCountedWhenPlayServicesIsMissing() {
        StatService.records.clear();
        // Availability is static, so the finally block puts SUCCESS back even if onDataChanged
        // throws.
        GooglePlayServicesUtil.availability = ConnectionResult.SERVICE_MISSING;
        try {
            service.onDataChanged(new DataEventBuffer(Collections.singletonList(new DataEvent(DataEvent.TYPE_CHANGED,
                    new DataItem(Uri.parse("wear://paired-node/analytics_page_open"), "weather".getBytes())))));
        } finally {
            GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
        }
        // A single record is written, carrying the item's data, weather, together with page open.
        assertEquals(Collections.singletonList("event:weather:page open"), StatService.records);
    }
}
