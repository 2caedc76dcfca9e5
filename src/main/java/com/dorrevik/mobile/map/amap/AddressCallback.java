package com.dorrevik.mobile.map.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;

/**
 * <pre>
 * <b>描述</b>：地址编码解码回调<br>
 */
public interface AddressCallback {
	// 地址编码回调
	void onGeocode(GeocodeQuery query, LatLonPoint point);
	// 地址解码回调
	void onAddress(String city, String street);
	// 失败回调
	void onFailure();
}
