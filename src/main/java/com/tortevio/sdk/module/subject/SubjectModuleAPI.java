/*
 * Declares the two GET requests that Retrofit builds for collections; each argument becomes a URL
 * query parameter named by its @Query annotation.
 */
package com.tortevio.sdk.module.subject;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.know.SubjectListDTO;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Callers never set type through SubjectModule, which always passes 2.
 */
public interface SubjectModuleAPI {

    /**
     * 获取合集列表
     */
    @GET("subjects/list")
    Call<Result<SubjectListDTO>> getSubjectList(@Query("size") Integer size, @Query("nextParam") String nextParam,
        @Query("type") Integer type);

    /**
     * 获取合集详情
     */
    @GET("subjects/detail")
    Call<Result<SubjectDetailDTO>> getSubjectDetail(@Query("id") Long id, @Query("type") Integer type, @Query("_fm_from") String from);
}
