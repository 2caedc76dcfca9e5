/*
 * Shared helpers for the map and service tests. fix pushes a location through the shadow
 * LocationManager, await polls the main looper for a condition, and sent looks up messages in
 * MessageApi.sent.
 */
package com.dorrevik.mobile.map;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The device's location as the host sets it, and waiting for work the map stand-in does off the main thread. */
public final class MapTestSupport {

    public static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A second later, a network fix at the point (network location on), to the listeners and as the last known location. */
    public static void fix(double lat, double lng) {
        // Advancing the main looper by a second first runs whatever falls due and places each fix
        // a second after the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The network provider is switched on so that listeners on it receive the fix.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        // The fix is stamped with wall time and elapsed realtime taken at this moment.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        // Idling runs the callbacks that the simulated fix posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (at most 5 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms; on timeout it returns silently, leaving the caller's next
        // assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The last message sent to the watch on this path, or null. */
    public static MessageEvent sent(String path) {
        MessageEvent found = null;
        for (MessageEvent event : MessageApi.sent) {
            if (event.getPath().equals(path)) {
                // Later matches overwrite earlier ones, so the newest message on the path is
                // returned.
                found = event;
            }
        }
        return found;
    }
}
