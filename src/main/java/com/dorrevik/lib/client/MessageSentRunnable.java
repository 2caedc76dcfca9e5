/*
 * Runs on the sender's handler after a successful send and calls the sender's listener, which is
 * read when the task runs; the stored result and node id are not passed on.
 */
package com.dorrevik.lib.client;

import com.google.android.gms.wearable.MessageApi;

final class MessageSentRunnable implements Runnable {

    final MessageSender sender;
    final MessageApi.SendMessageResult result;
    final String nodeId;

    MessageSentRunnable(MessageSender sender, MessageApi.SendMessageResult result, String nodeId) {
        this.sender = sender;
        this.result = result;
        this.nodeId = nodeId;
    }

    @Override
    public final void run() {
        sender.listener.onMessageSent();
    }
}
