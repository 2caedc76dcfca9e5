/*
 * Receives the geofence broadcasts and forwards status 1 events, with their fence id, to the
 * manager's current listener, ignoring other actions and statuses.
 */
package com.dorrevik.mobile.map.amap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class GeofenceReceiver extends BroadcastReceiver {

    final AmapGeofenceManager manager;

    GeofenceReceiver(AmapGeofenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("geofence_broadcast_action")) {
            // 获取bundle
            Bundle bundle = intent.getExtras();
            // 获取围栏行为
            int status = bundle.getInt("status");
            // 获取自定义的围栏标识
            int fenceId = intent.getIntExtra("geofence_id_key", -1);
            // A missing id extra gives -1, which is still forwarded.
            switch (status) {
                case 0:
                    // 状态0时不通知监听
                    break;
                case 1:
                    // The listener is read from the manager each time, so after removeAll clears
                    // it, nothing is delivered.
                    if (manager.listener != null) {
                        manager.listener.onGeofenceEvent(fenceId);
                    }
                default:
                    break;
            }
        }
    }

}
