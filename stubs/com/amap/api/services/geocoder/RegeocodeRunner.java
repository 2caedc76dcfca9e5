// Stands in for the map SDK's reverse geocode runner: the nearest listed place within 30 km, reported on the main thread.
package com.amap.api.services.geocoder;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

public final class RegeocodeRunner implements Runnable {
    private final GeocodeSearch search;
    private final RegeocodeQuery query;

    public RegeocodeRunner(GeocodeSearch search, RegeocodeQuery query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public void run() {
        final RegeocodeResult result = new RegeocodeResult();
        result.regeocodeQuery = query;
        String[] place = PlaceList.getInstance(search.context).nearest(query.point.getLatitude(), query.point.getLongitude(), 30000);
        if (place != null) {
            result.regeocodeAddress = new RegeocodeAddress(place[2], place[1]);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (search.listener != null) {
                    search.listener.onRegeocodeSearched(result, 0);
                }
            }
        });
    }
}
