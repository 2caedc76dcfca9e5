// Stands in for the map SDK's location listener; onLocationResult(null) reports a failed request.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationResult(AMapLocation location);
}
