package com.dorrevik.lib.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastHelper {

    private static long lastShownTime;
    private static String lastMessage;

    /**
     * A null context is ignored. Otherwise a short toast is shown.
     */
    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }

        final int duration = Toast.LENGTH_SHORT;
        showToast(context, message, duration);
    }

    /**
     * Drops a repeat of the last shown message within 3000 ms. A different message always shows.
     */
    public static void showToast(Context context, String message, int duration) {
        String lastMessage = ToastHelper.lastMessage;
        long currentTime = System.currentTimeMillis();
        boolean messageEqual = TextUtils.equals(message, lastMessage);
        long duraSinceLastShown = currentTime - lastShownTime;
        // Example: shown at 10000, the same text at 12500 is skipped (2500 < 3000), while at 13000
        // it shows.
        boolean quickEnd = duraSinceLastShown < 3000L;
        if (messageEqual && quickEnd) {
            return;
        }
        Toast.makeText(context, message, duration).show();
        // Only toasts that are shown update the record, so skipped repeats do not extend the
        // window.
        ToastHelper.lastMessage = message;
        lastShownTime = currentTime;
    }
}
