/*
 * Refund status screen. onCreate sets the layout, binds the leave-message button, sets the title
 * and then calls loadRefundStatus. A click on that button opens OrderRefundLeaveMessageActivity.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ActivityCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;

public class OrderRefundStatusActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_refund_status);
		ButterKnife.bind(this);
		setTitle("退款");
		loadRefundStatus();
	}

	/**
	 * This screen reads no intent extras.
	 */
	protected void onInitExtras() {
		
	}
	@OnClick({R.id.order_refund_leave_message})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.order_refund_leave_message:
            	 // Starts the message screen without extras, which fits its empty onInitExtras.
            	 startActivity(new Intent(this,OrderRefundLeaveMessageActivity.class));
                break;
        }
    }
	/**
	 * 加载退款进度(目前只创建回调，未发起请求)
	 * */
	private void loadRefundStatus() {
		new ActivityCallback<Long>(OrderRefundStatusActivity.this){

			@Override
			protected void onSuccess(Long data) {
				
			}

			@Override
			protected void onFailure(ErrorCode errorCode) {
				// Errors are passed on to the default handling in ActivityCallback.
				super.onFailure(errorCode);
			}
			
		};
		
	}
	
	
	

}
