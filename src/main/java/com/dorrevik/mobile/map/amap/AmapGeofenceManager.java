/*
 * Registers geofences with the Amap location client and relays their alerts back through a
 * broadcast receiver. Each fence becomes a broadcast PendingIntent that carries its id, and the
 * receiver built in the constructor passes matching broadcasts to the listener inherited from
 * GeofenceManager. The PendingIntents are kept so removeAll can cancel every alert, and stop
 * removes the fences, destroys the client and unregisters the receiver.
 */
package com.dorrevik.mobile.map.amap;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.amap.api.location.LocationManagerProxy;
import com.dorrevik.mobile.map.Geofence;
import com.dorrevik.mobile.map.GeofenceManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <pre>
 * <b>描述</b>：基于高德地图的地理围栏管理<br>
 */
public final class AmapGeofenceManager extends GeofenceManager {

    private Context context;

    private LocationManagerProxy locationClient;

    private BroadcastReceiver receiver;

    private ArrayList<PendingIntent> pendingIntents = new ArrayList<PendingIntent>();

    public AmapGeofenceManager(Context context) {
        this.context = context.getApplicationContext();
        // 获取定位客户端
        locationClient = LocationManagerProxy.getInstance(context);
        // 创建广播接收器
        receiver = new GeofenceReceiver(this);

        // It also listens for connectivity changes, but the receiver acts only on the geofence
        // action.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("geofence_broadcast_action");
        this.context.registerReceiver(receiver, filter);
    }

    @Override
    public void stop() {
        super.stop();

        locationClient.destroy();
        locationClient = null;

        context.unregisterReceiver(receiver);
    }

    @Override
    public void addGeofence(Geofence geofence) {
        // create an intent to pass to geo-fence manager, reporter will get the
        // fence status update from this intent
        Intent intent = new Intent("geofence_broadcast_action");
        // fenceId serves as both the extra and the request code, so each id gets its own
        // PendingIntent, and adding the same id again updates that one.
        intent.putExtra("geofence_id_key", geofence.fenceId);
        
        // the pending intent
        PendingIntent geoIntent = PendingIntent.getBroadcast(context, geofence.fenceId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        locationClient.addFence(geofence.latitude, geofence.longitude, geoIntent);
        pendingIntents.add(geoIntent);
    }

    @Override
    public void removeAll() {
        // Because the listener is cleared here, stop, which calls removeAll, also stops further
        // events from being delivered.
        listener = null;
        Iterator<PendingIntent> iter = pendingIntents.iterator();
        while(iter.hasNext()) {
            locationClient.removeGeoFenceAlert(iter.next());
        }
        pendingIntents.clear();
    }
}
