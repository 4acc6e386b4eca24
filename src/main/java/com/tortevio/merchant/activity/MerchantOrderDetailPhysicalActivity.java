/*
 * Shows one order and offers the actions its order and refund status allow. Each onResume reads
 * the "order_id" extra into orderId, and loadOrder fetches that order through MerchantOrderModule.
 * A successful reply is kept in order; bindOrderDetail then fills the screen, and
 * updateBottomButtons rebuilds the action bar. A failed request shows the refresh view, whose
 * retry goes back through loadOrder. The click handlers read order and orderId, so they depend on
 * a load having finished.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.session.ForceLogoutCallback;
import app.util.DateUtils;
import app.util.PriceFormatter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.PhoneCallDialogs;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.GoodsDeliveryActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDetailDTO;
import com.tortevio.sdk.common.NetParams;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;

/**
 * 商家端订单详情页（实体类）
 *
 */
public class MerchantOrderDetailPhysicalActivity extends BaseActivity {

    private static final String tag = MerchantOrderDetailPhysicalActivity.class
            .getSimpleName();

    /**
     * These fields are filled by MerchantOrderDetailPhysicalActivity$$ViewBinder when
     * ButterKnife.bind runs in onCreate, and they must keep package access because that binder
     * assigns them directly.
     */
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_detail_status_detail)
    TextView orderDetailStatusDetail;
    @Bind(R.id.order_detail_head_area)
    RelativeLayout orderDetailHeadArea;
    @Bind(R.id.order_detail_logistic_status)
    TextView orderDetailLogisticStatus;
    @Bind(R.id.order_detail_logistic_status_time)
    TextView orderDetailLogisticStatusTime;
    @Bind(R.id.order_detail_logistic_area)
    RelativeLayout orderDetailLogisticArea;
    @Bind(R.id.order_detail_name)
    TextView orderDetailName;
    @Bind(R.id.order_detail_phone)
    TextView orderDetailPhone;
    @Bind(R.id.order_detail_address_detail)
    TextView orderDetailAddressDetail;
    @Bind(R.id.order_detail_receiver_info)
    RelativeLayout orderDetailReceiverInfo;
    @Bind(R.id.order_detail_item_img)
    SimpleDraweeView orderDetailItemImg;
    @Bind(R.id.order_detail_item_title)
    TextView orderDetailItemTitle;
    @Bind(R.id.order_detail_item_sku)
    TextView orderDetailItemSku;
    @Bind(R.id.order_detail_item_price_and_num)
    TextView orderDetailItemPriceAndNum;
    @Bind(R.id.order_detail_refund)
    Button orderDetailRefund;
    @Bind(R.id.order_detail_refund_status)
    TextView orderDetailRefundStatus;
    @Bind(R.id.activityInfo)
    RelativeLayout activityInfo;
    @Bind(R.id.order_detail_info)
    RelativeLayout orderDetailInfo;
    @Bind(R.id.order_detail_pay_type)
    TextView orderDetailPayType;
    @Bind(R.id.order_detail_pay_origin)
    TextView orderDetailPayOrigin;
    @Bind(R.id.order_detail_pay_account)
    TextView orderDetailPayAccount;
    @Bind(R.id.order_detail_price)
    LinearLayout orderDetailPrice;
    @Bind(R.id.order_detail_order_num)
    TextView orderDetailOrderNum;
    @Bind(R.id.order_detail_make_order_time)
    TextView orderDetailMakeOrderTime;
    @Bind(R.id.order_detail_pay_time)
    TextView orderDetailPayTime;
    @Bind(R.id.order_detail_contact)
    LinearLayout orderDetailContact;
    @Bind(R.id.contact_buyer)
    Button contactBuyer;
    @Bind(R.id.bottom_btn_area)
    LinearLayout bottomBtnArea;
    @Bind(R.id.bottom_bar)
    RelativeLayout bottomBar;
    @Bind(R.id.order_detail_pay_time_area)
    LinearLayout orderDetailPayTimeArea;
    @Bind(R.id.order_detail_pay_text)
    TextView orderDetailPayText;
    @Bind(R.id.order_detail_leave_message)
    TextView orderDetailLeaveMessage;
    @Bind(R.id.order_detail_leave_message_area)
    RelativeLayout orderDetailLeaveMessageArea;

    /**
     * Holds -1 when the intent carries no "order_id" extra; loadOrder treats that value as invalid
     * and never requests it.
     */
    private long orderId;
    /**
     * Null until the first successful load, and set back to null if the server returns no order,
     * which is why onClick checks it first.
     */
    private MerchantOrderDetailDTO order;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks up every field's id
     * in the view tree the layout creates. The title set here is replaced once an order is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_order_detail_physical);
        ButterKnife.bind(this);
        setTitle("订单详情");
    }

    /**
     * Reading the extra and loading here rather than in onCreate refetches the order each time the
     * screen comes back, so changes made on the delivery, logistics or refund screens show up on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderId = getIntent().getLongExtra("order_id", -1);

        loadOrder();
    }

    /**
     * Shared by onResume, the close-order success path and the refresh retry; with orderId at -1
     * it only shows an error and leaves the views as they were.
     */
    private void loadOrder() {
        if (orderId == -1) {
            showMessage("订单数据错误");
        } else {
            requestOrderDetail(orderId);
        }
    }

    /**
     * Request code 39 finishes the activity whatever resultCode is and whether or not data is
     * null; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 39:
                // 请求码 39 返回后关闭页面
                finish();
        }
    }

    /**
     * Copies order onto the views and must only run with a non-null order, which the success
     * callback checks before calling it. Optional sections are shown or hidden by whether their
     * data is present, so a later reload with fewer fields hides sections that were filled before.
     */
    private void bindOrderDetail() {
        if (!TextUtils.isEmpty(order.getOrderStatusDesc())) {
            setTitle("订单-" + order.getOrderStatusDesc());
        } else {
            setTitle("订单详情");
        }

        // 设置状态信息
        if (!TextUtils.isEmpty(order.getDescTitle())) {
            orderDetailStatus.setVisibility(View.VISIBLE);
            orderDetailStatus.setText(order.getDescTitle());
        } else {
            orderDetailStatus.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getDescMemo())) {
            orderDetailStatusDetail.setVisibility(View.VISIBLE);
            orderDetailStatusDetail.setText(order.getDescMemo());
        } else {
            orderDetailStatusDetail.setVisibility(View.GONE);
        }

        // Both the item and its logistics info must be present; if either is missing, the whole
        // logistics row, including its click target, is hidden.
        if (order.getItem() != null && order.getItem().getLogisticsInfo() != null) {
            orderDetailLogisticArea.setVisibility(View.VISIBLE);
            orderDetailLogisticStatus.setText(order.getItem().getLogisticsInfo().getContext());
            orderDetailLogisticStatusTime.setText(DateUtils.formatDate(order.getItem().getLogisticsInfo().getEventTime(), "yyyy.MM.dd HH:mm"));
        } else {
            orderDetailLogisticArea.setVisibility(View.GONE);
        }

        orderDetailName.setText(order.getTrueName());
        orderDetailPhone.setText(order.getPhone());
        orderDetailAddressDetail.setText(order.getAddress());

        if (!TextUtils.isEmpty(order.getMessage())) {
            orderDetailLeaveMessageArea.setVisibility(View.VISIBLE);
            orderDetailLeaveMessage.setText(order.getMessage());
        } else {
            orderDetailLeaveMessageArea.setVisibility(View.GONE);
        }

        // The image URL is the order's pic plus a size suffix chosen from the image view's current
        // width. getWidth() is 0 before the view has been laid out, so the suffix can depend on
        // when the reply arrives.
        orderDetailItemImg.setImageURI(Uri.parse(order.getPic()
                + ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth())));
        orderDetailItemTitle.setText(order.getTitle());
        orderDetailItemSku.setText(order.getSkuName());
        // The unit price goes through PriceFormatter.formatCents and the quantity follows after
        // "x"; for a number of 2 the text ends in " 元  x2".
        orderDetailItemPriceAndNum.setText(String.format("%s 元  x%s",
                PriceFormatter.formatCents(order.getUnitPrice()), order.getNumber()));
        orderDetailPayType.setText(NetParams.PayType.getPayTypeDesc(order.getPayType()));
        orderDetailPayOrigin.setText(PriceFormatter.formatCents(order.getOriPrice()) + " 元");
        orderDetailPayAccount.setText(PriceFormatter.formatCents(order.getPayPrice()) + " 元");
        // Only order status 1 labels the paid amount as still due; every other status, including
        // unknown ones, labels it as paid.
        if (1 == order.getOrderStatus()) {
            orderDetailPayText.setText("需付金额");
        } else {
            orderDetailPayText.setText("实付金额");
        }
        orderDetailOrderNum.setText(Long.toString(order.getOrderId()));
        orderDetailMakeOrderTime.setText(DateUtils.formatDate(order.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // A null pay time hides the whole pay-time row, while the create time above is always
        // shown.
        if (order.getPayTime() != null) {
            // 已付款
            orderDetailPayTimeArea.setVisibility(View.VISIBLE);
            orderDetailPayTime.setText(DateUtils.formatDate(order.getPayTime(), "yyyy-MM-dd HH:mm"));
        } else {
            orderDetailPayTimeArea.setVisibility(View.GONE);
            // 未付款
        }

        updateBottomButtons();
    }

    /**
     * One handler serves both clickable views; the null check covers taps that arrive before a
     * load has succeeded or after an empty reply.
     */
    @OnClick({R.id.contact_buyer, R.id.order_detail_logistic_area})
    public void onClick(View view) {
        if (order == null) {
            showMessage("数据错误，请确认");
            return;
        }
        switch (view.getId()) {
            case R.id.contact_buyer:
                // The call dialog uses getBuyerPhone, a different field from the receiver phone
                // shown in the address block.
                PhoneCallDialogs.showCallDialog(this, order.getBuyerPhone());
                break;
            case R.id.order_detail_logistic_area:
                // 跳转到 物流页面
                Intent intent = new Intent(MerchantOrderDetailPhysicalActivity.this,
                        MerchantViewLogisticsActivity.class);
                intent.putExtra("order_id", order.getOrderId());
                startActivity(intent);
                break;
        }
    }

    /**
     * The progress dialog is shown before the call. The callback stores the reply in order even
     * when it is null, so a bad reply also disables the click handlers.
     */
    private void requestOrderDetail(long orderId) {
        showProgressDialog();
        ForceLogoutCallback onGetOrderDetailListener = new ForceLogoutCallback<MerchantOrderDetailDTO>(
                this) {

            @Override
            protected void onSuccess(MerchantOrderDetailDTO t) {
                order = t;
                // With no order there is nothing to bind, so buttons left from an earlier load are
                // removed and the bottom bar is hidden before the error message.
                if (order == null) {
                    bottomBtnArea.removeAllViews();
                    bottomBar.setVisibility(View.GONE);
                    showMessage("订单数据异常");
                    return;
                }

                // The refresh view from an earlier failure is hidden before binding, so a
                // successful retry shows the content again.
                hideRefreshView();
                bindOrderDetail();
            }

            // The superclass still handles the error code first; showing the refresh view
            // afterwards gives the user a retry, which reaches onRefreshView.
            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                showRefreshView();
            }

        };
        MerchantOrderModule.getInstance().getOrderDetail(onGetOrderDetailListener,
                orderId);
    }

    /**
     * 关闭订单
     */
    private View.OnClickListener cancelOrderListener = new View.OnClickListener() {

        // Closes the order identified by orderId from the intent and, on success, reloads it so
        // the new status and buttons appear.
        @Override
        public void onClick(View v) {
            LoginRedirectCallback onCancelOrderListener = new LoginRedirectCallback<ActionDTO<Void>>(
                    MerchantOrderDetailPhysicalActivity.this) {

                @Override
                protected void onSuccess(ActionDTO<Void> result) {
                    // The close counts as successful only when a result arrives and its data is
                    // null; a null result, or any data in it, is reported as failure.
                    if (result == null || result.getData() != null) {
                        showMessage("订单关闭失败，请稍后再试");
                        return;
                    }

                    showMessageWithIcon("取消成功");
                    // Calling onResume directly reruns the base class's onResume as well as
                    // re-reading the extra and loading the order again.
                    onResume();
                }
            };

            MerchantOrderModule.getInstance().closeOrder(onCancelOrderListener, orderId);
        }
    };

    /**
     * 动态配置底部按钮
     */
    private void updateBottomButtons() {
        // Clearing first matters because this runs on every successful load; without it, each
        // reload would append another copy of the buttons. The bar stays hidden unless a case
        // below shows it.
        bottomBtnArea.removeAllViews();
        bottomBar.setVisibility(View.GONE);
        // 退款状态为 1 时不显示操作按钮
        if (1 != order.getRefundStatus()) {
            // Status 1 offers closing the order, status 2 delivery and status 3 editing logistics.
            // The last two open GoodsDeliveryActivity under the key "merchant_order_id", not
            // "order_id". Any other value adds no order button.
            switch (order.getOrderStatus()) {
                // Only the delivery button gets red text and a red bordered background; the other
                // buttons keep the layout's default look.
                case 2:
                    bottomBar.setVisibility(View.VISIBLE);
                    // 发货
                    LinearLayout bottomButton = (LinearLayout) LayoutInflater.from(MerchantOrderDetailPhysicalActivity.this)
                            .inflate(R.layout.diy_viewgroup_button, null);
                    TextView buttonView2 = (TextView) bottomButton.findViewById(R.id.order_list_btn);
                    buttonView2.setText("发货");
                    buttonView2.setTextColor(getResources().getColor(R.color.red_text));
                    buttonView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_board_1dp_red));
                    buttonView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MerchantOrderDetailPhysicalActivity.this,
                                    GoodsDeliveryActivity.class);
                            intent.putExtra("merchant_order_id", order.getOrderId());
                            startActivity(intent);
                        }
                    });
                    bottomBtnArea.addView(bottomButton);
                    break;
                // The close button uses the shared cancelOrderListener field, so closing always
                // targets orderId.
                case 1:
                    bottomBar.setVisibility(View.VISIBLE);
                    // 关闭订单
                    LinearLayout closeButton = (LinearLayout) LayoutInflater.from(MerchantOrderDetailPhysicalActivity.this)
                            .inflate(R.layout.diy_viewgroup_button, null);
                    TextView closeView = (TextView) closeButton.findViewById(R.id.order_list_btn);
                    closeView.setText("关闭订单");
                    closeView.setOnClickListener(cancelOrderListener);
                    bottomBtnArea.addView(closeButton);
                    break;
                case 3:
                    bottomBar.setVisibility(View.VISIBLE);
                    // 编辑物流
                    LinearLayout bottomButton1 = (LinearLayout) LayoutInflater.from(MerchantOrderDetailPhysicalActivity.this)
                            .inflate(R.layout.diy_viewgroup_button, null);
                    TextView buttonView1 = (TextView) bottomButton1.findViewById(R.id.order_list_btn);
                    buttonView1.setText("编辑物流");
                    buttonView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MerchantOrderDetailPhysicalActivity.this,
                                    GoodsDeliveryActivity.class);
                            intent.putExtra("merchant_order_id", order.getOrderId());
                            startActivity(intent);
                        }
                    });
                    bottomBtnArea.addView(bottomButton1);
                    break;
            }

            // This check runs after the order switch, so refund status 2 adds its button beside
            // any order button. For example, order status 2 with refund status 2 shows the
            // delivery and refund buttons together.
            if (2 == order.getRefundStatus()) {
                bottomBar.setVisibility(View.VISIBLE);
                // 查看退款
                LinearLayout bottomButton2 = (LinearLayout) LayoutInflater.from(MerchantOrderDetailPhysicalActivity.this)
                        .inflate(R.layout.diy_viewgroup_button, null);
                TextView buttonView2 = (TextView) bottomButton2.findViewById(R.id.order_list_btn);
                buttonView2.setText("退款操作");
                buttonView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A refund id of 0 or less is treated as missing, and the refund screen is
                        // not opened.
                        if (order.getRefundId() > 0) {
                            Intent intent = new Intent(MerchantOrderDetailPhysicalActivity.this,
                                    MerchantRefundDetailActivity.class);
                            intent.putExtra("refund_id", order.getRefundId());
                            startActivity(intent);
                        } else {
                            showMessage("退款编号错误，无法查阅退款详情");
                        }
                    }
                });
                bottomBtnArea.addView(bottomButton2);
            }
        }

    }

    /**
     * The retry from the refresh view goes through loadOrder, so it reuses the orderId read on the
     * last resume.
     */
    @Override
    protected void onRefreshView() {
        loadOrder();
    }

}
