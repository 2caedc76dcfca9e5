/*
 * Plans bus routes between a start and an end given by name, or for the start, by coordinates.
 * search resolves whatever is missing first: the start name is geocoded, then the end name, and
 * each result comes back through onGeocode, which fills in the point and moves to the next step.
 * Once both points exist, a bus route query runs on its own thread. The route result goes to the
 * BusRouteCallback made in setListener, so setListener must be called before search.
 */
package com.dorrevik.mobile.map.amap;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.route.BusRouteSearchThread;
import com.amap.api.services.route.RouteSearch;
import com.dorrevik.mobile.map.AbsNavWrapper;
import com.dorrevik.mobile.map.NavListener;

/**
 * <pre>
 * <b>功能</b>：基于高德地图的公交导航<br>
 */
public final class AmapNavWrapper extends AbsNavWrapper implements AddressCallback {
    
    private RouteSearch routeSearch;
    
    private LatLonPoint startPoint;
    
    private LatLonPoint endPoint;
    
    private GeocodeQuery startGeocode;
    
    private GeocodeQuery endGeocode;
    
    private GeocodeResolver resolver;

    public AmapNavWrapper(Context context) {
        super(context);
        routeSearch = new RouteSearch(context);
    }
    
    @Override
    public void setListener(NavListener listener) {
    	super.setListener(listener);
    	
    	// Each call builds a fresh callback and replaces the one on routeSearch.
    	BusRouteCallback callback = new BusRouteCallback(this);
    	callback.listener = listener;
        routeSearch.listener = callback;
    }
    
    @Override
    public void search() {
        // When the start was set by setStartLocation, the start geocode is skipped.
        if(startPoint == null) {
            if(resolver == null) {
                resolver = new GeocodeResolver(context);
                resolver.callback = this;
            }
            // An empty start name or city makes the resolver call onFailure at once, which reports
            // RESULT_NOT_FOUND.
            startGeocode = resolver.geocode(startName, city);
        }
        else if(endPoint == null) {
            geocodeEnd();
        }
        else {
            searchRoute();
        }
    }
    
    @Override
    public void setStartLocation(double latitude, double longitude) {
        startPoint = new LatLonPoint(latitude, longitude);
    }
    
    @Override
    public void onGeocode(GeocodeQuery query, LatLonPoint point) {
        // Matched by equals against the stored queries, since one resolver serves both start and
        // end. A start already resolved leaves an equal query (the same name) to the end.
        if(query.equals(startGeocode) && startPoint == null) {
            startPoint = point;
            if(endPoint == null) {
                geocodeEnd();
            }
            else {
                searchRoute();
            }
        }
        else if(query.equals(endGeocode)) {
            endPoint = point;
            searchRoute();
        }
    }
    
    @Override
    public void onAddress(String city, String street) {
        
    }
    
    @Override
    public void onFailure() {
        // Any geocode failure, for the start or the end, reports RESULT_NOT_FOUND.
        listener.onNavError(ErrorType.RESULT_NOT_FOUND);
    }

    /**
     * Uses the same single resolver as the start geocode, and creates it when the start came from
     * coordinates.
     */
    private void geocodeEnd() {
        if (resolver == null) {
            resolver = new GeocodeResolver(context);
            resolver.callback = this;
        }
        endGeocode = resolver.geocode(endName, city);
    }
    
    /**
     * 搜索路线
     */
    private void searchRoute(){
        
        if(startPoint == null || endPoint == null) {
            // 调用失败回调，起点和终点经纬度为空
            listener.onNavError(ErrorType.RESULT_NOT_FOUND);
        }
        
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0, city, 1);
        // 在新线程中异步查询公交路线
        new BusRouteSearchThread(routeSearch, query).start();
    }
}
