/*
 * Reads and writes strings in named private preference files through MobileApplication.instance,
 * so it needs that field to be set. A missing key reads as an empty string, and writes are
 * committed synchronously.
 */
package com.dorrevik.mobile.storage;

import android.content.Context;

import com.dorrevik.mobile.MobileApplication;

/**
 * 基于Name的简单KV存储器。
 */
public class SharedPrefs {

    public static String getValue(String name, String key) {
        return MobileApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putValue(String name, String key, String value) {
        MobileApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

}
