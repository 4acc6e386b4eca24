/*
 * Shows the form for asking customer service to step into a refund dispute. onCreate inflates the
 * data-bound layout with a RefundApplyViewModel that serves both as the view model and as the
 * success listener, then reads the refund id from the intent. The publish handler passes that id
 * to the view model. When the view model reports success, the activity returns 256 and finishes.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.ApplyArbitrateBinding;
import app.viewmodel.RefundApplyViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

/**
 * 申请客服仲裁界面
 */
public class ApplyArbirateActivity extends BaseActivity implements RefundApplyViewModel.OnApplySuccessListener {

    // 退款单号
    private long refundId;

    private ApplyArbitrateBinding binding = null;

    private RefundApplyViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupTitle();
        readRefundId();
    }

    private void setupTitle() {
        setTitle("申请客服介入");
    }

    private void initBinding() {
        // The binding and presenter are created before readRefundId runs, so refundId is still 0
        // if the publish handler fires during onCreate.
        binding = (ApplyArbitrateBinding) setDataBindingContentView(R.layout.activity_apply_arbirate);
        presenter = new RefundApplyViewModel(this);
        presenter.setListener(this);
        binding.setViewModel(presenter);
    }

    private void readRefundId() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to -1 when the extra is absent, and stays 0 when there is no intent.
            // applyArbitration receives whichever value results.
            refundId = intent.getLongExtra("refund_id", -1L);
        }
    }

    @Override
    public void onSuccessApply() {
        // 256 is the success result code that the other screens here check before they refresh.
        setResult(256);
        finish();
    }

    public void onClickPublishApplyCustomerArbirate(View view) {
        presenter.applyArbitration(refundId);
    }
}
