/*
 * Shows toasts and drops a repeat of the last shown message within three seconds of it; show
 * returns on a null context before anything is shown.
 */
package com.dorrevik.lib.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastHelper {

    private static long lastShownTime;
    private static String lastMessage;

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }

        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        long currentTime = System.currentTimeMillis();
        // For example, "Saved" shown at 1000 ms and asked again at 3500 (2500 apart) is dropped,
        // while at 4200 (3200 apart) it is shown; a dropped call leaves the time unchanged.
        if (TextUtils.equals(message, lastMessage) && currentTime - lastShownTime < 3000L) {
            return;
        }
        Toast.makeText(context, message, duration).show();
        ToastHelper.lastMessage = message;
        lastShownTime = currentTime;
    }
}
