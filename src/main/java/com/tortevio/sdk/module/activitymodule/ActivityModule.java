/*
 * Wraps the activity, city and banner endpoints of ActivityModuleApi behind a shared singleton,
 * and keeps the current city in shared preferences. Each request method forwards its arguments to
 * a Retrofit call and enqueues it, so results arrive asynchronously through the caller's Callback
 * rather than as return values. The Retrofit service is created from NetworkManager when the
 * singleton is built on first use of the class, so NetworkManager must be able to supply its
 * Retrofit by then. The lifecycle hooks inherited from BaseModule do nothing here.
 */
package com.tortevio.sdk.module.activitymodule;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ADDTO;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.CityDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.sdk.util.SharedPreferenceUtil;

import java.util.List;

import retrofit2.Callback;

public class ActivityModule extends BaseModule {
    private final String TAG = ActivityModule.class.getSimpleName();
    private static ActivityModule instance = new ActivityModule();

    public static ActivityModule getInstance() {
        return instance;
    }

    private final ActivityModuleApi activityModuleApi = NetworkManager.getInstance().getRetrofit().create(ActivityModuleApi.class);

    public void getActivityDetail(long acitvityId, Callback<Result<ActivityDetailDTO>> callback) {
        // When the service is null the request is only logged as an error and the callback is
        // never called, so a caller waiting on it gets no response.
        if (activityModuleApi == null) {
            LogManager.getInstance().printError(TAG, "初始化 activityModuleApi 失败");
        } else {
            activityModuleApi.getActivityDetail(acitvityId).enqueue(callback);
        }
    }

    public void getCityId(Callback<Result<CityDTO>> resultCallback, String lng, int lat) {
        if (activityModuleApi == null) {
            LogManager.getInstance().printError(TAG, "初始化 activityModuleApi 失败");
        } else {
            // lng goes out as the cityCode query parameter and lat as codeType.
            activityModuleApi.getCityId(lng, lat).enqueue(resultCallback);
        }
    }

    public void getActiivtySKUList(long activityId, Callback<Result<List<ActivitySKUDTO>>> callback) {
        if (activityModuleApi == null) {
            LogManager.getInstance().printError(TAG, "初始化 activityModuleApi 失败");
        } else {
            activityModuleApi.getActivitySKUList(activityId).enqueue(callback);
        }
    }

    /**
     * 获取活动列表
     *
     * @param cityId
     * @param pageSize
     * @param pageNum
     * @param callback
     */
    public void getActivityList(long cityId,
                                int pageSize,
                                int pageNum,
                                Callback<Result<Page<ActivityDTO>>> callback) {
        if (activityModuleApi == null) {
            LogManager.getInstance().printError(TAG, "初始化 activityModuleApi 失败");
        } else {
            // The int page size and number are widened to the API's long parameters, and pageNum
            // is sent under the name currentPage.
            activityModuleApi.getActivityList(cityId, pageSize, pageNum).enqueue(callback);
        }
    }

    /**
     * 获取支持的城市列表
     *
     * @param callback
     * @param pageSize
     * @param pageNum
     */
    public void getSupportCity(Callback<Result<Page<CityDTO>>> callback, int pageSize, int pageNum) {
        activityModuleApi.getSupportCity(pageSize, pageNum).enqueue(callback);
    }

    public void getBannerAd(Callback<Result<List<ADDTO>>> callback, long cityId) {
        activityModuleApi.getCityBanner(cityId).enqueue(callback);
    }

    public City getCurrentCity() {
        // Reads whatever object setCurrentCity last saved under the "city" key; the cast throws
        // ClassCastException if something other than a City was stored there.
        return (City) SharedPreferenceUtil.getObj("city");
    }

    public void setCurrentCity(City city) {
        SharedPreferenceUtil.saveObj("city", city);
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
