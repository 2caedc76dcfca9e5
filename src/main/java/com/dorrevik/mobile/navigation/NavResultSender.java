/*
 * Static helpers that turn navigation data into wearable messages. Locations, nav-mode data and
 * routes are sent as Gson JSON bytes, while failures are reported as localized spoken text. Each
 * call creates its own WearErrorReporter and passes fromSpeech through, so requests started by
 * speech report differently. Only the route send attaches a completion callback, which starts
 * geofencing.
 */
package com.dorrevik.mobile.navigation;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.dorrevik.R;
import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.map.AbsNavWrapper.ErrorType;
import com.dorrevik.mobile.wear.WearErrorReporter;

public class NavResultSender {
    private NavResultSender() {

    }

    public static void uploadLocation(MapLocation location) {
        if (location != null) {
            new WearErrorReporter(false).sendAsync("/lon_lat",
                    new Gson().toJson(location).getBytes());
        }
    }

    /**
     * 更新导航模式数据
     */
    public static void uploadNavMode(NavResult result) {
        if (result != null) {
            WearErrorReporter reporter = new WearErrorReporter(false);
            String json = new Gson().toJson(result);
            reporter.sendAsync("update_nav_mode_data", json
                    .getBytes());
        }
    }

    public static void showLocationFailure(boolean fromSpeech) {
        String spokenText = MobileApplication.instance
                .getString(R.string.get_location_fail);
        new WearErrorReporter(fromSpeech).reportError(spokenText, 3);
    }

    public static void sendNavResult(boolean fromSpeech, NavResult result) {
        // A result that is null, or whose lines are null or empty, sends nothing, so no geofence
        // is started and no toast appears.
        if (result != null && result.lines != null && !result.lines.isEmpty()) {
            WearErrorReporter reporter = new WearErrorReporter(fromSpeech);
            reporter.callback = new GeofenceStartCallback(result, fromSpeech);
            // The reporter is wired as its own listener, and a Handler on the main looper is added
            // only when the reporter lacks one.
            reporter.listener = reporter;
            if (reporter.handler == null) {
                reporter.handler = new Handler(Looper.getMainLooper());
            }
            String json = new Gson().toJson(result);
            reporter.sendAsync("/nav_result_data", json.getBytes());
        }
    }

    public static void showNavError(boolean fromSpeech, ErrorType type) {
        int stringId = 0;
        // Each known ErrorType picks a string resource. For example, TOO_NEAR speaks
        // nav_resutl_is_nearly, which is reported with the caller's fromSpeech flag.
        switch (type) {
            case UNKNOWN:
                stringId = R.string.nav_fail;
                break;
            case TOO_NEAR:
                stringId = R.string.nav_resutl_is_nearly;
                break;
            case RESULT_NOT_FOUND:
                stringId = R.string.nav_no_result;
                break;
            case NO_BUS:
                stringId = R.string.nav_no_bus;
                break;
            case AMBIGUOUS:
                stringId = R.string.nav_result_ambiguous;
                break;
            default:
                break;
        }
        String spokenText = MobileApplication.instance
                .getString(stringId);
        new WearErrorReporter(fromSpeech).reportError(spokenText, 2);
    }
}
