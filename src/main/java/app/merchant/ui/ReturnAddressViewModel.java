/*
 * Backs a screen where a merchant enters the return-goods logistics address for a refund record.
 * loadLogistics prefills the field from the logged-in merchant's shop, and the text watcher
 * enables the submit button only while the field has text. submitAddress sends the record id and
 * the current text to the refund module, then notifies SubmitListener on a non-null result.
 */
package app.merchant.ui;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.TextUtils;

import app.session.ForceLogoutCallback;
import app.util.AppInfoUtils;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.merchant.MerchantShopDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.module.merchant.refund.MerchantRefundModule;
import com.tortevio.sdk.module.user.UserModule;

/**
 * 填写退货地址
 */
public class ReturnAddressViewModel {

    private BaseActivity activity;
    public ObservableField<String> logistics = new ObservableField<>();

    public ObservableBoolean enabled = new ObservableBoolean(false);
    public ObservableInt buttonColor = new ObservableInt(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));

    public ReturnAddressViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 更新界面
     */
    public void loadLogistics() {
        // 获取商家信息
        UserDTO user = UserModule.getInstance().getLoginUser();
        // Only a logged-in merchant user with a shop prefills the field. Otherwise the field and
        // the disabled button stay as they were.
        if (user != null && user instanceof MerchantUserDTO) {
            MerchantShopDTO shop = ((MerchantUserDTO) user).getMerchant();
            if (shop != null) {
                logistics.set(shop.getLogistics());
                // The button is enabled as soon as a shop exists, before any edit. The text
                // watcher re-evaluates it on the next change.
                buttonColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_enable_bg_color));
                enabled.set(true);
            }
        }
    }

    public TextViewBindingAdapter.AfterTextChanged textWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            // Empty or null text disables the button and restores the disabled color.
            if (!TextUtils.isEmpty(logistics.get())) {
                buttonColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_enable_bg_color));
                enabled.set(true);
            } else {
                buttonColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));
                enabled.set(false);
            }
        }
    };

    public interface SubmitListener {
        void successSubmitReturnGoodsAddr();
    }

    private SubmitListener listener;

    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    public void submitAddress(long recordId) {
        ForceLogoutCallback<ActionDTO> callback = new ForceLogoutCallback<ActionDTO>(activity) {
            @Override
            protected void onSuccess(ActionDTO actionDTO) {
                // The listener is told only when the server returns a non-null ActionDTO and a
                // listener has been set.
                if (actionDTO != null && listener != null) {
                    listener.successSubmitReturnGoodsAddr();
                }
            }
        };

        // Sends whatever the field holds at call time, with the record id supplied by the caller.
        MerchantRefundModule.getInstance().submitReturnGoodsAddr(recordId, logistics.get(), callback);
    }
}
