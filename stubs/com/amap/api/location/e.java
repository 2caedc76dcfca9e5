// Stands in for the map SDK's location listener; a(null) reports a failed request.
package com.amap.api.location;

import android.location.LocationListener;

public interface e extends LocationListener {
    void a(AMapLocation location);
}
