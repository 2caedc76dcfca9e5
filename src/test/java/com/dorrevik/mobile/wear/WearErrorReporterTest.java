/*
 * Tests NavResultSender.sendNavResult on the phone side. A send finishes off the test thread and
 * posts its outcome to the main thread, so each test polls with await. With a paired node and Play
 * services available, the route goes as Gson JSON to "/nav_result_data" from the paired node, and
 * GeofenceService starts with the route in "nav_result_extra". With no node or with services
 * disabled, a matching toast appears and nothing is sent or started. tearDown restores the static
 * availability and the single paired node that other tests share.
 */
package com.dorrevik.mobile.wear;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dorrevik.R;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.GeofenceService;
import com.dorrevik.mobile.navigation.NavResultSender;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WearErrorReporterTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MessageApi.sent.clear();
    }

    @After
    public void tearDown() {
        // These are static, so a test that changes them would otherwise affect every later test.
        GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
        NodeApi.nodes.clear();
        NodeApi.nodes.add(new Node(NodeApi.PAIRED_NODE_ID));
    }

    private static NavResult route() {
        NavResult result = new NavResult();
        result.lines = new ArrayList<>();
        result.lines.add(new NavResult.NavLine());
        result.startName = "A";
        result.endName = "B";
        return result;
    }

    /** Lets the send thread finish and runs what it posted to the main thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 polls 10 ms apart, about 5 seconds; on timeout it returns quietly and the
        // asserts that follow report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void routeSentToPairedWatchStartsGeofenceService() throws Exception {
        // A route with one empty line, from "A" to "B".
        NavResult result = route();

        NavResultSender.sendNavResult(false, result);
        // peekNextStartedService leaves the intent queued, so getNextStartedService below still
        // gets it.
        await(() -> shadowOf(app).peekNextStartedService() != null);

        MessageEvent sent = MessageApi.sent.get(0);
        assertEquals(NodeApi.PAIRED_NODE_ID, sent.getSourceNodeId());
        assertEquals("/nav_result_data", sent.getPath());
        // The sent bytes must equal the Gson JSON of the same object in the default charset.
        assertArrayEquals(new Gson().toJson(result).getBytes(), sent.getData());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GeofenceService.class.getName(), started.getComponent().getClassName());
        assertEquals("B", ((NavResult) started.getSerializableExtra("nav_result_extra")).endName);
    }

    @Test
    public void failedSendShowsTheMatchingToastAndStartsNothing() throws Exception {
        NodeApi.nodes.clear();
        // With no nodes, the send fails with the not-connected toast.
        NavResultSender.sendNavResult(true, route());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.android_wear_is_not_connected), ShadowToast.getTextOfLatestToast());

        // Nodes are still empty here, so the services-disabled toast shows that availability is
        // checked before nodes; waiting for a second toast tells this one from the first.
        GooglePlayServicesUtil.availability = ConnectionResult.SERVICE_DISABLED;
        NavResultSender.sendNavResult(true, route());
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.google_services_is_disable), ShadowToast.getTextOfLatestToast());

        // Neither failure sent a message or started a service.
        assertEquals(0, MessageApi.sent.size());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
