/*
 * Applies feedback results to the chat screen on the handler's thread, dispatching on msg.what: 0
 * appends one message, 1 appends a fetched batch, and 2 shows a network-failure toast.
 * FeedbackListener posts these codes, so the callbacks never touch the views themselves.
 */
package com.baidu.android.feedback.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

final class ActivityHandler extends Handler {
    final FeedbackActivity activity;
    /**
     * super() binds the handler to the looper of the constructing thread, which is the activity's
     * thread because the activity creates it in a field initializer.
     */
    ActivityHandler(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (msg.obj != null) {
                    activity.messages.add(msg.obj);
                    activity.adapter.notifyDataSetChanged();
                    // The input is cleared only in this case, so a failed send (code 2) leaves the
                    // typed text in the box.
                    activity.inputEditText.setText("");
                    activity.listView.setSelection(activity.listView.getCount() - 1);
                }
                break;
            case 1:
                if (msg.obj != null) {
                    List messages = (List) msg.obj;
                    // Walks the batch from its last index to its first, notifying the adapter and
                    // scrolling after each item.
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        // Start from oldest, and add one, setSelection one
                        activity.messages.add(messages.get(i));
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.setSelection(activity.listView.getCount() - 1);
                    }
                }
                break;
            case 2:
                // Sending failed, show the network failure toast
                Toast.makeText(activity.getApplicationContext(), 
                        activity.getResourceId("bd_fb_net_fail_toast", "string"), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
