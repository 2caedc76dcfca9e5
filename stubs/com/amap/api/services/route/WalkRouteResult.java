// Stands in for the map SDK's com.amap.api.services.route.WalkRouteResult (no SDK here): members the app calls, computed locally.
package com.amap.api.services.route;

import android.os.Parcel;

// Stands in for the map SDK's WalkRouteResult; only its parcel constructor (route creators) is used.
public class WalkRouteResult {
    WalkRouteResult(Parcel in) {
    }
}
