// Stands in for Play Services' DataApi: deletions are recorded in deleted for the host.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataApi {

    /** Uris of every data item deleted, oldest first. */
    public static final List<Uri> deleted = new CopyOnWriteArrayList<>();

    public static final class DeleteDataItemsResult {
        private final Status status;

        DeleteDataItemsResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }

    /**
     * Unlike the real DataApi, which deletes the items from the data layer, this stub completes at
     * once and only records the uri in deleted.
     */
    public PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri) {
        boolean connected = client.isConnected();
        if (connected) {
            deleted.add(uri);
        }
        return new PendingResult<>(new DeleteDataItemsResult(new Status(connected ? ConnectionResult.SUCCESS : Wearable.NOT_CONNECTED)));
    }
}
