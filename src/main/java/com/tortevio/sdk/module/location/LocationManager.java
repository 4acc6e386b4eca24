/*
 * Wraps an AMap location client as a lazily created singleton. `init` builds the client, an
 * internal listener and a one-shot, high-accuracy option that asks for address data. Each
 * `getLocaionInfo` then applies that option, sets a listener and starts a single fix. The internal
 * listener logs the fix. When the coordinates are nonzero but the city code is empty, it also
 * sends an asynchronous reverse-geocode query whose answer is only logged. `init` must run before
 * any start, and `endLocation` nulls the client, so it must be rerun after that.
 */
package com.tortevio.sdk.module.location;

import android.content.Context;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tortevio.sdk.util.DateUtil;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.sdk.util.ValidateUtil;

import java.util.List;

public class LocationManager {
    private static LocationManager instance;
    private Context mContext;
    private Geocoder coder;

    public static final String TAG = LocationManager.class.getSimpleName();

    /**
     * Creates the single instance on the first call and returns that same object afterwards;
     * building it does not call `init`.
     */
    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context ctx) {
        // Kept so the location listener can build its `GeocodeSearch` later from the same context.
        mContext = ctx;
        coder = new Geocoder(mContext);

        mLocationClient = new AMapLocationClient(mContext);

        mLocationListener = new MyLocationListener();

        // The option is built once here and reapplied on every start, so changes to
        // `mLocationOption` take effect on the next `getLocaionInfo`.
        mLocationOption = new AMapLocationClientOption();
        // 获取地址信息
        mLocationOption.setNeedAddress(true);
        // 单次定位
        mLocationOption.setOnceLocation(true);
        // 高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    /**
     * 定位类的成员变量
     */
    AMapLocationClientOption mLocationOption = null;
    /**
     * Set by `init` and cleared by `endLocation`; both start methods dereference it without a null
     * check.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener = null;

    /**
     * 定位服务启动
     */
    public void getLocaionInfo() {
        // The option is set before the listener and the start, so each start uses the current
        // option and reports to `MyLocationListener`, replacing any listener an earlier call set.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    /**
     * 定位服务启动
     *
     * @param listener 定位回调
     */
    public void getLocaionInfo(AMapLocationListener listener) {
        // The caller's listener replaces the internal one on the shared client, so the logging and
        // the reverse-geocode follow-up do not run for this fix.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(listener);
        mLocationClient.startLocation();
    }


    /**
     * 定位监听,回调
     */
    private class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // AMap reports success as error code 0; any other code goes to the failure log with
            // error info and detail.
            if (location.getErrorCode() == 0) {
                LogManager.getInstance().println(TAG,"定位成功:( lng=" + location.getLongitude() + ", lat" + location.getLatitude() + ")"
                        + "citycode=" + location.getCityCode() + "cityname=" + location.getCity());

                // A value of exactly 0 on either axis counts as no usable fix; for example, lat 0
                // with lng 116.4 goes to the else branch and only logs.
                if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                    // A reverse-geocode query is sent only when `ValidateUtil` reports the city
                    // code empty; with a city code present, nothing further happens.
                    if (ValidateUtil.validateEmpty(location.getCityCode())) {
                        LogManager.getInstance().println(TAG,"城市信息为null,aMapLocation.getCityCode()=" + location.getCityCode());
                        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(),
                                location.getLongitude()), 200, GeocodeSearch.AMAP);
                        // The search object is created on first need and then reused, and its
                        // listener is attached only at creation, so every later query reports to
                        // this same callback.
                        if (geocoderSearch == null) {
                            geocoderSearch = new GeocodeSearch(mContext);
                            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                    // Only a result with code 0 and a formatted address is logged;
                                    // any other result is dropped without a log line.
                                    if (rCode == 0) {
                                        if (result != null && result.getRegeocodeAddress() != null
                                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                                            LogManager.getInstance().println(TAG,"城市 = " + result.getRegeocodeAddress().getCity() + ";" + "cityCode =" + result.getRegeocodeAddress().getCityCode());
                                        }
                                    }
                                }

                                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                                }
                            });
                        }
                        // Asynchronous: the answer arrives in `onRegeocodeSearched` above, not as
                        // a return value here.
                        geocoderSearch.getFromLocationAsyn(query);
                    }
                } else {

                    LogManager.getInstance().println(TAG,"~高德定位成功执行回调,但是经纬度是0~ 时间=" +
                            "errorCode=" + location.getErrorCode()
                            + "errorInfo=" + location.getErrorInfo()
                            + "高德定位失败~执行百度定位");
                }
            } else {
                LogManager.getInstance().println(TAG,"高德定位失败, 时间=" + DateUtil.toTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm") +
                        "高德errorCode=" + location.getErrorCode()
                        + "errorInfo=" + location.getErrorInfo()
                        + "errorDetail=" + location.getLocationDetail());
            }

        }

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 12) {


            } else if (msg.what == 13) {

            }
        }
    };

    /**
     * The null check lets repeated calls pass; after this, `getLocaionInfo` needs `init` again
     * because the client is gone.
     */
    public void endLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    /**
     * Shared with the location listener, which creates it lazily on its first empty-city fix.
     */
    private GeocodeSearch geocoderSearch = null;

    /**
     * 响应逆地理编码
     */
    public void geocodeSearch(Context context, double latitude, double longitude) {
        // This local shadows the field, so each call builds a fresh search object and listener,
        // separate from the one the location listener reuses.
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        LatLonPoint p = new LatLonPoint(latitude,
                longitude);
        // Uses the caller's context rather than `mContext`, so this path works without `init`; the
        // query passes radius 200 and the AMAP coordinate type.
        RegeocodeQuery query = new RegeocodeQuery(p, 200,
                GeocodeSearch.AMAP);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (result != null
                        && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress()
                        .getFormatAddress() != null) {
                    String address = result
                            .getRegeocodeAddress().getFormatAddress()
                            + "附近";

                    List<PoiItem> pois = result
                            .getRegeocodeAddress().getPois();
                    for (PoiItem item : pois) {
                        String cityName = item
                                .getCityName();
                    }
                }
            }

            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });

        geocoderSearch.getFromLocationAsyn(query);
    }


}
