/*
 * Retrofit declarations for the activity, city, ad, product and nickname endpoints. Each path is
 * relative with no leading slash, so it resolves against the base URL that NetworkManager
 * configures. Gson decodes every reply into a Result wrapper around the listed type. Retrofit
 * URL-encodes the query arguments and appends them under the names in the annotations.
 */
package com.tortevio.sdk.module.consumer.activitymodule;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ADDTO;
import com.tortevio.eden.common.dto.ChannelDTO;
import com.tortevio.eden.common.dto.CityDTO;
import com.tortevio.eden.common.dto.ProductCoverDTO;
import com.tortevio.eden.common.dto.ProductSolarDTO;
import com.tortevio.eden.common.dto.ProductTopicDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;
import com.tortevio.eden.common.dto.product.ProductDTO;
import com.tortevio.eden.common.dto.product.ProductHotSalesDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActivityModuleApi {

    /**
     * 获取活动详情
     */
    @GET("activities/activity_detail")
    Call<Result<ActivityDetailDTO>> getActivityDetail(@Query("id") long activityID, @Query("_fm_from") String activityFrom);


    /**
     * 获取sku列表
     * @param actid 活动id
     */
    @GET("skus/sku_list")
    Call<Result<SkusDTO>> getActivitySkuList(@Query("itemId") long actid);

    /**
     * 获取活动列表
     * @param cityId 城市ID
     * @param pageSize       每页大小
     * @param currentPage    当前页
     */
    @GET("activities/activity_list")
    Call<Result<Page<ActivityDTO>>> getActivityList(@Query("cityId") long cityId, @Query("pageSize") long pageSize, @Query("currentPage") long currentPage);

    /**
     * 获取活动支持的sku
     * @param actid 活动id
     */
    @GET("activities/activity_skus")
    Call<Result<List<ActivitySKUDTO>>> getActivitySKUList(@Query("id") long actid);

    /**
     * cityCode and codeType are sent as query parameters with the same names.
     */
    @GET("cities/city")
    Call<Result<CityDTO>> getCityId(@Query("cityCode") String cityCode, @Query("codeType") int codeType);

    /**
     * The paging parameters are long here; ActivityModule passes int values, which widen
     * implicitly.
     */
    @GET("cities/open_cities")
    Call<Result<Page<CityDTO>>> getSupportCity(@Query("pageSize") long pageSize, @Query("currentPage") long currentPage);

    /**
     * Returns the banner list for the city whose ID is sent as cityId.
     */
    @GET("ads/covers")
    Call<Result<List<ADDTO>>> getCityBanner(@Query("cityId") long cityId);

    //获取品质专区 专区主题
    @GET("ads/home_cats")
    Call<Result<List<ProductTopicDTO>>> getProductTopics();

    //获取品质专区频道佣金
    @GET("ads/channels")
    Call<Result<List<ChannelDTO>>> getChannel();

    /**
     * A GET that carries the new nickname as the nick query parameter and answers with a
     * Result<Boolean>.
     */
    @GET("users/edit_nick")
    Call<Result<Boolean>> updateUserName(@Query("nick") String name);

    //获取品质专区 商品专区banner图
    @GET("ads/home_covers")
    Call<Result<List<ProductCoverDTO>>> getProductCoverList();

    /**
     * Takes no parameters and returns ProductSolarDTO banners from ads/solar_term_banner.
     */
    @GET("ads/solar_term_banner")
    Call<Result<List<ProductSolarDTO>>> getProductCoverSolar();
    //获取品质商品列表
    @GET("products/list")
    Call<Result<Page<ProductDTO>>> getProductList(@Query("pageSize") long pageSize, @Query("currentPage") long currentPage);
    //获取热销商品列表
    @GET("ads/product_list_recommend")
    Call<Result<List<ProductHotSalesDTO>>> getHotSalesList();

}
