package com.dorrevik.lib.util;

import android.content.Context;

/** Another name of DensityUtils. */
public final class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    /** The direction DensityUtils.offsetLocation takes, of the screen offset (x, y). */
    public static double distance(float x, float y) {
        return DensityUtils.distance(x, y);
    }
}
