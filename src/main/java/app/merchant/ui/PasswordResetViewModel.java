/*
 * Drives a password-setting screen for buyers or merchants through data-bound fields. The text
 * watcher enables submit only when phone, password and code are all filled, and it refreshes the
 * get-code button. requestBuyerVerifyCode or requestMerchantVerifyCode sends a code; on success a
 * countdown ticks into updateCountdown until a tick of zero calls resetCodeButton. The shared
 * codeSending flag keeps the get-code button disabled from the request until the countdown ends or
 * the request fails. resetBuyerPassword or resetMerchantPassword then submits phone, code and new
 * password, and finishes the activity on success.
 */
package app.merchant.ui;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.base.LoginRedirectCallback;
import app.integration.callback.TimeCallback;
import app.session.ForceLogoutCallback;
import app.util.AppInfoUtils;
import app.util.PhoneValidator;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.timer.TorteVioCounter;

/**
 * 设置密码
 */
public class PasswordResetViewModel {

    public ObservableInt countdownVisibility = new ObservableInt(View.GONE);
    public ObservableInt errorVisibility = new ObservableInt(View.GONE);

    // 填写密码
    public ObservableField<String> password = new ObservableField<>();

    // 验证码输入
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();
    public ObservableBoolean getCodeEnabled = new ObservableBoolean(true);
    public ObservableField<String> buttonText = new ObservableField<>("获取验证码");
    /**
     * Submit starts disabled, in the disabled background color, and stays so until the text
     * watcher sees all three fields filled.
     */
    public ObservableInt submitColor = new ObservableInt(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    /**
     * Set to false in the constructor when the phone is prefilled from a logged-in buyer.
     */
    public ObservableBoolean phoneEditable = new ObservableBoolean(true);
    private String mobile;

    /**
     * True from a code request until a failure or the end of the countdown. While it is true,
     * updateGetCodeButton keeps the get-code button disabled even if the phone field has text.
     */
    private boolean codeSending = false;
    private TorteVioCounter countdown = null;

    public ObservableInt getCodeTextColor = new ObservableInt(AppInfoUtils.appContext.getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));

    BaseActivity activity;

