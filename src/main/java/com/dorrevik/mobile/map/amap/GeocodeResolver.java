/*
 * Runs Amap geocoding and reverse geocoding on background threads and passes the outcome to one
 * AddressCallback. geocode starts a forward search and returns its query at once, so the caller
 * can match the later onGeocode by equality, while reverse searches are started elsewhere with
 * this object as the search listener. When a callback is set, each result ends in one call: a
 * point or an address on success, and onFailure otherwise.
 */
package com.dorrevik.mobile.map.amap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeRunner;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public final class GeocodeResolver implements GeocodeSearch.OnGeocodeSearchListener {

    Context context;
    
    /**
     * When it is null, search results are dropped.
     */
    AddressCallback callback;
    
    /**
     * 构造方法
     * @param context
     */
    public GeocodeResolver(Context context) {
    	this. context = context;
    }
    
    /**
     * 地址转经纬度
     * @param address 查询地址
     * @param city  城市名称
     */
    public GeocodeQuery geocode(String address, String city) {
        // An empty address or city fails synchronously, before any thread starts, and returns null
        // so that no later result can match it.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(city)) {
            if (callback != null) {
                callback.onFailure();
            }
            return null;
        }
		GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.listener = this;

        // 第一个参数为地址，第二个参数为查询城市
        GeocodeQuery query = new GeocodeQuery(address, city);
        // 在新线程中异步查询
        new Thread(new GeocodeRunner(geocodeSearch, query)).start();
        return query;
    }
	
	/**
	 * 地址转经纬度回调
	 * @param result 地址转经纬度回调结果
	 * @param rCode 返回结果
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
	    if (callback != null) {
    	    if (rCode == 0 && result != null && result.geocodeAddressList != null
                    && result.geocodeAddressList.size() > 0) {
                    // Only the first entry of the address list is used.
                    callback.onGeocode(result.geocodeQuery, result.geocodeAddressList.get(0).getLatLonPoint());
            }
            else {
    	        callback.onFailure();
            }
	    }
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
	    if (callback != null) {
	    	boolean success = false;
            if (rCode == 0 && result != null && result.regeocodeAddress != null) {
                String street = result.regeocodeAddress.getStreet();
                String city = result.regeocodeAddress.getCity();
                // Both the street and the city must be non-empty, and a partial address is treated
                // as a failure.
                if(!TextUtils.isEmpty(street) && !TextUtils.isEmpty(city)) {
                    callback.onAddress(city, street);
                    success = true;
                }
            }
            if(!success) {
                callback.onFailure();
            }
	    }
	}
}
