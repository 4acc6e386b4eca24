/*
 * Confirmation screen shown after buying a physical item. It takes the order id from the launching
 * intent, fetches that order's details through OrderModule, and fills in the paid amount, receiver
 * name, phone and address. orderId and orderDetail are the shared state, and onClick reuses
 * orderId to open the order's detail page. The load is asynchronous, so the fields keep their
 * layout values until the callback delivers a non-null order.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoginRedirectCallback;
import app.util.PriceFormatter;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.module.order.OrderModule;

public class ReserveSuccessPhysicalActivity extends BaseActivity {

    @Bind(R.id.order_detail_head_img)
    ImageView orderDetailHeadImg;

    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;

    @Bind(R.id.order_detail_status_detail)
    TextView orderDetailStatusDetail;

    @Bind(R.id.order_detail_head_area)
    RelativeLayout orderDetailHeadArea;

    @Bind(R.id.order_detail_name)
    TextView orderDetailName;

    @Bind(R.id.order_detail_phone)
    TextView orderDetailPhone;

    @Bind(R.id.order_detail_address_detail)
    TextView orderDetailAddressDetail;

    @Bind(R.id.order_detail_receiver_info)
    RelativeLayout orderDetailReceiverInfo;

    @Bind(R.id.order_pay_success_payprice)
    TextView orderPaySuccessPayprice;

    @Bind(R.id.check_order)
    Button checkOrder;

    @Bind(R.id.continue_to_buy_btn)
    Button continueToBuyBtn;

    @Bind(R.id.continue_to_buy)
    MaterialRippleLayout continueToBuy;

    /**
     * Set in queryOrder from the "order_id" extra, or -1 when the extra is missing; onClick passes
     * it on as it stands.
     */
    private long orderId;

    /**
     * Filled only by the load callback and possibly null; showOrderDetail reads it without its own
     * check.
     */
    private OrderDetailDTO orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_success_physical);
        ButterKnife.bind(this);
        setTitle("购买成功");
        queryOrder();
    }

    private void queryOrder() {
        // Only positive ids are queried; 0 or the -1 default shows an error and leaves the screen
        // unfilled.
        orderId = getIntent().getLongExtra("order_id", -1);
        if (orderId > 0)
            loadOrderDetail(orderId);
        else
            showMessage("查询订单数据错误");
    }

    /**
     * Needs orderDetail to be non-null; the load callback only calls it after that check.
     */
    protected void showOrderDetail() {

        // getPayPrice is in cents, and PriceFormatter.formatCents turns it into the amount placed
        // in the label.
        orderPaySuccessPayprice.setText(String.format("实付金额   %s 元", PriceFormatter.formatCents(orderDetail.getPayPrice())));
        orderDetailName.setText(String.format("收货人:%s", orderDetail.getTrueName()));
        orderDetailPhone.setText(orderDetail.getPhone());
        orderDetailAddressDetail.setText(orderDetail.getAddress());
        orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_undelivered_icon));
    }


    @OnClick({R.id.check_order, R.id.continue_to_buy_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_order:
                // Unlike ReserveSuccessActivity, which opens the order list, this opens the single
                // order's detail page for orderId and then finishes.
                Intent intent = new Intent(this, OrderDetailPhysicalActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                finish();
                break;
            case R.id.continue_to_buy_btn:
                Intent goon = new Intent(this, HomeActivity.class);
                goon.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(goon);
                break;
        }
    }

    private void loadOrderDetail(long orderId) {
        showProgressDialog();
        LoginRedirectCallback<OrderDetailDTO> callback = new LoginRedirectCallback<OrderDetailDTO>(this) {

            @Override
            protected void onSuccess(OrderDetailDTO data) {
                // orderDetail is overwritten even with null, so a null response shows an error and
                // leaves orderDetail null.
                orderDetail = data;
                if (orderDetail == null)
                    showMessage("订单数据异常");
                else
                    showOrderDetail();
            }
        };
        OrderModule.getInstance().getOrderDetail(callback, orderId);
    }
}
