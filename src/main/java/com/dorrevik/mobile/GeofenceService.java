/*
 * Keeps one geofence at the start point of each step of the current navigation line, and when a
 * fence event names a step, stores it as the line's current step and uploads the route.
 * onStartCommand either stops the service or installs the route from its intent, replacing any
 * earlier route's fences. The manager, location wrapper and fence list are created on the first
 * start and reused after that. onGeofenceEvent reads the route stored by the last start.
 */
package com.dorrevik.mobile;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.vo.NavResult;
import com.dorrevik.lib.vo.NavResult.NavLine;
import com.dorrevik.lib.vo.NavResult.NavStep;
import com.dorrevik.mobile.map.AbsLocationWrapper;
import com.dorrevik.mobile.map.Geofence;
import com.dorrevik.mobile.map.GeofenceListener;
import com.dorrevik.mobile.map.GeofenceManager;
import com.dorrevik.mobile.map.MapWrapperFactory;
import com.dorrevik.mobile.map.amap.AmapGeofenceManager;
import com.dorrevik.mobile.navigation.NavResultSender;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 电子围栏服务，为当前导航线路每一步的起点设置围栏，触发时更新当前步骤。
 */
public class GeofenceService extends Service implements GeofenceListener {

    /**
     * Stays null until the first start, and also afterwards when the channel builds no manager;
     * each use in this class is guarded by a null check.
     */
    private GeofenceManager geofenceManager;
    private CopyOnWriteArrayList<Geofence> geofences;
    private AbsLocationWrapper locationWrapper;
    private NavResult navResult;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        if (this.geofenceManager != null) {
            this.geofenceManager.stop();
        }

        ClassNames.logClassName(this);
        super.onDestroy();
    }

    /**
     * Returns START_REDELIVER_INTENT, so if the process is killed the system restarts the service
     * with the last intent and the fences are rebuilt; a stop request returns START_NOT_STICKY
     * instead.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ClassNames.logClassName(this);
        if (intent != null) {
            if (intent.getBooleanExtra("stop_self_extra", false)) {
                stopSelf();
                return START_NOT_STICKY;
            } else {
                NavResult navResult = (NavResult) intent.getSerializableExtra("nav_result_extra");
                // A repeat start reuses the manager: the old fences and list entries are dropped
                // before the new route's fences are added, so only the new route's fences remain.
                if (this.geofenceManager != null) {
                    this.geofences.clear();
                    this.geofenceManager.removeAll();
                    // removeAll drops the listener, so the new route's fences need it again.
                    this.geofenceManager.setListener(this);
                    this.locationWrapper.setListener(null);
                } else {
                    this.geofences = new CopyOnWriteArrayList<>();
                    this.locationWrapper = MapWrapperFactory.createLocationWrapper(this);
                    GeofenceManager fenceManager = null;
                    // The manager is picked by the compile-time channel, and only CHINA creates
                    // one. Without a manager the route gets no fences.
                    switch (ProjectConfig.channelType) {
                        case CHINA:
                            fenceManager = new AmapGeofenceManager(this);
                            break;
                        case OVERSEAS:
                            break;
                    }
                    this.geofenceManager = fenceManager;
                    if (fenceManager != null) {
                        this.geofenceManager.setListener(this);
                    }
                }
                // The route is stored even when null, and then no fences are added. The fence for
                // step i gets id i, so a line of three steps yields fences 0, 1 and 2.
                this.navResult = navResult;
                if (navResult != null && navResult.lines != null && this.geofenceManager != null) {
                    NavLine line = navResult.lines.get(navResult.currentLineIndex);
                    if (line.steps != null) {
                        int size = line.steps.size();
                        for (int i = 0; i < size; i++) {
                            NavStep step = line.steps.get(i);
                            Geofence geofence = new Geofence();
                            geofence.fenceId = i;
                            geofence.longitude = step.startPoint.lng;
                            geofence.latitude = step.startPoint.lat;
                            ClassNames.logClassName(this);
                            this.geofenceManager.addGeofence(geofence);
                            this.geofences.add(geofence);
                        }
                    }
                }
            }
        }
        return START_REDELIVER_INTENT;
    }

    /**
     * Only indexes 1 through steps.size() - 1 change the current step and trigger an upload; 0 and
     * out-of-range values are ignored. With three steps, an event for 2 sets the current step to
     * 2.
     */
    @Override
    public void onGeofenceEvent(int currentStepIndex) {
        ClassNames.logClassName(this);
        NavLine line = this.navResult.lines.get(this.navResult.currentLineIndex);
        if (currentStepIndex > 0 && currentStepIndex < line.steps.size()) {
            line.currentStepIndex = currentStepIndex;
            NavResultSender.uploadNavMode(this.navResult);
        }
    }
}
