/*
 * Declares the Retrofit endpoints behind BuyerRefundModule; lookups are GETs taking refundId as a
 * query parameter, and state-changing actions are POSTs.
 */
package com.tortevio.sdk.module.consumer.refund;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.RefundFlowDTO;
import com.tortevio.eden.common.dto.RefundRecordDetailDTO;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 退款相关接口
 */
public interface BuyerRefundModuleApi {

    /**
     * 获取退款详情
     *
     * @param refundId 退款单编号
     */
    @GET("orders/refund_record")
    Call<Result<RefundRecordDetailDTO>> getRefundDetail(@Query("refundId") Long refundId);

    /**
     * 获取退款流程
     *
     * @param refundId 退款单编号
     */
    @GET("orders/refund_flow")
    Call<Result<List<RefundFlowDTO>>> getRefundlow(@Query("refundId") Long refundId);

    /**
     * 取消退款申请
     *
     * @param refundId 退款单编号
     */
    @FormUrlEncoded
    @POST("orders/cancel_refund")
    Call<Result<ActionDTO>> cancelRefundApplication(@Field("refundId") Long refundId);

    /**
     * 给商家留言
     *
     * @param refundId 退款单编号
     * @param message  留言
     */
    @FormUrlEncoded
    @POST("orders/add_refund_message")
    Call<Result<ActionDTO>> addRefundMsg(
            @Field("refundId") Long refundId,
            @Field("message") String message
    );

    @Multipart
    @POST("orders/add_refund_message")
    Call<Result<ActionDTO>> addRefundMsg(
            @Query("refundId") Long refundId,
            @Query("message") String message,
            @PartMap Map<String, RequestBody> map);

    /**
     * The Long passed first is sent as form field refundId, and the text as field message.
     */
    @FormUrlEncoded
    @POST("orders/request_arbitration")
    Call<Result<ActionDTO>> applyCustomerArbiration(@Field("refundId") Long orderId, @Field("message") String message);
}
