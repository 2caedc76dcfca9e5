/*
 * Sends one message to the first connected Wear node and reports the outcome to listener on
 * handler's thread. send performs the whole exchange, blocking on the calling thread, while
 * sendAsync hands it to a shared background pool. After a success or any failure, the connection
 * is dropped when autoDisconnect is set; otherwise close drops it.
 */
package com.dorrevik.lib.client;

import android.content.Context;
import android.os.Handler;
import android.os.Process;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.dorrevik.lib.ExecutorCache;
import com.dorrevik.lib.message.vo.DeviceConnectionStatus;

public class MessageSender {

    /**
     * Notifications are posted only when both handler and listener are set; if either is null, the
     * outcome is silent.
     */
    public Handler handler;
    public SendListener listener;

    /**
     * True by default; the two-argument constructor can turn it off to keep the client between
     * sends.
     */
    private boolean autoDisconnect = true;

    private WearConnectionManager connection;

    public MessageSender(Context context) {
        this.connection = new WearConnectionManager(context);
    }

    public MessageSender(Context context, boolean autoDisconnect) {
        this(context);
        this.autoDisconnect = autoDisconnect;
    }

    /**
     * Drops the connection a sender without auto-disconnect keeps.
     */
    public final void close() {
        connection.disconnect();
    }

    /**
     * Skips a connection that is not connected, which includes one already dropped, whose client
     * is null.
     */
    private void disconnectIfAuto() {
        if (!autoDisconnect || connection == null || !connection.isConnected()) {
            return;
        }
        connection.disconnect();
    }

    /**
     * Posts the failure before disconnecting, so the listener's task is queued before the client
     * is released.
     */
    private void notifyFailure(DeviceConnectionStatus status) {
        if (listener != null && handler != null) {
            handler.post(new ConnectionStatusRunnable(this, status));
        }
        disconnectIfAuto();
    }

    /**
     * Blocking. It connects, looks up nodes, then sends, awaiting each step on this thread and
     * stopping at the first non-SUCCESS step. Sends on one sender run one at a time, so one send's
     * auto-disconnect never drops the client another is using.
     */
    public final synchronized void send(String path, byte[] data) {
        DeviceConnectionStatus status = connection.connectBlocking();
        GoogleApiClient client = connection.getClient();

        // client is null when Play Services is unavailable; status then carries the availability
        // result, such as SERVICE_UNINSTALLED.
        if (client == null || status != DeviceConnectionStatus.SUCCESS) {
            notifyFailure(status);
            return;
        }

        // Get Connected Nodes
        NodeApi.GetConnectedNodesResult nodesResult = Wearable.NodeApi.getConnectedNodes(client).await();
        if (nodesResult == null) {
            notifyFailure(DeviceConnectionStatus.FAIL);
            return;
        }

        // Node lookup must both succeed and return at least one node; an empty or null list is
        // reported as FAIL.
        DeviceConnectionStatus nodeStatus = WearConnectionManager.statusFromCode(nodesResult.getStatus().getStatusCode());
        if (nodeStatus != DeviceConnectionStatus.SUCCESS) {
            notifyFailure(nodeStatus);
            return;
        } else if (nodesResult.getNodes() == null || nodesResult.getNodes().isEmpty()) {
            notifyFailure(DeviceConnectionStatus.FAIL);
            return;
        }

        // Send Message
        String nodeId = nodesResult.getNodes().get(0).getId();
        // The first listed node is the only target, and the client is read from the manager again
        // just before sending.
        client = connection.getClient();
        MessageApi.SendMessageResult sendResult = Wearable.MessageApi.sendMessage(client, nodeId, path, data).await();
        DeviceConnectionStatus sendStatus = WearConnectionManager.statusFromCode(sendResult.getStatus().getStatusCode());

        if (sendStatus != DeviceConnectionStatus.SUCCESS) {
            notifyFailure(sendStatus);
            return;
        }
        // On success, the listener learns only that the message was sent; the result and node id
        // stay in the runnable.
        if (listener != null && handler != null) {
            handler.post(new MessageSentRunnable(this, sendResult, nodeId));
        }
        disconnectIfAuto();
    }

    /**
     * Runs send on the cached pool of background-priority, non-daemon threads; calls on one sender
     * still run one at a time because send is synchronized.
     */
    public final void sendAsync(String path, byte[] data) {
        ExecutorCache.getExecutor(Process.THREAD_PRIORITY_BACKGROUND, false).execute(new SendRunnable(this, path, data));
    }
}
