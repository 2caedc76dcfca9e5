/*
 * Turns FeedbackCallback results into handler messages so that ActivityHandler applies them on its
 * own thread. A send with errorCode 0 becomes code 0 carrying the message, any other code becomes
 * code 2, and a non-empty list becomes code 1.
 */
package com.baidu.android.feedback.ui;

import android.os.Message;

import com.baidu.android.feedback.FeedbackCallback;
import com.baidu.android.feedback.message.FeedbackMessage;

import java.util.List;

final class FeedbackListener implements FeedbackCallback {
    final FeedbackActivity activity;

    FeedbackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(int errorCode, FeedbackMessage message) {
        if (errorCode == 0) {
            Message msg = activity.handler.obtainMessage(0);
            msg.obj = message;
            msg.sendToTarget();
        } else {
            // request failed, show the network failure toast
            activity.handler.obtainMessage(2).sendToTarget();
        }
    }

    @Override
    public void onMessageList(List records) {
        // A null or empty list posts nothing, so the chat stays as it is.
        if (records != null && records.size() > 0) {
            Message msg = activity.handler.obtainMessage(1);
            msg.obj = records;
            msg.sendToTarget();
        }
    }
}
