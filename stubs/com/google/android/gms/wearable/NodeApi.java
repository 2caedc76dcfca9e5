// Stands in for Play Services' NodeApi: one paired node, which the host may remove from nodes.
package com.google.android.gms.wearable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NodeApi {

    public static final String PAIRED_NODE_ID = "paired-node";

    /** The connected nodes. */
    public static final List<Node> nodes = new CopyOnWriteArrayList<>(new Node[]{new Node(PAIRED_NODE_ID)});

    public static final class GetConnectedNodesResult {
        private final Status status;
        private final List<Node> nodes;

        GetConnectedNodesResult(Status status, List<Node> nodes) {
            this.status = status;
            this.nodes = nodes;
        }

        public Status getStatus() {
            return status;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }

    /**
     * Unlike Play Services, which reports the nodes actually reachable, this stub returns a copy
     * of the fixed nodes list, seeded with one node of PAIRED_NODE_ID.
     */
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        boolean connected = client != null && client.isConnected();
        Status status = new Status(connected ? ConnectionResult.SUCCESS : Wearable.NOT_CONNECTED);
        return new PendingResult<>(new GetConnectedNodesResult(status, connected ? new ArrayList<>(nodes) : new ArrayList<Node>()));
    }
}
