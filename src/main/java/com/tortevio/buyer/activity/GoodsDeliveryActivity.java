/*
 * Lets a logged-in user enter a shipping tracking number and pick a logistics company, then
 * submits both for either a refund or a merchant order. The number can be typed or filled in from
 * a scan screen, and the company comes back from a selection screen; both return through
 * onActivityResult, keyed by the request codes used in onClick. Send stays disabled until the
 * number field has text. When it is tapped, the user type and the ids read in onCreate decide
 * which module receives the data, and either callback closes the screen with result code 256 on
 * success.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.FileLogger;
import app.base.LoginRedirectCallback;
import app.session.ForceLogoutCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.qrcode.CaptureActivity;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.common.NetParams;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.user.UserModule;

public class GoodsDeliveryActivity extends BaseActivity {

    private static final String logTag = GoodsDeliveryActivity.class.getSimpleName();

    @Bind(R.id.logistics_code_edit)
    EditText logisticsCodeEdit;
    @Bind(R.id.code_scan_area)
    RelativeLayout codeScanArea;
    @Bind(R.id.consume_code_area)
    RelativeLayout consumeCodeArea;

    @Bind(R.id.send)
    Button send;

    @Bind(R.id.company_logistics_id)
    TextView companyLogisticsId;

    @Bind(R.id.company_select)
    TextView companySelect;

    @Bind(R.id.company_select_area)
    RelativeLayout companySelectArea;

    /**
     * Set only when the selection screen returns a non-null company, and sending is refused while
     * it is still null.
     */
    private NetParams.LogisticsCompany logisticsCompany;


    /**
     * Both ids default to -1 when their extra is missing, which fails the greater-than-zero checks
     * in onClick, so nothing is sent on that path.
     */
    private long merchantOrderId;
    private long refundId;

    /**
     * Handles the refund path for user type 1. A null result, or one carrying non-null data,
     * counts as failure and keeps the screen open; only a result whose data is null finishes it
     * with result 256.
     */
    private LoginRedirectCallback<ActionDTO<Void>> refundLogisticsCallback =
            new LoginRedirectCallback<ActionDTO<Void>>(this) {
                @Override
                protected void onSuccess(ActionDTO<Void> result) {
                    if (result == null || result.getData() != null) {
                        showMessage("物流信息添加失败，请稍后再试~");
                    } else {
                        // 成功
                        setResult(256);
                        finish();
                    }
                }
            };

    /**
     * Applies the same success rule as refundLogisticsCallback, but for the merchant order path
     * used by user type 2.
     */
    private ForceLogoutCallback<ActionDTO<Void>> merchantOrderLogisticsCallback =
            new ForceLogoutCallback<ActionDTO<Void>>(this) {
                @Override
                protected void onSuccess(ActionDTO<Void> result) {
                    if (result == null || result.getData() != null) {
                        showMessage("物流信息添加失败，请稍后再试~");
                    } else {
                        setResult(256);
                        finish();
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_delivery);

        setTitle("发货");
        // Binding has to come before initListeners, because that method uses send and
        // logisticsCodeEdit.
        ButterKnife.bind(this);

        merchantOrderId = getIntent().getLongExtra("merchant_order_id", -1);
        refundId = getIntent().getLongExtra("refund_id", -1);

        initListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化监听器
     */
    protected void initListeners() {
        // Starts disabled because the field is empty at first, and the watcher below is what
        // enables it.
        send.setEnabled(false);

        logisticsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, deleting the last character gives length 0, which hides the cursor
                // and disables send again.
                if (s.length() > 0) {
                    send.setEnabled(true);
                    logisticsCodeEdit.setCursorVisible(true);
                } else {
                    logisticsCodeEdit.setCursorVisible(false);
                    send.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.code_scan_area, R.id.company_select_area, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_scan_area:
                Intent codeScanIntent = new Intent(this, CaptureActivity.class);
                // Request code 38 is matched in onActivityResult so the scanned value can be read
                // back.
                startActivityForResult(codeScanIntent, 38);
                break;
            case R.id.company_select_area:
                Intent conpangIntent = new Intent(this, LogisticsConpanySelectActivity.class);
                startActivityForResult(conpangIntent, 51);
                break;
            case R.id.send:
                // The number is checked again here even though send is disabled while the field is
                // empty, and the company is checked too because the watcher never looks at it.
                if (TextUtils.isEmpty(logisticsCodeEdit.getText())) {
                    showMessage("请输入快递单号");
                    return;
                }
                if (logisticsCompany == null) {
                    showMessage("请选择物流公司");
                    return;
                }
                UserDTO user = UserModule.getInstance().getLoginUser();
                if (user != null) {
                    // Type 1 with a refund id goes to OrderModule, and type 2 with a merchant
                    // order id goes to MerchantOrderModule. Any other combination, or no logged-in
                    // user, sends nothing and shows no message.
                    if (user.getUserType() == 1 && refundId > 0) {
                        OrderModule.getInstance().addLogistics(refundLogisticsCallback, refundId, logisticsCompany.getCode(),
                                logisticsCodeEdit.getText().toString());
                    } else if (user.getUserType() == 2 && merchantOrderId > 0) {
                        // 商家邮寄
                        MerchantOrderModule.getInstance().addLogistics(merchantOrderLogisticsCallback,
                                merchantOrderId, logisticsCompany.getCode(), logisticsCodeEdit.getText().toString());
                    }
                }
                break;
            default:
        }
    }

    /**
     * 处理startActivityForResult返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 38:// 扫码
                // 处理扫描结果（在界面上显示）
                if (256 == resultCode && intent != null) {
                    String scanResult = intent.getStringExtra("qr_code_value");
                    try {
                        // Setting the text fires the watcher, so a non-empty scanned value also
                        // enables send.
                        logisticsCodeEdit.setText(scanResult);
                    } catch (Exception e) {
                        FileLogger.getInstance().logError(logTag, "扫描物流单号出错");
                        showMessage("请扫描正确的物流单号");
                    }
                }
                break;
            case 51:
                // The chosen company is shown by name and kept for the send request; if the result
                // holds no company, the previous choice stays.
                if (256 == resultCode && intent != null) {
                    NetParams.LogisticsCompany company = (NetParams.LogisticsCompany) intent.getSerializableExtra("company_select");
                    if (company != null) {
                        companySelect.setText(company.getName());
                        logisticsCompany = company;
                    }
                }
            // Case 51 runs on into this branch, which only breaks.
            default:
                break;
        }
    }
}
