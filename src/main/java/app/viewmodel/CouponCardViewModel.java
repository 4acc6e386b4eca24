package app.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.base.LoginRedirectCallback;
import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.sdk.module.order.OrderModule;

/**
 * 正式的优惠券card View Model
 */
public class CouponCardViewModel {
    private final static String TAG = CouponCardViewModel.class.getSimpleName();

    public ObservableField<String> scope = new ObservableField<>();
    public ObservableField<String> threshold = new ObservableField<>();
    public ObservableField<String> head = new ObservableField<>();
    public ObservableField<String> period = new ObservableField<>();
    public ObservableField<String> buttonText = new ObservableField<>();
    public ObservableField<View.OnClickListener> buttonClick = new ObservableField<>();

    private CouponDTO coupon;
    private BaseActivity activity;

    /**
     * The activity is kept per instance.
     * Fields are filled at once.
     */
    public CouponCardViewModel(BaseActivity activity, CouponDTO coupon) {
        this.activity = activity;
        this.coupon = coupon;
        bindCoupon();
    }

    /**
     * Runs only when both the coupon and the activity are present. Otherwise every field stays
     * null and buttonClick holds no listener, so the card has no action.
     */
    private void bindCoupon() {
        if (coupon != null && activity != null) {
            scope.set(coupon.getScope());
            head.set(coupon.getHead());
            period.set(coupon.getPeriod());

            threshold.set(coupon.getThreshold());
            // The label follows the received flag. Unreceived coupons get the localized to-receive
            // string; received ones get the fixed 去使用 text, which onSuccess also sets after a
            // successful claim.
            if (coupon != null && !coupon.isReceived()) {
                buttonText.set(activity.getString(R.string.mine_coupon_to_receive));
            }
            else {
                buttonText.set("去使用");
            }
            buttonClick.set(onActionClick);
        }
    }

    /**
     * A field rather than a method, so the same listener instance can be stored in buttonClick. It
     * reads coupon and activity at tap time, so a change to the received flag changes what the
     * next tap does.
     */
    private View.OnClickListener onActionClick = new View.OnClickListener() {
        public void onClick(View view) {
            // A new callback is built on every tap. onSuccess marks the coupon received locally,
            // so a second tap opens the schema instead of claiming again. Both the success and the
            // error path dismiss the progress dialog.
            LoginRedirectCallback<ActionDTO<Void>> callback = new LoginRedirectCallback<ActionDTO<Void>>(activity) {
                @Override
                protected void onSuccess(ActionDTO<Void> data) {
                    activity.cancelProgressDialog();
                    activity.showMessageWithIcon("领取成功");
                    coupon.setReceived(true);
                    buttonText.set("去使用");
                }

                @Override
                public void handleErrorCode(ErrorCode errorCode) {
                    activity.cancelProgressDialog();
                    super.handleErrorCode(errorCode);
                    activity.showMessage("error,数据异常");
                    FileLogger.getInstance().logError(CouponCardViewModel.TAG, "服务端返回数据异常");
                }
            };

            if (coupon != null) {
                if (!coupon.isReceived()) {
                    OrderModule.getInstance().toReceiveCoupon(callback, coupon.getId());
                }
                else {
                    if (activity != null) {
                        if (!TextUtils.isEmpty(coupon.getSchema())) {
                            if (coupon.getSchema().startsWith("tortevio://")) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(coupon.getSchema())));
                            }
                            else {
                                Intent intent = new Intent(activity, H5WebviewActivity.class);
                                intent.putExtra("h5_url", coupon.getSchema());
                                intent.putExtra("show_h5_webivew_close_btn", true);
                                intent.putExtra("show_h5_webview_title", false);
                                activity.startActivity(intent);
                            }
                        }
                    }

                }
            }
        }
    };
}
