/*
 * Drives a payment screen. It shows a countdown until the order's payment deadline, reports the
 * chosen payment method to the calling activity and closes that activity when the user picks a
 * method, closes the screen, or the time runs out. The remaining time comes from the order's
 * expiry minus the server time from SystemService. It is counted down by a CountDownHandler whose
 * ticks are split into six single-digit observable strings for hours, minutes and seconds. Callers
 * should call cancelCountDown when the screen goes away, since the handler is otherwise left
 * running.
 */
package app.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.view.View;

import com.tortevio.R;
import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.sdk.common.handler.CountDownHandler;
import com.tortevio.sdk.serviceimpl.SystemService;

import app.integration.callback.TimeCallback;
import app.util.AppInfoUtils;
import app.util.ToastUtil;

public class PayTimerViewModel {
    private Activity activity;
    private OrderDTO order;
    private CountDownHandler countDownHandler;
    /**
     * Holds 1 or 2, depending on the payment button pressed last. It is sent back in the
     * "pay_type" extra.
     */
    private int payType = 1;

    public PayTimerViewModel(Activity activity, OrderDTO order, boolean isNeedTime) {
        this.activity = activity;
        this.order = order;
        if (isNeedTime) {
            initPayTimer();
        }
    }

    public ObservableField<String> expireAlert = new ObservableField<>();
    public ObservableField<Integer> timerVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> hourTens = new ObservableField<>("0");
    public ObservableField<String> hourOnes = new ObservableField<>("0");
    public ObservableField<String> minuteTens = new ObservableField<>("0");
    public ObservableField<String> minuteOnes = new ObservableField<>("0");
    public ObservableField<String> secondTens = new ObservableField<>("0");
    public ObservableField<String> secondOnes = new ObservableField<>("0");

    /**
     * Payment choices return result code 256 with the pay type, and close returns 19. Every path
     * finishes the activity, except the second method when the required app is not installed,
     * which only shows a toast.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_ali:
                payType = 1;
                activity.setResult(256, activity.getIntent().putExtra("pay_type", payType));
                break;
            case R.id.pay_wechat:
                if (!AppInfoUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtil.show(activity, "微信未安装");
                    return;
                }
                payType = 2;
                activity.setResult(256, activity.getIntent().putExtra("pay_type", payType));
                break;
            case R.id.close:
                activity.setResult(19);
                break;
        }
        activity.finish();
    }

    /**
     * A missing expiry time leaves expdate at -1, so the server time is never earlier and the
     * order is treated as expired. The toast shows, result 19 is set and the activity finishes at
     * once.
     */
    private void initPayTimer() {
        long expdate = -1;
        if (order.getPayExpireTime() != null) {
            expdate = order.getPayExpireTime().getTime();
        }
        long currentdate = SystemService.getInstance().getServerTime();
        if (currentdate < expdate) {
            timerVisibility.set(View.VISIBLE);
            expireAlert.set(order.getPayExpireAlert());
            startCountDown(expdate - currentdate);
        } else {
            ToastUtil.show(activity, "支付超时，订单已关闭");
            activity.setResult(19);
            activity.finish();
        }
    }

    /**
     * The remaining milliseconds are converted to whole seconds for the handler, and any earlier
     * handler is cancelled first, so at most one countdown runs.
     */
    private void startCountDown(long current) {
        TimeCallback callback = new TimeCallback() {
            @Override
            public void onTick(long l) {
                // Tick values are treated as seconds. Reaching 0 closes the screen with result 19,
                // the same as the expired case at start.
                if (l == 0) {
                    ToastUtil.show(activity, "支付超时，订单已关闭");
                    activity.setResult(19);
                    activity.finish();
                } else if (l < 100 * 60 * 60) {
                    long hours = l / 3600 / 10;
                    long leftHours = l / 3600 % 10;
                    long leftsecond = l % 3600;
                    long minutes = leftsecond / 60 / 10;
                    long leftMinutes = leftsecond / 60 % 10;
                    long seconds = leftsecond % 60;
                    long tensSeconds = seconds / 10;
                    seconds = seconds % 10;
                    hourTens.set(Long.toString(hours));
                    hourOnes.set(Long.toString(leftHours));
                    minuteTens.set(Long.toString(minutes));
                    minuteOnes.set(Long.toString(leftMinutes));
                    secondTens.set(Long.toString(tensSeconds));
                    secondOnes.set(Long.toString(seconds));
                } else {
                    expireAlert.set("请尽快完成付款");
                }
            }
        };
        if (countDownHandler != null) {
            countDownHandler.cancle();
            countDownHandler = null;
        }
        countDownHandler = new CountDownHandler(current / 1000, callback);
        countDownHandler.start();
    }

    /**
     * The handler reference is kept after cancelling. Calling this before a countdown exists, or
     * more than once, is harmless because of the null check.
     */
    public void cancelCountDown() {
        if (countDownHandler != null) {
            countDownHandler.cancle();
        }
    }
}
