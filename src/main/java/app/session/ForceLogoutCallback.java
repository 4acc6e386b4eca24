/*
 * A result callback whose onSessionCleared logs the user out and sends them to the merchant login
 * screen.
 */
package app.session;

import android.content.Intent;

import com.tortevio.TorteVioApplication;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.merchant.activity.MerchantLoginActivity;
import com.tortevio.sdk.module.user.UserModule;

import app.net.callback.ResultCallback;

/**
 * 强制下线并跳转到商家登录页
 * */
public abstract class ForceLogoutCallback<T> extends ResultCallback<T> {

    private String tag = ForceLogoutCallback.class.getSimpleName();
    private BaseActivity activity;


    public ForceLogoutCallback(BaseActivity activity) {
        super(activity);

        this.activity = activity;
    }

    @Override
    protected void onSessionCleared() {
        // Skipped when the activity is null or finishing. The login user is cleared first, then
        // the login screen starts with CLEAR_TOP, and finally the application's exit is called.
        if (activity != null && !activity.isFinishing()) {
            // 更新统一登录信息
            UserModule.getInstance().setLoginUser(null);

            Intent intent = new Intent(activity, MerchantLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);

            TorteVioApplication.appContext.exit();
        }
    }
}
