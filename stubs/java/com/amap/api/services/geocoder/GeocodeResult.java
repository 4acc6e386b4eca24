// Stand-in for the AMap search SDK (online geocoding, not served): result of a forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
