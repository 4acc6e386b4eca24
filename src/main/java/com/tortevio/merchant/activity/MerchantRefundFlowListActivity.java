/*
 * Lists the history records of one refund. The refund_id extra is read once and passed, with the
 * shared BinderAdapter, to RefundFlowViewModel, which fills the adapter that the XRecyclerView
 * shows. initBinding has to come first because it creates both the binding whose list view
 * setupRecyclerView configures and the model that the load calls.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import app.refundmodel.RefundFlowViewModel;

import app.databinding.RefundFlowListActivityBinding;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

public class MerchantRefundFlowListActivity extends BaseActivity {
    RefundFlowListActivityBinding binding = null;

    RefundFlowViewModel presenter;

    /**
     * Created with the activity and passed to every load, so the model writes its rows into this
     * one instance.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    private long refundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initViews();
        loadRefundFlow();
    }

    private void initBinding() {
        binding = (RefundFlowListActivityBinding) setDataBindingContentView(R.layout.activity_refund_flow_list);
        presenter = new RefundFlowViewModel(this);
        presenter.setRefreshView(visibilityListener);
        binding.setRefundFlowData(presenter);
    }

    private void initViews() {
        setupTitle();
        setupRecyclerView();
    }

    private void setupTitle() {
        setTitle("退款记录");
    }

    private void setupRecyclerView() {
        XRecyclerView recycleView = binding.refundFlowList;
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Same setup sequence as the logistics screen, with false for g, f and d where the order
        // list fragment passes true.
        recycleView.a(gridLayoutManager);
        recycleView.g(false);
        recycleView.f(false);
        recycleView.d(false);
        recycleView.l(-1);
        recycleView.m(-1);
        recycleView.n(R.drawable.ic_pulltorefresh_arrow);
        recycleView.a(adapter);
    }

    private void loadRefundFlow() {
        Intent intent = getIntent();
        if (intent != null) {
            refundId = intent.getLongExtra("refund_id", -1);
            // Unlike the detail screen, 0 is accepted here; only the -1 default for a missing
            // extra skips loading.
            if (refundId >= 0) {
                showProgressDialog();
                presenter.loadMerchantRefundFlow(true, refundId, adapter);
            }
        }
    }

    @Override
    protected void onRefreshView() {
        if (refundId >= 0 && presenter != null) {
            showProgressDialog();
            // Also passes true, so a refresh issues the same request as the first load.
            presenter.loadMerchantRefundFlow(true, refundId, adapter);
        }
    }
}
