/*
 * Callback that receives the identifier of a geofence whose event was reported.
 */
package com.dorrevik.mobile.map;

/**
 * <pre>
 * <b>描述</b>：地理围栏事件监听<br>
 */
public interface GeofenceListener {
    void onGeofenceEvent(int fenceId);
}
