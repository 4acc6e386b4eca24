// Stand-in for the AMap search SDK (online geocoding, not served). Geocoding is done on AMap's
// servers, which can't be had: each search calls back, on the main thread, with a null result
// and the error code of a failed network request.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
    /** Coordinate system of AMap (GCJ-02). */
    public static final String AMAP = "autonavi";
    /** Error code of a search whose connection to the server failed. */
    public static final int CODE_NETWORK_ERROR = 1806;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocoding (point to address), answered asynchronously. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(null, CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
