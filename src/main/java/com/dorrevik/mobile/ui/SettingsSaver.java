/*
 * Sends a path and value to the watch through a WearErrorReporter with a main-thread handler. It
 * finishes the activity straight away, without waiting for the send.
 */
package com.dorrevik.mobile.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dorrevik.mobile.wear.WearErrorReporter;

/**
 * Sends one watch-face setting to the watch (a toast tells the user when it can't) and closes the
 * screen.
 */
final class SettingsSaver {
    final Activity activity;

    SettingsSaver(Activity activity) {
        this.activity = activity;
    }

    final void sendSetting(String path, String value) {
        WearErrorReporter sender = new WearErrorReporter(true);
        // The reporter is its own listener.
        sender.listener = sender;
        sender.handler = new Handler(Looper.getMainLooper());
        // getBytes uses the platform's default charset.
        sender.sendAsync(path, value.getBytes());
        activity.finish();
    }
}
