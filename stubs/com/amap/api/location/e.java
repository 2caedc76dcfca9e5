// Stands in for the map SDK's com.amap.api.location.e (no SDK here): members the app calls, computed locally.
package com.amap.api.location;

import android.location.LocationListener;

// Stands in for the map SDK's location listener; a(null) reports a failed request.
public interface e extends LocationListener {
    void a(AMapLocation location);
}
