package com.dorrevik.mobile.map.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.dorrevik.lib.vo.MapLocation;

/**
 * Completes one fix: copies city and street into it, then notifies. On failure the fix is reported
 * as failed, the way a null result is.
 */
final class AddressFillCallback implements AddressCallback {
    
    final AmapLocationWrapper wrapper;
    
    final MapLocation location;
    
    AddressFillCallback(AmapLocationWrapper wrapper, MapLocation location) {
        this.wrapper = wrapper;
        this.location = location;
    }

    @Override
    public void onGeocode(GeocodeQuery query, LatLonPoint point) {
        
    }

    @Override
    public void onAddress(String city, String street) {
        location.city = city;
        location.street = street;
        wrapper.notifyLocation(location);
    }

    @Override
    public void onFailure() {
        wrapper.onLocationResult(null);
    }
    
}
