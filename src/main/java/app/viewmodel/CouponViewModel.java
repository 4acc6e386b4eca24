/*
 * Presents one coupon in the user's coupon list. The constructor copies its scope, head, period
 * and threshold into observable fields. setStatus then chooses the text color, status color and
 * status label. Those three stay null until setStatus is called.
 */
package app.viewmodel;

import android.databinding.ObservableField;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.CouponDTO;

public class CouponViewModel {
    private static final String TAG = CouponViewModel.class.getSimpleName();

    private int status;
    private CouponDTO coupon;
    /**
     * This field belongs to each instance and holds the activity passed at construction.
     */
    private BaseActivity activity;

    public CouponViewModel(BaseActivity activity, CouponDTO coupon) {
        this.activity = activity;
        this.coupon = coupon;
        bindFields();
    }

    /**
     * Requires both the coupon and the activity. If either is null, the text fields stay null.
     */
    private void bindFields() {
        if (coupon != null && activity != null) {
            scope.set(coupon.getScope());
            head.set(coupon.getHead());
            period.set(coupon.getPeriod());
            threshold.set(coupon.getThreshold());
            if (coupon.isAvailable()) {
            }
        }
    }

    /**
     * 优惠券使用状态变更
     *
     * @param status 1：可用 2：已使用 其他：已过期
     */
    public void setStatus(int status) {
        // Worked cases: 1 gives red text and a red status, and 2 gives gray text with a red
        // status. Any other value, including 0 or negatives, gives gray for both. The activity
        // must be non-null here.
        if (1 == status) {
            textColor.set(activity.getResources().getColor(R.color.my_coupon_red_text));
            statusText.set(activity.getResources().getString(R.string.mine_coupon_using));
            statusColor.set(activity.getResources().getColor(R.color.my_coupon_red_text));
        } else if (2 == status) {
            textColor.set(activity.getResources().getColor(R.color.gray_middle));
            statusText.set(activity.getResources().getString(R.string.mine_coupon_used));
            statusColor.set(activity.getResources().getColor(R.color.my_coupon_red_text));
        } else {
            textColor.set(activity.getResources().getColor(R.color.gray_middle));
            statusText.set(activity.getResources().getString(R.string.mine_coupon_time_out));
            statusColor.set(activity.getResources().getColor(R.color.gray_middle));
        }
    }


    /** 抵扣范围 */
    public ObservableField<String> scope = new ObservableField<>();
    /** 门槛 */
    public ObservableField<String> threshold = new ObservableField<>();
    /** 标头 */
    public ObservableField<String> head = new ObservableField<>();
    /** 使用期限 */
    public ObservableField<String> period = new ObservableField<>();
    /** 状态描述*/
    public ObservableField<String> statusText = new ObservableField<>();
    /** 文字颜色*/
    public ObservableField<Integer> textColor = new ObservableField<>();
    /** 状态描述颜色*/
    public ObservableField<Integer> statusColor = new ObservableField<>();
}
