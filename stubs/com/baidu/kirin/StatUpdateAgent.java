// Stands in for the Baidu update SDK's com.baidu.kirin.StatUpdateAgent: the latest version comes from
// local system properties the host sets (kirin.latest.versionCode, .versionName, .appurl, .note), compared
// with the app's own versionCode; the user's choices are recorded.
package com.baidu.kirin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.baidu.kirin.objects.KirinCheckState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StatUpdateAgent {
    /** Choices posted by the app (KirinConfig values), oldest first. */
    public static final List<Integer> userChoices = new ArrayList<Integer>();

    public static void checkUpdate(Context context, boolean isManual, final CheckUpdateListener listener) {
        KirinCheckState state;
        final HashMap<String, String> info = new HashMap<String, String>();
        try {
            PackageInfo own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int latest = Integer.parseInt(System.getProperty("kirin.latest.versionCode", "" + own.versionCode));
            state = latest > own.versionCode ? KirinCheckState.NEWER_VERSION_FOUND : KirinCheckState.ALREADY_UP_TO_DATE;
            if (state == KirinCheckState.NEWER_VERSION_FOUND) {
                info.put("version", System.getProperty("kirin.latest.versionName", "" + latest));
                info.put("appurl", System.getProperty("kirin.latest.appurl", ""));
                info.put("note", System.getProperty("kirin.latest.note", ""));
            }
        } catch (Exception e) {
            state = KirinCheckState.ERROR_CHECK_VERSION;
        }
        final KirinCheckState result = state;
        // Answered later on the main thread, as a network check would be.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.checkUpdateResponse(result, info);
            }
        });
    }

    public static synchronized void postUserChoice(Context context, int choice, Object extra) {
        userChoices.add(choice);
    }
}
