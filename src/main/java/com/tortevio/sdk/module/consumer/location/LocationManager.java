/*
 * Wraps the AMap location SDK and its reverse geocoder. init must run first: it stores the context
 * and builds the location client, a default listener, and a one-shot, high-accuracy option that
 * also asks for an address. Both getLocaionInfo variants depend on those objects and start a
 * single fix; they differ only in whether MyLocationListener or a caller's listener receives the
 * result. endLocation destroys the client and clears it, so a later fix needs init again. The
 * default listener logs the outcome and reverse-geocodes a fix that has coordinates but no city
 * code.
 */
package com.tortevio.sdk.module.consumer.location;

import android.content.Context;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Message;

import app.util.DateUtils;
import app.util.FileLogger;
import app.util.PhoneValidator;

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

import java.util.List;

public class LocationManager {
    private static LocationManager instance;
    public static final String TAG = LocationManager.class.getSimpleName();
    /**
     * The context from init is kept for the singleton's lifetime because MyLocationListener later
     * uses it to build the shared GeocodeSearch.
     */
    private Context mContext;

    AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener = null;

    /**
     * MyLocationListener creates this on first need and reuses it, keeping the listener attached
     * at creation. geocodeSearch uses its own local instance instead.
     */
    private GeocodeSearch geocoderSearch = null;

    private Geocoder coder;

    public static LocationManager getInstance() {
        synchronized (LocationManager.class) {
            if (instance == null) {
                instance = new LocationManager();
            }
        }
        return instance;
    }

    /**
     * Must be called before either getLocaionInfo variant, since both dereference mLocationClient
     * and mLocationOption.
     */
    public void init(Context context) {
        this.mContext = context;
        coder = new Geocoder(mContext);
        mLocationClient = new AMapLocationClient(mContext);
        mLocationListener = new MyLocationListener();
        mLocationOption = new AMapLocationClientOption();
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    /**
     * 通过高德地图进行定位
     */
    public void getLocaionInfo() {
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The listener is set again on every call, so whichever variant ran last decides who
        // receives the next result.
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 通过高德地图进行定位
     * @param locationListener 定位结果回调
     */
    public void getLocaionInfo(AMapLocationListener locationListener) {
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // A caller's listener replaces MyLocationListener on the shared client until the
        // no-argument variant sets it back.
        mLocationClient.setLocationListener(locationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void endLocation() {
        // After this mLocationClient is null, so init must run again before the next
        // getLocaionInfo call.
        if(mLocationClient != null) {
            //停止定位
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * @param lat 纬度
     * @param lng 经度
     */
    public void geocodeSearch(Context context, double lat, double lng) {
        // A fresh GeocodeSearch is built on each call, separate from the shared field, so each
        // request gets its own listener.
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                                                      @Override
                                                      public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                                          // Results lacking an address or a formatted address
                                                          // are ignored, and rCode is not checked on this
                                                          // path.
                                                          if(result != null && result.getRegeocodeAddress() != null
                                                                  && result.getRegeocodeAddress().getFormatAddress() != null) {
                                                              String addressName = result.getRegeocodeAddress().getFormatAddress()
                                                                      + "附近";
                                                              //解析result获取周边小区信息
                                                              List<PoiItem> item = result.getRegeocodeAddress().getPois();

                                                              for (PoiItem item2:item) {
                                                                  item2.getCityName();
                                                              }
                                                          }
                                                      }

                                                      @Override
                                                      public void onGeocodeSearched(GeocodeResult result, int rCode) {

                                                      }
                                                  }
        );
        // The query runs asynchronously, so the method returns before the listener fires.
        geocoderSearch.getFromLocationAsyn(query);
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
     * 高德定位回调函数
     */
    private class MyLocationListener implements AMapLocationListener{
        @Override
        public void onLocationChanged(AMapLocation location) {
            // The code treats error code 0 as success. Any other code goes to the else branch,
            // which logs the code, info and detail with a timestamp to the minute.
            if (location.getErrorCode() == 0) {
                FileLogger.getInstance().logInfo(TAG, "定位成功:( lng=" + location.getLongitude() + ", lat" + location.getLatitude()
                        + ")citycode=" + location.getCityCode() + "cityname=" + location.getCity());

                // Both coordinates must be non-zero; a fix where either one equals 0.0 is only
                // logged. The float literal widens to 0.0 for the comparison.
                if (location.getLatitude() != 0.0f && location.getLongitude() != 0.0f) {//如果有经纬度
                    //由经纬度获取cityCode 后查询相关信息
                    if (PhoneValidator.isEmpty(location.getCityCode())) {
                        // Only fixes missing a city code reach the reverse-geocode step. Fixes
                        // that already have one end after the success log above.
                        FileLogger.getInstance().logInfo(TAG,
                                "城市信息为null,aMapLocation.getCityCode()=" + location.getCityCode());

                        // The query is built from the fix itself, with a 200 metre radius in AMap
                        // coordinates.
                        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP);
                        // The GeocodeSearch and its listener are built once and reused for later
                        // fixes, so every query uses the context captured at that first build.
                        if(geocoderSearch == null) {
                            geocoderSearch = new GeocodeSearch(mContext);
                            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                                                          @Override
                                                                          public void onGeocodeSearched(GeocodeResult result, int rCode) {

                                                                          }

                                                                          @Override
                                                                          public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                                                              // Unlike geocodeSearch, this listener also requires
                                                                              // rCode to equal 0 before it logs the city and city
                                                                              // code.
                                                                              if(rCode == 0 &&
                                                                                      result != null &&
                                                                                      result.getRegeocodeAddress() != null &&
                                                                                      result.getRegeocodeAddress().getFormatAddress() != null) {
                                                                                  FileLogger.getInstance().logInfo(TAG, "城市 = "
                                                                                          + result.getRegeocodeAddress().getCity()
                                                                                          + ";cityCode =" +
                                                                                          result.getRegeocodeAddress().getCityCode());

                                                                              }
                                                                          }
                                                                      }
                            );
                        }
                        // Sent asynchronously, and its result reaches only the log, through the
                        // listener above.
                        geocoderSearch.getFromLocationAsyn(query);
                    }
                } else {//经纬度为0
                    // Reached when the SDK reports success but a coordinate is zero; the fix is
                    // only logged.
                    FileLogger.getInstance().logInfo(TAG, "~高德定位成功执行回调,但是经纬度是0~ 时间=" + "errorCode=" + location.getErrorCode()
                            + "errorInfo=" + location.getErrorInfo() + "高德定位失败~执行百度定位");
                }

            } else {
                FileLogger.getInstance().logInfo(TAG, "高德定位失败, 时间=" + DateUtils.formatMillis(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm") + "高德errorCode=" + location.getErrorCode() + "errorInfo=" + location.getErrorInfo()
                        + "errorDetail=" + location.getLocationDetail());
            }
        }
    }

}
