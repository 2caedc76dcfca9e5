// Stands in for the map SDK's WalkPath; only its parcel constructor (route creators) is used.
package com.amap.api.services.route;

import android.os.Parcel;

public class WalkPath {
    WalkPath(Parcel in) {
    }
}
