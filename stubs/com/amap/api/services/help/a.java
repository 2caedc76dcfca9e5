// Stands in for the map SDK's input tips service: its context and listener.
package com.amap.api.services.help;

import android.content.Context;

public class a {
    final Context context;
    final c listener;

    public a(Context context, c listener) {
        this.context = context;
        this.listener = listener;
    }
}
