/*
 * Declares the GET endpoints behind MasterModule; Retrofit turns each method into a request whose
 * @Query arguments become URL parameters, leaving out any argument passed as null.
 */
package com.tortevio.sdk.module.master;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ConcernCelebrityDTO;
import com.tortevio.eden.common.dto.MasterDTO;
import com.tortevio.eden.common.dto.MasterDetailDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MasterModuleApi {

    /**
     * 获取达人列表
     *
     * @param pageSize  pageSize
     * @param nextParam 分页的游标，第一页不填
     * @return 达人列表
     */
    @GET("master/list")
    Call<Result<Page<MasterDTO>>> getMasterList(@Query("size") Integer pageSize, @Query("nextParam") String nextParam);

    @GET("master/detail")
    Call<Result<MasterDetailDTO>> getMasterDetail(@Query("id") Long id);

    /**
     * Same path and parameters as getMasterList, but the page is deserialized as
     * ConcernCelebrityDTO items instead of MasterDTO items.
     */
    @GET("master/list")
    Call<Result<Page<ConcernCelebrityDTO>>> getHomeMasterList(@Query("size") Integer pageSize, @Query("nextParam") String nextParam);

}
