/*
 * Client for the merchant refund endpoints: one instance, created when the class loads, asks
 * NetworkManager's Retrofit for a MerchantRefundModuleApi proxy and keeps it. Each public method
 * first checks the proxy; if it is null, the method logs an error and returns without ever calling
 * the callback. Otherwise it turns a refund id of zero or less into null, builds the matching call
 * and enqueues it, so the result reaches the caller's callback asynchronously.
 */
package com.tortevio.sdk.module.merchant.refund;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.RefundFlowDTO;
import com.tortevio.eden.common.dto.RefundRecordDetailDTO;
import com.tortevio.sdk.module.NetworkManager;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class MerchantRefundModule {

    private final String TAG = MerchantRefundModule.class.getSimpleName();

    /**
     * Created during class initialisation, so the private constructor runs then and needs
     * NetworkManager's Retrofit to be ready by the first use of this class.
     */
    private static MerchantRefundModule instance = new MerchantRefundModule();

    public static MerchantRefundModule getInstance() {
        return instance;
    }

    private final MerchantRefundModuleApi refundModuleApi;

    private MerchantRefundModule() {
        refundModuleApi = NetworkManager.getInstance().getRetrofit().create(MerchantRefundModuleApi.class);
    }

    /**
     * Fetches one refund record; callers get no response at all when the proxy is missing, since
     * the callback is skipped.
     */
    public void getRefundDetail(long refundId, Callback<Result<RefundRecordDetailDTO>> callback) {
        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
            return;
        }

        // A refund id of zero or less becomes null, and Retrofit leaves a null @Query out of the
        // URL, so getRefundDetail(0, cb) sends refund_record with no refundId parameter.
        refundModuleApi.getRefundDetail(refundId <= 0 ? null : refundId).enqueue(callback);
    }

    public void getRefundFlowList(long refundId, Callback<Result<List<RefundFlowDTO>>> callback) {
        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
            return;
        }
        refundModuleApi.getRefundFlow(refundId <= 0 ? null : refundId).enqueue(callback);
    }

    /**
     * Action and message go to the same edit_refund path either way; only the body format depends
     * on whether proof parts were given.
     */
    public void editRefund(long refundId, int action, String message, Map<String, RequestBody> parts, Callback<Result<ActionDTO>> callback) {
        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
            return;
        }

        Call<Result<ActionDTO>> call;

        // A null or empty map picks the form-encoded overload; only a map with parts goes out as
        // multipart.
        if (parts == null || parts.isEmpty()) {
            call = refundModuleApi.editRefund(refundId <= 0 ? null : refundId, action, message);
        } else {

            // In the multipart overload, refundId, action and message travel as URL query
            // parameters, and each map entry becomes one form-data part named by its key.
            call = refundModuleApi.editRefund(refundId <= 0 ? null : refundId, action, message, parts);
        }

        call.enqueue(callback);
    }

    /**
     * 提交退货单地址
     *
     * @param address  地址
     */
    public void submitReturnGoodsAddr(long refundId, String address, Callback<Result<ActionDTO>> callback) {

        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
            return;
        }

        // A null refundId or null address is omitted from the form body rather than sent as an
        // empty field.
        refundModuleApi.submitRefundAddr(refundId <= 0 ? null : refundId, address).enqueue(callback);
    }
}
