/*
 * Drives a buyer's refund actions (viewing detail and flow, cancelling, messaging the seller and
 * requesting arbitration) through BuyerRefundModuleApi via one shared instance. Every method first
 * checks the API proxy, logging and returning without calling back when it is absent, then turns a
 * non-positive refundId into null before building and enqueueing a fresh Call. Results reach the
 * caller only through the asynchronous Callback.
 */
package com.tortevio.sdk.module.consumer.refund;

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
import retrofit2.http.GET;
import retrofit2.http.PartMap;

public class BuyerRefundModule {
    private final String TAG = BuyerRefundModule.class.getSimpleName();
    private static BuyerRefundModule instance = new BuyerRefundModule();
    /**
     * Created while the eager singleton is constructed, so NetworkManager's Retrofit must exist
     * before this class is first loaded.
     */
    private final BuyerRefundModuleApi refundModuleApi = NetworkManager.getInstance().getRetrofit()
            .create(BuyerRefundModuleApi.class);

    public static BuyerRefundModule getInstance() {
        return instance;
    }

    /**
     * 获取退款详情
     *
     * @param refundId 退款ID
     * @param callback 回调
     */
    @GET("orders/refund_record")
    public void getRefundDetail(long refundId, Callback<Result<RefundRecordDetailDTO>> callback) {
        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
        } else {
            // Retrofit omits null query and field values, so a refundId of 0 or -5 sends the
            // request with no refundId at all rather than that number.
            Long param = refundId <= 0 ? null : refundId;
            Call<Result<RefundRecordDetailDTO>> call = refundModuleApi.getRefundDetail(param);
            call.enqueue(callback);
        }
    }

    /**
     * 获取退款流程
     *
     * @param refundId 退款ID
     * @param callback 回调
     */
    public void getRefundFlow(long refundId, Callback<Result<List<RefundFlowDTO>>> callback) {
        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
        } else {
            Long param = refundId <= 0 ? null : refundId;
            Call<Result<List<RefundFlowDTO>>> call = refundModuleApi.getRefundlow(param);
            call.enqueue(callback);
        }
    }

    /**
     * 取消退款申请
     *
     * @param refundId 退款ID
     * @param callback 回调
     */
    public void cancelRefundApplication(long refundId, Callback<Result<ActionDTO>> callback) {
        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
        } else {
            Long param = refundId <= 0 ? null : refundId;
            // Cancelling is a form-encoded POST, so the ID travels in the request body, not the
            // URL.
            Call<Result<ActionDTO>> call = refundModuleApi.cancelRefundApplication(param);
            call.enqueue(callback);
        }
    }

    /**
     * 给商家留言
     *
     * @param refundId 退款ID
     * @param message  留言
     * @param callback 回调
     */
    public void addRefundLeftMsg(long refundId, String message, @PartMap Map<String, RequestBody> map, Callback<Result<ActionDTO>> callback) {
        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
        } else {
            Long param = refundId <= 0 ? null : refundId;
            // Attachments decide the request shape: a non-empty map selects the multipart overload
            // with refundId and message in the URL query, while a null or empty map selects the
            // form-encoded overload with both in the body.
            if (map != null && !map.isEmpty()) {
                Call<Result<ActionDTO>> call = refundModuleApi.addRefundMsg(param, message, map);
                call.enqueue(callback);
            } else {
                Call<Result<ActionDTO>> call = refundModuleApi.addRefundMsg(param, message);
                call.enqueue(callback);
            }

        }
    }

    /**
     * 请求仲裁
     *
     * @param refundId 退款ID
     * @param message  向仲裁人阐述,留言
     * @param callback 回调
     */
    public void applyCustomerArbiration(long refundId, String message, Callback<Result<ActionDTO>> callback) {
        if (refundModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 refundModuleApi 失败");
        } else {
            Long param = refundId <= 0 ? null : refundId;
            Call<Result<ActionDTO>> call = refundModuleApi.applyCustomerArbiration(param, message);
            call.enqueue(callback);
        }
    }
}
