/*
 * Shows the merchant settings screen. A MerchantHeaderModel bound to the layout loads the user
 * info on create. One click handler opens the password-change screen, and another logs out after
 * the user confirms.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.MerchantAccountSettingBinding;

import app.merchant.ui.MerchantHeaderModel;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.sdk.module.user.UserModule;

public class MerchantAccountSettingActivity extends BaseActivity {
    MerchantAccountSettingBinding binding = null;
    MerchantHeaderModel settingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init ui
        initBinding();
        initToolbar();

        loadSettings();
    }

    private void initBinding() {
        // The layout must be inflated through the binding before the model is attached, since
        // setViewModel needs the binding.
        binding = (MerchantAccountSettingBinding) setDataBindingContentView(R.layout.activity_merchant_account_setting);
        settingPresenter = new MerchantHeaderModel();
        binding.setViewModel(settingPresenter);
    }

    private void loadSettings() {
        settingPresenter.loadUserInfo();
    }

    private void initToolbar() {
        setTitle("设置");
    }

    public void onClickModifyPwd(View view) {
        startActivity(new Intent(this, MerchantModifyPwdActivity.class));
    }

    /**
     * Logout runs only inside the confirm callback. It clears the login user in UserModule, sends
     * the USER_LOGOUT broadcast action, and then calls exit on the application object. Dismissing
     * the dialog with the other button leaves the user logged in.
     */
    public void onClickMerchantLogout(View view) {
        showConfirmDialog("确定退出？", "继续留下", "含泪退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout
                UserModule.getInstance().setLoginUser(null);

                Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGOUT");
                sendBroadcast(intent);

                TorteVioApplication.appContext.exit();
            }
        });
    }
}
