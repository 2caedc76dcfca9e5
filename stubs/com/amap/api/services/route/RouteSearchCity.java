// Stands in for the map SDK's RouteSearchCity; only its parcel constructor (route creators) is used.
package com.amap.api.services.route;

import android.os.Parcel;

public class RouteSearchCity {
    RouteSearchCity(Parcel in) {
    }
}
