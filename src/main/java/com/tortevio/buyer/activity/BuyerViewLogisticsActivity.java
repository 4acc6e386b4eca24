/*
 * Shows the logistics records for one order, identified by the long extra "order_id", in a
 * vertical XRecyclerView. LogisticsPresenter is bound to the layout, reports visibility changes
 * through the base class's visibilityListener and fills the shared adapter. A missing or
 * non-positive order id is written to FileLogger and nothing is loaded, both on first load and on
 * refresh.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import app.viewmodel.LogisticsPresenter;

import app.databinding.LogisticsInfoBinding;

import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

public class BuyerViewLogisticsActivity extends BaseActivity {

	private final String tag = BuyerViewLogisticsActivity.class.getSimpleName();
	
	LogisticsInfoBinding binding = null;
	
	LogisticsPresenter logisticsPresenter;
	
	/**
	 * One adapter instance is attached to the list and passed to every loadLogistics call, which
	 * fills it.
	 */
	private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
	
	private long orderId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBinding();
		initViews();
		loadLogistics();
	}
	
	private void initBinding() {
		binding = (LogisticsInfoBinding) setDataBindingContentView(R.layout.activity_view_logistics_info);
		logisticsPresenter = new LogisticsPresenter();
		logisticsPresenter.setListener(visibilityListener);
		binding.setViewModel(logisticsPresenter);
	}
	
	private void initViews() {
		initTitleBar();
		initRecyclerView();
	}
	
	private void initTitleBar() {
		setTitle("查看物流");
	}
	
	private void initRecyclerView() {
		XRecyclerView goodsListView = binding.logisticsList;
		
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsListView.setLayoutManager(linearLayoutManager);
        goodsListView.g(false);
        goodsListView.f(false);
        goodsListView.d(false);
        goodsListView.l(-1);
        goodsListView.m(-1);
        goodsListView.n(R.drawable.ic_pulltorefresh_arrow);
        // The adapter must be attached before loadLogistics runs so the first results appear in
        // the visible list.
        goodsListView.setAdapter(adapter);
	}
	
	
	private void loadLogistics() {
		
		Intent intent = getIntent();
		if(intent != null) {
			orderId = intent.getLongExtra("order_id", -1);
			// The missing-extra default of -1 and 0 both fall here and are logged with the bad id;
			// no request and no progress dialog follow.
			if(orderId <= 0) {
				FileLogger.getInstance().logError(tag, "获取买家物流详情时，订单编号错误，orderid=" + orderId);
			} else {
				showProgressDialog();
				logisticsPresenter.loadLogistics(this, orderId, adapter);
			}
		}
	}
	

	
	@Override
	protected void onRefreshView() {

		// The same id check is repeated because a refresh can happen when the first load was
		// skipped for a bad id.
		if(orderId <= 0) {
			FileLogger.getInstance().logError(tag, "获取买家物流详情时，订单编号错误，orderid=" + orderId);
		} else {
			showProgressDialog();
			logisticsPresenter.loadLogistics(this, orderId, adapter);
		}
	}
}
