/*
 * Shows a cancelable dialog that offers two payment choices for an order and, when asked, counts
 * down to the order's pay deadline. The constructor inflates the layout, wires the close button
 * and the two pay buttons to onClick, and can start the countdown from the order's expiry and the
 * server clock. A CountDownHandler drives a TimeCallback that rewrites six digit views on each
 * tick and cancels the dialog at zero. Each exit this class takes goes through cancel(), whose
 * onCancel stops the handler, so picking a pay type, pressing close and timing out all end the
 * countdown.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.integration.callback.TimeCallback;

import app.util.FileLogger;
import app.util.ToastUtil;

import com.tortevio.base.ui.R;
import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.sdk.common.handler.CountDownHandler;
import com.tortevio.sdk.serviceimpl.SystemService;

/**
 *
 * 提交订单后，选择支付方式弹出框
 */
public class OrderPayDialog extends Dialog implements DialogInterface.OnCancelListener,View.OnClickListener {
    private static final String TAG = OrderPayDialog.class.getSimpleName();
    private Activity activity; //所在的actiity
    /**
     * Last chosen pay type, set only in onClick: 1 for the pay_ali button, 2 for pay_wechat.
     */
    private int payType=1;
    private OrderDTO order; //订单
    /**
     * Current countdown; startCountDown replaces it and onCancel stops it.
     */
    private CountDownHandler countDownHandler;

    private OnPayTypeSelectedListener listener;

    TextView closeButton;

    /**
     * Holds the same view as countSecondsLayout, since the constructor assigns it from that field,
     * so hiding either one hides the digits.
     */
    LinearLayout countDownContainer;

    LinearLayout countSecondsLayout; //秒数的容器

    TextView firstHourView; //小时 十位

    TextView secondHourView; //小时 个位

    TextView firstMinView; //分钟 十位

    TextView secondMinView; //分钟 个位

    TextView firstSecondsView; //秒 十位

    TextView secondSecondsView; //秒 个位

    TextView countDownDescView; //描述区域

    TextView aliPayButton; //支付宝按钮

    TextView wechatPayButton; //微信按钮

    public OrderPayDialog(Activity activity, OrderDTO order, boolean showCountDown, OnPayTypeSelectedListener listener) {
        super(activity, R.style.dialog);
        // A finishing activity makes the constructor return before any layout is inflated, which
        // leaves a dialog with no content, no click listeners and no countdown.
        if (activity == null || activity.isFinishing()) {
            FileLogger.getInstance().logError(TAG, "showConfirmDialog is error,activity=" + activity + ",acativiy is finish=" + activity.isFinishing());
            return;
        }
        this.activity = activity;
        this.order = order;
        // The field is still unset here, so the passed listener is always stored; it may be null,
        // and onClick checks for that.
        if (this.listener == null)
            this.listener = listener;

        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_type_choose, null);
        closeButton = (TextView) v.findViewById(R.id.close);
        countSecondsLayout = (LinearLayout) v.findViewById(R.id.countSeconds);
        countDownContainer = countSecondsLayout;

        firstHourView=(TextView)v.findViewById(R.id.firstHour);
        secondHourView=(TextView)v.findViewById(R.id.secondHour);

        firstMinView=(TextView)v.findViewById(R.id.firstMin);
        secondMinView=(TextView)v.findViewById(R.id.secondMin);

        firstSecondsView=(TextView)v.findViewById(R.id.firstSeconds);
        secondSecondsView=(TextView)v.findViewById(R.id.secondSeconds);
        countDownDescView=(TextView)v.findViewById(R.id.countDownDesc);

        aliPayButton=(TextView)v.findViewById(R.id.pay_ali);
        wechatPayButton=(TextView)v.findViewById(R.id.pay_wechat);


        // All three buttons route to onClick, which tells them apart by view id.
        closeButton.setOnClickListener(this);
        aliPayButton.setOnClickListener(this);
        wechatPayButton.setOnClickListener(this);



        setContentView(v);
        setOnCancelListener(this);

        // Without showCountDown the digits are hidden and no handler is created, so onCancel finds
        // nothing to stop.
        if (showCountDown) {//show count down
            countSecondsLayout.setVisibility(View.VISIBLE);
            startExpireCountDown();
        } else countSecondsLayout.setVisibility(View.GONE);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {

        // Each pay button records its type, reports it to the listener before closing, then closes
        // through cancel() so that onCancel stops any countdown.
        int id = v.getId();
        if (id == R.id.close) { //关闭弹出框
            cancel();
        } else if (id==R.id.pay_ali){
            payType=1; //支付宝方式支付
            if (listener != null) {
                listener.onPayTypeSelected(payType);
            }
            cancel();
        }else if (id==R.id.pay_wechat){ //微信方式支付
            payType=2;
            if (listener != null) {
                listener.onPayTypeSelected(payType);
            }
            cancel();
        }
    }

