/*
 * Holds the state of a refund arbitration form for data binding. The reason text drives whether
 * submit is enabled and which button color is shown. applyArbitration sends the order id with the
 * current reason, and on a non-null result tells the registered listener. A cleared session sends
 * the user to login through LoginRedirectCallback.
 */
package app.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.TextUtils;

import app.base.LoginRedirectCallback;
import app.util.AppInfoUtils;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.sdk.module.consumer.refund.BuyerRefundModule;

public class RefundApplyViewModel {

    public ObservableField<String> reason = new ObservableField<>();
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);

    /**
     * The button starts in the disabled color, matching submitEnabled being false.
     */
    public ObservableInt buttonColor = new ObservableInt(AppInfoUtils.appContext.getResources().
            getColor(R.color.merchant_login_login_btn_disable_bg_color));

    private BaseActivity activity;
    private OnApplySuccessListener listener;

    public RefundApplyViewModel(BaseActivity context) {
        activity = context;
    }

    public void applyArbitration(long orderId) {
        LoginRedirectCallback<ActionDTO> callback = new LoginRedirectCallback<ActionDTO>(activity) {
            @Override
            protected void onSuccess(ActionDTO actionDTO) {
                // Success is reported only when the server returns an ActionDTO and a listener has
                // been set.
                if (actionDTO != null && listener != null) {
                    listener.onSuccessApply();
                }
            }
        };
        // The reason is read at call time and may be null if the field was never filled.
        BuyerRefundModule.getInstance().applyCustomerArbiration(orderId, reason.get(), callback);
    }

    public void setListener(OnApplySuccessListener listener) {
        this.listener = listener;
    }

    /**
     * The watcher reads the reason field, not the Editable it receives, so reason must already
     * hold the new text when this runs. Empty or null text switches back to the disabled color and
     * state.
     */
    public TextViewBindingAdapter.AfterTextChanged reasonWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(reason.get())) {
                buttonColor.set(AppInfoUtils.appContext.getResources().getColor(
                        R.color.merchant_login_login_btn_enable_bg_color));
                submitEnabled.set(true);
            } else {
                buttonColor.set(AppInfoUtils.appContext.getResources().getColor(
                        R.color.merchant_login_login_btn_disable_bg_color));
                submitEnabled.set(false);
            }
        }
    };

    public interface OnApplySuccessListener {
        public void onSuccessApply();
    }
}
