/*
 * Gets positions from the Amap location client and turns them into MapLocation results for the
 * listener. start requests updates at the interval set by the base class, and onLocationResult
 * converts each fix. For a single fix that lacks a city or street, it first runs a reverse geocode
 * on a new thread and reports through AddressFillCallback once the address arrives. In single-fix
 * mode the client is stopped after the first result, whether or not it succeeded.
 */
package com.dorrevik.mobile.map.amap;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeRunner;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.vo.MapLocation;
import com.dorrevik.mobile.map.AbsLocationWrapper;

/**
 * <pre>
 * <b>功能</b>：高德地图定位<br>
 */
public final class AmapLocationWrapper extends AbsLocationWrapper implements AMapLocationListener {
    
    /**
     * Created lazily in start and nulled by stop, so each start after a stop gets a fresh client.
     */
    private LocationManagerProxy locationClient;
    
    /**
     * Created on the first single fix that needs an address and reused after that, with its
     * callback replaced for each such fix.
     */
    private GeocodeResolver geocoder;
    
    /**
     * 构造函数
     * @param context
     */
    public AmapLocationWrapper(Context context) {
        super(context);
    }
    
    /**
     * 定位成功后调用
     * @param location 地点信息
     */
    void notifyLocation(MapLocation location) {
        if(listener != null) {
            listener.onLocation(location, true);
        }
        ClassNames.logClassName(this);
    }
    
    /**
     * 开始定位
     */
    @Override
    protected void start() {
        if(locationClient == null) {
            // 初始化定位
            locationClient = LocationManagerProxy.getInstance(context);
        }
        locationClient.enableGps();
        // intervalMs is -1 for a single fix and 1000 for a scan, set by the base class before
        // start runs.
        locationClient.requestLocation("lbs", intervalMs, this);
    }

    @Override
    public void stop() {
        // The guard is needed because stop can run with no client, for example when a failed
        // reverse geocode calls onLocationResult(null) after the single fix has already stopped
        // it.
        if (locationClient != null) {
            locationClient.removeUpdates(this);
            locationClient.destroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationResult(AMapLocation result) {
        if (result != null) {
            // A non-zero error code reports failure, as a null result does.
            if (result.getAMapException().getErrorCode() == 0) {
                MapLocation location = new MapLocation();
                location.lat = result.getLatitude();
                location.lng = result.getLongitude();
                location.city = result.getCity();
                location.street = result.getStreet();
                // Only single fixes are completed with an address, and in scan mode a fix missing
                // a city or street is delivered as it is.
                if (requestType == LocationRequestType.ONCE && (TextUtils.isEmpty(location.city) || TextUtils.isEmpty(location.street))) {
                    if(geocoder == null) {
                        geocoder = new GeocodeResolver(context);
                    }
                    geocoder.callback = new AddressFillCallback(this, location);
                    // 经纬度转地址，补全城市和街道
                    LatLonPoint point = new LatLonPoint(location.lat, location.lng);
                    GeocodeSearch geocodeSearch = new GeocodeSearch(geocoder.context);
                    geocodeSearch.listener = geocoder;
                    RegeocodeQuery query = new RegeocodeQuery(point, "gps");
                    // The listener is told later, from the reverse geocode result, and not here.
                    new Thread(new RegeocodeRunner(geocodeSearch, query)).start();
                }
                else {
                    notifyLocation(location);
                }
            }
            else if (listener != null) {
                listener.onLocation(null, false);
            }
        }
        else if (listener != null) {
            listener.onLocation(null, false);
        }

        // This also runs right after the reverse geocode is launched, because the address lookup
        // does not use the location client.
        if (requestType == LocationRequestType.ONCE) {
            stop();
        }
    }

    /**
     * Required by the listener interface and ignored, since fixes arrive only through
     * onLocationResult.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

}
