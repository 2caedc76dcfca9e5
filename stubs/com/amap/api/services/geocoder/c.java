// Stands in for the map SDK's geocode search: the context and the listener (b) the runners report to.
package com.amap.api.services.geocoder;

import android.content.Context;

public class c {
    public f b;
    final Context context;

    public c(Context context) {
        this.context = context;
    }
}
