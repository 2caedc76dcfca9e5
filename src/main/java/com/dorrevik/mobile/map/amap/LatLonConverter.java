/*
 * Copies an Amap LatLonPoint's latitude and longitude into a new MapLocation and leaves its other
 * fields at their defaults.
 */
package com.dorrevik.mobile.map.amap;

import com.amap.api.services.core.LatLonPoint;
import com.dorrevik.lib.vo.MapLocation;

/**
 * <pre>
 * <b>描述</b>：高德地图经纬度转换辅助类<br>
 */
public final class LatLonConverter {

    public static MapLocation toMapLocation(LatLonPoint point) {
        MapLocation location = new MapLocation();
        location.lat = point.getLatitude();
        location.lng = point.getLongitude();
        return location;
    }
}
