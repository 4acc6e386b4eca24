/*
 * Declares the Retrofit endpoints for the order side: order creation and payment, coupon lists,
 * order listing and status changes, refunds with their return logistics, and the unread-message
 * count. Retrofit builds each request from the annotations: @Body objects go through the
 * configured converter, @Field values are form-encoded, @Query values go into the URL and @Part or
 * @PartMap values become multipart parts. Several paths are shared. orders/create, buys/buy,
 * orders/add_refund and orders/edit_refund each back more than one method, so the same endpoint is
 * read into different response types. Coupon and order lists page with a nextParam cursor, while
 * refund records use pageSize and currentPage.
 */
package com.tortevio.sdk.module.order;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.BillPayBackContentDTO;
import com.tortevio.eden.common.dto.BillPayCouponBackDTO;
import com.tortevio.eden.common.dto.BillPayCouponParamDTO;
import com.tortevio.eden.common.dto.BillPayParamDTO;
import com.tortevio.eden.common.dto.ContinuePayDetailDTO;
import com.tortevio.eden.common.dto.LogisticsDTO;
import com.tortevio.eden.common.dto.PreOrderDTO;
import com.tortevio.eden.common.dto.RefundActionDTO;
import com.tortevio.eden.common.dto.RefundRecordDTO;
import com.tortevio.eden.common.dto.UnreadCountDTO;
import com.tortevio.eden.common.dto.order.CouponListBackDataDTO;
import com.tortevio.eden.common.dto.order.OrderBackDTO;
import com.tortevio.eden.common.dto.order.OrderCreateParamDTO;
import com.tortevio.eden.common.dto.order.OrderCreateResponseDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.eden.common.dto.order.OrderListBackDataDTO;
import com.tortevio.eden.common.dto.order.OrderParamDTO;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Declaring a method sends nothing. Retrofit's generated implementation returns a Call that runs
 * only on execute() or enqueue(), and each Call runs once, so a retry needs clone(). Paths have no
 * leading slash, so they resolve relative to the base URL of the Retrofit instance that creates
 * this interface. Overloads differ by parameter types or counts, so the static argument type picks
 * the method. For example, orders/create is read as OrderCreateResponseDTO for an
 * OrderCreateParamDTO body and as OrderBackDTO for an OrderParamDTO body.
 */
public interface OrderModuleApi {

    /**
     * 下单
     * @param body
     * @return
     */
    @POST("orders/create")
    Call<Result<OrderCreateResponseDTO>> createOrder(@Body OrderCreateParamDTO body);

    /**
     * 下单（旧版按类型填写订单页：单个sku，返回支付数据）
     * @param body
     * @return
     */
    @POST("orders/create")
    Call<Result<OrderBackDTO>> createOrder(@Body OrderParamDTO body);


    /**
     * 拉起支付
     * @param body
     * @return
     */
    @POST("buys/buy")
    Call<Result<BillPayBackContentDTO>> buy(@Body BillPayParamDTO body);

    /**
     * 计算价格（旧版按类型填写订单页）
     * @param body
     * @return
     */
    @POST("buys/buy")
    Call<Result<PreOrderDTO>> calculatePrice(@Body BillPayParamDTO body);

    /**
     * 查询可用优惠券
     *
     * @param body
     * @return
     */
    @POST("coupons/create_order_list")
    Call<Result<BillPayCouponBackDTO>> getReceivedCouponList(@Body BillPayCouponParamDTO body);

    /**
     * 获取待领取优惠券
     * @param size
     * @param nextParam
     * @return
     */
    @GET("coupons/more_list")
    Call<Result<CouponListBackDataDTO>> getToReceivedCouponList(@Query("size") int size,
                                                                @Query("nextParam") String nextParam);

    /**
     * 获取已领取或者过期的优惠券列表
     * @param tab
     * @param size    单页显示条数
     * @param nextParam
     * @return
     */
    @GET("coupons/my_list")
    Call<Result<CouponListBackDataDTO>> getCouponByType(@Query("tab") int tab,
                                                        @Query("size") int size,
                                                        @Query("nextParam") String nextParam);

    /**
     * 领取优惠券
     * @param id
     * @return
     */
    @POST("coupons/fetch")
    @FormUrlEncoded
    Call<Result<ActionDTO<Void>>> toReceiveCoupon(@Field("id") long id);

    /**
     * 根据状态和分页获取订单列表
     * @param tab
     * @param size      单页显示条数
     * @param nextParam 请求下一页参数
     * @return
     */
    @GET("orders/list")
    Call<Result<OrderListBackDataDTO>> getOrderByType(@Query("tab") int tab
            , @Query("size") int size
            , @Query("nextParam") String nextParam);


    /**
     * 取消订单
     * @param orderId   订单id
     * @return
     */

    @FormUrlEncoded
    @POST("orders/cancel")
    Call<Result<ActionDTO<Void>>> cancelOrder(@Field("orderId") long orderId);

    /**
     * 确认完成订单
     * @param orderId   订单id
     * @return
     */
    @FormUrlEncoded
    @POST("orders/confirm_order")
    Call<Result<ActionDTO<Void>>> confirmOrder(@Field("orderId") long orderId);

