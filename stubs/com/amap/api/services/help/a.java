// Stands in for the map SDK's com.amap.api.services.help.a (no SDK here): members the app calls, computed locally.
package com.amap.api.services.help;

import android.content.Context;

// Stands in for the map SDK's input tips service: its context and listener.
public class a {
    final Context context;
    final c listener;

    public a(Context context, c listener) {
        this.context = context;
        this.listener = listener;
    }
}
