/*
 * Feeds the activity's shared message list to a ListView as chat bubbles, with a right-hand layout
 * for type 1 and a left-hand one otherwise. getItemViewType and getViewTypeCount tell the list
 * about those two layouts. getView inflates a row once, caches its text views in a ViewHolder tag,
 * and then fills in the content and an optional time header.
 */
package com.baidu.android.feedback.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.android.feedback.message.FeedbackMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends BaseAdapter {
    private static final String TAG = MessageAdapter.class.getSimpleName();
    private Context context;
    private List messages;
    private LayoutInflater inflater;

    public MessageAdapter(Context context, List messages) {
        super();
        this.context = context;
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Resolves by name in the host package at runtime, as FeedbackActivity does.
     */
    private int getResourceId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The list recycles a row only into a position of the same view type, so a reused
        // convertView has the layout that matches this message's side.
        FeedbackMessage entity = (FeedbackMessage) messages.get(position);
        if (entity.type == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackMessage message = (FeedbackMessage) messages.get(position);
        int itemLayout = 0;
        int itemType = message.type;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            if (itemType == 1) {
                itemLayout = getResourceId("baidu_fb_chatting_item_msg_text_right", "layout");
                convertView = inflater.inflate(itemLayout, null);
            } else {
                itemLayout = getResourceId("baidu_fb_chatting_item_msg_text_left", "layout");
                convertView = inflater.inflate(itemLayout, null);
            }

            holder.timeView = (TextView) convertView
                    .findViewById(getResourceId("fb_sendtime", "id"));
            holder.contentView = (TextView) convertView
                    .findViewById(getResourceId("fb_chatcontent", "id"));
            holder.type = itemType;

            convertView.setTag(holder);
        } else {
            // A recycled row keeps the holder that was attached when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.contentView.setText(message.content);
        // If the previous message is at 10:00:00 and this one at 10:04:59, the gap is 299000 ms,
        // under 300000, so the time is hidden; at 10:05:00 the gap reaches 300000 and the time
        // shows.
        if (position > 0) {
            FeedbackMessage prevMsg = (FeedbackMessage) messages.get(position - 1);
            // Show send time only if two messages are at least 5 minutes apart
            if (message.time - prevMsg.time < 300000L) {
                // GONE must be set explicitly because a recycled row may still show a time from
                // its earlier position.
                holder.timeView.setVisibility(View.GONE);
            } else {
                holder.timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                        .format(new Date(message.time)));
                holder.timeView.setVisibility(View.VISIBLE);
            }
        } else {
            // The first row shows its time because there is no previous message to compare with.
            holder.timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(message.time)));
            holder.timeView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
