// Stand-in for the AMap search SDK (online geocoding, not served): a point of interest near a
// geocoded address.
package com.amap.api.services.core;

public class PoiItem {
    private final String cityName;

    public PoiItem(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
