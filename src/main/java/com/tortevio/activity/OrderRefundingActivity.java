/*
 * Screen for requesting a refund on part of an order. It reads an OrderDetailDTO from the
 * "orderDetail" intent extra and shows its picture and title. The user can step refundCount
 * between 1 and the order's refundable number, and every change asks OrderModule for the refund
 * fee again and shows the answer. Saving sends the order id and the count; a true response shows a
 * notice, sets result 256 and closes the screen. Every click handler and fee request reads
 * orderDetail, and loadOrderDetail finishes the activity when that extra is missing.
 */
package com.tortevio.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.util.DataUtil;

public class OrderRefundingActivity extends BaseActivity {

    @Bind(R.id.header_bg)  SimpleDraweeView headerBg;
    @Bind(R.id.buy_num)    TextView         buyNum;
    @Bind(R.id.price)      TextView         price;
    @Bind(R.id.title)      TextView         title;
    @Bind(R.id.btn_diminishing)
    ImageView                               btnDiminishing;
    @Bind(R.id.btn_increasing)
    ImageView                               btnIncreasing;

    private OrderDetailDTO orderDetail;
    /**
     * The count starts at 1, which is also the lowest value onClick allows.
     */
    private int            refundCount = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refunding);
        ButterKnife.bind(this);

        setCenterTitle("申请退款");
        loadOrderDetail();
    }

    protected void loadOrderDetail() {
        orderDetail = (OrderDetailDTO) getIntent().getSerializableExtra("orderDetail");
        if (orderDetail == null) {
            showMessage("订单数据错误");
            finish();
            return;
        }

        if (!TextUtils.isEmpty(orderDetail.getPic())) {
            // The image address is the picture path followed by a width suffix taken from
            // headerBg's current width.
            headerBg.setImageURI(Uri.parse(orderDetail.getPic() + ImageUrlUtil.Params.widthSuffix(headerBg.getWidth())));
        }
        // Because the count starts at 1, the decrease button is off from the start.
        btnDiminishing.setEnabled(false);
        title.setText(orderDetail.getTitle());
        updateQuantityViews();
    }

    @OnClick({ R.id.btn_diminishing, R.id.btn_increasing, R.id.save_btn }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_diminishing:
                btnIncreasing.setEnabled(true);
                // The count is decremented first and then clamped. For example, going from 2 to 1
                // disables decrease, and the clamp keeps it from ever reaching 0.
                refundCount--;
                if (refundCount <= 1) {
                    refundCount = 1;
                    btnDiminishing.setEnabled(false);
                }
                updateQuantityViews();
                break;
            case R.id.btn_increasing:
                btnDiminishing.setEnabled(true);
                // There is no clamp on the way up. Instead increase is disabled once the count
                // reaches the refundable number; with 3 refundable, 1 to 2 leaves it enabled and 2
                // to 3 disables it.
                refundCount++;
                if (refundCount >= orderDetail.getRefundableNum()) {
                    btnIncreasing.setEnabled(false);
                }
                updateQuantityViews();
                break;
            case R.id.save_btn:
                submitRefund();
                break;
            default:
                break;
        }
    }

    private void updateQuantityViews() {
        // With only one refundable item, both buttons stay disabled, overriding any enabling done
        // in onClick.
        if (orderDetail.getRefundableNum() == 1) {
            btnDiminishing.setEnabled(false);
            btnIncreasing.setEnabled(false);
        }
        buyNum.setText(Integer.toString(refundCount));
        // Each count change sends a new fee request, and every successful response overwrites the
        // price text, so the last response to arrive is the one shown.
        fetchRefundFee();
    }

    private void fetchRefundFee() {
        ApiCallbacks.RequestCallback<Long> callback = new ApiCallbacks.RequestCallback<Long>(this) {
            @Override protected void onSuccess(Long response) {
                // The Long fee is formatted by DataUtil.longToString, and "元" is appended.
                price.setText(DataUtil.longToString(response.longValue()) + "元");
            }
        };
        OrderModule.getInstance().getRefundFee(callback, orderDetail.getOrderId(), refundCount);
    }

    private void submitRefund() {
        ApiCallbacks.RequestCallback<Boolean> callback = new ApiCallbacks.RequestCallback<Boolean>(this) {
            @Override protected void onSuccess(Boolean response) {
                // A false response does nothing in this method, so the screen stays open.
                if (response) {
                    OrderRefundingActivity.this.showMessageWithIcon("退款申请已经提交");
                    // Result code 256 tells the launching activity that a refund request was
                    // submitted.
                    OrderRefundingActivity.this.setResult(256);
                    OrderRefundingActivity.this.finish();
                }
            }
        };
        OrderModule.getInstance().refundOrder(callback, orderDetail.getOrderId(), refundCount);
    }

}
