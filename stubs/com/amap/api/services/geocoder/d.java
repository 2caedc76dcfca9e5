// Stands in for the map SDK's reverse geocode runner: the nearest listed place within 30 km, reported on the main thread.
package com.amap.api.services.geocoder;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

public final class d implements Runnable {
    private final c search;
    private final g query;

    public d(c search, g query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public void run() {
        final h result = new h();
        result.a = query;
        String[] place = PlaceList.getInstance(search.context).nearest(query.point.getLatitude(), query.point.getLongitude(), 30000);
        if (place != null) {
            result.b = new RegeocodeAddress(place[2], place[1]);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (search.b != null) {
                    search.b.a(result, 0);
                }
            }
        });
    }
}
