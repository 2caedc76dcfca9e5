package com.baidu.android.feedback.message;

/**
 * type 1 marks a message sent by this client. MessageAdapter draws any other type on the left
 * side.
 */
public final class FeedbackMessage {
    // Send by client by default
    public int type = 1;
    // Read by default when sending message, client, and unread by default when receive messages
    public boolean read = false;
    // Message id will be returned from server
    public long msgId = 0;
    // Queue id is message id in local sqlite db
    // Only used for sqlite internal
    public long queueId = 0;
    // Whether the message has been sent ok to server
    boolean sendOk = true;

    /**
     * Milliseconds since the epoch. Server seconds are multiplied by 1000 on parse.
     */
    public long time;

    // Message content body, the text message content now
    public String content;

    @Override
    public final String toString() {
        String s = "FBMessage: ";
        s += "\nmsgId=" + msgId;
        s += ", from=" + type;
        s += ", hasRead=" + read;
        s += ", queueId=" + queueId;
        s += ", time=" + time;
        s += ", msgBody=" + content;
        s += ", sendOk=" + sendOk;
        s += ", queueId=" + queueId;

        return s;
    }
}
