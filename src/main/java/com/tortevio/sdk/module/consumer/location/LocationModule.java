/*
 * Singleton facade that routes location work to LocationManager. getLocation and geocodeSearch
 * submit the LocationManager call to TaskManager as a Runnable, while the getLocationAndUpdate
 * variants call it directly. All of them rely on LocationManager.init having run. The no-argument
 * getLocationAndUpdate stores a successful fix as a City under the preferences key city.
 */
package com.tortevio.sdk.module.consumer.location;

import android.content.Context;

import app.util.PrefsUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.tortevio.eden.common.dto.City;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

public class LocationModule extends BaseModule{
    private final static String TAG = LocationModule.class.getSimpleName();

    private static LocationModule instance;
    private final LocationModuleApi locationModuleApi;
    
    public static LocationModule getInstance() {
        synchronized (LocationModule.class) {
            if (instance == null) {
                instance = new LocationModule();
            }
        }
        return instance;
    }

    private LocationModule() {
        locationModuleApi = NetworkManager.getInstance().getRetrofit().create(
                LocationModuleApi.class);
    }
    
    /**
     * 获取当前的定位信息
     */
    public void getLocation() {
        // The fix goes to LocationManager's default listener, which only logs it, so the caller
        // receives nothing back.
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                LocationManager.getInstance().getLocaionInfo();
            }
        });
    }

    public void geocodeSearch(final Context context, final LatLng latlng) {
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                // latlng is read when the task runs, not when it is submitted.
                LocationManager.getInstance().geocodeSearch(context, latlng.latitude, latlng.longitude);
            }
        });
    }

    /**
     * 获取定位信息并保存到本地
     */
    public void getLocationAndUpdate() {
        // This listener replaces the one on the shared client until another getLocaionInfo call
        // sets a different one.
        LocationManager.getInstance().getLocaionInfo(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A failed fix leaves the stored city untouched, so any earlier saved City
                // remains.
                if (location.getErrorCode() == 0) {
                    City cityInfo = new City();
                    cityInfo.setLng(location.getLongitude());
                    cityInfo.setLat(location.getLatitude());
                    cityInfo.setCityNameCn(location.getCity());
                    cityInfo.setCode(location.getCityCode());
                    // Overwrites any City saved earlier under the same key with the longitude,
                    // latitude, city name and city code of this fix.
                    PrefsUtil.putObject("city", cityInfo);
                }
            }
        });
    }

    public void getLocationAndUpdate(AMapLocationListener locationListener) {
        // The caller's listener is passed straight through, and nothing is saved to preferences.
        LocationManager.getInstance().getLocaionInfo(locationListener);
    }

    public void upLoadLocation() {
        final String userName = "sampleuser";
        locationModuleApi.update(userName, "", "");
    }

    @Override
    protected void becomeActive() {

    }

    @Override
    protected void becomeUnActive() {

    }

    @Override
    protected void becomeLogin() {

    }

    @Override
    protected void becomLoginOut() {

    }
}
