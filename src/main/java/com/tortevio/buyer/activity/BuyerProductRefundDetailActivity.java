/*
 * Shows the detail of one refund, identified by the long extra "refund_id", through a data-bound
 * RefundDetailViewModel that loads the data and reports its progress back through refreshCallback.
 * onCreate must run initBinding before loadRefundDetail, because the view model is created there
 * and the load calls it directly. Click handlers named in the layout start the record list,
 * cancel, arbitration, edit, logistics and picture screens. The detail is reloaded from
 * onRefreshView and whenever a started screen returns result code 256.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.net.callback.ActionCallback;

import app.viewmodel.RefundDetailViewModel;

import app.databinding.BuyerProductRefundDetailBinding;

import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.PhoneCallDialogs;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.sdk.common.Config;

import java.util.List;

public class BuyerProductRefundDetailActivity extends BaseActivity {


	private final String tag = BuyerProductRefundDetailActivity.class.getSimpleName();

	BuyerProductRefundDetailBinding binding = null;
	
	RefundDetailViewModel refundDetailPresenter;
	
	private long refundId;
	
	/**
	 * The view model calls onAction to show the base class's refresh view and onCancel to hide it;
	 * onCancel only hides it when the view exists and is visible.
	 */
	ActionCallback refreshCallback = new ActionCallback() {
		
		@Override
		public void onCancel() {
			if(refreshView != null &&  refreshView.getVisibility() == View.VISIBLE) {
				hideRefreshView();
			}
		}
		
		@Override
		public void onAction() {
			showRefreshView();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBinding();
		initTitleBar();
		loadRefundDetail();
		
	}
	
	private void initTitleBar() {
		setTitle("退款详情");
	}

	
	private void loadRefundDetail() {
		Intent intent = getIntent();
		if(intent != null) {
			// A missing extra yields -1, and only a positive id starts a load, so with 0 or no id
			// the screen stays empty and no progress dialog is shown.
			refundId = intent.getLongExtra("refund_id", -1);
			if(refundId > 0) {
				showProgressDialog();
				refundDetailPresenter.loadRefundDetail(refundId);
			}
		}
		
	}

	private void initBinding() {
		binding = (BuyerProductRefundDetailBinding) setDataBindingContentView(R.layout.activity_buyer_product_refund_detail);
		refundDetailPresenter = new RefundDetailViewModel(this);
		refundDetailPresenter.setDetailListener(refreshCallback);
		binding.setViewModel(refundDetailPresenter);
	}
	
	
	public void onClickViewRefundRecordList(View v) {
		Intent intent = new Intent(this, BuyerRefundFlowListActivity.class);
		intent.putExtra("refund_id", refundId);
		// The current refund status goes with the id so the flow list can decide whether to show
		// progress; -1 is sent if no view model exists.
		intent.putExtra("refund_state", refundDetailPresenter == null ? -1 : refundDetailPresenter.getRefundStatus());
		startActivity(intent);
	}
	
	public void onClickCancelApplyRefund(View v) {
		showConfirmDialog("确定取消退款申请？", "容我三思", "狠心取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(refundDetailPresenter != null) {
					showProgressDialog();
					// The progress dialog is shown before the request, and the view model is
					// relied on to end it through its callback.
					refundDetailPresenter.cancelRefund(refundId);
				}
			}
		});
	}
	
	public void onClickApplyCustomerHandle(View v) {
		Intent intent = new Intent(this, ApplyArbirateActivity.class);
		intent.putExtra("refund_id",refundId);
		// Request codes 65, 66 and 67 are never compared in onActivityResult, so any of these
		// screens triggers the same reload.
		startActivityForResult(intent, 65);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request that returns 256 reloads the detail, provided the view model exists and the
		// id is positive.
		if(resultCode == 256 && refundDetailPresenter != null && refundId > 0 ) {
			showProgressDialog();
			refundDetailPresenter.loadRefundDetail(refundId);
		}
	}


	public void onClickUpdateRefundApply(View v) {
		Intent intent = new Intent(this, OrderRefundingPhysicalActivity.class);
		if(refundDetailPresenter != null) {
			// The whole current detail object goes to the edit screen so it can be prefilled;
			// action 2 is sent even when there is no detail.
			intent.putExtra("refund_record_detail_dto", refundDetailPresenter.getRefundDetail());
		}
		intent.putExtra("apply_refund_action", 2);
		startActivityForResult(intent, 66);
	}
	
	public void addLogicsInfo(View v) {
		Intent intent = new Intent(this, GoodsDeliveryActivity.class);
		intent.putExtra("refund_id",refundId);
		startActivityForResult(intent, 67);
	}
	
	
	@Override
	public void onRefreshView() {
		if(refundId > 0) {
			showProgressDialog();
			refundDetailPresenter.loadRefundDetail(refundId);
		}
	}
	
	
	public void viewFirstDetail(View v) {
		showPicture(0);
	}
	
	
	public void viewSecondPicDetail(View v) {
		showPicture(1);
	}
	
	
	public void viewThirdDetail(View v) {
		showPicture(2);
	}
	
	/**
	 * Each thumbnail handler passes its fixed index, e.g. the third passes 2, with the full URL
	 * list copied into a String array so the viewer opens at the tapped picture.
	 */
	private void showPicture(int postion) {
		
		if(refundDetailPresenter != null) {
			List<String> list = this.refundDetailPresenter.getPics();
			if(list != null) {
							Intent intent = new Intent(this, ViewPicturesActivity.class);
			
							String[] urlArray = new String[list.size()];
							list.toArray(urlArray);
			
							intent.putExtra("activity_img_url_list", urlArray);
							intent.putExtra("activity_detail_select_img_index", postion);
							startActivity(intent);
			}
		}
	}


	public void onClickContactCustomer(View v) {
		// The phone number comes from the shared server configuration singleton and is shown in a
		// call dialog.
		PhoneCallDialogs.showCallDialog(this, Config.ServerConfig.getInstance().getFanTel());
	}
}
