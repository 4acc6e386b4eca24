/*
 * Drives the pay-again screen for one existing order. The constructor loads the order's prepay
 * detail, and a successful load fills the countdown, address, fee and item views from it. The
 * loaded detail is shared state that later calls depend on, since a pay request reads its fee.
 * setPayType stores a chosen type and starts payment at once. Cancelling goes through a confirm
 * dialog. A CountDownHandler ticks the remaining pay time and splits it into six digit fields, and
 * stopCountDown cancels it.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.LinearLayout;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.ConfirmDialog;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.PayTypeChooseActivity;
import com.tortevio.common.PaymentHelper;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.ContinuePayDetailDTO;
import com.tortevio.eden.common.dto.SkuContinuePayDTO;
import com.tortevio.eden.common.dto.order.OrderCreateResponseDTO;
import com.tortevio.sdk.common.handler.CountDownHandler;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.serviceimpl.SystemService;

import app.base.LoginRedirectCallback;
import app.binders.ContinuePayProductView;
import app.integration.callback.TimeCallback;

/**
 * 订单详情页面ViewModel
 */

public class ContinuePayViewModel {

    private BaseActivity activity;  //载体Activity
    private long orderId;           //订单id

    private ContinuePayDetailDTO detail;
    /**
     * Payment type sent with the pay request. It is 1 until setPayType replaces it.
     */
    private int payType = 1;

    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<Integer> countDownVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> statusVisibility = new ObservableField<>(View.VISIBLE);


    /**
     * Six single-digit strings for an HH:MM:SS display, rewritten on each tick by startCountDown.
     */
    public ObservableField<String> hourTens = new ObservableField<>("0");
    public ObservableField<String> hourOnes = new ObservableField<>("0");
    public ObservableField<String> minuteTens = new ObservableField<>("0");
    public ObservableField<String> minuteOnes = new ObservableField<>("0");
    public ObservableField<String> secondTens = new ObservableField<>("0");
    public ObservableField<String> secondOnes = new ObservableField<>("0");

    public ObservableField<String> addressName = new ObservableField<>();
    public ObservableField<String> addressPhone = new ObservableField<>();
    public ObservableField<String> addressDetail = new ObservableField<>();
    public ObservableField<Integer> addressVisibility = new ObservableField<>(View.GONE);

    public ObservableField<Integer> countDownLayoutVisibility = new ObservableField<>(View.VISIBLE);

    /**
     * The fee split into whole units and a two-digit cent part by bindPayFee. Both keep their
     * earlier values when the fee is zero or negative.
     */
    public ObservableField<String> payFeeYuan = new ObservableField<>("0");
    public ObservableField<String> payFeeCent = new ObservableField<>("00");

    /**
     * True while a countdown runs. It is cleared when the countdown reaches zero or when the
     * loaded detail is already expired.
     */
    public ObservableField<Boolean> counting = new ObservableField<>(false);
    public ObservableField<Integer> errorVisibility = new ObservableField<>(View.GONE);

    public ContinuePayViewModel(BaseActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
        loadDetail();
    }

    /**
     * Each call sends a new pay request immediately, even if the type has not changed.
     */
    public void setPayType(int payType) {
        this.payType = payType;
        payForOldOrder();
    }

    /**
     * Pays the existing order using the fee from the last loaded detail. If no detail has loaded
     * yet, no request is sent and the progress dialog is taken down again.
     */
    private void payForOldOrder() {

        activity.showProgressDialog();
        LoginRedirectCallback callback = new LoginRedirectCallback<OrderCreateResponseDTO>(activity) {
            @Override
            protected void onSuccess(OrderCreateResponseDTO data) {
                activity.cancelProgressDialog();
                if (data != null) {
                    new PaymentHelper(activity, data).startPay();
                } else {
                    activity.showMessage("获取支付数据失败");
                }
            }
        };
        if (detail != null) {
            // The amount sent is the detail's total in cents, so a reload in between changes what
            // is paid.
            OrderModule.getInstance().payForOldOrder(
                    callback,
                    orderId,
                    detail.getPayFeeCent(),
                    payType
            );
        } else {
            activity.cancelProgressDialog();
        }
    }

