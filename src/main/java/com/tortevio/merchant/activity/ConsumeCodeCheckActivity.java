/*
 * Starts merchant order verification by typed or scanned code. A typed code is trimmed, parsed to
 * long and sent to checkConsumeCode; on success ConsumeCodeUsingActivity opens with type 1 and the
 * code, for result 0x30, and on return the input is cleared. The scan area opens CaptureActivity
 * for result 0x26, and a result of 256 sends the scanned string to checkOrderByScan, whose success
 * opens the same screen with type 2.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.session.ForceLogoutCallback;
import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.qrcode.CaptureActivity;
import com.tortevio.eden.common.dto.order.OrderVerifyDTO;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;

/**订单验证起始页**/
public class ConsumeCodeCheckActivity extends BaseActivity {

    /**
     * Tag for the error logged when a scanned value is rejected.
     */
    private static final String TAG = ConsumeCodeCheckActivity.class.getSimpleName();

    /**
     * Package-private so the generated binder can assign them.
     */
    @Bind(R.id.consume_code_edit) ClearEditText consumeCodeEdit;
    @Bind(R.id.next)Button next;

    /**
     * Set on each next click before the request and read by checkCallback when the response
     * arrives, so it holds the last code sent.
     */
    private String submittedCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_code_check);
        setTitle("验证消费码");
        // Binding must precede initViews, which uses next and consumeCodeEdit.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initViews(){
        // Starts disabled; the watcher below enables it once the field holds any text.
        next.setEnabled(false);
        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setButtonText("核销记录");
        getRightButton().setButtonTextColor(getResources().getColor(R.color.gray_middle));
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent historyIntent = new Intent(ConsumeCodeCheckActivity.this, CheckHistoryActivity.class);
                startActivity(historyIntent);
            }
        });
        consumeCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length counts untrimmed text, so a lone space enables next; trim then gives an
                // empty string, parseLong throws and the format message shows.
                if (charSequence.length() > 0) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private ForceLogoutCallback<OrderVerifyDTO> checkCallback = new ForceLogoutCallback<OrderVerifyDTO>(this) {
        @Override
        protected void onSuccess(OrderVerifyDTO orderVerifyDTO) {
            if (orderVerifyDTO != null) {
                Intent intent = new Intent(ConsumeCodeCheckActivity.this, ConsumeCodeUsingActivity.class);
                intent.putExtra("consume_check_dto", orderVerifyDTO);
                intent.putExtra("consume_code_type", 1);
                // The code passed on is the one that was sent with the request.
                intent.putExtra("consume_code", submittedCode);
                // 0x30 makes onActivityResult clear the input when that screen returns, whatever
                // its result code.
                startActivityForResult(intent, 0x30);
            } else {
                showMessage("消费码数据查询错误");
            }
        }
    };

    @OnClick({R.id.code_scan_area, R.id.next}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_scan_area:
                Intent qrCodeIntent = new Intent(this, CaptureActivity.class);
                startActivityForResult(qrCodeIntent, 0x26);
                break;
            case R.id.next:
                // Example: " 12345 " becomes 12345, while "12a" throws NumberFormatException and
                // no request is sent.
                submittedCode = consumeCodeEdit.getText().toString().trim();
                try {
                    MerchantOrderModule.getInstance().checkConsumeCode(checkCallback,
                            Long.parseLong(submittedCode));
                } catch (NumberFormatException e) {
                    showMessage("请输入正确的消费码");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends no consume_code extra and starts without a request code, so returning from that screen
     * leaves the input as it was.
     */
    private ForceLogoutCallback<OrderVerifyDTO> useCallback = new ForceLogoutCallback<OrderVerifyDTO>(this) {
        @Override
        protected void onSuccess(OrderVerifyDTO orderVerifyDTO) {
            if (orderVerifyDTO != null) {
                Intent intent = new Intent(ConsumeCodeCheckActivity.this, ConsumeCodeUsingActivity.class);
                intent.putExtra("consume_check_dto", orderVerifyDTO);
                intent.putExtra("consume_code_type", 2);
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
            case 0x26:
                // Only result code 256 is acted on; any other result from the scanner is ignored.
                if (256 == resultCode) {
                    String value = data.getStringExtra("qr_code_value");
                    // Only exceptions thrown by the call itself are caught here; they are logged
                    // under TAG and a message asks for a valid code.
                    try {
                        MerchantOrderModule.getInstance().checkOrderByScan(useCallback, value);
                    } catch (Exception e) {
                        FileLogger.getInstance().logError(TAG, "扫描的非示例商城订单二维码");
                        showMessage("请扫描正确的二维码");
                    }
                }
                break;
            case 0x30:
                consumeCodeEdit.setText("");
                break;
            default:
                break;
        }
    }
}
