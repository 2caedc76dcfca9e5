// Stands in for the map SDK's request precondition check.
package com.amap.api.services.core;

import android.content.Context;

public final class d {
    public static void a(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("invalid params: no context");
        }
    }
}
