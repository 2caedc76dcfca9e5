/*
 * Carries one path and payload to the cached executor and runs the blocking, synchronized
 * MessageSender.send on a pool thread.
 */
package com.dorrevik.lib.client;

final class SendRunnable implements Runnable {

    final MessageSender sender;
    final String path;

    final byte[] data;

    SendRunnable(MessageSender sender, String path, byte[] data) {
        this.sender = sender;
        this.path = path;
        this.data = data;
    }

    @Override
    public final void run() {
        sender.send(path, data);
    }
}
