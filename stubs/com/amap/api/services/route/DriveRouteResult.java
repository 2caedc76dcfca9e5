// Stands in for the map SDK's DriveRouteResult; only its parcel constructor (route creators) is used.
package com.amap.api.services.route;

import android.os.Parcel;

public class DriveRouteResult {
    DriveRouteResult(Parcel in) {
    }
}
