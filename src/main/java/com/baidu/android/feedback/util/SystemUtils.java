/*
 * Wraps small Android system queries, each read through the given context: a string preference,
 * network availability, the app's version name and the screen size.
 */
package com.baidu.android.feedback.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * helper tools for dealing with system APIs.
 */
public final class SystemUtils {

    /**
     * Common method for getting string value of key in a shared preferences.
     */
    public static String getPreference(Context cxt, String name, String key) {
        SharedPreferences preferences = cxt.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        // Returns an empty string when the key is absent.
        return preferences.getString(key, "");
    }

    /**
     * Return whether any network is available now.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = null;
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            activeNetworkInfo = connectivity.getActiveNetworkInfo();
        }

        // Reports false for a null context, a missing connectivity service, no active network, or
        // a network that is not available.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    /**
     * Get current APP version from PackageManager.
     */
    public static String getAppVersionName(Context context) {
        String version = "";
        PackageManager manager = context.getPackageManager();
        try {
            // Flags 0 asks only for basic package info; if the lookup fails, the empty default is
            // returned.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        return version;
    }

    /**
     * Get the screen resolution as height*width.
     */
    public static String getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Height comes first, so a portrait 1080 by 1920 display gives 1920*1080.
        return dm.heightPixels + "*" + dm.widthPixels;
    }
}
