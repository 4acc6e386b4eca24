/*
 * Merchant sign-in screen. A LoginViewModel bound to the layout performs the login and, on
 * success, calls successLogin on this activity, which is its LoginListener. successLogin opens the
 * home screen and calls exit on the application object. Other handlers open the forgotten-password
 * screen and a contact page in H5WebviewActivity.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.MerchantLoginBinding;

import app.merchant.ui.LoginViewModel;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.sdk.common.Config;

public class MerchantLoginActivity extends BaseActivity implements LoginViewModel.LoginListener {
    MerchantLoginBinding binding = null;
    LoginViewModel loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBinding();
        initViews();
        bindForgetPwdClick();
    }

    private void initBinding() {
        binding = (MerchantLoginBinding) setDataBindingContentView(R.layout.activity_merchant_login);
        // The view model receives this activity in its constructor and again as its listener. The
        // listener must be set before any login call so that success reaches successLogin.
        loginPresenter = new LoginViewModel(this);
        loginPresenter.setListener(this);
        binding.setViewModel(loginPresenter);
    }

    private void initViews() {
        setHeaderDividerVisible(View.GONE);
        setLeftButtonImage(R.drawable.nav_close_default);
    }

    private void bindForgetPwdClick() {
        // This listener only forwards to forgetPwd, which stays public so it can also be reached
        // directly with a View.
        findViewById(R.id.forgetPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPwd(v);
            }
        });
    }

    public void forgetPwd(View view) {
        startActivity(new Intent(this, FindMerchantPasswordActivity.class));
    }

    public void onClickMerchantLogin(View view) {
        // The null check skips login if this runs before initBinding has created the view model.
        if (loginPresenter != null) {
            showProgressDialog();
            loginPresenter.login();
        }
    }

    public void onClickContacUs(View view) {
        Intent intent = new Intent(this, H5WebviewActivity.class);
        // The URL comes from the server config singleton; the web view is told to hide its close
        // button and show a title.
        intent.putExtra("h5_url", Config.ServerConfig.getInstance().contactUsUrl);
        intent.putExtra("show_h5_webivew_close_btn", false);
        intent.putExtra("show_h5_webview_title", true);
        startActivity(intent);
    }

    @Override
    public void successLogin() {
        // Home is started before exit is called on the application object.
        startActivity(new Intent(this, MerchantHomeActivity.class));
        TorteVioApplication.appContext.exit();
    }

}
