// Stands in for the map SDK's location fix: a device fix with its city and, when a listed place is within 100 m, its street.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * Always code 0 here; the SDK's fix carries the code of a failed request.
     */
    private final AMapLocException error = new AMapLocException(0, "success");
    private final String city;
    private final String street;

    public AMapLocation(Location fix, String city, String street) {
        super(fix);
        this.city = city;
        this.street = street;
    }

    public AMapLocException getAMapException() {
        return error;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }
}
