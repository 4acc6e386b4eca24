/*
 * Shows the logistics of one order. The order_id extra is read, and a positive id is sent with the
 * shared BinderAdapter to LogisticsPresenter.loadMerchantLogistics, which fills the list bound to
 * the layout. A bad id loads nothing and only writes an error line through FileLogger. initBinding
 * runs first because both the list setup and the load use the binding and presenter it creates.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import app.viewmodel.LogisticsPresenter;

import app.databinding.LogisticsInfoBinding;

import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.BuyerViewLogisticsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

public class MerchantViewLogisticsActivity extends BaseActivity {
    /**
     * Built from BuyerViewLogisticsActivity, so log lines from this screen carry that class's
     * simple name.
     */
    private final String tag = BuyerViewLogisticsActivity.class.getSimpleName();

    private long orderId;

    LogisticsPresenter presenter;

    LogisticsInfoBinding binding = null;

    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initViews();
        loadLogistics();
    }

    private void initBinding() {
        binding = (LogisticsInfoBinding) setDataBindingContentView(R.layout.activity_view_logistics_info);
        presenter = new LogisticsPresenter();
        presenter.setListener(visibilityListener);
        binding.setViewModel(presenter);
    }

    private void initViews() {
        setupTitle();
        setupRecyclerView();
    }

    private void setupTitle() {
        setTitle("查看物流");
    }

    private void setupRecyclerView() {
        XRecyclerView recycleView = binding.logisticsList;
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.a(gridLayoutManager);
        recycleView.g(false);
        recycleView.f(false);
        recycleView.d(false);
        recycleView.l(-1);
        recycleView.m(-1);
        recycleView.n(R.drawable.ic_pulltorefresh_arrow);
        recycleView.a(adapter);
    }

    private void loadLogistics() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getLongExtra("order_id", -1);
            // This check covers both the -1 default for a missing extra and an explicit 0; the
            // logged message includes the id, e.g. orderid=-1.
            if (orderId <= 0) {
                FileLogger.getInstance().logError(tag, "获取买家物流详情时，订单编号错误，orderid=" + orderId);
            } else {
                showProgressDialog();
                presenter.loadMerchantLogistics(this, orderId, adapter);
            }
        }
    }

    @Override
    protected void onRefreshView() {
        // If getIntent() returned null, orderId was never assigned and is still 0, so every
        // refresh logs orderid=0 instead of loading.
        if (orderId <= 0) {
            FileLogger.getInstance().logError(tag, "获取买家物流详情时，订单编号错误，orderid=" + orderId);
        } else {
            showProgressDialog();
            presenter.loadMerchantLogistics(this, orderId, adapter);
        }
    }
}
