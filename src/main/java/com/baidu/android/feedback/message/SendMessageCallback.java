package com.baidu.android.feedback.message;

import android.util.Log;

import com.baidu.android.feedback.FeedbackCallback;
import com.baidu.android.feedback.db.MessageDao;
import com.baidu.android.feedback.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callback for sending a message will call the FeedCallback with the
 * message send and set the message id returned from server.
 */
public final class SendMessageCallback implements ResponseCallback {

    final MessageManager manager;
    final FeedbackCallback callback;
    final FeedbackMessage message;

    public SendMessageCallback(MessageManager manager, FeedbackMessage message,
            FeedbackCallback callback) {
        this.manager = manager;
        this.message = message;
        this.callback = callback;
    }

    /**
     * The message is saved locally whether sending succeeded or failed. A failed message is stored
     * with sendOk false.
     */
    @Override
    public void onResponse(int errorCode, String response) {
        Log.d("MessageManager", "sendMessage return, errorCode=" + errorCode);
        if (errorCode == 0) {
            // If no failure, set the message id returned from server and
            // pass the message to the callback with errorCode 0
            long msgId = 0;
            try {
                JSONObject jo = new JSONObject(response);
                JSONObject jResponse = jo.getJSONObject("response_params");
                msgId = jResponse.getLong("msg_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            message.msgId = msgId;
            if (callback != null) {
                // The callback runs before the insert, so the row may not exist yet while the UI
                // handles the message.
                callback.onMessage(0, message);
            }
        } else {
            // Pass errorcode to client.
            message.sendOk = false;
            if (callback != null) {
                callback.onMessage(errorCode, message);
            }
        }
        // Save the message in local db
        MessageDao.insertMessage(manager.context, message);
    }
}
