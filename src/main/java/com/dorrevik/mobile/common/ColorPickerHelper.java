/*
 * Reads the watchface_bg_colors integer array and hands it to the listener at once, on the
 * caller's thread.
 */
package com.dorrevik.mobile.common;

import android.content.Context;

import com.dorrevik.R;

/**
 * Loads the background colours offered for the watch face.
 */
public final class ColorPickerHelper {

    public interface ColorListener {
        void onColorsLoaded(int[] colors);
    }

    public static void load(Context context, ColorListener listener) {
        listener.onColorsLoaded(context.getResources().getIntArray(R.array.watchface_bg_colors));
    }
}
