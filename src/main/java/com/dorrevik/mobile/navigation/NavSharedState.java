/*
 * Process-wide static holders for the scanning location wrapper and the latest merged fix.
 */
package com.dorrevik.mobile.navigation;

import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.mobile.map.AbsLocationWrapper;

public final class NavSharedState {
    public static AbsLocationWrapper locationWrapper;
    public static MapLocation lastLocation;
}
