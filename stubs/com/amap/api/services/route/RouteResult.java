// Stands in for the map SDK's RouteResult; only its parcel constructor (route creators) is used.
package com.amap.api.services.route;

import android.os.Parcel;

public class RouteResult {
    RouteResult(Parcel in) {
    }
}
