/*
 * Retrofit declarations for the follow endpoints. The Java parameter nextParams maps to the query
 * key nextParam. The follow toggle sends all its inputs in the query string of a POST, so the
 * request carries no payload.
 */
package com.tortevio.sdk.module.consumer.concern;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.order.CelebrityListBackDataDTO;
import com.tortevio.eden.common.dto.order.ProductListBackDataDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConcernModuleApi {
    /**
     * 获取专家关注列表
     */
    @GET("attentions/master_list")
    Call<Result<CelebrityListBackDataDTO>> getConcernCelebrityList(@Query("size") long size, @Query("nextParam") String nextParams);

    /**
     *获取商品关注列表
     */
    @GET("attentions/item_list")
    Call<Result<ProductListBackDataDTO>> getConcernProductList(@Query("size") long size, @Query("nextParam") String nextParams);

    /**
     * 关注 or 取消关注
     * @param targetId 目标编号
     * @param operationType 操作类型
     * @param targetType    目标类型
     */
    @POST("attentions/operate")
    Call<Result<Boolean>> attentionProduct(@Query("targetId") long targetId, @Query("operationType") int operationType, @Query("targetType") int targetType);
}
