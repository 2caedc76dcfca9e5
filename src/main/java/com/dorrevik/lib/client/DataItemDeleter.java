package com.dorrevik.lib.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.dorrevik.lib.message.MessageCallback;

import java.util.ArrayList;

/**
 * Deletes the given data items and disconnects once every deletion has reported a result.
 */
public final class DataItemDeleter implements MessageCallback {

    final WearConnectionManager connection;
    final ArrayList<DataItemRecord> items;

    public DataItemDeleter(WearConnectionManager connection, ArrayList<DataItemRecord> items) {
        this.connection = connection;
        this.items = items;
    }

    /**
     * Runs once the connection completes. All deletions share one counting callback, which
     * disconnects after the last result.
     */
    @Override
    public final void onComplete() {
        GoogleApiClient client = connection.getClient();
        // No client was built when Play Services is unavailable: there is nothing to delete with.
        if (client == null) {
            return;
        }

        // With an empty list no result ever arrives, so the connection is dropped here.
        int size = items.size();
        if (size == 0) {
            connection.disconnect();
        }
        DeleteCountCallback callback = new DeleteCountCallback(this, size);
        for (int i = 0; i < size; i++) {
            Wearable.DataApi.deleteDataItems(client, items.get(i).uri).setResultCallback(callback);
        }
    }
}
