/*
 * Handles the single location fix requested for a route search, and ignores the fix entirely if
 * the controller was cancelled in the meantime. On success the fix becomes the application's last
 * location, and a new nav wrapper searches toward the end name, reporting back to the controller.
 * On failure, navigation is finished and a location error is shown.
 */
package com.dorrevik.mobile.navigation;

import android.text.TextUtils;

import com.dorrevik.R;
import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.map.AbsNavWrapper;
import com.dorrevik.mobile.map.LocationListener;
import com.dorrevik.mobile.map.MapWrapperFactory;

final class RouteLocationListener implements LocationListener {
    final SpeechNavController controller;
    final String startName;
    final String endName;

    RouteLocationListener(SpeechNavController controller, String start, String end) {
        this.controller = controller;
        startName = start;
        endName = end;
    }

    @Override
    public final void onLocation(MapLocation location, boolean success) {
        if (!controller.cancelled.get()) {
            if (success) {
                MobileApplication.lastLocation = location;
                // An empty start, or one equal to the localized "my location" text ignoring case,
                // searches from the fix's coordinates. Any other start is searched by name, and
                // the fix's city scopes both kinds of search.
                if (TextUtils.isEmpty(startName) ||
                        startName.equalsIgnoreCase(MobileApplication.instance.getString(R.string.my_location))) {
                    // 定位点查询
                    AbsNavWrapper navWrapper = MapWrapperFactory
                            .createNavWrapper(MobileApplication.instance);
                    navWrapper.setListener(controller);
                    navWrapper.setCity(MobileApplication.lastLocation.city);
                    navWrapper.setStartLocation(MobileApplication.lastLocation.lat,
                            MobileApplication.lastLocation.lng);
                    navWrapper.setEndName(endName);
                    navWrapper.search();
                } else {
                    // 起点只有名称
                    AbsNavWrapper navWrapper = MapWrapperFactory
                            .createNavWrapper(MobileApplication.instance);
                    navWrapper.setListener(this.controller);
                    navWrapper.setCity(MobileApplication.lastLocation.city);
                    navWrapper.setStartName(startName);
                    navWrapper.setEndName(endName);
                    navWrapper.search();
                }
            } else {
                // Finishing first clears the navigating flag and dismisses the dialog, then the
                // error is reported.
                controller.finishNavigation();
                NavResultSender.showLocationFailure(this.controller.fromSpeech);
            }
        }
    }
}
