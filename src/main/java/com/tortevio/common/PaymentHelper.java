/*
 * Starts payment for a created order through whichever channel the order carries. The Alipay SDK
 * call runs as a background task, and its raw result string is passed back to the handler's thread
 * as a Message. WeChat Pay is sent as a PayReq, and no reply to it is handled here. The handler
 * reads the result status and, depending on the status and on which activity started the payment,
 * opens the success screen, refreshes the order list, returns to order management, or shows a
 * message.
 */
package com.tortevio.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.AppConstants;
import app.util.PrefsUtil;

import com.alipay.sdk.app.PayTask;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.BillPayActivity;
import com.tortevio.buyer.activity.ContinueToPayActivity;
import com.tortevio.buyer.activity.OrderManageActivity;
import com.tortevio.buyer.activity.ReserveSuccessActivity;
import com.tortevio.eden.common.dto.order.OrderCreateResponseDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.order.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 订单支付助手
 */
public class PaymentHelper {

    /**
     * Tags the Alipay result message so handleMessage can pick it out.
     */
    private static final int MSG_PAY = 1;
    private OrderCreateResponseDTO order;
    private BaseActivity activity;

    public PaymentHelper(BaseActivity activity, OrderCreateResponseDTO order) {
        this.activity = activity;
        this.order = order;
    }

    public void startPay() {
        if (order == null) {
            activity.showMessage("支付数据错误");
            return;
        }
        // Alipay is checked first, so when both payment objects are present only the Alipay branch
        // runs.
        if (order.getAliPay() != null) {
            StatisticsEvents.trackPayAli();    //支付宝支付
            // PayTask.pay blocks until the payment flow ends, so it runs through TaskManager and
            // not on the calling thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(activity);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(order.getAliPay().getPayStr(), true);

                    // The result goes through the handler so that the screen changes in
                    // handleMessage run on the handler's thread.
                    Message msg = new Message();
                    msg.what = MSG_PAY;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            // 异步调用
            TaskManager.getInstance().submitTask(payRunnable);
        } else if (order.getWeChatPay() != null) {     //微信支付
            StatisticsEvents.trackPayWechat();
            // The API object is created without an app id. The id is taken from resources and
            // registered before the request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            api.registerApp(activity.getString(R.string.WX_APP_ID));

            PayReq request = new PayReq();
            request.appId = activity.getString(R.string.WX_APP_ID);
            request.partnerId = order.getWeChatPay().getPartnerId();
            request.prepayId = order.getWeChatPay().getPrepayId();
            request.packageValue = order.getWeChatPay().getPkg();
            request.nonceStr = order.getWeChatPay().getNonceStr();
            request.timeStamp = order.getWeChatPay().getTimeStamp();
            request.sign = order.getWeChatPay().getSign();
            // extData joins the fee in cents and the starting activity's simple class name with
            // AppConstants.SEPARATOR, for example 1999 and BillPayActivity, so both travel with
            // the request.
            request.extData = Long.toString(order.getPayFeeCent()) + AppConstants.SEPARATOR + activity.getClass().getSimpleName();
            api.registerApp(activity.getString(R.string.WX_APP_ID));
            api.sendReq(request);
        } else {
            activity.showMessage("支付数据异常，请联系云舟客服");
        }
    }

    /**
     * The Handler is created when the helper is constructed, so it binds to that thread's Looper,
     * which must exist.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY: {
                    // PayResult parses the raw result string, and only its status is compared
                    // below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();

                    // For status "9000" the code records the paid order. Outside
                    // OrderManageActivity it sets a refresh flag in preferences, then replaces the
                    // current screen with the success screen and passes the fee in cents. Inside
                    // OrderManageActivity it refreshes the list in place.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        StatisticsEvents.trackOrderPaid();
                        if (activity == null || !(activity instanceof OrderManageActivity)) {
                            PrefsUtil.putBoolean("pay_success_and_need_refresh_orderlist", true);
                            // 跳转到预定成功页面
                            Intent intent = new Intent(activity, ReserveSuccessActivity.class);
                            intent.putExtra("price_total", order.getPayFeeCent());
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity != null && activity instanceof OrderManageActivity) {
                            ((OrderManageActivity) activity).refreshAll();
                        }
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // For status "6001" the code marks an unpaid order in preferences. From
                        // BillPayActivity it returns to order management, where CLEAR_TOP with
                        // SINGLE_TOP reuses an existing instance and drops the screens above it.
                        PrefsUtil.putBoolean("order_nopay", true);
                        if (activity != null && !(activity instanceof OrderManageActivity)) {
                            if (activity instanceof BillPayActivity) {
                                Intent intent = new Intent(activity, OrderManageActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                activity.startActivity(intent);
                                activity.finish();
                            } else if (activity instanceof ContinueToPayActivity) {
                            }
                        }
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // Status "8000" only shows a pending message. Any other status shows a
                        // failure message.
                        activity.showMessage("支付结果确认中");
                    } else {
                        activity.showMessage("支付失败");
                    }
                }
                break;
            }
        }
    };
}
