/*
 * Sets up the speech SDK and the statistics service at process start, and publishes the
 * Application in a static field that other classes such as SharedPrefs read.
 */
package com.dorrevik.mobile;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.baidu.mobstat.StatService;
import com.iflytek.cloud.SpeechUtility;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.mobile.jni.SecretKey;

public class MobileApplication extends Application {

    public static Application instance;
    public static MapLocation lastLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the code below and the static helpers elsewhere go through
        // instance.
        instance = this;
        SpeechUtility.createUtility(this, "appid=" + SecretKey.getVoiceCloudAppId());
        StatService.setAppKey(SecretKey.getMtjAppKey());
        // The channel is read from manifest meta-data; any exception here is swallowed, so the
        // rest of the statistics setup still runs.
        try {
            ApplicationInfo ai = instance.getPackageManager().getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            String value = ai.metaData.getString("BaiduMobAd_CHANNEL");
            ClassNames.logClassName(instance);
            StatService.setAppChannel(instance, value, true);
        } catch (Exception ignore) {

        }
        StatService.setDebugOn(false);
        StatService.setOn(instance, 1);
        switch (ProjectConfig.channelType) {
            case CHINA:
                break;
            case OVERSEAS:
                break;
        }
    }
}
