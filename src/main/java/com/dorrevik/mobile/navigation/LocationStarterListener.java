/*
 * Merges each successful scan fix into the shared last location and uploads the merged value to
 * the wearable.
 */
package com.dorrevik.mobile.navigation;

import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.mobile.map.LocationListener;

final class LocationStarterListener implements LocationListener {
    final LocationStarter owner;

    LocationStarterListener(LocationStarter starter) {
        owner = starter;
    }

    @Override
    public final void onLocation(MapLocation location, boolean success) {
        if (success) {
            // The first fix is stored as is; each later fix goes through lowPassFilter on the
            // stored object, so the shared field keeps the same instance.
            if (NavSharedState.lastLocation == null) {
                NavSharedState.lastLocation = location;
            } else {
                NavSharedState.lastLocation.lowPassFilter(location);
            }
            NavResultSender.uploadLocation(NavSharedState.lastLocation);
        } else {
            // 接收一次不成功先不处理
        }
    }
}
