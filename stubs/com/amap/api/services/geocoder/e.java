// Stands in for the map SDK's geocode runner: looks the name up in the place list, reports on the main thread.
package com.amap.api.services.geocoder;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;

public final class e implements Runnable {
    private final c search;
    private final a query;

    public e(c search, a query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public void run() {
        final b result = new b();
        result.a = query;
        result.b = new ArrayList<>();
        String[] place = PlaceList.getInstance(search.context).find(query.name, query.city);
        if (place != null) {
            LatLonPoint point = PlaceList.point(place);
            result.b.add(new GeocodeAddress(point));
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
