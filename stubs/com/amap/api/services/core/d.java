// Stands in for the map SDK's com.amap.api.services.core.d (no SDK here): members the app calls, computed locally.
package com.amap.api.services.core;

import android.content.Context;

// Stands in for the map SDK's request precondition check.
public final class d {
    public static void a(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("invalid params: no context");
        }
    }
}
