// Stands in for Baidu Mobile Statistics (com.baidu.mobstat.StatService): records stats in memory for the host, sends nothing.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatService {
    public static String appKey;
    public static String appChannel;
    public static boolean debugOn;
    /** Flags given to setOn; 0 until stats are switched on. */
    public static int onFlags;
    /** Recorded page and event stats, e.g. "resume:WelcomeFragment", "event:id:label". */
    public static final List<String> records = new ArrayList<String>();

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppChannel(Context context, String channel, boolean persist) {
        appChannel = channel;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setOn(Context context, int flags) {
        onFlags = flags;
    }

    public static synchronized void onResume(Object page) {
        records.add("resume:" + page.getClass().getSimpleName());
    }

    public static synchronized void onPause(Object page) {
        records.add("pause:" + page.getClass().getSimpleName());
    }

    public static synchronized void onEvent(Context context, String eventId, String label) {
        records.add("event:" + eventId + ":" + label);
    }
}
