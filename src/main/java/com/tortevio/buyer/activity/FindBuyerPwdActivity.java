/*
 * Screen for recovering or changing the buyer password. It binds the layout to a
 * PasswordResetViewModel, and two public click handlers pass the verify-code and reset taps to it.
 * The title reads as find-password unless the Intent carries modify_pwd equal to 1, in which case
 * it switches to modify-password.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.FindPwdBinding;
import app.merchant.ui.PasswordResetViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

public class FindBuyerPwdActivity extends BaseActivity {

    PasswordResetViewModel presenter;
    FindPwdBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBinding();
        initHeader();
    }

    private void initBinding() {
        binding = (FindPwdBinding) setDataBindingContentView(R.layout.activity_find_pwd);
        presenter = new PasswordResetViewModel(this, false);
        binding.setViewModel(presenter);
    }

    private void initHeader() {
        setTitle("找回密码");

        Intent i = getIntent();
        if (i != null) {
            // A missing extra defaults to 0. That value, or anything other than 1, keeps the
            // find-password title.
            int modifyType = i.getIntExtra("modify_pwd", 0);
            if (modifyType == 1) {
                setTitle("修改密码");
            }
        }

        setHeaderDividerVisible(View.GONE);
    }

    /**
     * Both handlers take a View, as layout click bindings require. They depend on presenter, which
     * initBinding sets in onCreate before any tap can arrive.
     */
    public void onClickGetVerifyCode(View view) {
        presenter.requestBuyerVerifyCode();
    }

    public void onClickRestPwd(View view) {
        presenter.resetBuyerPassword();
    }
}
