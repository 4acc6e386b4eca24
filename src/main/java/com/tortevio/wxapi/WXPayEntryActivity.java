/*
 * Receives WeChat pay results and sends the user to the right screen. onCreate and onNewIntent
 * hand each incoming intent to the WeChat API, which calls back onReq or onResp here. onResp reads
 * the price and the originating activity's simple name from extData. Then, on success, cancel or
 * any other code, it sets preference flags, finishes matching cached activities and opens the
 * order list or success screen before closing itself.
 */
package com.tortevio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.AppConstants;
import app.util.FileLogger;
import app.util.GsonUtils;
import app.util.PrefsUtil;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.BillPayActivity;
import com.tortevio.buyer.activity.ContinueToPayActivity;
import com.tortevio.buyer.activity.OrderManageActivity;
import com.tortevio.buyer.activity.ReserveSuccessActivity;
import com.tortevio.common.StatisticsEvents;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.List;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private IWXAPI api;
    private PayReq payReq;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.WX_APP_ID));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, since this instance is reused
        // rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // onReq treats every request as a PayReq and only logs it.
        payReq = (PayReq)baseReq;
        FileLogger.getInstance().logInfo(TAG,payReq.transaction);
        FileLogger.getInstance().logInfo(TAG,"订单Id===="+":" + GsonUtils.toJson(payReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PayResp resp = (PayResp)baseResp;
        String order_price ;
        String clzName;
        // split treats SEPARATOR as a regular expression. extData of "1200", SEPARATOR,
        // "BillPayActivity" gives price "1200" and class "BillPayActivity"; any other part count
        // leaves both empty, so no class branch matches.
        String[] rets = resp.extData.split(AppConstants.SEPARATOR);
        if(rets != null && rets.length == 2){
            order_price = rets[0];
            clzName = rets[1];
        }else {
            order_price = "";
            clzName = "";
        }

        if (resp.errCode == 0) {
            // 支付成功
            StatisticsEvents.trackOrderPaid();
            PrefsUtil.putBoolean("pay_success_and_need_refresh_orderlist" , true);
            // Returning here skips the final finish(). CLEAR_TOP with SINGLE_TOP brings the
            // existing order list forward and closes the activities above it.
            if (OrderManageActivity.class.getSimpleName().equals(clzName)) {
                intent = new Intent(WXPayEntryActivity.this, OrderManageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return;
            } else {
                // Cached activities whose simple name equals clzName are closed and removed
                // through the iterator, which avoids a ConcurrentModificationException during the
                // loop.
                List<Activity> activityList = TorteVioApplication.appContext.getCachedActivityList();
                Iterator<Activity> it = activityList.iterator();
                while (it.hasNext()) {
                    Activity activity = it.next();
                    if (activity.getClass().getSimpleName().equals(clzName)) {
                        it.remove();
                        activity.finish();
                    }
                }
                FileLogger.getInstance().logInfo(TAG,"支付成功...");
                intent = new Intent(WXPayEntryActivity.this, ReserveSuccessActivity.class);
                if (!order_price.isEmpty()) {
                    // The price part must parse as a long; an empty price starts the success
                    // screen without the extra.
                    intent.putExtra("price_total" , Long.parseLong(order_price));
                }
                startActivity(intent);
            }
        } else if(resp.errCode == -2){
            FileLogger.getInstance().logInfo(TAG,"操作取消...");
            // The no-pay flag is set for every cancel, but only a cancel from BillPayActivity
            // closes that page and opens the order list.
            PrefsUtil.putBoolean("order_nopay" , true);
            if(OrderManageActivity.class.getSimpleName().equals(clzName)){// 订单列表页面
                // cancel
            }else if(ContinueToPayActivity.class.getSimpleName().equals(clzName)){ // 立即支付页面
                // cancel
            }else if(BillPayActivity.class.getSimpleName().equals(clzName)){ // 创建订单支付页面
                // 点击取消
                List<Activity> activityList = TorteVioApplication.appContext.getCachedActivityList();
                Iterator<Activity> it = activityList.iterator();
                while (it.hasNext()) {
                    Activity activity = it.next();
                    if (activity.getClass().getSimpleName().equals(clzName)) {
                        it.remove();
                        activity.finish();
                    }
                }
                intent = new Intent(WXPayEntryActivity.this, OrderManageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }else{
                // cancel
            }
        }else {
            // 微信订单超时，支付失败
            intent = new Intent(WXPayEntryActivity.this, OrderManageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            FileLogger.getInstance().logInfo(TAG,"微信订单超时，支付失败...");
        }
        // Reached on every path except the OrderManageActivity success return.
        finish();
    }
}
