// Stands in for the map SDK's geocode search: the context and the listener the runners report to.
package com.amap.api.services.geocoder;

import android.content.Context;

public class GeocodeSearch {
    public OnGeocodeSearchListener listener;
    final Context context;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    // The geocode search listener; called on the main thread.
    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int code);

        void onRegeocodeSearched(RegeocodeResult result, int code);
    }
}
