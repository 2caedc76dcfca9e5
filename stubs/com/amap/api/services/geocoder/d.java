// Stands in for the map SDK's reverse geocode runner: the nearest listed place within 30 km, reported on the main thread.
package com.amap.api.services.geocoder;

import android.os.Handler;
import android.os.Looper;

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
        String[] place = com.amap.api.services.core.f.a(search.context).nearest(query.point.b(), query.point.a(), 30000);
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
