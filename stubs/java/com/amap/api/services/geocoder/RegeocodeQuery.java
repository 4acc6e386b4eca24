// Stand-in for the AMap search SDK (online geocoding, not served): a reverse geocoding query:
// the point, the search radius in metres and its coordinate system (GeocodeSearch.AMAP).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
