package com.dorrevik.lib.util;

import android.content.Context;

public final class ToastUtil {

    public static void show(Context context, int resId) {
        ToastHelper.show(context, context.getString(resId));
    }
}
