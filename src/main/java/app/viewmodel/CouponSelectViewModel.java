/*
 * Represents one coupon in a selection list. The constructor copies its text fields and sets an
 * initial color and label by availability. setSelected later switches the check mark, color and
 * label. An available coupon toggles between a red selectable look and a gray selected look with
 * the check mark. An unavailable one stays gray, with a cannot-use label and no check mark.
 */
package app.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.CouponDTO;

public class CouponSelectViewModel {
    private static final String TAG = CouponSelectViewModel.class.getSimpleName();

    private CouponDTO coupon;
    /**
     * This field belongs to each instance and holds the activity passed at construction.
     */
    private BaseActivity activity;

    public CouponSelectViewModel(BaseActivity activity, CouponDTO coupon) {
        this.activity = activity;
        this.coupon = coupon;
        bindFields();
    }

    /**
     * Skips everything when the coupon or the activity is null, leaving the fields null. Otherwise
     * the initial look is the same as after setSelected(false).
     */
    private void bindFields() {
        if (coupon != null && activity != null) {
            scope.set(coupon.getScope());
            head.set(coupon.getHead());
            period.set(coupon.getPeriod());
            threshold.set(coupon.getThreshold());
            if (coupon.isAvailable()) {
                textColor.set(activity.getResources().getColor(R.color.my_coupon_red_text));
                selectText.set(activity.getResources().getString(R.string.mine_coupon_select_using));
            } else {
                textColor.set(activity.getResources().getColor(R.color.gray_middle));
                selectText.set(activity.getResources().getString(R.string.mine_coupon_select_cannot_use));
            }
        }
    }

    /**
     * 设置该优惠券的选中状态
     *
     * @param selected 是否选中
     */
    public void setSelected(boolean selected) {
        // Requires a non-null coupon and activity, since both are used without a check.
        if (coupon.isAvailable()) {
            if (selected) {
                checkVisibility.set(View.VISIBLE);
                // Selected uses the same gray as an unavailable coupon, and only the check mark
                // and label tell them apart.
                textColor.set(activity.getResources().getColor(R.color.gray_middle));
                selectText.set(activity.getResources().getString(R.string.mine_coupon_selected));
            } else {
                checkVisibility.set(View.GONE);
                textColor.set(activity.getResources().getColor(R.color.my_coupon_red_text));
                selectText.set(activity.getResources().getString(R.string.mine_coupon_select_using));
            }
        } else {
            //该券不可用时直接重定向TextView颜色
            checkVisibility.set(View.GONE);
            textColor.set(activity.getResources().getColor(R.color.gray_middle));
            selectText.set(activity.getResources().getString(R.string.mine_coupon_select_cannot_use));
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
    /** 选择状态描述*/
    public ObservableField<String> selectText = new ObservableField<>();
    /** 选中标记可见性*/
    public ObservableField<Integer> checkVisibility = new ObservableField<>(View.GONE);
    /** 文字颜色*/
    public ObservableField<Integer> textColor = new ObservableField<>();
}
