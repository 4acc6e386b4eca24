/*
 * Declares the merchant order and voucher endpoints used by MerchantOrderModule, from which
 * Retrofit generates the implementation. Each method returns an unsent Call wrapping a Result, so
 * no request leaves until the caller enqueues or executes it. @Query arguments become URL
 * parameters and @Field arguments become form body fields. Primitive long and int arguments are
 * therefore always sent, while a null String or Long argument is omitted.
 */
package com.tortevio.sdk.module.merchant.order;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.LogisticsDTO;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDTO;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDetailDTO;
import com.tortevio.eden.common.dto.order.ConsumedRecordDTO;
import com.tortevio.eden.common.dto.order.ConsumedRecordListDTO;
import com.tortevio.eden.common.dto.order.OrderVerifyDTO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MerchantOrderModuleApi {

    /**
     * 获取不同状态下的商家订单列表
     *
     * @param tab         类型
     * @param pageSize    分页的大小
     * @param currentPage 当前所在分页号
     */
    @GET("merchant/orders/list")
    Call<Result<Page<MerchantOrderDTO>>> getOrderByType(@Query("tab") int tab, @Query("pageSize") long pageSize, @Query("currentPage") long currentPage);


    /**
     * 商家订单详情
     *
     * @param orderId orderId
     */
    @GET("merchant/orders/detail")
    Call<Result<MerchantOrderDetailDTO>> getOrderDetail(@Query("orderId") long orderId);


    /**
     * 商家填写物流信息
     *
     * @param orderId              orderId
     * @param logisticsCompanyCode 快递码
     * @param logisticsId          快递单号
     */
    @FormUrlEncoded
    @POST("merchant/orders/edit_logistics")
    Call<Result<ActionDTO<Void>>> addLogistics(@Field("orderId") long orderId, @Field("logisticsCompanyCode") int logisticsCompanyCode, @Field("logisticsId") String logisticsId);


    /**
     * 关闭订单
     *
     * @param orderId orderId
     */
    @FormUrlEncoded
    @POST("merchant/orders/close_order")
    Call<Result<ActionDTO<Void>>> closeOrder(@Field("orderId") long orderId);


    /**
     * 获取商家物流详情
     *
     * @param orderId orderId
     */
    @GET("merchant/orders/query_logistics")
    Call<Result<LogisticsDTO>> getMerchantLogisticsDetailInfo(@Query("orderId") Long orderId);


    /**
     * 验票历史
     *
     * @param pageSize    分页大小
     * @param currentPage 当前所在分页
     */
    @GET("merchant/codes/records")
    Call<Result<Page<ConsumedRecordListDTO>>> getCheckHistory(@Query("pageSize") long pageSize, @Query("currentPage") long currentPage);


    /**
     * 根据券码获取验票订单结果
     *
     * @param code 券码
     */
    @GET("merchant/codes/verify_code")
    Call<Result<OrderVerifyDTO>> checkConsumeCode(@Query("code") long code);


    /**
     * 验票历史订单详情
     *
     * @param recordId 验票记录id
     */
    @GET("merchant/codes/record")
    Call<Result<ConsumedRecordDTO>> getCheckHistoryItemDetail(@Query("recordId") long recordId);


    /**
     * 扫码获取验票订单结果
     *
     * @param scanCode 扫描内容
     */
    @GET("merchant/codes/verify_codes")
    Call<Result<OrderVerifyDTO>> checkOrderByScan(@Query("scanCode") String scanCode);


    /**
     * 根据券码核销订单
     *
     * @param code 券码
     */
    @FormUrlEncoded
    @POST("merchant/codes/consume_code")
    Call<Result<ConsumedRecordDTO>> consumeCodeUsing(@Field("code") long code);


    /**
     * 根据数量和订单id直接核销该订单
     *
     * @param orderId orderId
     * @param number  number
     */
    @FormUrlEncoded
    @POST("merchant/codes/consume_codes")
    Call<Result<ConsumedRecordDTO>> consumeCodesUsing(@Field("orderId") long orderId, @Field("number") int number);
}
