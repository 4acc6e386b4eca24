/*
 * Hosts the merchant password-reset screen: it inflates activity_find_pwd through data binding,
 * attaches a PasswordResetViewModel, and passes the layout's two click handlers to the view
 * model's verify-code and reset methods.
 */
package com.tortevio.merchant.activity;

import android.os.Bundle;
import android.view.View;

import app.databinding.FindPwdBinding;

import app.merchant.ui.PasswordResetViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

/**
 * 找回密码Activity
 */
public class FindPasswordActivity extends BaseActivity {


    PasswordResetViewModel viewModel;
    FindPwdBinding binding = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (FindPwdBinding) setDataBindingContentView(R.layout.activity_find_pwd);

        // The view model is created before it is bound, and both click handlers call it without a
        // null check.
        viewModel = new PasswordResetViewModel(this, true);

        binding.setViewModel(viewModel);

    }

    // activity_find_pwd 的 android:onClick 回调
    public void onClickGetVerifyCode(View v) {
        viewModel.requestMerchantVerifyCode();
    }

    public void onClickRestPwd(View v) {
        viewModel.resetMerchantPassword();
    }
}
