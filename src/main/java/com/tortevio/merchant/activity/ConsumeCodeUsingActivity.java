/*
 * Lets a merchant confirm consume codes for one order. onCreate reads three extras from the
 * intent: the order verification DTO, the code type (1 for a single code, 2 for several, default
 * 1) and the code string. bindData then fills in the order details and sets the plus and minus
 * buttons. The plus and minus buttons move buyNum between 1 and the number of codes available. The
 * check button sends either the single code, or the order id with buyNum, to MerchantOrderModule.
 * On a non-null record, either callback shows the success area, hides the scan and check areas and
 * shows the check time.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ScreenUtil;
import app.session.ForceLogoutCallback;
import app.util.DateUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.order.ConsumedRecordDTO;
import com.tortevio.eden.common.dto.order.OrderVerifyDTO;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;

public class ConsumeCodeUsingActivity extends BaseActivity {

    /**
     * Order details supplied by the launching screen; bindData closes the activity when this is
     * null.
     */
    private OrderVerifyDTO verifyDto;
    /**
     * 1 selects single-code verification and 2 multi-code; any other value leaves both buttons
     * enabled in updateButtonState and sends the multi-code request on check.
     */
    private int codeType;
    /**
     * The code to verify, parsed as a decimal long for single-code verification.
     */
    private String code;

    /**
     * Number of codes to verify in multi-code mode; it stays at 1 unless the available number is 1
     * or less, in which case it becomes that number.
     */
    private int buyNum = 1;  // 初始值

    @Bind(R.id.check_time_area)       LinearLayout checkTimeArea;
    @Bind(R.id.check_code_success)    LinearLayout checkCodeSuccess;
    @Bind(R.id.consume_code_area_scan) RelativeLayout consumeCodeAreaScan;
    @Bind(R.id.check_now_area)        MaterialRippleLayout checkNowArea;

    @Bind(R.id.consume_code_num)    TextView consumeCodeNum;
    @Bind(R.id.item_img)            SimpleDraweeView orderDetailItemImg;
    @Bind(R.id.detail_item_name)    TextView detailItemName;
    @Bind(R.id.order_id)            TextView orderId;
    @Bind(R.id.use_time)            TextView useTime;
    @Bind(R.id.contacts)            TextView contacts;
    @Bind(R.id.contacts_phone)      TextView contactsPhone;
    @Bind(R.id.check_time)          TextView checkTime;
    @Bind(R.id.buy_num)             TextView buyNumTextView;
    @Bind(R.id.btn_diminishing)     ImageView btnDiminishing;
    @Bind(R.id.btn_increasing)      ImageView btnIncreasing;
    @Bind(R.id.check_now)           Button checkNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_code_using);
        setTitle("验证消费码");
        ButterKnife.bind(this);

        Intent intent = getIntent();
        verifyDto = (OrderVerifyDTO)intent.getSerializableExtra("consume_check_dto");
        codeType  = intent.getIntExtra("consume_code_type", 1);
        code      = intent.getStringExtra("consume_code");

        // bindData must run after the views are bound and the extras are read, because it uses
        // both.
        bindData();
    }

    /** 验证消码请求回调 (单码) */
    private ForceLogoutCallback<ConsumedRecordDTO> singleCodeCallback = new ForceLogoutCallback<ConsumedRecordDTO>(this) {

        // Created as a field together with the activity, so onClick can hand it straight to the
        // module.
        @Override
        protected void onSuccess(ConsumedRecordDTO record) {
            // The count displayed is the local buyNum, not a value from the record; for a single
            // code both buttons are disabled, so it shows "1份".
            if (record != null) {
                // 显示验证成功的内容
                checkCodeSuccess.setVisibility(View.VISIBLE);

                // 验证成功后, 刷新页面
                consumeCodeNum.setText(String.format("%s份", buyNum));

                // 显示过程控制
                consumeCodeAreaScan.setVisibility(View.GONE);
                // Hiding the check-now area removes the button, so the same request cannot be sent
                // again from this screen.
                checkNowArea.setVisibility(View.GONE);

                // 显示验证时间
                checkTimeArea.setVisibility(View.VISIBLE);
                checkTime.setVisibility(View.VISIBLE);
                checkTime.setText(DateUtils.formatDate(record.getCheckTime(), "yyyy.MM.dd HH:mm"));
            }
            else {
                showMessage("消费码数据查询错误");
            }
        }
    };

    /** 验证消码请求回调 (多码) */
    private ForceLogoutCallback<ConsumedRecordDTO> multiCodeCallback = new ForceLogoutCallback<ConsumedRecordDTO>(this) {

        // Makes the same view changes as singleCodeCallback; the two differ only in which request
        // they are passed to.
        @Override
        protected void onSuccess(ConsumedRecordDTO record) {
            if (record != null) {
                // 显示验证成功的内容
                checkCodeSuccess.setVisibility(View.VISIBLE);
                // 验证成功后, 刷新页面
                consumeCodeNum.setText(String.format("%s份", buyNum));
                // 显示过程控制
                consumeCodeAreaScan.setVisibility(View.GONE);
                checkNowArea.setVisibility(View.GONE);
                // 显示验证时间
                checkTimeArea.setVisibility(View.VISIBLE);
                checkTime.setVisibility(View.VISIBLE);
                checkTime.setText(DateUtils.formatDate(record.getCheckTime(), "yyyy.MM.dd HH:mm"));
            }
            else {
                showMessage("消费码数据查询错误");
            }
        }
    };


    protected void bindData() {
        // Without the DTO none of the fields below can be filled, so the activity shows an error
        // and closes.
        if (verifyDto == null) {
            showMessage("数据错误");
            finish();
            return;
        }

        // Button state depends on codeType and on verifyDto's number, so it must come after the
        // null check above.
        updateButtonState();

        if (!TextUtils.isEmpty(verifyDto.getPic())) {
            // The image URL gets the same width-based size suffix as the picture in the detail
            // screen.
            Uri uri = Uri.parse(verifyDto.getPic() + ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth()));
            orderDetailItemImg.setImageURI(uri);
        }
        detailItemName.setText(verifyDto.getTitle());
        orderId.setText(Long.toString(verifyDto.getOrderId()));
        useTime.setText(verifyDto.getActivityTime());
        contacts.setText(verifyDto.getTrueName());
        contactsPhone.setText(verifyDto.getPhone());
    }

    /** 刷新按钮状态 */
    private void updateButtonState() {
        // 单码验证
        if (1 == codeType) {
            // A single code allows only one unit, so both count buttons are disabled.
            btnDiminishing.setEnabled(false);
            btnIncreasing.setEnabled(false);
        }
        // 多码验证
        else if (2 == codeType) {
            //初始个数为1，不可减
            btnDiminishing.setEnabled(false);
            //当码个数为1或者0时，则不可增
            if(verifyDto.getNumber() <= 1){
                // Traced cases: number 0 shows 0 and disables check-now; number 1 shows 1 and
                // keeps check-now enabled; in both cases plus is disabled. For number 3 this block
                // is skipped, so plus stays enabled and buyNum stays 1.
                if(verifyDto.getNumber() <= 0){
                    checkNow.setEnabled(false);
                }
                else{
                    checkNow.setEnabled(true);
                }
                btnIncreasing.setEnabled(false);
                buyNum = verifyDto.getNumber();
                buyNumTextView.setText(Integer.toString(buyNum));
            }
        }
    }
    /**
     * One handler serves all three buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_diminishing, R.id.check_now, R.id.btn_increasing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_increasing:
                btnDiminishing.setEnabled(true);
                buyNum++;
                // Incrementing first and then comparing caps the count: with number 3, two presses
                // move 1 to 2 to 3, and the second press disables plus.
                if (verifyDto != null && buyNum >= verifyDto.getNumber()) {
                    btnIncreasing.setEnabled(false);
                }
                buyNumTextView.setText(Integer.toString(buyNum));
                break;
            case R.id.btn_diminishing:
                // 增加可增按钮
                btnIncreasing.setEnabled(true);
                --buyNum;
                // 根据最小个数调整"-"按钮状态
                if (buyNum <= 1) {
                    buyNum = 1;
                    btnDiminishing.setEnabled(false);
                }
                buyNumTextView.setText(Integer.toString(buyNum));
                break;
            case R.id.check_now:

                // The progress dialog is shown before the request is sent.
                showProgressDialog();
                // 单码验证
                if (1 == codeType && !TextUtils.isEmpty(code)) {
                    MerchantOrderModule.getInstance().consumeCodeUsing(singleCodeCallback, Long.parseLong(code));
                }
                else {
                    // 多码验证
                    MerchantOrderModule.getInstance().consumeCodesUsing(multiCodeCallback, verifyDto.getOrderId(), buyNum);
                }

                break;
        }
    }
}
