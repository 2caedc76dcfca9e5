/*
 * Runs on the sender's handler and passes a failed send's status to the sender's listener, which
 * is read when the task runs rather than when it is posted.
 */
package com.dorrevik.lib.client;

import com.dorrevik.lib.message.vo.DeviceConnectionStatus;

final class ConnectionStatusRunnable implements Runnable {

    final MessageSender sender;
    final DeviceConnectionStatus status;

    ConnectionStatusRunnable(MessageSender sender, DeviceConnectionStatus status) {
        this.sender = sender;
        this.status = status;
    }

    @Override
    public final void run() {
        sender.listener.onFailure(status);
    }
}