    /**
     * 拉起支付：对于（预）支付未完成的订单
     * @param orderId
     * @return
     */
    @GET("orders/fetch_pay_params")
    Call<Result<OrderBackDTO>> fetchPayOrderInfo(@Query("orderId") long orderId);

    /**
     * 老的继续付款接口
     * @param orderId
     * @param payFeeCent
     * @param payType
     */
    @FormUrlEncoded
    @POST("orders/pay")
    Call<Result<OrderCreateResponseDTO>> payForOldOrder(@Field("orderId") long orderId,
                                               @Field("payFeeCent") long payFeeCent,
                                               @Field("payType") int payType);


    /**
     * 通过订单id获取（预）支付详情
     * @param orderId
     * @return
     */
    @GET("orders/fetch_order_detail")
    Call<Result<OrderDetailDTO>> getOrderDetail(@Query("orderId") long orderId);

    /**
     * 通过订单id获取详情 是预支付信息
     * @param orderId
     * @return
     */
    @GET("orders/unpaid_group_detail")
    Call<Result<ContinuePayDetailDTO>> getPrepayDetail(@Query("orderId") long orderId);

    /**
     * 查询未读消息数
     *
     * @return
     */
    @GET("messages/get_unread_count")
    Call<Result<UnreadCountDTO>> getUnReadNum();

    /**
     * 上传图片
     *
     * @return
     */
    @POST("orders/edit_diy_image")
    @Multipart
    Call<Result<String>> uploadImage(@Part("diyImage\"; filename=\"image.png\"") RequestBody picRequestBody);


    /**
     * * 发起退款
     *
     * @param refundType   退款类型
     * @param refundPrice  退款金额
     * @param refundReason 退款原因 多选值
     * @param message      留言
     * @return
     */
    @FormUrlEncoded
    @POST("orders/add_refund")
    Call<Result<RefundActionDTO>> refundOrder(@Field("orderId") long orderId,
                                                       @Field("refundType") int refundType,
                                                       @Field("message") String message,
                                                       @Field("reasonType") String refundReason,
                                                       @Field("refundFee") long refundPrice);

    @POST("orders/add_refund")
    @Multipart
    Call<Result<RefundActionDTO>> refundOrder(@Query("orderId") long orderId,
                                                       @Query("refundType") int refundType,
                                                       @Query("message") String message,
                                                       @Query("reasonType") String reasonCodes,
                                                       @Query("refundFee") long refundPrice,
                                                       @PartMap Map<String,RequestBody> bodyPart);

    /**
     * 编辑退款
     *
     * @param refundType   退款类型
     * @param refundPrice  退款金额
     * @param refundReason 退款原因 多选值
     * @param message      留言
     * @return
     */
    @FormUrlEncoded
    @POST("orders/edit_refund")
    Call<Result<RefundActionDTO>> editRefundOrder(@Field("refundId") long refundId,
                                                       @Field("refundType") int refundType,
                                                       @Field("message") String message,
                                                       @Field("reasonType") String refundReason,
                                                       @Field("refundFee") long refundPrice);

    /**
     * This has the same shape as the multipart refundOrder, but it posts to orders/edit_refund and
     * names the existing refund by refundId instead of orderId. The form overload above sends the
     * same five values as form fields with no parts. Both edit variants return RefundActionDTO, so
     * one callback type handles either path. Because the amounts are primitives, a refundFee of
     * zero is sent as 0 rather than being left out.
     */
    @POST("orders/edit_refund")
    @Multipart
    Call<Result<RefundActionDTO>> editRefundOrder(@Query("refundId") long refundId,
                                                       @Query("refundType") int refundType,
                                                       @Query("message") String message,
                                                       @Query("reasonType") String refundReason,
                                                       @Query("refundFee") long refundPrice,
                                                       @PartMap Map<String,RequestBody> bodyPart);



    /**
     * 退款记录列表
     *
     * @return
     */
    @GET("orders/refund_list")
    Call<Result<Page<RefundRecordDTO>>> getRefundOrderList(@Query("pageSize") long pageSize,
                                                           @Query("currentPage") long currentPage);
    /**
     * 获取快递物流信息
     *
     * @return
     */
    @GET("orders/query_logistics")
    Call<Result<LogisticsDTO>> getLogisticsDetailInfo(@Query("orderId") Long orderId);

    /**
     * 添加物流单号和公司
     * @param refundId 退款Id
     * @param logisticsCompanyCode
     * @param logisticsId
     * @return
     */
    @FormUrlEncoded
    @POST("orders/edit_refund_logistics")
    Call<Result<ActionDTO<Void>>> addLogistics(@Field("refundId") long refundId,
                                                    @Field("logisticsCompanyCode") int logisticsCompanyCode,
                                                    @Field("logisticsId") String logisticsId);


    /**
     * 计算退款金额
     *
     * @return
     */
    @GET("orders/fetch_refund_fee")
    Call<Result<Long>> getRefundFee(@Query("orderId") long orderId, @Query("number") int number);

    /**
     * 是否重新拉取退款金额
     *
     * @param orderId
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("orders/refund_order")
    Call<Result<Boolean>> refundOrder(@Field("orderId") long orderId, @Field("number") int number);

}
