/*
 * Retrofit service for the merchant refund endpoints under merchant/orders, resolved against the
 * base URL of the Retrofit instance that creates the proxy. edit_refund is declared twice, as a
 * multipart request with query parameters and as a form-encoded request with body fields. The
 * caller picks the form by choosing the overload. A boxed Long refundId lets callers pass null so
 * that the parameter is dropped.
 */
package com.tortevio.sdk.module.merchant.refund;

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

public interface MerchantRefundModuleApi {

    /**
     * Null refundId is left out of the query string.
     */
    @GET("merchant/orders/refund_record")
    Call<Result<RefundRecordDetailDTO>> getRefundDetail(@Query("refundId") Long refundId);

    @GET("merchant/orders/refund_flow")
    Call<Result<List<RefundFlowDTO>>> getRefundFlow(@Query("refundId") Long refundId);


    /**
     * @param parts    凭证照片, 在有凭证照片的时候有用
     */
    @Multipart
    @POST("merchant/orders/edit_refund")
    Call<Result<ActionDTO>> editRefund(@Query("refundId") Long refundId,
                                       @Query("action") int action,
                                       @Query("message") String message,
                                       @PartMap Map<String, RequestBody> parts);

    /**
     * Same path as the multipart overload, but refundId, action and message are sent as form
     * fields in the body. A null message is skipped.
     */
    @FormUrlEncoded
    @POST("merchant/orders/edit_refund")
    Call<Result<ActionDTO>> editRefund(@Field("refundId") Long refundId,
                                       @Field("action") int action,
                                       @Field("message") String message);

    /**
     * 提交退货单地址
     */
    @FormUrlEncoded
    @POST("merchant/orders/refund_address")
    Call<Result<ActionDTO>> submitRefundAddr(@Field("refundId") Long refundId,
                                             @Field("address") String address
    );
}
