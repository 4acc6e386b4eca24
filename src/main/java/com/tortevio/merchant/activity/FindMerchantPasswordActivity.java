/*
 * Hosts the merchant password-reset screen. onCreate sets a data-bound layout, attaches a
 * PasswordResetViewModel created with the flag true, and then sets up the header. The two click
 * handlers forward to the view model's merchant verify-code and password-reset requests, and each
 * public method does nothing while the view model is null.
 */
package com.tortevio.merchant.activity;

import android.os.Bundle;
import android.view.View;

import app.databinding.FindPwdBinding;

import app.merchant.ui.PasswordResetViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

public class FindMerchantPasswordActivity extends BaseActivity {

    PasswordResetViewModel presenter;
    FindPwdBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        // initBinding must run first, because setMerchantTitle acts on the presenter that
        // initBinding creates.
        initHeader();
    }

    private void initBinding(){
        binding = (FindPwdBinding)setDataBindingContentView(R.layout.activity_find_pwd);
        presenter = new PasswordResetViewModel(this, true);
        binding.setViewModel(presenter);
    }

    private void initHeader(){
        setHeaderDividerVisible(View.GONE);
        // Hides the header divider, then has the view model reset its visibility state.
        setMerchantTitle();
    }


    public void setMerchantTitle(){
        if(presenter != null){
            presenter.resetVisibility();
        }
    }


    public void onClickGetVerifyCode(View v){
        if(presenter != null){
            presenter.requestMerchantVerifyCode();
        }
    }

    public void onClickRestPwd(View v){
        if(presenter != null){
            presenter.resetMerchantPassword();
        }
    }

}
