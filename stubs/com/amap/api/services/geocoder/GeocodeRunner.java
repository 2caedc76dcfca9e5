// Stands in for the map SDK's geocode runner: looks the name up in the place list, reports on the main thread.
package com.amap.api.services.geocoder;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;

public final class GeocodeRunner implements Runnable {
    private final GeocodeSearch search;
    private final GeocodeQuery query;

    public GeocodeRunner(GeocodeSearch search, GeocodeQuery query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public void run() {
        final GeocodeResult result = new GeocodeResult();
        result.geocodeQuery = query;
        result.geocodeAddressList = new ArrayList<>();
        String[] place = PlaceList.getInstance(search.context).find(query.name, query.city);
        if (place != null) {
            LatLonPoint point = PlaceList.point(place);
            result.geocodeAddressList.add(new GeocodeAddress(point));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (search.listener != null) {
                    search.listener.onGeocodeSearched(result, 0);
                }
            }
        });
    }
}
