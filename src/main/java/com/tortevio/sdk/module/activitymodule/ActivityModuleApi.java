/*
 * Retrofit declarations for the banner, nickname, activity list and detail, open-city and SKU
 * endpoints, each a GET whose relative path is resolved against the Retrofit base URL and whose
 * arguments become query parameters. Every method returns an unstarted Call wrapping a Result, so
 * the caller decides when to enqueue or execute it.
 */
package com.tortevio.sdk.module.activitymodule;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ADDTO;
import com.tortevio.eden.common.dto.CityDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActivityModuleApi {
    @GET("banners/cover_list")
    Call<Result<List<ADDTO>>> getCityBanner(@Query("cityId") long cityId);

    @GET("users/edit_nick")
    Call<Result<Boolean>> updateUserName(@Query("nick") String name);

    /**
     * pageNum is sent under the query name currentPage.
     */
    @GET("activities/activity_list")
    Call<Result<Page<ActivityDTO>>> getActivityList(
            @Query("cityId") long cityId,
            @Query("pageSize") long pageSize,
            @Query("currentPage") long pageNum);

    @GET("cities/open_cities")
    Call<Result<Page<CityDTO>>> getSupportCity(@Query("pageSize") long pageSize,
                                               @Query("currentPage") long pageNum);

    /**
     * Detail and SKU requests both send the activity id as the query parameter id.
     */
    @GET("activities/activity_detail")
    Call<Result<ActivityDetailDTO>> getActivityDetail(@Query("id") long acitvityId);

    /**
     * The Java names lng and lat are sent as cityCode and codeType.
     */
    @GET("cities/city")
    Call<Result<CityDTO>> getCityId(@Query("cityCode") String lng, @Query("codeType") int lat);

    @GET("activities/activity_skus")
    Call<Result<List<ActivitySKUDTO>>> getActivitySKUList(@Query("id") long activityId);
}
