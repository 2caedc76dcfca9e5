// Stands in for the map SDK's com.amap.api.services.geocoder.c (no SDK here): members the app calls, computed locally.
package com.amap.api.services.geocoder;

import android.content.Context;

// Stands in for the map SDK's geocode search: the context and the listener (b) the runners report to.
public class c {
    public f b;
    final Context context;

    public c(Context context) {
        this.context = context;
    }
}
