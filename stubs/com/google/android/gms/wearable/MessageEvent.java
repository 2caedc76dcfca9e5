// Stands in for Play Services' MessageEvent: one message, made by the host or recorded by MessageApi.
package com.google.android.gms.wearable;

public class MessageEvent {

    /** The sending node; for a message MessageApi recorded, the node it went to. */
    private final String sourceNodeId;
    private final String path;
    private final byte[] data;

    public MessageEvent(String sourceNodeId, String path, byte[] data) {
        this.sourceNodeId = sourceNodeId;
        this.path = path;
        this.data = data;
    }

    public String getSourceNodeId() {
        return sourceNodeId;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }
}
