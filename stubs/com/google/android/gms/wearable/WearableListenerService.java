// Stands in for Play Services' WearableListenerService: the host calls onMessageReceived/onDataChanged.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is returned, so nothing can bind, unlike Play Services' version, which returns
        // its listener binder.
        return null;
    }

    public void onMessageReceived(MessageEvent event) {
    }

    public void onDataChanged(DataEventBuffer events) {
    }
}
