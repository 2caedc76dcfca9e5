// Stands in for the map SDK's geocode result: the query and the matches (empty for an unknown name).
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    public GeocodeQuery geocodeQuery;
    public List<GeocodeAddress> geocodeAddressList;
}
