/*
 * Singleton module that exposes location operations to callers. `getLocation` and `geocodeSearch`
 * pass the matching `LocationManager` call to `TaskManager` as a task. The `getLocationAndUpdate`
 * overloads start a fix directly, each with its own listener. The no-argument overload saves a
 * successful fix to shared preferences under "city". `upLoadLocation` goes through the Retrofit
 * interface, and the `BaseModule` lifecycle hooks do nothing.
 */
package com.tortevio.sdk.module.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.tortevio.eden.common.dto.City;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.util.SharedPreferenceUtil;

public class LocationModule extends BaseModule {

    private static final String TAG = LocationModule.class.getSimpleName();
    /**
     * Built when the instance is constructed, so `NetworkManager`'s Retrofit must be ready before
     * the first `getInstance` call.
     */
    private final LocationModuleApi locationModuleApi = NetworkManager.getInstance().getRetrofit().create(LocationModuleApi.class);
    private static LocationModule instance;

    public static LocationModule getInstance() {
        if (instance == null) {
            instance = new LocationModule();
        }
        return instance;
    }

    private LocationModule() {
    }

    public void getLocation() {
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                LocationManager.getInstance().getLocaionInfo();
            }
        });
    }

    /**
     * `latlng` is read only when the task runs, so its values are the ones present at that moment.
     */
    public void geocodeSearch(final Context context, final LatLng latlng) {
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                LocationManager.getInstance().geocodeSearch(context,latlng.latitude,latlng.longitude);
            }
        });
    }

    public void getLocationAndUpdate() {
        LocationManager.getInstance().getLocaionInfo(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only error code 0 writes the city, so a failed fix leaves the previously saved
                // city in place.
                if (aMapLocation.getErrorCode() == 0) {
                    City city = new City();
                    city.setLng(aMapLocation.getLongitude());
                    city.setLat(aMapLocation.getLatitude());
                    city.setCityNameCn(aMapLocation.getCity());
                    city.setCode(aMapLocation.getCityCode());
                    // Each success overwrites the "city" entry with the new coordinates, city name
                    // and city code.
                    SharedPreferenceUtil.saveObj("city", city);
                }

            }
        });
    }

    /**
     * Forwards straight to `LocationManager`, so only the given listener hears this fix.
     */
    public void getLocationAndUpdate(final AMapLocationListener listener) {
        LocationManager.getInstance().getLocaionInfo(listener);
    }

    public void upLoadLocation() {
        locationModuleApi.update("sample_user", "", "");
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
