/*
 * A plain holder for one fence's centre coordinates and its identifier.
 */
package com.dorrevik.mobile.map;

/**
 * <pre>
 * <b>描述</b>：地理围栏<br>
 */
public final class Geofence {
    
    public double latitude;
    
    public double longitude;
    
    public int fenceId;
}
