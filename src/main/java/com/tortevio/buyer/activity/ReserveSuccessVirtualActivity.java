/*
 * Shows the result of a completed purchase. onCreate binds the layout and reads the order id from
 * the intent. A positive id starts an asynchronous order-detail request through OrderModule, and
 * its success callback stores the DTO and fills in the paid-amount text and header image. One
 * button opens the order detail page for the same id and finishes this page; the other opens
 * HomeActivity and leaves this page open.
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

import app.util.PriceFormatter;
import app.base.LoginRedirectCallback;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.module.order.OrderModule;

/**
 * 虚拟商品 预定 预约购买 支付成功页
 */
public class ReserveSuccessVirtualActivity extends BaseActivity {

    @Bind(R.id.order_detail_head_img)
    ImageView orderDetailHeadImg;
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_detail_status_detail)
    TextView orderDetailStatusDetail;
    @Bind(R.id.order_detail_head_area)
    RelativeLayout orderDetailHeadArea;
    @Bind(R.id.order_pay_success_payprice)
    TextView orderPaySuccessPayprice;
    @Bind(R.id.check_order)
    Button checkOrder;
    @Bind(R.id.continue_to_buy_btn)
    Button continueToBuyBtn;
    @Bind(R.id.continue_to_buy)
    MaterialRippleLayout continueToBuy;

    private OrderDetailDTO orderDetail;  // 订单实体
    private long orderId;   // 订单 ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_success_virtual);
        // bind must come after setContentView, because the binder finds every view by id in the
        // content just set and throws if one is absent.
        ButterKnife.bind(this);
        setTitle("购买成功");

        loadOrderId();

        // 获取到订单数据之后再初始化界面。
    }

    /**
     * 获取上个页面传递过来的 订单ID, 并且异步查询订单数据
     */
    private void loadOrderId() {
        // A missing extra yields -1. Both -1 and 0 fail the > 0 test, so no request is made, only
        // a message is shown, and orderId keeps that value for check_order to forward.
        orderId = getIntent().getLongExtra("order_id", -1);
        if (orderId > 0) {
            loadOrderDetail(orderId);

        } else {
            showMessage("查询订单数据错误");
        }
    }

    /**
     * 从网络数据初始化界面
     */
    protected void showOrderInfo() {
        // This reads orderDetail, so its only caller is onSuccess, after the null check.
        orderPaySuccessPayprice.setText(String.format("实付金额   %s 元", PriceFormatter.formatCents(orderDetail.getPayPrice())));
        orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_undelivered_icon));
    }

    // region view事件

    @OnClick({R.id.check_order, R.id.continue_to_buy_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_order: // 查看订单
                Intent intent = new Intent(this, OrderDetailVirtualActivity.class);
                // The id read in loadOrderId is sent on under the same "order_id" key. finish()
                // removes this page so that back does not return to it.
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                finish();
                break;

            case R.id.continue_to_buy_btn: // 继续购买
                Intent intent2 = new Intent(this, HomeActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent2);
                break;
        }

    }


    // endregion

    // region 网络请求

    /**
     * 获取订单详情数据
     */
    private void loadOrderDetail(long orderId) {
        this.showProgressDialog();

        LoginRedirectCallback<OrderDetailDTO> callback = new LoginRedirectCallback<OrderDetailDTO>(this) {
            @Override
            protected void onSuccess(OrderDetailDTO result) {
                // The result is stored before the check, so orderDetail can be null afterwards.
                // The check then chooses between an error message and filling the views.
                orderDetail = result;

                if (orderDetail == null) {
                    showMessage("订单数据异常");
                } else {
                    showOrderInfo(); // 展示界面数据
                }
            }


        };

        OrderModule.getInstance().getOrderDetail(callback, orderId);
    }


    // endregion

}
