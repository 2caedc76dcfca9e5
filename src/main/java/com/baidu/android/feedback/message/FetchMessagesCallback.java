package com.baidu.android.feedback.message;

import com.baidu.android.feedback.FeedbackCallback;
import com.baidu.android.feedback.db.MessageDao;
import com.baidu.android.feedback.net.ResponseCallback;
import com.baidu.android.feedback.util.MessageJsonParser;

import java.util.List;

/**
 * This is the callback if the message record is fetched from our server. The
 * message records are parsed into FeedbackMessages.
 */
public final class FetchMessagesCallback implements ResponseCallback {

    final MessageManager manager;
    final FeedbackCallback callback;
    final int start;
    final int limit;
    final boolean backward;


    /**
     * Every instance fetches the same page: 50 messages from offset 0, in backward order.
     */
    public FetchMessagesCallback(MessageManager manager, FeedbackCallback callback) {
        this.manager = manager;
        start = 0;
        limit = 50;
        backward = true;
        this.callback = callback;
    }

    @Override
    public void onResponse(int errorCode, String response) {
        if (errorCode == 0) {
            // A null result from bad JSON takes the same path as an empty one. The listener gets
            // null and no local messages are shown.
            List records = MessageJsonParser.parseMessages(response);
            // If new messages is fetched, update the local save db
            if (records != null && records.size() > 0) {
                for (FeedbackMessage message : (List<FeedbackMessage>) records) {
                    // Matching is by server msgId. A record already stored is updated in place at
                    // its queueId instead of being inserted again.
                    FeedbackMessage stored = MessageDao.getMessage(manager.context, message.msgId);
                    if (stored != null && stored.msgId == message.msgId) {
                        // Update message info is there is message exists in local db
                        MessageDao.updateMessage(manager.context, stored.queueId, message);
                    } else {
                        // Insert a new message now in local db.
                        MessageDao.insertMessage(manager.context, message);
                    }
                }

                // Still load messages from local db
                records = MessageDao.listMessages(manager.context, start, limit + 1, backward);
                // Since startId has been in previous page, remove it to return the
                // correct count
                if (records != null && records.size() > 0 &&
                        records.size() > limit) {
                    records.remove(limit);
                }

                callback.onMessageList(records);
            } else {
                callback.onMessageList(null);
            }

        } else {
            // If connect to the server failed, we still simple return the local save messages
            List records = MessageDao.listMessages(manager.context, start, limit + 1, backward);
            // Since startId has been in previous page, remove it to return the
            // correct count
            if (records != null && records.size() > limit) {
                records.remove(limit);
            }
            callback.onMessageList(records);
        }
    }
}
