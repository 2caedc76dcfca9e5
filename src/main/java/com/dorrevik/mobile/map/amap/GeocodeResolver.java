package com.dorrevik.mobile.map.amap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeAddress;

/**
 * One resolver serves every query made through it, and all results go to the single callback
 * field. Callers tell results apart by the query returned from geocode.
 */
public final class GeocodeResolver implements com.amap.api.services.geocoder.f {

    Context context;
    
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
    public com.amap.api.services.geocoder.a geocode(String address, String city) {
        // An empty address or city fails synchronously, before any thread starts, and returns
        // null.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(city)) {
            if (callback != null) {
                callback.onFailure();
            }
            return null;
        }
		com.amap.api.services.geocoder.c geocodeSearch = new com.amap.api.services.geocoder.c(context);
        geocodeSearch.b = this;

        // 第一个参数为地址，第二个参数为查询城市
        com.amap.api.services.geocoder.a query = new com.amap.api.services.geocoder.a(address, city);
        // 在新线程中异步查询
        new Thread(new com.amap.api.services.geocoder.e(geocodeSearch, query)).start();
        // Returned so the later onGeocode can be matched with equals against this request.
        return query;
    }
	
	/**
	 * 地址转经纬度回调
	 * @param result 地址转经纬度回调结果
	 * @param rCode 返回结果
	 */
	@Override
	public void a(com.amap.api.services.geocoder.b result, int rCode) {
	    // With no callback set, results are dropped.
	    if (callback != null) {
    	    // A non-zero rCode or an empty list counts as failure. Only the first match is
    	    // reported.
    	    if (rCode == 0 && result != null && result.b != null
                    && result.b.size() > 0) {
    	        	GeocodeAddress sourceAddress = result.b.get(0);
                    callback.onGeocode(result.a, sourceAddress.a());
            }
            else {
    	        callback.onFailure();
            }
	    }
	}

	@Override
	public void a(com.amap.api.services.geocoder.h result, int rCode) {
	    if (callback != null) {
	    	boolean success = false;
            if (rCode == 0 && result != null && result.b != null) {
                String street = result.b.a();
                String city = result.b.b();
                // Street and city must both be non-empty. Otherwise onFailure fires once.
                if(!TextUtils.isEmpty(street) && !TextUtils.isEmpty(city)) {
                    com.amap.api.services.geocoder.g query = result.a;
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
