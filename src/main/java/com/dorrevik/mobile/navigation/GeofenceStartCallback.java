/*
 * Runs once the wearable side has accepted the navigation result. It starts the geofence service
 * with that result attached as an extra and shows a success toast only when asked to.
 */
package com.dorrevik.mobile.navigation;

import android.content.Intent;

import com.dorrevik.R;
import com.dorrevik.lib.util.ToastHelper;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.mobile.GeofenceService;
import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.wear.ErrorCallback;

final class GeofenceStartCallback implements ErrorCallback {
    final NavResult navResult;
    final boolean showToast;

    /**
     * sendNavResult passes its fromSpeech flag as showToast, so only navigations started by speech
     * show the toast.
     */
    GeofenceStartCallback(NavResult navResult, boolean showToast) {
        this.navResult = navResult;
        this.showToast = showToast;
    }

    @Override
    public final void onMessageSent() {
        // 启动地理围栏！
        Intent fenceService = new Intent(MobileApplication.instance, GeofenceService.class);
        fenceService.putExtra("nav_result_extra", navResult);
        MobileApplication.instance.startService(fenceService);
        if (showToast) {
            ToastHelper.show(MobileApplication.instance,
                    MobileApplication.instance.getString(R.string.sync_data_wear_success));
        }
    }
}