    private String lastCode;
    /**
     * Fires after a bound field's text changes. It re-checks all three fields rather than only the
     * edited one, so clearing any field disables submit again.
     */
    public TextViewBindingAdapter.AfterTextChanged textWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(phoneNumber.get()) || TextUtils.isEmpty(password.get())
                    || TextUtils.isEmpty(verifyCode.get())) {
                submitColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));
                submitEnabled.set(false);
            } else {
                submitColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_enable_bg_color));
                submitEnabled.set(true);

            }
            // Runs on every edit so the get-code button follows the phone field. For example,
            // typing the first digit enables it unless a code is being sent.
            updateGetCodeButton();
        }
    };

    /**
     * Each tick value from the counter goes to updateCountdown.
     */
    TimeCallback countdownListener = new TimeCallback() {
        @Override
        public void onTick(long time) {
            updateCountdown(time);
        }
    };


    /**
     * @param fromLogin 为 true 时不预填买家手机号
     * */
    public PasswordResetViewModel(BaseActivity activity, boolean fromLogin) {
        this.activity = activity;

        // Only a logged-in buyer outside the login flow gets the phone prefilled and locked. A
        // merchant user, no user, or fromLogin leaves the field empty and editable.
        UserDTO userDTO = UserModule.getInstance().getLoginUser();
        if (userDTO != null) {
            if (userDTO instanceof BuyerDTO && !fromLogin) {
                BuyerDTO buyer = (BuyerDTO) userDTO;
                phoneNumber.set(String.valueOf(buyer.getPhone()));
                phoneEditable.set(false);
            } else if (userDTO instanceof MerchantUserDTO) {
                phoneEditable.set(true);
            }
        }
        // Created once here and reused by both code-request methods.
        countdown = new TorteVioCounter(activity, false);
    }

    /*
    * 买家重置密码
    * */
    public void resetBuyerPassword() {
        // The callback is built before the input checks, so an early return just discards it.
        LoginRedirectCallback<Boolean> callback = new LoginRedirectCallback<Boolean>(activity) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (activity != null) {
                    activity.showMessage("密码设置成功");
                    activity.finish();
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // A failed request re-enables submit so the user can retry. On success it stays
                // disabled while the activity finishes.
                submitEnabled.set(true);
            }
        };

        // Any null field returns silently, with no message or dialog.
        if (password.get() == null || phoneNumber.get() == null || verifyCode.get() == null) {
            return;
        }

        String password = this.password.get().trim();
        String phone = phoneNumber.get().trim();
        String verifyCode = this.verifyCode.get().trim();
        // Disabled before the request so a second submission cannot start while the first is
        // pending.
        submitEnabled.set(false);

        if (activity != null) {
            activity.showProgressDialog();
        }
        UserModule.getInstance().getBuyerPwd(phone, verifyCode, password, callback);
    }

    /**
     * 商家密码重置
     * */
    public void resetMerchantPassword() {
        // Same flow as resetBuyerPassword, but with the merchant callback and MerchantModule.
        ForceLogoutCallback<Boolean> callback = new ForceLogoutCallback<Boolean>(activity) {

            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (activity != null) {
                    activity.showMessage("密码设置成功");
                    activity.finish();
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                submitEnabled.set(true);
            }
        };

        if (password.get() == null || phoneNumber.get() == null || verifyCode.get() == null) {
            return;
        }

        String password = this.password.get().trim();
        String phone = phoneNumber.get().trim();
        String verifyCode = this.verifyCode.get().trim();
        submitEnabled.set(false);

        if (activity != null) {
            activity.showProgressDialog();
        }
        MerchantModule.getInstance().findMerchantPassword(phone, verifyCode, password, callback);
    }

    /**
     *  获取验证码 商家
     * */
    public void requestMerchantVerifyCode() {
        if (activity != null) {
            ForceLogoutCallback<String> callback = new ForceLogoutCallback<String>(activity) {

                @Override
                public void handleErrorCode(ErrorCode errorCode) {
                    // A failed send frees the button at once with the retry text, skipping the
                    // countdown.
                    resetCodeButton();
                }

                @Override
                protected void onSuccess(String s) {
                    // Any countdown still running from an earlier send is stopped, then a new one
                    // starts at getSendCodeBlockSecond and decreases to 0 with a step of 1000.
                    if (countdown != null) {
                        codeSending = true;

                        // 开始倒计时
                        countdown.stop();
                        countdown.start(Config.ServerConfig.getInstance().getSendCodeBlockSecond(), 0L, TorteVioCounter.CounterType.DECREASE, 1000, countdownListener);
                    }
                    getCodeTextColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
                }
            };

            // The phone must be non-null and pass PhoneValidator. Otherwise only a message is
            // shown and the button state is unchanged.
            if (phoneNumber.get() != null && PhoneValidator.isValidPhone(phoneNumber.get().toString())) {
                // Set before the request so edits made during the request cannot re-enable the
                // get-code button.
                codeSending = true;
                getCodeEnabled.set(false);
                activity.showProgressDialog();
                // 5 重置商家密码
                MerchantModule.getInstance().getMerchantVerifyCode(phoneNumber.get().toString(), null, 5, callback);
            } else {
                activity.showMessage("请输入正确手机号");
            }
        }
    }

    /**
     * Disabled whenever the phone is empty or a code is in flight or counting down, and enabled
     * otherwise. The text color always changes together with the enabled flag.
     */
    private void updateGetCodeButton(){
        if (TextUtils.isEmpty(phoneNumber.get()) || codeSending) {
            getCodeTextColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
            getCodeEnabled.set(false);
        } else {
            getCodeTextColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
            getCodeEnabled.set(true);
        }
    }

    /**
     * 获取验证码 买家
     * */
    public void requestBuyerVerifyCode() {
        if (activity != null) {
            LoginRedirectCallback<String> callback = new LoginRedirectCallback<String>(activity) {

                @Override
                public void handleErrorCode(ErrorCode errorCode) {
                    resetCodeButton();
                }

                @Override
                protected void onSuccess(String s) {
                    // Same countdown start as in the merchant request.
                    if (countdown != null) {
                        codeSending = true;

                        // 开始倒计时
                        countdown.stop();
                        countdown.start(Config.ServerConfig.getInstance().getSendCodeBlockSecond(), 0L, TorteVioCounter.CounterType.DECREASE, 1000, countdownListener);
                    }
                    getCodeTextColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
                }
            };

            if (phoneNumber.get() != null && PhoneValidator.isValidPhone(phoneNumber.get().toString())) {
                codeSending = true;
                getCodeEnabled.set(false);
                activity.showProgressDialog();
                // Buyer codes go through UserModule with 4 as the third argument, whereas merchant
                // codes use MerchantModule with 5.
                UserModule.getInstance().getVerifyCode(phoneNumber.get().toString(), null, 4, callback);
            } else {
                activity.showMessage("请输入正确手机号");
            }
        }
    }

    /**
     * 更新倒计时
     * */
    private void updateCountdown(long time) {
        // A nonzero tick shows the remaining count followed by the seconds string, e.g. 42 gives
        // "42" plus that string. A tick of 0 restores the button instead of showing "0".
        if (time !=0) {
            StringBuffer text = new StringBuffer();
            text.append(time).append(AppInfoUtils.appContext.getString(R.string.seconds));
            buttonText.set(text.toString());
        } else {
            resetCodeButton();
        }
    }

    /**
     * 重置获取验证码按钮
     * */
    private void resetCodeButton() {
        // Clearing codeSending is what lets updateGetCodeButton enable the button again on later
        // edits.
        codeSending = false;
        getCodeTextColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
        getCodeEnabled.set(true);
        buttonText.set(AppInfoUtils.appContext.getString(R.string.retry_again));
    }

    /**
     * 控制界面展示的部分信息
     * */
    public void resetVisibility() {
        // Shows both the error and countdown views; nothing in this class hides them again.
        errorVisibility.set(View.VISIBLE);
        countdownVisibility.set(View.VISIBLE);
    }
}
