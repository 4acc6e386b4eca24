/*
 * Lets the user request a refund on an order passed in the intent extra "orderDetail". The user
 * picks a quantity with minus and plus buttons, the screen asks OrderModule for the refund fee for
 * that quantity, and then it submits the refund. refundNum is the shared state: every change to it
 * goes through refreshCount, which shows the number and requests a new price. loadData must run
 * after ButterKnife.bind because it writes to the bound views. A successful submission returns
 * result code 256 and closes the screen.
 */
package com.tortevio.buyer.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.module.order.OrderModule;

public class OrderRefundingVirtualActivity extends BaseActivity {
    @Bind(R.id.header_bg)
    SimpleDraweeView headerBg;

    @Bind(R.id.buy_num)
    TextView buyNum;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_diminishing)
    ImageView btnDiminishing;
    @Bind(R.id.btn_increasing)
    ImageView btnIncreasing;

    private OrderDetailDTO orderDetail;
    /**
     * The minus path clamps this at 1. The upper limit is kept by disabling the plus button, not
     * by clamping the value.
     */
    private int refundNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_refunding_virtual);

        // Binding has to come before loadData, which uses headerBg, title and the buttons.
        ButterKnife.bind(this);
        setTitle("申请退款");

        loadData();
    }

    protected void loadData() {
        // Without an order, the early return stops refreshCount from dereferencing a null
        // orderDetail.
        orderDetail = (OrderDetailDTO) getIntent().getSerializableExtra("orderDetail");
        if (orderDetail == null) {
            showMessage("订单数据错误");
            finish();
            return;
        }
        if(!TextUtils.isEmpty(orderDetail.getPic())) {
            // A size suffix based on the view's current width is appended to the picture URL.
            headerBg.setImageURI(Uri.parse(orderDetail.getPic()+ ScreenUtil.getImageSuffixForWidth(headerBg.getWidth())));
        }
        // The count starts at its minimum of 1, so minus starts disabled.
        btnDiminishing.setEnabled(false);
        title.setText(orderDetail.getTitle());
        refreshCount();
    }

    @OnClick({R.id.btn_diminishing, R.id.btn_increasing, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                submitRefund();
                break;
            case R.id.btn_diminishing:
                // Any decrease leaves room below the maximum, so plus is enabled again. For
                // example, going from 2 to 1 sets the value to 1 and disables minus.
                btnIncreasing.setEnabled(true);
                refundNum--;
                if (refundNum <= 1) {
                    refundNum = 1;
                    btnDiminishing.setEnabled(false);
                }
                refreshCount();
                break;
            case R.id.btn_increasing:
                btnDiminishing.setEnabled(true);
                refundNum++;
                // With 3 refundable units, taps go 1→2→3, and plus turns off at 3.
                if (refundNum >= orderDetail.getRefundableNum()) {
                    btnIncreasing.setEnabled(false);
                }
                refreshCount();
                break;
            default:
                break;
        }
    }

    private void refreshCount() {
        // loadData only disables minus, so with a single refundable unit plus is turned off here
        // too; otherwise the count could reach 2.
        if(orderDetail.getRefundableNum() == 1){
            btnDiminishing.setEnabled(false);
            btnIncreasing.setEnabled(false);
        }
        buyNum.setText(Integer.toString(refundNum));
        refreshPrice();
    }

    private void refreshPrice() {
        // Each call sends a new fee request. The fee arrives in cents, is formatted, and is shown
        // with a " 元" suffix.
        LoginRedirectCallback<Long> callback = new LoginRedirectCallback<Long>(this) {
            @Override
            protected void onSuccess(Long fee) {
                price.setText(PriceFormatter.formatCents(fee) + " 元");
            }
        };
        OrderModule.getInstance().getRefundFee(callback, orderDetail.getOrderId(), refundNum);
    }

    private void submitRefund() {
        LoginRedirectCallback<Boolean> callback = new LoginRedirectCallback<Boolean>(this) {
            @Override
            protected void onSuccess(Boolean success) {
                // A false result leaves the screen open and shows no message.
                if (success) {
                    showMessageWithIcon("退款申请已经提交");
                    setResult(256);
                    finish();
                }
            }
        };
        OrderModule.getInstance().refundOrder(callback, orderDetail.getOrderId(), refundNum);
    }
}
