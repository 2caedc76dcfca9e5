// Stands in for the map SDK's WalkRouteResult; only its parcel constructor (route creators) is used.
package com.amap.api.services.route;

import android.os.Parcel;

public class WalkRouteResult {
    WalkRouteResult(Parcel in) {
    }
}
