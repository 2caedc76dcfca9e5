package com.dorrevik.mobile.map;

/**
 * <pre>
 * <b>功能</b>：地理围栏<br>
 */
public abstract class GeofenceManager {

    /**
     * Public so the broadcast receiver can read it at each event. The Amap implementation clears
     * it in removeAll.
     */
    public GeofenceListener listener;

    /**
     * 添加一个地理围栏
     * @param geofence 地理围栏
     */
    public abstract void addGeofence(Geofence geofence);

    /**
     * 除去所有地理围栏
     */
    public abstract void removeAll();

    /**
     * 停止服务
     */
    public void stop() {
        // The default stop only removes fences. Subclasses release their own resources after
        // calling this.
        removeAll();
    }
    
    /**
     * 设置监听
     * @param listener 地理围栏监听
     */
    public final void setListener(GeofenceListener listener) {
        this.listener = listener;
    }
}
