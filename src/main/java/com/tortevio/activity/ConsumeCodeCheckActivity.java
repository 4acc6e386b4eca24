/*
 * Checks a consume code, either typed in or scanned as a QR code, through OrderModule and opens
 * ConsumeCodeUsingActivity with the returned OrderVerifyDTO. Typing enables the next button. A tap
 * parses the trimmed text as a long and sends it with checkCallback, which opens the next screen
 * for request code 48; the input is cleared when that screen returns. The scan area starts
 * CaptureActivity for request code 38, and its result goes to checkOrderByScan with scanCallback.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.common.qrcode.CaptureActivity;
import com.tortevio.eden.common.dto.order.OrderVerifyDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.util.LogManager;

import callback.RequestCallback;

public class ConsumeCodeCheckActivity extends BaseActivity {
	
	private static final String TAG = ConsumeCodeCheckActivity.class.getSimpleName();
	
	@Bind(R.id.consume_code_edit)
	ClearEditText consumeCodeEdit;
	@Bind(R.id.next)
	Button next;

	/**
	 * Trimmed text captured when next is tapped; checkCallback forwards it as the consume_code
	 * extra.
	 */
	private String submittedCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consume_code_check);
		setCenterTitle("验证消费码");
		ButterKnife.bind(this);
		setupCodeInput();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	protected void setupCodeInput() {
		next.setEnabled(false);
		consumeCodeEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Raw length decides, so spaces alone enable the button; the parse on tap then
				// rejects them.
				if (s.length() > 0) {
					next.setEnabled(true);
				} else {
					next.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@OnClick({R.id.check_history, R.id.code_scan_area, R.id.next})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.code_scan_area:
			Intent scanIntent = new Intent(this, CaptureActivity.class);
			startActivityForResult(scanIntent, 38);
			break;
		case R.id.next:
			submittedCode = consumeCodeEdit.getText().toString().trim();
			try {
				// Parses the trimmed text: " 1234 " becomes 1234, while "12a" or blank text throws
				// and only shows an error message.
				OrderModule.getInstance().checkConsumeCode(checkCallback, Long.parseLong(consumeCodeEdit.getText().toString().trim()));
			} catch (NumberFormatException e) {
				showMessage("请输入正确的消费码");
			}
			break;
		case R.id.check_history:
			Intent intent = new Intent(this, CheckHistoryActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	private RequestCallback<OrderVerifyDTO> checkCallback = new RequestCallback<OrderVerifyDTO>(this) {

		@Override
		protected void onSuccess(OrderVerifyDTO data) {
			if (data != null) {
				Intent intent = new Intent(ConsumeCodeCheckActivity.this, ConsumeCodeUsingActivity.class);
				intent.putExtra("consume_check_dto", data);
				// 1: code typed in by hand
				intent.putExtra("consume_code_type", 1);
                intent.putExtra("consume_code", submittedCode);
				// Started for a result so that returning under 48 clears the input in
				// onActivityResult.
				startActivityForResult(intent, 48);
			} else {
				showMessage("消费码数据查询错误");
			}
		}
	};
	
	private RequestCallback<OrderVerifyDTO> scanCallback = new RequestCallback<OrderVerifyDTO>(this) {

		@Override
		protected void onSuccess(OrderVerifyDTO data) {
			if (data != null) {
				Intent intent = new Intent(ConsumeCodeCheckActivity.this, ConsumeCodeUsingActivity.class);
				intent.putExtra("consume_check_dto", data);
				// 2: code read from a scanned QR code
				intent.putExtra("consume_code_type", 2);
				// Unlike the typed path, no code extra is added and no result is awaited, so the
				// input is not cleared afterwards.
				startActivity(intent);
			} else {
				showMessage("消费码数据查询错误");
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 38:
			// Only result code 256 from the scanner leads to a check.
			if (256 == resultCode) {
				String qrCode = data.getStringExtra("qr_code_value");
				try {
					OrderModule.getInstance().checkOrderByScan(scanCallback, Long.parseLong(qrCode));
				} catch (Exception e) {
					LogManager.getInstance().printError(TAG, "扫描的非示例订单二维码");
					showMessage("请扫描正确的二维码");
				}
			}
			break;
		case 48:
			// Back from the screen opened by checkCallback, the box is emptied, which also
			// disables next through the watcher.
			consumeCodeEdit.setText("");
			break;
		}
	}
	
}
