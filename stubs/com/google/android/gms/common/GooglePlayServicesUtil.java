// Stands in for Play Services' GooglePlayServicesUtil: reports the code the host sets (SUCCESS by default).
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    /** The availability code reported; the host may set a SERVICE_* code. */
    public static volatile int availability = ConnectionResult.SUCCESS;

    public static int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }
}
