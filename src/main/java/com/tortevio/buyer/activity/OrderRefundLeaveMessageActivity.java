/*
 * Refund message screen. onCreate sets the layout, binds the save button through ButterKnife and
 * sets the title, and a save click goes through onClick to submitMessage.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ActivityCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;

public class OrderRefundLeaveMessageActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the refund status layout, which must contain the save button id or binding throws.
		setContentView(R.layout.activity_order_refund_status);
		ButterKnife.bind(this);
		setTitle("退款留言");
	}

	/**
	 * Reads no intent extras.
	 */
	protected void onInitExtras() {
		
	}
	@OnClick({R.id.order_refund_leave_message_save})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.order_refund_leave_message_save:
            	 submitMessage();
                break;
        }
    }
	/**
	 * 提交留言(目前只创建回调，未发起请求)
	 * */
	private void submitMessage() {
		new ActivityCallback<Long>(OrderRefundLeaveMessageActivity.this){

			@Override
			protected void onSuccess(Long data) {
				
			}

			@Override
			protected void onFailure(ErrorCode errorCode) {
				// Errors are passed on to ActivityCallback's own failure handling.
				super.onFailure(errorCode);
			}
			
		};
		
	}
	
	
	

}
