/*
 * A main-looper handler. On message 100 it redraws the watch-face view and sends 100 again a
 * second later, so the loop runs until message 100 is removed.
 */
package com.dorrevik.mobile.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;

/**
 * Message 100 redraws the watch-face preview each second, so its clock keeps the time.
 */
final class DelayHandler extends Handler {
    final SelectWatchFaceBgActivity activity;

    DelayHandler(SelectWatchFaceBgActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            activity.watchFaceView.invalidate();
            // Each run schedules the next, so sending 100 twice starts two loops.
            sendEmptyMessageDelayed(100, DateUtils.SECOND_IN_MILLIS);
        }
    }
}
