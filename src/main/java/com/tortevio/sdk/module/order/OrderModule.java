/*
 * Client for order, payment, refund, logistics and coupon endpoints, built on BaseModule. The
 * eagerly created shared instance builds an OrderModuleApi proxy from NetworkManager's Retrofit.
 * Most methods build the call first and then enqueue it inside a try/catch that prints and logs
 * any exception to FileLogger, in which case the callback is never called. getLogisticsDetailInfo
 * is the one method that checks the proxy for null, uploadImage enqueues with no guard, and the
 * no-argument getToReceivedCouponList builds local sample coupons without any request. The
 * BaseModule lifecycle hooks are left empty.
 */
package com.tortevio.sdk.module.order;

import app.util.FileLogger;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.BillPayBackContentDTO;
import com.tortevio.eden.common.dto.BillPayCouponBackDTO;
import com.tortevio.eden.common.dto.BillPayCouponParamDTO;
import com.tortevio.eden.common.dto.BillPayParamDTO;
import com.tortevio.eden.common.dto.ContinuePayDetailDTO;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.eden.common.dto.LogisticsDTO;
import com.tortevio.eden.common.dto.PreOrderDTO;
import com.tortevio.eden.common.dto.RefundActionDTO;
import com.tortevio.eden.common.dto.RefundRecordDTO;
import com.tortevio.eden.common.dto.SkuParamDTO;
import com.tortevio.eden.common.dto.UnreadCountDTO;
import com.tortevio.eden.common.dto.order.CouponListBackDataDTO;
import com.tortevio.eden.common.dto.order.OrderBackDTO;
import com.tortevio.eden.common.dto.order.OrderCreateParamDTO;
import com.tortevio.eden.common.dto.order.OrderCreateResponseDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.eden.common.dto.order.OrderListBackDataDTO;
import com.tortevio.eden.common.dto.order.OrderParamDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class OrderModule extends BaseModule {

    private static final String TAG = OrderModule.class.getSimpleName();

    /**
     * Initialised with the class, so the constructor, and with it NetworkManager's Retrofit, runs
     * at first use of OrderModule.
     */
    private static OrderModule instance = new OrderModule();

    private final OrderModuleApi orderModuleApi;

    /**
     * Public, so other instances can be created; each builds its own proxy.
     */
    public OrderModule() {
        orderModuleApi = NetworkManager.getInstance().getRetrofit().create(OrderModuleApi.class);
    }

    public static OrderModule getInstance() {
        return instance;
    }

    /**
     * 创建订单
     */
    public void createOrder(Callback<Result<OrderCreateResponseDTO>> callback, OrderCreateParamDTO dto) {

        // Only enqueue sits inside the try; an exception thrown while the proxy builds the call
        // propagates to the caller instead of being logged.
        Call<Result<OrderCreateResponseDTO>> create = orderModuleApi.createOrder(dto);
        try {
            create.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 创建订单（旧版按类型填写订单页）：单个sku，返回支付数据
     */
    public void createOrder(Callback<Result<OrderBackDTO>> callback, OrderParamDTO dto) {

        // This overload is chosen by the DTO type: an OrderParamDTO yields an OrderBackDTO result,
        // while an OrderCreateParamDTO yields an OrderCreateResponseDTO.
        Call<Result<OrderBackDTO>> create = orderModuleApi.createOrder(dto);
        try {
            create.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 计算价格（旧版按类型填写订单页）：单个sku的账单，不用优惠券。
     * The server finds the item from the SKU, so itemId is not sent.
     */
    public void calculatePrice(Callback<Result<PreOrderDTO>> callback, long itemId, long skuId, int buyNum) {

        // The request always holds exactly one SKU line; skuId 7 with buyNum 2 gives a buy list of
        // one entry {skuId 7, buyNum 2}.
        SkuParamDTO sku = new SkuParamDTO();
        sku.setSkuId(skuId);
        sku.setBuyNum(buyNum);
        List<SkuParamDTO> buyItemList = new ArrayList<>();
        buyItemList.add(sku);
        BillPayParamDTO dto = new BillPayParamDTO();
        dto.setBuyItemList(buyItemList);
        // 立即购买，不选优惠券（与BillPayViewModel不用优惠券时相同）
        dto.setFrom(1);
        dto.setUserCouponId(-1L);
        dto.setDiscountType(0);
        Call<Result<PreOrderDTO>> call = orderModuleApi.calculatePrice(dto);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 旧订单继续支付
     */
    public void payForOldOrder(Callback<Result<OrderCreateResponseDTO>> callback, long orderId, long ip, int payway) {

        // orderId, ip and payway are passed through as given, with ip carried as a long.
        Call<Result<OrderCreateResponseDTO>> create = orderModuleApi.payForOldOrder(orderId, ip, payway);
        try {
            create.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 按类型获取订单列表
     */
    public void getOrderByType(Callback<Result<OrderListBackDataDTO>> callback, int orderState, int page, String keyword) {

        // State, page and keyword go to the API unchanged; any paging base is left to the server.
        Call<Result<OrderListBackDataDTO>> orderByType = orderModuleApi.getOrderByType(orderState, page, keyword);
        try {
            orderByType.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(Callback<Result<OrderDetailDTO>> callback, long orderId) {
        Call<Result<OrderDetailDTO>> orderDetail = orderModuleApi.getOrderDetail(orderId);
        try {
            orderDetail.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 申请退款
     */
    public void refundOrder(Callback<Result<Boolean>> callback, long orderId, int reason) {

        // This overload sends only orderId and a numeric reason and returns a Boolean result,
        // unlike the RefundActionDTO overload below.
        Call<Result<Boolean>> call = orderModuleApi.refundOrder(orderId, reason);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 申请退款 申请退货
     *
     * @param orderId 订单Id
     * @param action  操作
     * @param message 描述
     * @param reason  描述id
     * @param parts   凭证列表
     */
    public void refundOrder(Callback<Result<RefundActionDTO>> callback,
                            long orderId,
                            int action,
                            String message,
                            String reason, long minePayId, Map<String, RequestBody> parts) {
        Call<Result<RefundActionDTO>> call;
        // An empty message is turned into null before the call, so the API method never receives
        // ""; a null message stays null.
        if ("".equals(message)) {
            message = null;
        }

        // A non-empty part map picks the overload that carries proof parts; null or empty uses the
        // one without, so an empty map never reaches the multipart request.
        if (parts != null && parts.size() > 0) {
            call = orderModuleApi.refundOrder(orderId, action, message, reason, minePayId, parts);
        } else {
            call = orderModuleApi.refundOrder(orderId, action, message, reason, minePayId);
        }

        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 编辑退款 编辑退货
     *
     * @param orderId 订单Id
     * @param action  操作
     * @param message 描述
     * @param reason  描述id
     * @param parts   凭证列表
     */
    public void editRefundOrder(Callback<Result<RefundActionDTO>> callback,
                                long orderId,
                                int action,
                                String message,
                                String reason, long minePayId, Map<String, RequestBody> parts) {
        Call<Result<RefundActionDTO>> call;
        // Same empty-to-null rule as refundOrder, applied before choosing the overload.
        if ("".equals(message)) {
            message = null;
        }

        // Same selection as refundOrder: parts only when the map has at least one entry.
        if (parts != null && parts.size() > 0) {
            call = orderModuleApi.editRefundOrder(orderId, action, message, reason, minePayId, parts);
        } else {
            call = orderModuleApi.editRefundOrder(orderId, action, message, reason, minePayId);
        }

        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    public void getRefundFee(Callback<Result<Long>> callback,
                             long orderId,
                             int action) {

        // The result is a Long for the given order and action; its unit comes from the server.
        Call<Result<Long>> call = orderModuleApi.getRefundFee(orderId, action);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 获取未读数量
     */
    public void getUnReadNum(Callback<Result<UnreadCountDTO>> callback) {

        Call<Result<UnreadCountDTO>> call = orderModuleApi.getUnReadNum();
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 支付
     */
    public void buy(Callback<Result<BillPayBackContentDTO>> callback, BillPayParamDTO dto) {
        // The caller's BillPayParamDTO is sent as given; unlike calculatePrice, nothing is filled
        // in here.
        Call<Result<BillPayBackContentDTO>> buy = orderModuleApi.buy(dto);
        try {
            buy.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 支付接口  预支付
     */
    public void getPrepayDetail(Callback<Result<ContinuePayDetailDTO>> callback, long orderId) {
        Call<Result<ContinuePayDetailDTO>> prepayDetail = orderModuleApi.getPrepayDetail(orderId);
        try {
            prepayDetail.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }

    }

    /**
     * 获取退款列表
     */
    public void getRefundOrderList(Callback<Result<Page<RefundRecordDTO>>> callback, long orderId, long page) {
        // The page is a long and goes to the API unchanged with orderId.
        Call<Result<Page<RefundRecordDTO>>> refundOrderList = orderModuleApi.getRefundOrderList(orderId, page);
        try {
            refundOrderList.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder(Callback<Result<ActionDTO<Void>>> callback, long orderId) {

        // The result type ActionDTO<Void> means only the action outcome comes back, with no
        // payload.
        Call<Result<ActionDTO<Void>>> call = orderModuleApi.cancelOrder(orderId);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 确认收货
     */
    public void confirmOrder(Callback<Result<ActionDTO<Void>>> callback, long orderId) {

        Call<Result<ActionDTO<Void>>> call = orderModuleApi.confirmOrder(orderId);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 支付信息
     */
    public void fetchPayOrderInfo(Callback<Result<OrderBackDTO>> callback, long orderId) {

        Call<Result<OrderBackDTO>> call = orderModuleApi.fetchPayOrderInfo(orderId);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 获取物流详情
     */
    public void getLogisticsDetailInfo(long orderId, Callback<Result<LogisticsDTO>> callback) {

        // The one method in this class that checks the proxy; when it is null, it logs and
        // returns, and the callback is never called.
        if (orderModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "orderModuleApi 初始化错误");
            return;
        }
        // An orderId of zero or less becomes null, so the API parameter must be a boxed Long; e.g.
        // orderId -1 passes null.
        Call<Result<LogisticsDTO>> call = orderModuleApi.getLogisticsDetailInfo(orderId <= 0 ? null : orderId);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 添加物流信息
     *
     * @param orderId  要添加物流的订单
     * @param company  物流公司
     * @param no       物流单号
     */
    public void addLogistics(Callback<Result<ActionDTO<Void>>> callback, long orderId, int company, String no) {

        // The company code and tracking number are passed through unchanged.
        Call<Result<ActionDTO<Void>>> call = orderModuleApi.addLogistics(orderId, company, no);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 获取用户已领取优惠券列表
     */
    public void getReceivedCouponList(Callback<Result<BillPayCouponBackDTO>> callback, BillPayCouponParamDTO dto) {
        Call<Result<BillPayCouponBackDTO>> receivedCouponList = orderModuleApi.getReceivedCouponList(dto);
        try {
            receivedCouponList.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 获取待领取优惠券列表
     */
    public void getToReceivedCouponList(Callback<Result<CouponListBackDataDTO>> callback, int amount, String type) {
        // The amount and type are passed straight to the API.
        Call<Result<CouponListBackDataDTO>> toReceivedCouponList = orderModuleApi.getToReceivedCouponList(amount, type);
        try {
            toReceivedCouponList.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 生成本地示例优惠券列表
     */
    public List<CouponDTO> getToReceivedCouponList() {

        // Builds sample data locally with no request and shares nothing with the callback overload
        // of the same name.
        List<CouponDTO> dto = new ArrayList<>();

        // Counting i down from 20 to 0 gives 21 coupons, with ids 20 down to 0 in that order.
        for (int i = 20; i >= 0; i--) {
            CouponDTO bean = new CouponDTO();
            // Coupons whose i is a multiple of 5 (20, 15, 10, 5, 0) are marked unavailable,
            // leaving 16 available.
            bean.setAvailable(i % 5 != 0);
            // The head shows i + 100, so id 20 shows ￥120 and id 0 shows ￥100.
            bean.setHead("￥" + (i + 100));
            bean.setId(i);
            // Period, scope and threshold are the same fixed strings on every coupon.
            bean.setPeriod("2017.6.1-2017.9.1");
            bean.setScope("适用于示例精酿啤酒");
            bean.setThreshold("满999可用");
            dto.add(bean);
        }

        return dto;
    }

    public void getCouponByType(Callback<Result<CouponListBackDataDTO>> callback, int orderState, int page, String keyword) {

        // orderState, page and keyword are passed unchanged to the coupon query.
        Call<Result<CouponListBackDataDTO>> call = orderModuleApi.getCouponByType(orderState, page, keyword);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    public void toReceiveCoupon(Callback<Result<ActionDTO<Void>>> callback, long couponId) {

        // The coupon id is sent as given; the outcome arrives as ActionDTO<Void>.
        Call<Result<ActionDTO<Void>>> call = orderModuleApi.toReceiveCoupon(couponId);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * All four lifecycle hooks are empty, so activation and login changes do nothing in this
     * module.
     */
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

    public void uploadImage(Callback<Result<String>> callback, File file) {

        // The body streams the file when the request is written, so the file must exist until the
        // call runs.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Unlike the other request methods, this enqueue has no try/catch and no proxy check, so
        // any exception here reaches the caller.
        orderModuleApi.uploadImage(body).enqueue(callback);
    }
}
