/*
 * Parses a server reply into FeedbackMessage objects read from response_params.records, mapping
 * msg_content, msg_type, msg_id and timestamp onto each one.
 */
package com.baidu.android.feedback.util;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.baidu.android.feedback.message.FeedbackMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The response message json parser
 */
public final class MessageJsonParser {

    public static List parseMessages(String json) {
        List messages = null;
        // Null or empty input returns null without parsing.
        if (!TextUtils.isEmpty(json)) {
            messages = new ArrayList();
            try {
                JSONObject jo = new JSONObject(json);
                JSONObject jResponse = jo.getJSONObject("response_params");
                // A reply without records yields an empty list, not null.
                if (jResponse.has("records")) {
                    JSONArray records = jResponse.getJSONArray("records");
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject jrecord = (JSONObject) records.get(i);
                        if (jrecord != null) {
                            FeedbackMessage msg = new FeedbackMessage();
                            msg.content = jrecord.getString("msg_content");
                            msg.type = jrecord.getInt("msg_type");
                            msg.msgId = jrecord.getLong("msg_id");
                            // Timestamp unit in response is second, but we use millisecond in app
                            msg.time = DateUtils.SECOND_IN_MILLIS * jrecord.getLong("timestamp");
                            messages.add(msg);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSON error, such as a missing field in one record, discards the whole list
                // and returns null, which FetchMessagesCallback handles the same way as having no
                // records.
                messages = null;
            }
        }
        return messages;
    }
}