    /**
     * 开始支付倒计时
     */
    private void startExpireCountDown() {
        // A missing pay expiry leaves the deadline at -1, so the remaining time comes out negative
        // and the timeout toast shows instead of a countdown.
        if (null != order) {
            long orderExpireTime=-1;
            if (order.getPayExpireTime()!=null){
               orderExpireTime =order.getPayExpireTime().getTime();//订单过期时间
            }
            // Remaining time is measured against the server clock, not the device clock; an expiry
            // 90,500 ms after the server time gives count = 90,500.
            long serverTime = SystemService.getInstance().getServerTime();
            long count = orderExpireTime - serverTime; //剩余倒计时时间
            // Zero or negative remaining time means the order has already expired, so only a toast
            // is shown and no handler starts.
            if (count > 0) {
                startCountDown(count);
            } else {
                ToastUtil.showToast(activity, "\u8ba2\u5355\u8d85\u65f6\uff0c\u8bf7\u91cd\u65b0\u8d2d\u4e70\u5546\u54c1");
            }
        } else {
            ToastUtil.showToast(activity, "\u8ba2\u5355\u6570\u636e\u9519\u8bef");
        }
    }



    /**
     * 开始倒计时
     *
     * @param millisInFuture 倒计时剩余的毫秒数
     */
    private void startCountDown(long millisInFuture) {
        TimeCallback callback = new TimeCallback() {
            @Override
            public void onTick(long seconds) {
                // A tick of zero closes the dialog, and the resulting onCancel stops the handler.
                if (seconds == 0) {
                    //倒计时结束,cancel 弹出框
                    cancel();

                } else {
                    // Below 100 hours (360,000 s) the value is split into two-digit hours, minutes
                    // and seconds. For example, 3725 s gives hour digits 0 and 1, 125 s left gives
                    // minute digits 0 and 2, then 5 s gives 0 and 5, shown as 01:02:05. The
                    // variable secondHour holds the tens digit and goes to firstHourView.
                    if (seconds < (100 * 60 * 60)) {//100小时内，显示倒计时

                        long temp = seconds;
                        long secondHour = temp / 3600 / 10;
                        long firstHour = temp / 3600 % 10;
                        temp = temp % 3600;
                        long secondMin = temp / 60 / 10;
                        long firstMin = temp / 60 % 10;
                        temp = temp % 60;
                        long secondSecs = temp / 10;
                        long firstSecs = temp % 10;

                        firstHourView.setText(Long.toString(secondHour));
                        secondHourView.setText(Long.toString(firstHour));

                        firstMinView.setText(Long.toString(secondMin));
                        secondMinView.setText(Long.toString(firstMin));

                        firstSecondsView.setText(Long.toString(secondSecs));
                        secondSecondsView.setText(Long.toString(firstSecs));

                        if(order!=null){
                            countDownDescView.setText(order.getPayExpireAlert());
                        }
                    } else {

                        // At 100 hours or more the digit container is hidden, and the description
                        // shows a fixed message in place of the order's alert text.
                        countDownContainer.setVisibility(View.GONE);
                        countDownDescView.setText("\u8bf7\u5c3d\u5feb\u5b8c\u6210\u4ed8\u6b3e");

                    }
                }
            }
        };

        // Stops any earlier handler first so that two handlers never update the same views.
        if (countDownHandler != null) {
            countDownHandler.cancle();
            countDownHandler = null;
        }

        // The handler counts whole seconds, so milliseconds are truncated: 90,500 ms becomes 90 s.
        countDownHandler = new CountDownHandler(millisInFuture / 1000, callback);
        countDownHandler.start();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The handler is null when the dialog was built without a countdown, or when the order had
        // already expired.
        if (countDownHandler != null) {
            countDownHandler.cancle();
        }
    }


    /**
     * Receives 1 when the pay_ali button is pressed and 2 when the pay_wechat button is pressed,
     * as set in onClick.
     */
    public interface OnPayTypeSelectedListener {
        /**
         * Callback method invoked when a pay type is chosen
         *
         * @param type 支付类型
         */
        public void onPayTypeSelected(int type);

    }


}
