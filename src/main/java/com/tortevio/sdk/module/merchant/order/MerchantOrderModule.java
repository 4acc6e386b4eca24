/*
 * Wraps the merchant order and ticket-verification endpoints for app code. Each public method asks
 * MerchantOrderModuleApi for a Retrofit Call and enqueues it, so the server reply or network
 * failure reaches the supplied Callback asynchronously. One instance is created eagerly when the
 * class loads and is shared through getInstance; its API proxy is built in the constructor from
 * NetworkManager's Retrofit and is never reassigned. Exceptions thrown while enqueueing are
 * printed and logged to FileLogger, and the callback then hears nothing. Paged lists use a page
 * size and a page number rather than a cursor.
 */
package com.tortevio.sdk.module.merchant.order;

import app.util.FileLogger;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.LogisticsDTO;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDTO;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDetailDTO;
import com.tortevio.eden.common.dto.order.ConsumedRecordDTO;
import com.tortevio.eden.common.dto.order.ConsumedRecordListDTO;
import com.tortevio.eden.common.dto.order.OrderVerifyDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;

public class MerchantOrderModule extends BaseModule {

    private final static String TAG = MerchantOrderModule.class.getSimpleName();
    /**
     * Eager initialisation means NetworkManager's Retrofit is asked for a proxy as soon as this
     * class is first loaded.
     */
    private static MerchantOrderModule instance = new MerchantOrderModule();
    private final MerchantOrderModuleApi merchantOrderModuleApi;


    public static MerchantOrderModule getInstance() {
        return instance;
    }


    public MerchantOrderModule() {
        // The proxy comes from whichever Retrofit NetworkManager holds at construction time; being
        // final, it cannot be swapped later.
        merchantOrderModuleApi = NetworkManager.getInstance().getRetrofit().create(MerchantOrderModuleApi.class);
    }


    /**
     * 获取不同状态下的商家订单列表
     *
     * @param tab         类型
     * @param pageSize    分页的大小
     * @param currentPage 当前所在分页号
     * @param cb          回调
     */
    public void getOrderByType(Callback<Result<Page<MerchantOrderDTO>>> cb, int tab, long pageSize, long currentPage) {
        // tab selects the order-state filter and is passed through unchanged, and pageSize and
        // currentPage go out as plain query values.
        Call<Result<Page<MerchantOrderDTO>>> call = this.merchantOrderModuleApi.getOrderByType(tab, pageSize, currentPage);
        try {
            // Only exceptions thrown synchronously by enqueue reach this catch; HTTP errors and
            // I/O failures are delivered to cb.onFailure or onResponse instead.
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 商家订单详情
     *
     * @param orderId orderId
     * @param cb      回调
     */
    public void getOrderDetail(Callback<Result<MerchantOrderDetailDTO>> cb, long orderId) {
        Call<Result<MerchantOrderDetailDTO>> call = this.merchantOrderModuleApi.getOrderDetail(orderId);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * 商家填写物流信息
     *
     * @param orderId              orderId
     * @param logisticsCompanyCode 快递码
     * @param logisticsId          快递单号
     * @param cb                   回调
     */
    public void addLogistics(Callback<Result<ActionDTO<Void>>> cb, long orderId, int logisticsCompanyCode, String logisticsId) {
        // Sent as a form-encoded POST; a null logisticsId is dropped from the form by Retrofit
        // rather than sent as an empty field.
        Call<Result<ActionDTO<Void>>> call = this.merchantOrderModuleApi.addLogistics(orderId, logisticsCompanyCode, logisticsId);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * 关闭订单
     *
     * @param orderId orderId
     * @param cb      回调
     */
    public void closeOrder(Callback<Result<ActionDTO<Void>>> cb, long orderId) {
        Call<Result<ActionDTO<Void>>> call = this.merchantOrderModuleApi.closeOrder(orderId);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * 获取商家物流详情
     *
     *
     * @param orderId orderId，不大于0时不传
     */
    public void getMerchantLogisticsDetailInfo(long orderId, Callback<Result<LogisticsDTO>> callback) {

        // On this path the callback is never invoked, so the caller receives no reply at all.
        if (this.merchantOrderModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "merchantOrderModuleApi 初始化错误");
            return;
        }
        // A non-positive id is mapped to a null Long, which Retrofit omits, so orderId 0 or -1
        // requests query_logistics with no orderId while orderId 15 sends orderId=15.
        Call<Result<LogisticsDTO>> call = this.merchantOrderModuleApi.getMerchantLogisticsDetailInfo(orderId > 0 ? orderId : null);
        try {
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    /**
     * 验票历史
     *
     * @param cb          回调
     * @param pageSize    分页大小
     * @param currentPage 当前所在分页
     */

    public void getCheckHistory(Callback<Result<Page<ConsumedRecordListDTO>>> cb, long pageSize, long currentPage) {
        // Uses the same page-size and page-number scheme as getOrderByType, applied to past
        // verification records.
        Call<Result<Page<ConsumedRecordListDTO>>> call = this.merchantOrderModuleApi.getCheckHistory(pageSize, currentPage);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * 根据券码获取验票订单结果
     *
     * @param cb   回调
     * @param code 券码
     */
    public void checkConsumeCode(Callback<Result<OrderVerifyDTO>> cb, long code) {
        // A GET lookup by numeric voucher code; redeeming a code is the separate POST sent by
        // consumeCodeUsing.
        Call<Result<OrderVerifyDTO>> call = this.merchantOrderModuleApi.checkConsumeCode(code);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * 验票历史订单详情
     *
     * @param cb       回调
     * @param recordId 验票记录id
     */

    public void getCheckHistoryItemDetail(Callback<Result<ConsumedRecordDTO>> cb, long recordId) {
        Call<Result<ConsumedRecordDTO>> call = this.merchantOrderModuleApi.getCheckHistoryItemDetail(recordId);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * 扫码获取验票订单结果
     *
     * @param cb       回调
     * @param scanCode 扫描内容
     */
    public void checkOrderByScan(Callback<Result<OrderVerifyDTO>> cb, String scanCode) {
        // Unlike checkConsumeCode, the raw scanned text is sent as a string, so non-numeric
        // content reaches the server as scanned.
        Call<Result<OrderVerifyDTO>> call = this.merchantOrderModuleApi.checkOrderByScan(scanCode);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * 根据券码核销订单
     *
     * @param cb       回调
     * @param code 券码
     */
    public void consumeCodeUsing(Callback<Result<ConsumedRecordDTO>> cb, long code) {
        // Redeems a single voucher code by POST; the reply is a ConsumedRecordDTO, the same type
        // that getCheckHistoryItemDetail fetches.
        Call<Result<ConsumedRecordDTO>> call = this.merchantOrderModuleApi.consumeCodeUsing(code);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


    /**
     * 根据订单id和数量直接核销该订单
     *
     * @param cb       回调
     * @param orderId orderId
     * @param number  数量
     */
    public void consumeCodesUsing(Callback<Result<ConsumedRecordDTO>> cb, long orderId, int number) {
        // Redeems number units of an order directly by order id, with no voucher code; number is
        // forwarded as given, with no check here for zero or negative values.
        Call<Result<ConsumedRecordDTO>> call = this.merchantOrderModuleApi.consumeCodesUsing(orderId, number);
        try {
            call.enqueue(cb);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.getInstance().logException(TAG, e);
        }
    }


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
}