    /**
     * Starts the chooser with source value 3 and request code 71. This class has no result
     * handler, so the activity must handle the result.
     */
    public void openPayTypeChooser(View view) {
        if (activity != null) {
            Intent intent = new Intent(activity, PayTypeChooseActivity.class);
            intent.putExtra("choose_paytype_from", 3);
            activity.startActivityForResult(intent, 71);
        }
    }

    /**
     * The negative button has no listener and only closes the dialog. The cancel counts as
     * successful only when the response is non-null and carries no data. In that case the activity
     * finishes with result code 36.
     */
    public void onCancelClick(View view) {
        ConfirmDialog.show(activity, "取消订单", "您确定要取消订单吗?", "还没想好", "取消订单",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginRedirectCallback callback = new LoginRedirectCallback<ActionDTO<Void>>(activity) {
                            @Override
                            protected void onSuccess(ActionDTO<Void> data) {
                                if (data != null && data.getData() == null) {
                                    activity.showMessageWithIcon("取消成功");
                                    activity.setResult(36);
                                    activity.finish();
                                } else {
                                    activity.showMessage("订单取消失败，请稍后再试");
                                }
                            }
                        };

                        OrderModule.getInstance().cancelOrder(callback, orderId);
                    }
                }, null);
    }

    public void onRefreshClick(View view) {
        loadDetail();
    }

    /**
     * Example: 12345 cents gives "123" and "45", and 1205 cents gives "12" and "05" because a zero
     * is prefixed when the remainder is below 10.
     */
    private void bindPayFee() {

        if (detail != null && detail.getPayFeeCent() > 0) {
            long out = detail.getPayFeeCent() / 100 > 0 ? detail.getPayFeeCent() / 100 : 0;
            payFeeYuan.set(Long.toString(out));
            long in = detail.getPayFeeCent() % 100;
            String inPart = in < 10 ? "0" + Long.toString(in) : Long.toString(in);
            payFeeCent.set(inPart);
        }
    }

    /**
     * Clears the container first, so reloading does not duplicate items. Each
     * ContinuePayProductView is given the container and is not kept here.
     */
    private void bindSkus() {
        if (detail != null && detail.getOrderItemList() != null) {
            LinearLayout skuContainer = (LinearLayout) activity.findViewById(R.id.skuContainer);
            skuContainer.removeAllViews();

            for (SkuContinuePayDTO dto : detail.getOrderItemList()) {
                new ContinuePayProductView(skuContainer, activity, dto, true);
            }
        }
    }

    /**
     * The outcome is visible only through the bound fields. On success the error page is hidden,
     * the detail is stored, and the binders run in turn, since all of them read that field. A null
     * response keeps the old detail and shows a message. An error code shows the error page.
     */
    public void loadDetail() {
        if (activity != null) {
            activity.showProgressDialog();
        }
        LoginRedirectCallback callback = new LoginRedirectCallback<ContinuePayDetailDTO>(activity) {
            @Override
            protected void onSuccess(ContinuePayDetailDTO data) {
                activity.cancelProgressDialog();
                errorVisibility.set(View.GONE);
                if (data != null) {
                    detail = data;
                    bindCountDown();
                    bindAddress();
                    bindPayFee();
                    bindSkus();

                } else {
                    activity.showMessage("获取价格数据失败");
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                activity.cancelProgressDialog();
                //显示错误页面
                errorVisibility.set(View.VISIBLE);
            }
        };

        OrderModule.getInstance().getPrepayDetail(callback, orderId);
    }

    /**
     * Only called after detail has been assigned. A missing address hides the whole address block.
     */
    private void bindAddress() {
        ContinuePayDetailDTO.PrePayAddressDTO address = detail.getAddress();
        if (address != null) {
            addressVisibility.set(View.VISIBLE);
            addressName.set(address.getName());
            addressPhone.set(address.getPhone());
            addressDetail.set(address.getDetail());
        } else {
            addressVisibility.set(View.GONE);
        }
    }

    /**
     * At most one handler is live, because startCountDown cancels any previous one before creating
     * a new one.
     */
    private CountDownHandler countDown;

    /**
     * Compares the server time with the pay expiry, both in milliseconds. A missing expiry leaves
     * -1, so any non-negative server time counts as expired. Example: an expiry 90,000 ms ahead
     * starts a countdown of 90,000 ms.
     */
    private void bindCountDown() {
        long expireTime = -1;
        if (detail.getPayExpireTime() != null) {
            expireTime = detail.getPayExpireTime().getTime();
        }
        long nowTime = SystemService.getInstance().getServerTime();
        if (nowTime < expireTime) {
            //未超时
            countDownVisibility.set(View.VISIBLE);
            statusText.set(detail.getPayExpireAlert());
            counting.set(true);
            countDownLayoutVisibility.set(View.VISIBLE);
            //发起倒计时
            startCountDown(expireTime - nowTime);
        } else {
            counting.set(false);
            //已过期
            countDownLayoutVisibility.set(View.GONE);
            statusVisibility.set(View.GONE);
            statusText.set(activity.getResources().getString(R.string.order_pay_time_out));
        }
    }

    /**
     * The handler is given whole seconds, with millis / 1000 truncated, and the arithmetic below
     * treats onTick's value as seconds left.
     */
    private void startCountDown(long millisInFuture) {

        //时间回调
        TimeCallback timeCallback = new TimeCallback() {
            @Override
            public void onTick(long time) {
                // Zero means time is up. The field updates mirror the expired branch of
                // bindCountDown.
                if (time == 0) {
                    statusVisibility.set(View.GONE);
                    statusText.set(activity.getResources().getString(R.string.order_pay_time_out));
                    counting.set(false);
                    countDownLayoutVisibility.set(View.GONE);

                    //若支付方式选择界面仍在前台，则自动关闭该界面
                    Activity topActivity = TorteVioApplication.appContext.getTopActivity();
                    if (topActivity != null && PayTypeChooseActivity.class.getSimpleName().equals(topActivity.getClass().getSimpleName())) {
                        topActivity.finish();
                    }

                } else if (time < 100 * 60 * 60) {

                    // Below 100 hours (360,000 s) the hours fit in two digits. Example: 45296 s
                    // gives 12 hours ("1","2"). The remaining 2096 s give 34 minutes ("3","4") and
                    // 56 seconds ("5","6").
                    long hourTensL = time / 3600 / 10;
                    long hourOnesL = time / 3600 % 10;

                    long minuteTensL = time % 3600 / 60 / 10;
                    long minuteOnesL = time % 3600 / 60 % 10;
                    long secondTensL = time % 3600 % 60 / 10;
                    long secondOnesL = time % 3600 % 60 % 10;


                    hourTens.set(Long.toString(hourTensL));
                    hourOnes.set(Long.toString(hourOnesL));
                    minuteTens.set(Long.toString(minuteTensL));
                    minuteOnes.set(Long.toString(minuteOnesL));
                    secondTens.set(Long.toString(secondTensL));
                    secondOnes.set(Long.toString(secondOnesL));

                } else {
                    //剩余时间超过100小时，不显示倒计时
                    statusVisibility.set(View.GONE);
                    // The digit fields are not touched here, so they keep their previous or
                    // default values.
                    statusText.set("请尽快完成付款");
                }
            }
        };
        // Cancelling first prevents an older handler left from a reload from ticking the same
        // fields.
        if (countDown != null) {
            countDown.cancle();
            countDown = null;
        }
        countDown = new CountDownHandler(millisInFuture / 1000, timeCallback);
        countDown.start();
    }

    /**
     * Cancels without clearing the field. A later startCountDown cancels it again before replacing
     * it.
     */
    public void stopCountDown() {
        if (countDown != null) {
            countDown.cancle();
        }
    }
}
