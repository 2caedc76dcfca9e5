// Stands in for the map SDK's DriveStep; only its parcel constructor (route creators) is used.
package com.amap.api.services.route;

import android.os.Parcel;

public class DriveStep {
    DriveStep(Parcel in) {
    }
}
