/*
 * Shows one merchant order's details and lets the merchant call the buyer. Each onResume reads the
 * order_id extra and, unless it is the -1 default, starts an asynchronous request through
 * MerchantOrderModule. A non-null response is stored in orderDetail, and showOrderDetail fills the
 * bound views from it. Errors show the refresh view, and onRefreshView repeats the same load.
 * orderDetail is shared between the display code and the click handler, which refuses to act until
 * a response has arrived.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.merchant.MerchantOrderActivityDTO;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDetailDTO;
import com.tortevio.sdk.common.NetParams;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;

/**
 * 商户端的订单详情页
 */
public class MerchantOrderDetailVirtualActivity extends BaseActivity {
    private static final String TAG = MerchantOrderDetailVirtualActivity.class.getSimpleName();

    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_detail_status_detail)
    TextView orderDetailStatusDetail;
    @Bind(R.id.order_detail_head_area)
    LinearLayout orderDetailHeadArea;
    @Bind(R.id.order_detail_item_img)
    SimpleDraweeView orderDetailItemImg;
    @Bind(R.id.order_detail_item_title)
    TextView orderDetailItemTitle;
    @Bind(R.id.order_detail_item_sku)
    TextView orderDetailItemSku;
    @Bind(R.id.order_detail_item_price_and_num)
    TextView orderDetailItemPriceAndNum;
    @Bind(R.id.activityInfo)
    RelativeLayout activityInfo;
    @Bind(R.id.order_detail_info)
    RelativeLayout orderDetailInfo;
    @Bind(R.id.order_detail_name)
    TextView orderDetailName;
    @Bind(R.id.order_detail_phone)
    TextView orderDetailPhone;
    @Bind(R.id.order_detail_buyer_info)
    LinearLayout orderDetailBuyerInfo;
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
    @Bind(R.id.order_detail_code_has_use)
    TextView orderDetailCodeHasUse;
    @Bind(R.id.order_detail_code_has_refund)
    TextView orderDetailCodeHasRefund;
    @Bind(R.id.order_detail_code_can_use_time)
    TextView orderDetailCodeCanUseTime;
    @Bind(R.id.order_detail_code_info)
    LinearLayout orderDetailCodeInfo;
    @Bind(R.id.order_detail_code_all)
    TextView orderDetailCodeAll;
    @Bind(R.id.order_detail_code_has_use_area)
    LinearLayout orderDetailCodeHasUseArea;
    @Bind(R.id.order_detail_code_has_refund_area)
    LinearLayout orderDetailCodeHasRefundArea;
    @Bind(R.id.order_detail_pay_time_area)
    LinearLayout orderDetailPayTimeArea;
    @Bind(R.id.order_detail_pay_text)
    TextView orderDetailPayText;
    @Bind(R.id.order_detail_code_using_time)
    LinearLayout orderDetailCodeUsingTime;
    @Bind(R.id.order_detail_leave_message)
    TextView orderDetailLeaveMessage;
    @Bind(R.id.order_detail_leave_message_area)
    RelativeLayout orderDetailLeaveMessageArea;

    /**
     * Null until the first successful response and replaced by every later one; a null response
     * also overwrites it.
     */
    private MerchantOrderDetailDTO orderDetail;
    /**
     * Reread from the intent on each resume; -1 means the extra was absent.
     */
    private long orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, otherwise the required lookups in the
        // binder fail.
        setContentView(R.layout.activity_merchant_order_detail_virtual);
        ButterKnife.bind(this);

        // Placeholder title, shown until showOrderDetail sets one from the order status.
        setTitle("订单详情");
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Read here rather than in onCreate, so returning to this screen from another activity
        // reloads the order from the server each time.
        orderId = getIntent().getLongExtra("order_id", -1L);
        loadOrder();
    }

    private void loadOrder() {
        // The sentinel path only shows a message and sends no request; orderDetail and the views
        // keep whatever they held before.
        if (orderId == -1) {
            showMessage("订单数据错误");
        } else {
            requestOrderDetail(orderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0x27 is handled, and it finishes the screen whatever resultCode or
        // data is returned. Other codes are ignored.
        switch (requestCode) {
            case 0x27:
                finish();
                break;
        }
    }

    /**
     * Requires orderDetail to be non-null; its only caller, onSuccess, checks that before calling.
     */
    private void showOrderDetail() {
        if (!TextUtils.isEmpty(orderDetail.getOrderStatusDesc())) {
            // For a status description of "已完成" the title becomes "订单-已完成"; an empty or null
            // description falls back to the default title.
            this.setTitle("订单-" + orderDetail.getOrderStatusDesc());
        } else {
            this.setTitle("订单详情");
        }
        if (!TextUtils.isEmpty(orderDetail.getDescTitle())) {
            this.orderDetailStatus.setVisibility(View.VISIBLE);
            this.orderDetailStatus.setText(orderDetail.getDescTitle());
        } else {
            this.orderDetailStatus.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderDetail.getDescMemo())) {
            this.orderDetailStatusDetail.setVisibility(View.VISIBLE);
            this.orderDetailStatusDetail.setText(orderDetail.getDescMemo());
        } else {
            this.orderDetailStatusDetail.setVisibility(View.GONE);
        }

        MerchantOrderActivityDTO activity = orderDetail.getActivity();

        // With no activity object, the code section and its rows keep whatever visibility they
        // already had.
        if (activity != null) {
            // Example: 2 consumed, 1 valid and 0 refunded give total 3, so the section shows "3份",
            // the used row shows "2份", the refund row is hidden and the valid-time row is shown. A
            // total of 0 hides the whole section.
            int total = activity.getConsumedNum() + activity.getValidNum() + activity.getRefundNum();

            if (total > 0) {
                orderDetailCodeInfo.setVisibility(View.VISIBLE);

                orderDetailCodeAll.setText(String.format("%s份", total));

                if (activity.getConsumedNum() > 0) {
                    orderDetailCodeHasUseArea.setVisibility(View.VISIBLE);
                    orderDetailCodeHasUse.setText(String.format("%s份", activity.getConsumedNum()));
                } else {
                    orderDetailCodeHasUseArea.setVisibility(View.GONE);
                }

                if (activity.getRefundNum() > 0) {
                    orderDetailCodeHasRefundArea.setVisibility(View.VISIBLE);
                    orderDetailCodeHasRefund.setText(String.format("%s份", activity.getRefundNum()));
                } else {
                    orderDetailCodeHasRefundArea.setVisibility(View.GONE);
                }

                if (activity.getValidNum() > 0) {
                    orderDetailCodeUsingTime.setVisibility(View.VISIBLE);
                    // The valid-time text is only filled when at least one code is still unused.
                    orderDetailCodeCanUseTime.setText(activity.getValidTime());
                } else {
                    orderDetailCodeUsingTime.setVisibility(View.GONE);
                }
            } else {
                orderDetailCodeInfo.setVisibility(View.GONE);
            }
        }

        // 联系方式
        orderDetailName.setText(orderDetail.getTrueName());
        orderDetailPhone.setText(orderDetail.getPhone());

        // The image suffix depends on the view's width at call time; getWidth returns 0 if the
        // view has not been laid out yet.
        orderDetailItemImg.setImageURI(Uri.parse(orderDetail.getPic() + ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth())));
        orderDetailItemTitle.setText(orderDetail.getTitle());
        orderDetailItemSku.setText(orderDetail.getSkuName());
        // The unit price is passed to formatCents as cents, and the quantity follows an "x",
        // giving text of the form "<price> 元  x<number>".
        orderDetailItemPriceAndNum.setText(String.format("%s 元  x%s", PriceFormatter.formatCents(orderDetail.getUnitPrice()), orderDetail.getNumber()));

        if (!TextUtils.isEmpty(orderDetail.getMessage())) {
            orderDetailLeaveMessageArea.setVisibility(View.VISIBLE);
            orderDetailLeaveMessage.setText(orderDetail.getMessage());
        } else {
            orderDetailLeaveMessageArea.setVisibility(View.GONE);
        }

        // The pay type code is mapped to display text through NetParams.PayType.
        orderDetailPayType.setText(NetParams.PayType.getPayTypeDesc(orderDetail.getPayType()));
        orderDetailPayOrigin.setText(PriceFormatter.formatCents(orderDetail.getOriPrice()) + " 元");
        orderDetailPayAccount.setText(PriceFormatter.formatCents(orderDetail.getPayPrice()) + " 元");
        // Only status 1 gets the "需付金额" label; every other value, including unknown ones, gets
        // "实付金额".
        if (1 == orderDetail.getOrderStatus()) {
            orderDetailPayText.setText("需付金额");
        } else {
            orderDetailPayText.setText("实付金额");
        }
        // Shows the order id carried in the response, not the orderId read from the intent.
        orderDetailOrderNum.setText(Long.toString(orderDetail.getOrderId()));
        orderDetailMakeOrderTime.setText(DateUtils.formatDate(orderDetail.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // A null pay time hides the whole pay-time row instead of showing empty text.
        if (orderDetail.getPayTime() != null) {
            orderDetailPayTimeArea.setVisibility(View.VISIBLE);
            orderDetailPayTime.setText(DateUtils.formatDate(orderDetail.getPayTime(), "yyyy-MM-dd HH:mm"));
        } else {
            orderDetailPayTimeArea.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.contact_buyer})
    public void onClick(View view) {
        // The button can be tapped before the first response arrives, or after a null response, so
        // this guard keeps the dial call from running on missing data.
        if (orderDetail == null) {
            showMessage("数据错误，请确认");
            return;
        }
        switch (view.getId()) {
            case R.id.contact_buyer:
                // Dials getBuyerPhone, which is a separate field from the getPhone value shown in
                // the contact section.
                PhoneCallDialogs.call(this, orderDetail.getBuyerPhone());
                break;
        }
    }

    private void requestOrderDetail(long orderId) {
        // The progress dialog is shown before the request is sent.
        showProgressDialog();
        ForceLogoutCallback<MerchantOrderDetailDTO> remoteCallback = new ForceLogoutCallback<MerchantOrderDetailDTO>(this) {
            @Override
            protected void onSuccess(MerchantOrderDetailDTO orderDetailDTO) {
                // The field is assigned before the null check, so a null response clears any
                // previously loaded detail and later clicks hit the guard in onClick.
                orderDetail = orderDetailDTO;
                if (orderDetail == null) {
                    showMessage("订单数据异常");
                } else {
                    // Hides a refresh view left over from an earlier failure before the views are
                    // filled.
                    hideRefreshView();
                    showOrderDetail();
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // The base error handling runs first, then the refresh view is shown so the user
                // can retry.
                super.handleErrorCode(errorCode);
                showRefreshView();
            }
        };
        // The request is asynchronous; results arrive only through the callback above.
        MerchantOrderModule.getInstance().getOrderDetail(remoteCallback, orderId);
    }

    @Override
    protected void onRefreshView() {
        // Retries with the orderId read in the last onResume, so a missing extra still ends in the
        // same error message.
        loadOrder();
    }
}
