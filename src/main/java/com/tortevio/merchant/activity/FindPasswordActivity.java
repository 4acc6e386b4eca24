package com.tortevio.merchant.activity;

import android.os.Bundle;

import bs.FindPasswordBinding;

import bv.FindPasswordViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

/**
 * 找回密码Activity
 */
public class FindPasswordActivity extends BaseActivity {


    FindPasswordViewModel viewModel;
    FindPasswordBinding binding = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the view model can be attached to it.
        binding = (FindPasswordBinding) setDataBindingContentView(R.layout.activity_find_password);

        viewModel = new FindPasswordViewModel(this);

        // Hands the view model to the layout so its bindings can use it.
        binding.setViewModel(viewModel);

    }
}
