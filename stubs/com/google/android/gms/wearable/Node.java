// Stands in for Play Services' Node: a paired device.
package com.google.android.gms.wearable;

public final class Node {

    private final String id;

    public Node(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
