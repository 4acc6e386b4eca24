/*
 * Client-side facade for activity, city and product listing requests. Each public request method
 * forwards its arguments to the matching ActivityModuleApi call and enqueues it, so results arrive
 * asynchronously through the caller's Retrofit Callback. The API proxy is created once from
 * NetworkManager's Retrofit when the singleton is built. The current city is kept separately in
 * preferences under the key "city". The lifecycle hooks are empty.
 */
package com.tortevio.sdk.module.consumer.activitymodule;

import app.util.FileLogger;
import app.util.PrefsUtil;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ADDTO;
import com.tortevio.eden.common.dto.ChannelDTO;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.CityDTO;
import com.tortevio.eden.common.dto.ProductCoverDTO;
import com.tortevio.eden.common.dto.ProductTopicDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.product.ProductDTO;
import com.tortevio.eden.common.dto.product.ProductHotSalesDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import java.util.List;

import retrofit2.Callback;

public class ActivityModule extends BaseModule {

    private final String TAG = ActivityModule.class.getSimpleName();
    /**
     * Eager singleton; building it creates the Retrofit proxy and so makes NetworkManager
     * initialise.
     */
    private static ActivityModule instance = new ActivityModule();
    private final ActivityModuleApi activityModuleApi;

    public ActivityModule() {
        activityModuleApi = NetworkManager.getInstance().getRetrofit().create(ActivityModuleApi.class);
    }

    public static ActivityModule getInstance() {
        return instance;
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

    /**
     * activityFrom is sent as the _fm_from query parameter; Retrofit leaves out a query parameter
     * whose value is null.
     */
    public void getActivityDetail(long activityID, String activityFrom, Callback<Result<ActivityDetailDTO>> responeBack) {
        if (activityModuleApi == null) FileLogger.getInstance().logError(TAG, "初始化 activityModuleApi 失败");
        else {
            activityModuleApi.getActivityDetail(activityID, activityFrom).enqueue(responeBack);
        }
    }

    /**
     * The callback comes first here; cityCode and codeType go unchanged as query parameters to
     * cities/city.
     */
    public void getCityId(Callback<Result<CityDTO>> back, String cityCode, int codeType) {
        if (activityModuleApi == null) FileLogger.getInstance().logError(TAG, "初始化 activityModuleApi 失败");
        else {
            activityModuleApi.getCityId(cityCode, codeType).enqueue(back);
        }
    }

    /**
     * The activity ID is sent as the itemId query parameter of skus/sku_list.
     */
    public void getActiivtySKUList(long activityID, Callback<Result<SkusDTO>> responseBack) {
        if (activityModuleApi == null) FileLogger.getInstance().logError(TAG, "初始化 activityModuleApi 失败");
        else {
            activityModuleApi.getActivitySkuList(activityID).enqueue(responseBack);
        }
    }

    /**
     * The int paging arguments widen to the API's long parameters. As in the three methods above,
     * a null activityModuleApi is only logged and the callback never runs.
     */
    public void getActivityList(long cityID, int pageSize, int currentPage, Callback<Result<Page<ActivityDTO>>> responseBack) {
        if (activityModuleApi == null) FileLogger.getInstance().logError(TAG, "初始化 activityModuleApi 失败");
        else {
            activityModuleApi.getActivityList(cityID, pageSize, currentPage).enqueue(responseBack);
        }

    }

    /**
     * Callback first, then paging arguments, unlike getActivityList; the request enqueues on
     * activityModuleApi directly.
     */
    public void getSupportCity(Callback<Result<Page<CityDTO>>> responseBack, int pageSize, int currentPage) {
        activityModuleApi.getSupportCity(pageSize, currentPage).enqueue(responseBack);
    }

    public void getBannerAd(Callback<Result<List<ADDTO>>> responseBack, long cityID) {
        // cityID selects which banner list ads/covers returns.
        activityModuleApi.getCityBanner(cityID).enqueue(responseBack);
    }

    //获取活动专区主题
    public void getProductTopics(Callback<Result<List<ProductTopicDTO>>> responseBack) {
        activityModuleApi.getProductTopics().enqueue(responseBack);
    }

    //获取品质专区频道佣金
    public void getChannelData(Callback<Result<List<ChannelDTO>>> responseBack){
        activityModuleApi.getChannel().enqueue(responseBack);
    }

    //获取品质专区 商品专区banner图
    public void getProductBanner(Callback<Result<List<ProductCoverDTO>>> responseBack) {
        activityModuleApi.getProductCoverList().enqueue(responseBack);
    }

    //获取 商品专区 商品列表
    public void getProductList(Callback<Result<Page<ProductDTO>>> responseBack, int pageSize, int currentPage) {
        // pageSize and currentPage go to products/list unchanged, widened to long.
        activityModuleApi.getProductList(pageSize, currentPage).enqueue(responseBack);
    }
    //获取 热销专区 商品列表
    public void getHotSalesList(Callback<Result<List<ProductHotSalesDTO>>> responseBack) {
        // The hot-sales list comes from ads/product_list_recommend and is not paged.
        activityModuleApi.getHotSalesList().enqueue(responseBack);
    }
    /**
     * Reads back what setCurrentCity stored under "city"; the cast throws ClassCastException if
     * another type was saved under that key.
     */
    public City getCurrentCity() {
        return (City) PrefsUtil.getObject("city");
    }

    public void setCurrentCity(City city) {
        PrefsUtil.putObject("city", city);
    }
}
