package com.amap.api.services.route;

import android.os.Parcel;

// Stands in for the map SDK's Path; only its parcel constructor (route creators) is used.
public class Path {
    Path(Parcel in) {
    }
}
