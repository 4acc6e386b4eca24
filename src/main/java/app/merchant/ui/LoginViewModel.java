/*
 * Drives the merchant login form. The constructor prefills shop and login names from preferences,
 * a text watcher enables login once all three fields are filled, and login sends the trimmed
 * values through MerchantModule. On success the callback stores the names, installs the returned
 * token as the access token header, registers the user with UserModule and calls saveSession
 * before telling the listener. loginEnabled doubles as an in-flight guard: login clears it, and
 * only a handled error code sets it back.
 */
package app.merchant.ui;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.session.ForceLogoutCallback;
import app.util.AppInfoUtils;
import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;

public class LoginViewModel {
    private BaseActivity activity;
    private LoginListener listener;
    /**
     * Holds the trimmed values captured when the request is sent, so onSuccess saves what was
     * submitted even if the fields changed in the meantime.
     */
    private String lastLoginName;
    private String lastShopName;

    public ObservableField<String> shopName = new ObservableField<>();
    public ObservableField<String> loginName = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    /**
     * Background color of the login button, switched between the disabled and enabled resource
     * colors by loginTextWatcher.
     */
    public ObservableInt buttonColor = new ObservableInt(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));
    public ObservableBoolean loginEnabled = new ObservableBoolean(false);
    public ObservableInt contactVisibility = new ObservableInt(View.GONE);

    public LoginViewModel(BaseActivity activity) {
        this.activity = activity;
        shopName.set(PrefsUtil.getString("login_shop_name"));
        loginName.set(PrefsUtil.getString("login_name"));

        // The contact entry is shown whenever any contact URL is configured, even an empty one.
        String contactUrl = Config.ServerConfig.getInstance().contactUsUrl;
        if (contactUrl != null) {
            contactVisibility.set(View.VISIBLE);
        }
    }

    public void login() {
        ForceLogoutCallback<MerchantUserDTO> forceLogoutCallback = new ForceLogoutCallback<MerchantUserDTO>(activity) {
            @Override
            protected void onSuccess(MerchantUserDTO result) {
                // A null result leaves loginEnabled false, since only handleErrorCode turns it
                // back on.
                if (result != null) {
                    String token = result.getToken();

                    // The stored "user" entry is removed before the new names are saved. The token
                    // goes into the header data before UserModule and saveSession run.
                    PrefsUtil.remove("user");
                    PrefsUtil.putString("login_shop_name", lastShopName);
                    PrefsUtil.putString("login_name", lastLoginName);
                    Config.HttpHeadData.getInstance().setAccessToken(token);

                    UserModule.getInstance().setLoginUser(result);
                    saveSession(result.getUserId(), true);

                    if (listener != null) {
                        listener.successLogin();
                    }
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                loginEnabled.set(true);
            }
        };

        // Nothing is sent if any field is null; empty strings pass this check.
        if (shopName.get() != null && loginName.get() != null && password.get() != null) {
            lastShopName = shopName.get().trim();
            lastLoginName = loginName.get().trim();
            loginEnabled.set(false);
            MerchantModule.getInstance().merchantLogin(
                    lastShopName,
                    lastLoginName,
                    password.get().trim(),
                    forceLogoutCallback
            );
        }
    }

    /**
     * Does nothing unless successLogin is true and an activity is set. The push credential save is
     * submitted as a task to TaskManager instead of running on the calling thread, while the
     * USER_LOGIN broadcast is sent at once.
     */
    public void saveSession(final String token, boolean successLogin) {
        if (successLogin && activity != null) {
            TaskManager.getInstance().submitTask(new Runnable() {
                @Override
                public void run() {
                    ServiceProvider.getPushService()
                            .saveCredentials(token, "tortevio");
                }
            });
            Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGIN");
            activity.sendBroadcast(intent);
        }
    }

    /**
     * All three fields must be non-empty to enable login; any empty field switches back to the
     * disabled color and flag.
     */
    public TextViewBindingAdapter.AfterTextChanged loginTextWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(shopName.get()) || TextUtils.isEmpty(loginName.get()) || TextUtils.isEmpty(password.get())) {
                buttonColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));
                loginEnabled.set(false);
            } else {
                buttonColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_enable_bg_color));
                loginEnabled.set(true);
            }
        }
    };

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public interface LoginListener {
        void successLogin();
    }
}
