// Stands in for Play Services' MessageApi: messages to a paired node are recorded in sent for the host.
package com.google.android.gms.wearable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageApi {

    /** Every message delivered, oldest first. */
    public static final List<MessageEvent> sent = new CopyOnWriteArrayList<>();

    public static final class SendMessageResult {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        boolean delivered = false;
        if (client != null && client.isConnected()) {
            for (Node node : NodeApi.nodes) {
                delivered |= node.getId().equals(nodeId);
            }
        }
        if (delivered) {
            // A message without data arrives with an empty payload.
            sent.add(new MessageEvent(nodeId, path, data == null ? new byte[0] : data));
        }
        return new PendingResult<>(new SendMessageResult(new Status(delivered ? ConnectionResult.SUCCESS : Wearable.NOT_CONNECTED)));
    }
}
