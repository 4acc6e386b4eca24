/*
 * Shows the step-by-step history of one refund in a vertical XRecyclerView. A BinderAdapter is
 * created once and passed to RefundFlowViewModel on every load, and the view model fills it. The
 * refund id and refund state come from the launching intent, and a state of 1, 2 or 5 turns on the
 * view model's progress flag. The list is reloaded from onRefreshView and when a started screen,
 * such as the add-message screen, returns result code 256.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.refundmodel.RefundFlowViewModel;

import app.databinding.RefundFlowListActivityBinding;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

public class BuyerRefundFlowListActivity extends BaseActivity {
	
	RefundFlowListActivityBinding binding = null;
	
	/**
	 * The same adapter instance is handed to every loadBuyerRefundFlow call, so each reload fills
	 * the list already attached to the RecyclerView.
	 */
	private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
	
	
	RefundFlowViewModel refundFlowPresenter;
	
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
		refundFlowPresenter = new RefundFlowViewModel(this);
		// visibilityListener belongs to the base class; the view model reports refresh-view
		// changes through it.
		refundFlowPresenter.setRefreshView(visibilityListener);
		binding.setRefundFlowData(refundFlowPresenter);
	}
	
	
	private void initViews() {
		initTitleBar();
		initRecyclerView();
	}
	
	private void initTitleBar() {
		setTitle("退款记录");
	}
	
	private void initRecyclerView() {
		XRecyclerView goodsListView = binding.refundFlowList;
		
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsListView.setLayoutManager(linearLayoutManager);
        goodsListView.g(false);
        goodsListView.f(false);
        goodsListView.d(false);
        goodsListView.l(-1);
        goodsListView.m(-1);
        goodsListView.n(R.drawable.ic_pulltorefresh_arrow);
        // The adapter is attached here, before loadRefundFlow runs, so the first results land in a
        // list that is already on screen.
        goodsListView.setAdapter(adapter);
	}
	
	
	private void loadRefundFlow() {
		Intent intent = getIntent();
		if(intent != null) {
			refundId = intent.getLongExtra("refund_id", -1);
			int refund_state = intent.getIntExtra("refund_state", -1);
			// Unlike the detail screen, id 0 is accepted here; only the missing-extra default of
			// -1 skips loading.
			if(refundId >= 0) {
				// The progress flag is true only for states 1, 2 and 5; e.g. the -1 sent by a
				// caller with no view model gives false.
				boolean showProgress = (refund_state == 2 || refund_state == 5 || refund_state == 1);
				showProgressDialog();
				refundFlowPresenter.showProgress(showProgress);
				refundFlowPresenter.loadBuyerRefundFlow(true, refundId, adapter);
			}
		}
	}
	
	public void onClickAddLeftMessage(View v) {
		Intent intent = new Intent(this, AddLeftMessageActivity.class);
		intent.putExtra("refund_id", refundId);
		
		startActivityForResult(intent, 57);
	}
	
	
	@Override
	public void onRefreshView() {
		if(refundId >= 0) {
			showProgressDialog();
			refundFlowPresenter.loadBuyerRefundFlow(true, refundId, adapter);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// This reload shows no progress dialog, unlike the one in onRefreshView, and it also runs
		// for any request code.
		if(resultCode == 256 && refundFlowPresenter != null) {
			refundFlowPresenter.loadBuyerRefundFlow(true, refundId, adapter);
		}
	}
	
	
	
}
