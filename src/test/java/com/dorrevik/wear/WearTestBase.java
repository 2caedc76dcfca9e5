/*
 * Base for the watch tests, run under Robolectric with WearApplication. Before each test it
 * empties the static list of sent messages and drops the LocalBroadcastManager singleton. Its
 * helpers deliver a message to a freshly set up WearMessageService, list the paths sent so far,
 * and poll for background work while running main-thread tasks. ROUTE is a format string whose
 * single %d sets the first line's current step.
 */
package com.dorrevik.wear;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.NodeApi;

import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The phone's side for the watch tests: messages it sends, messages it received. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearApplication.class)
public abstract class WearTestBase {
    /** Line 0: a walk step then a bus step from S1; line 1 leaves from S1 too; line 2 from S9. */
    public static final String ROUTE = "{\"startName\":\"A\",\"endName\":\"B\",\"currentLineIndex\":0,"
            + "\"taxi\":{\"totalPrice\":25},\"lines\":["
            + "{\"currentStepIndex\":%d,\"steps\":[{\"stepInstruction\":\"Walk to S1\",\"isVehicle\":false,"
            + "\"wayPoints\":[{\"lat\":30.0,\"lng\":120.0},{\"lat\":30.001,\"lng\":120.001}]},"
            + "{\"stepInstruction\":\"Take K1 at S1\",\"isVehicle\":true,\"entraceName\":\"S1\"}]},"
            + "{\"steps\":[{\"stepInstruction\":\"Take K2 at S1\",\"isVehicle\":true,\"entraceName\":\"s1\"},"
            + "{\"stepInstruction\":\"Walk to B\",\"isVehicle\":false}]},"
            + "{\"steps\":[{\"stepInstruction\":\"Take K3 at S9\",\"isVehicle\":true,\"entraceName\":\"S9\"}]}]}";

    /** A fresh start: no message sent yet, no receiver left by an earlier test's screens. */
    @Before
    public void resetPhoneLink() {
        MessageApi.sent.clear();
        // Nulling the singleton makes the next getInstance build a new manager with none of the
        // receivers earlier tests' screens registered.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /**
     * route(0) makes the walk step current and route(1) the bus step, for example route(1) yields
     * "\"currentStepIndex\":1".
     */
    public static String route(int stepIndex) {
        return String.format(ROUTE, stepIndex);
    }

    public static void deliver(String path, String data) {
        // Each delivery sets up a new service instance; idling afterwards runs whatever the
        // handling posted to the main thread.
        Robolectric.setupService(WearMessageService.class)
                .onMessageReceived(new MessageEvent(NodeApi.PAIRED_NODE_ID, path, data == null ? new byte[0] : data.getBytes()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Paths are in send order with repeats kept, so counts and contains both work on the result.
     */
    public static List<String> sentPaths() {
        List<String> paths = new ArrayList<>();
        for (MessageEvent e : MessageApi.sent) paths.add(e.getPath());
        return paths;
    }

    /** Lets background sends finish and runs what they posted to the main thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
