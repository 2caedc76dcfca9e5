/*
 * Callback that receives a LocationInfo built from a live weather result.
 */
package com.dorrevik.mobile.map.amap;

public interface LocationCallback {
    void onLocated(LocationInfo locationInfo);
}
