package com.dorrevik.lib.util;

import android.content.Context;
import android.graphics.Paint;

/** Another name of DensityUtils. */
public final class DimensUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static float getFontHeight(Paint paint) {
        return DensityUtils.getFontHeight(paint);
    }
}
