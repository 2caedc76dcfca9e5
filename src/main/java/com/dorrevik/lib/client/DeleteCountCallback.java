/*
 * Counts deletion results of any status and disconnects the owner's connection when the count
 * reaches expected; with three deletions, the third result triggers the disconnect.
 */
package com.dorrevik.lib.client;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

final class DeleteCountCallback implements ResultCallback<DataApi.DeleteDataItemsResult> {

    private int count;
    final DataItemDeleter owner;
    final int expected;

    DeleteCountCallback(DataItemDeleter owner, int expected) {
        this.owner = owner;
        this.expected = expected;
    }

    @Override
    public final void onResult(DataApi.DeleteDataItemsResult result) {
        // An expected of zero is never reached, because count is already one here.
        count++;
        if (count == expected) {
            owner.connection.disconnect();
        }
    }
}
