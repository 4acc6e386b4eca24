/*
 * One instance is bound to one activity and one order, and launch and start both branch on the
 * order's pay type. The Alipay branch runs the blocking pay call on a TaskManager task and posts
 * the raw result string to handler. The handler parses it and either opens a success or
 * order-detail screen and finishes the activity, or shows a toast. The WeChat branch only sends a
 * PayReq built from the order's signed fields, and no result comes back to this class.
 */
package com.tortevio.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.AppConstants;
import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.buyer.activity.OrderDetailPhysicalActivity;
import com.tortevio.buyer.activity.OrderDetailVirtualActivity;
import com.tortevio.buyer.activity.ReserveSuccessPhysicalActivity;
import com.tortevio.buyer.activity.ReserveSuccessVirtualActivity;
import com.tortevio.eden.common.dto.order.OrderBackDTO;
import com.tortevio.sdk.common.NetParams;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.order.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays an order created from OrderBackDTO: pay type 1 with Alipay, 2 with WeChat Pay. orderType 1
 * is a virtual (ticket) order and 2 a physical one; it picks the success and order-detail screens.
 * The pay-type statistics are counted by the callers (BillPayPhysicalActivity, BillPayVirtualActivity).
 */
public class PayLauncher {
    private static final int MSG_PAY = 1;
    /**
     * orderType is only compared with this value. Any other value, including 1, leads to the
     * virtual screens.
     */
    private static final int ORDER_TYPE_PHYSICAL = 2;

    private final Activity activity;
    private final OrderBackDTO order;
    private final int orderType;

    public PayLauncher(Activity activity, OrderBackDTO order, int orderType) {
        this.activity = activity;
        this.order = order;
        this.orderType = orderType;
    }

    public void launch() {
        // launch is an alias of start.
        start();
    }

    public void start() {
        if (order.getPayType() == 1) {
            TaskManager.getInstance().submitTask(new Runnable() {
                @Override
                public void run() {
                    // PayTask.pay blocks, so it runs off the main thread; the result comes back
                    // through the handler.
                    String result = new com.alipay.sdk.app.PayTask(activity).pay(order.getOrderInfo(), true);
                    // The handler is a field created with the object, so it belongs to the looper
                    // of the thread that built this PayLauncher. The result is handled there, not
                    // on the task thread.
                    handler.obtainMessage(MSG_PAY, result).sendToTarget();
                }
            });
        } else if (order.getPayType() == 2) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            // The app id is registered with the API and also set on the request, so both use the
            // same string resource.
            api.registerApp(activity.getString(R.string.WX_APP_ID));
            PayReq request = new PayReq();
            request.appId = activity.getString(R.string.WX_APP_ID);
            request.partnerId = order.getPartnerId();
            request.prepayId = order.getPrepayId();
            request.packageValue = order.getPkg();
            request.nonceStr = order.getNonceStr();
            request.timeStamp = order.getTimeStamp();
            request.sign = order.getSign();
            // WXPayEntryActivity reads "<price>_<activity>"; the price is unknown here (-1).
            request.extData = "-1" + AppConstants.SEPARATOR + activity.getClass().getSimpleName();
            api.sendReq(request);
        } else {
            // Any pay type other than 1 or 2 only shows a toast and stays on the current screen.
            Toast.makeText(activity, "支付数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != MSG_PAY) {
                return;
            }
            // PayResult splits the raw result string, and only its status is compared with the
            // NetParams constants.
            String status = new PayResult((String) msg.obj).getResultStatus();
            boolean physical = orderType == ORDER_TYPE_PHYSICAL;
            if (TextUtils.equals(status, NetParams.PayResult.ALI_SUCCESS)) {
                StatisticsEvents.trackOrderPaid();
                // The flag is written before the screen changes, so the order list can refresh
                // when it next reads it.
                PrefsUtil.putBoolean("pay_success_and_need_refresh_orderlist", true);
                openAndFinish(physical ? ReserveSuccessPhysicalActivity.class : ReserveSuccessVirtualActivity.class);
            } else if (TextUtils.equals(status, NetParams.PayResult.ALI_CONFIRMING)) {
                // While the result is being confirmed, the user stays on the current screen and
                // nothing is recorded.
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(status, NetParams.PayResult.ALI_CANCEL)) {
                // A cancelled payment sets order_nopay and opens the order detail for the
                // still-unpaid order.
                PrefsUtil.putBoolean("order_nopay", true);
                openAndFinish(physical ? OrderDetailPhysicalActivity.class : OrderDetailVirtualActivity.class);
            } else {
                // Any other status, including a null one, is treated as failure and stays on the
                // current screen.
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void openAndFinish(Class<? extends Activity> screen) {
        Intent intent = new Intent(activity, screen);
        // Both the success and detail screens get the order through the order_id extra.
        intent.putExtra("order_id", order.getOrderId());
        activity.startActivity(intent);
        activity.finish();
    }
}
