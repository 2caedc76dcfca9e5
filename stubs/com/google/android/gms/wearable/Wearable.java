// Stands in for Play Services' Wearable: the data layer APIs, held in this process for the host.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public final class Wearable {

    /** Status code of a request on a client that is not connected or to a node not paired. */
    static final int NOT_CONNECTED = 4000;

    public static final Api API = new Api();
    public static final DataApi DataApi = new DataApi();
    public static final NodeApi NodeApi = new NodeApi();
    public static final MessageApi MessageApi = new MessageApi();
}
