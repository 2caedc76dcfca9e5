// Stands in for the map SDK's request precondition check.
package com.amap.api.services.core;

import android.content.Context;

public final class RequestCheck {
    public static void checkContext(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("invalid params: no context");
        }
    }
}
