// Stands in for the map SDK's com.amap.api.services.route.District (no SDK here): members the app calls, computed locally.
package com.amap.api.services.route;

import android.os.Parcel;

// Stands in for the map SDK's District; only its parcel constructor (route creators) is used.
public class District {
    District(Parcel in) {
    }
}
