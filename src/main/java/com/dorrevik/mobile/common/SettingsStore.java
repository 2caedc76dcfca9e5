/*
 * Static accessors for the watch-face background. The colour is stored as a string in the settings
 * group and read back as an int, and it is black when absent. The image path points into the app's
 * private files directory.
 */
package com.dorrevik.mobile.common;

import android.graphics.Color;
import android.text.TextUtils;

import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.storage.SharedPrefs;

import java.io.File;

/**
 * Watch-face background settings: the colour in the "settings" group, the image in a private file.
 */
public final class SettingsStore extends SharedPrefs {

    public static void save(String name, String key, String value) {
        putValue(name, key, value);
    }

    public static int getDefaultBgColor() {
        return Color.BLACK;
    }

    public static int getBgColor() {
        String value = getValue("settings", "watchface_bg_color");
        // parseInt reads the text as decimal and accepts negative ARGB values such as -16777216.
        // Text that is not a number throws NumberFormatException.
        return TextUtils.isEmpty(value) ? getDefaultBgColor() : Integer.parseInt(value);
    }

    public static String getBgImagePath() {
        // Requires MobileApplication.instance to be set. The file need not exist yet.
        return new File(MobileApplication.instance.getFilesDir(), "watchface_bg.jpg").getPath();
    }
}
