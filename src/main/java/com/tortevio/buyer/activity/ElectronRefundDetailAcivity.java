/*
 * Shows one refund's details. onCreate binds the layout to a RefundDetailViewModel2, sets the
 * title, then reads refund_id from the Intent and asks the view model to load that refund.
 * onRefreshView reloads the same id, and onClickViewRefundRecordList opens the refund flow list
 * for it.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.ElectronRefundDetailBinding;
import app.util.FileLogger;
import app.viewmodel.RefundDetailViewModel2;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

public class ElectronRefundDetailAcivity extends BaseActivity {
    private final String tag = ElectronRefundDetailAcivity.class.getSimpleName();

    RefundDetailViewModel2 viewModel;
    ElectronRefundDetailBinding binding = null;

    long refundId = -1L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding must run before loadRefund, because loadRefund uses the viewModel that
        // initBinding creates.
        initBinding();
        setupTitle();
        loadRefund();
    }

    private void setupTitle() {
        setTitle("退款详情");
    }

    private void loadRefund() {
        Intent i = getIntent();
        if (i == null) {
            FileLogger.getInstance().logError(tag, "查看电子订单详情参数传递错误");
            return;
        }

        refundId = i.getLongExtra("refund_id", -1L);
        // Zero and negative ids are logged, and loading is skipped without showing the progress
        // dialog. This includes the -1 default used when the extra is missing.
        if (refundId <= 0) {
            FileLogger.getInstance().logError(tag, "订单ID错误，orderId=" + refundId);
            return;
        }

        showProgressDialog();
        // The callback is set before loading starts, so it is in place when the result arrives.
        viewModel.setCallback(visibilityListener);
        viewModel.loadRefundDetail(this, refundId);
    }

    private void initBinding() {
        binding = (ElectronRefundDetailBinding) setDataBindingContentView(R.layout.activity_electorn_refund_detail);
        viewModel = new RefundDetailViewModel2();
        binding.setViewModel(viewModel);
    }

    /**
     * Forwards refundId as it stands. If loadRefund returned early, that is still -1 or the
     * rejected id.
     */
    public void onClickViewRefundRecordList(View view) {
        Intent intent = new Intent(this, BuyerRefundFlowListActivity.class);
        intent.putExtra("refund_id", refundId);
        startActivity(intent);
    }

    @Override
    public void onRefreshView() {

        // viewModel is null only before initBinding. The reload reuses the refundId that
        // loadRefund read, without checking it again.
        if (viewModel != null) {
            showProgressDialog();
            viewModel.loadRefundDetail(this, refundId);
        }
    }
}
