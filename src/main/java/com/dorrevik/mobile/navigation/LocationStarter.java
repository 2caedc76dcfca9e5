/*
 * Starts continuous location scanning only while the shared wrapper is null, so repeated runs do
 * not start a second scan; every update goes to LocationStarterListener.
 */
package com.dorrevik.mobile.navigation;

import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.map.MapWrapperFactory;

public final class LocationStarter implements Runnable {
    @Override
    public final void run() {
        if (NavSharedState.locationWrapper == null) {
            NavSharedState.locationWrapper = MapWrapperFactory.createLocationWrapper(MobileApplication.instance);
            NavSharedState.locationWrapper.setListener(new LocationStarterListener(this));
            NavSharedState.locationWrapper.startScan();
        }
    }
}
