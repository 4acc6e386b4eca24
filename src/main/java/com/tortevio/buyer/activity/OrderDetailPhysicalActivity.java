/*
 * Shows one physical-goods order and lets the buyer act on it. Each onResume reads the order id
 * from the launching intent, and refreshOrder fetches the order detail through OrderModule. The
 * callback stores the result in orderDetail, and showOrderDetail then fills the bound views, the
 * status icon and the bottom buttons from it. orderDetail is the state every click path reads, so
 * onClick does nothing but show a message while it is null. A failed request shows the refresh
 * view, and onRefreshView re-runs the same load. Confirming receipt reloads the order by calling
 * onResume again.
 */
package com.tortevio.buyer.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.util.DateUtils;
import app.util.PriceFormatter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.PhoneCallDialogs;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.common.NetParams;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.user.UserModule;

public class OrderDetailPhysicalActivity extends BaseActivity {

    private static final String TAG = OrderDetailPhysicalActivity.class.getSimpleName();

    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_detail_status_detail)
    TextView orderDetailStatusDetail;
    @Bind(R.id.order_detail_head_img)
    ImageView orderDetailHeadImg;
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
    Button orderDetailRefundStatus;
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
    @Bind(R.id.contact_tortevio_service)
    Button contactTortevioService;
    @Bind(R.id.bottom_btn_area)
    LinearLayout bottomBtnArea;
    @Bind(R.id.bottom_bar)
    RelativeLayout bottomBar;
    @Bind(R.id.order_detail_pay_time_area)
    LinearLayout orderDetailPayTimeArea;
    @Bind(R.id.order_detail_pay_text)
    TextView orderDetailPayText;
    @Bind(R.id.copyToClipboard)
    TextView copyToClipboard;
    @Bind(R.id.order_detail_leave_message)
    TextView orderDetailLeaveMessage;
    @Bind(R.id.order_detail_leave_message_area)
    RelativeLayout orderDetailLeaveMessageArea;
    @Bind(R.id.order_detail_order_num_text)
    TextView orderDetailOrderNumText;
    @Bind(R.id.label_custom_info)
    RelativeLayout labelCustomInfo;
    @Bind(R.id.label_custom_img)
    SimpleDraweeView labelCustomImg;

    /**
     * Read from the order_id extra on every onResume; -1 means the extra was absent, and in that
     * case no request is made.
     */
    private long orderId;
    /**
     * Null until a load succeeds with a body, and reset to null when a load returns no body. Every
     * click handler reads it.
     */
    private OrderDetailDTO orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up every @Bind id
        // in it.
        setContentView(R.layout.activity_order_detail_physical);
        ButterKnife.bind(this);

        // Default title, replaced by showOrderDetail once an order arrives.
        setTitle("订单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id is read here rather than in onCreate, so every return to this screen, such as
        // coming back from a refund screen, reloads the order and redraws its state.
        orderId = getIntent().getLongExtra("order_id", -1);
        refreshOrder();
    }

    private void refreshOrder() {
        // -1 is the default given to getLongExtra, so a missing extra ends here. Only a message is
        // shown, and the views keep whatever they showed before.
        if (orderId == -1) {
            showMessage("订单数据错误");
        } else {
            loadOrderDetail(orderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 39 closes this screen; any other request code is ignored.
            case 39:
                finish();
                break;
            default:
                break;
        }

    }

    private void showOrderDetail() {
        // The title includes the order's status description when the order has one; otherwise it
        // falls back to the default title.
        if (!TextUtils.isEmpty(orderDetail.getOrderStatusDesc())) {
            setTitle("订单-" + orderDetail.getOrderStatusDesc());
        } else {
            setTitle("订单详情");
        }


        orderDetailStatus.setText(orderDetail.getDescTitle());
        orderDetailStatusDetail.setText(orderDetail.getDescMemo());
        showOrderStatusIcon();
        // The logistics row needs both the item and its logistics info. If either is null the
        // whole row is hidden, so text from an earlier load does not stay visible.
        if (orderDetail.getItem() != null && orderDetail.getItem().getLogisticsInfo() != null) {
            orderDetailLogisticArea.setVisibility(View.VISIBLE);
            orderDetailLogisticStatus.setText(orderDetail.getItem().getLogisticsInfo().getContext());
            orderDetailLogisticStatusTime.setText(DateUtils.formatDate(orderDetail.getItem().getLogisticsInfo().getEventTime(), "yyyy.MM.dd HH:mm"));
        } else {
            orderDetailLogisticArea.setVisibility(View.GONE);
        }
        orderDetailName.setText(String.format("收货人:%s", orderDetail.getTrueName()));
        orderDetailPhone.setText(orderDetail.getPhone());
        orderDetailAddressDetail.setText(orderDetail.getAddress());
        // The buyer's message row appears only for a non-empty message; a null or empty message
        // hides it.
        if (!TextUtils.isEmpty(orderDetail.getMessage())) {
            orderDetailLeaveMessageArea.setVisibility(View.VISIBLE);
            orderDetailLeaveMessage.setText(orderDetail.getMessage());
        } else {
            orderDetailLeaveMessageArea.setVisibility(View.GONE);
        }

        // The image URL is the order picture followed by a size suffix that ScreenUtil picks from
        // the view's current width.
        orderDetailItemImg.setImageURI(Uri.parse(orderDetail.getPic() + ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth())));
        orderDetailItemTitle.setText(orderDetail.getTitle());
        orderDetailItemSku.setText(orderDetail.getSkuName());
        // The unit price is formatted from cents and the quantity is appended, so a number of 3
        // ends the text with x3.
        orderDetailItemPriceAndNum.setText(String.format("%s 元  x%s", PriceFormatter.formatCents(orderDetail.getUnitPrice()), orderDetail.getNumber()));

        // The refund area has three cases. A refundable order shows only the refund button. Refund
        // status 2 hides that button and shows the status button with its description, but an
        // empty description leaves the status button's visibility untouched. Any other order hides
        // both buttons.
        if (orderDetail.isRefundable()) {
            orderDetailRefund.setVisibility(View.VISIBLE);
            orderDetailRefundStatus.setVisibility(View.GONE);
        } else if (2 == orderDetail.getRefundStatus()) {
            orderDetailRefund.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail.getRefundStatusDesc())) {
                orderDetailRefundStatus.setVisibility(View.VISIBLE);
                orderDetailRefundStatus.setText(orderDetail.getRefundStatusDesc());
            }
        } else {
            orderDetailRefund.setVisibility(View.GONE);
            orderDetailRefundStatus.setVisibility(View.GONE);
        }
        // diy type 2: the product carries a custom label image
        if (orderDetail.getDiyType() == 2) {
            labelCustomInfo.setVisibility(View.VISIBLE);
            labelCustomImg.setImageURI(Uri.parse(orderDetail.getDiyPic() + ScreenUtil.getImageSuffixForWidth(labelCustomImg.getWidth())));
        } else {
            labelCustomInfo.setVisibility(View.GONE);
        }
        // NetParams maps the order's pay type code to its display text.
        orderDetailPayType.setText(NetParams.PayType.getPayTypeDesc(orderDetail.getPayType()));
        // The original price and the paid price are both formatted from cents and given the yuan
        // unit.
        orderDetailPayOrigin.setText(PriceFormatter.formatCents(orderDetail.getOriPrice()) + " 元");
        orderDetailPayAccount.setText(PriceFormatter.formatCents(orderDetail.getPayPrice()) + " 元");
        // Status 1 labels the amount as still to be paid; every other status labels it as paid.
        if (1 == orderDetail.getOrderStatus()) {
            orderDetailPayText.setText("需付金额");
        } else {
            orderDetailPayText.setText("实付金额");
        }
        orderDetailOrderNum.setText(Long.toString(orderDetail.getOrderId()));
        orderDetailMakeOrderTime.setText(DateUtils.formatDate(orderDetail.getCreateTime(), "yyyy.MM.dd HH:mm"));
        // The pay time row is hidden when the order has no pay time.
        if (orderDetail.getPayTime() != null) {
            orderDetailPayTimeArea.setVisibility(View.VISIBLE);
            orderDetailPayTime.setText(DateUtils.formatDate(orderDetail.getPayTime(), "yyyy.MM.dd HH:mm"));
        } else {
            orderDetailPayTimeArea.setVisibility(View.GONE);
        }
        // The buttons are set up last and depend only on the order status.
        setupBottomButtons();
    }

    // Order status: 1 unpaid, 2 undelivered, 3 delivered, 4 completed, 5 cancelled
    private void showOrderStatusIcon() {
        // Any status outside the five listed clears the icon, so the icon from an earlier load
        // does not remain.
        if (1 == orderDetail.getOrderStatus()) {
            orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_unpaid_icon));
        } else if (2 == orderDetail.getOrderStatus()) {
            orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_undelivered_icon));
        } else if (3 == orderDetail.getOrderStatus()) {
            orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_delivery_icon));
        } else if (5 == orderDetail.getOrderStatus()) {
            orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_cancel_icon));
        } else if (4 == orderDetail.getOrderStatus()) {
            orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_order_completes_icon));
        } else {
            orderDetailHeadImg.setImageDrawable(null);
        }
    }

    private void setupBottomButtons() {
        // Clearing first matters because this runs on every reload; without it, the two status-3
        // buttons would be added again each time onResume fires.
        bottomBtnArea.removeAllViews();
        if (1 == orderDetail.getOrderStatus()) {
            // unpaid orders get no buttons and leave the bottom bar as it is
        } else if (3 == orderDetail.getOrderStatus()) {
            // Status 3 shows the bar with two buttons. Both are inflated from the same
            // diy_viewgroup_button layout and reached through its order_list_btn id.
            bottomBar.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(this);
            //查看物流
            LinearLayout viewLogisticsArea = (LinearLayout) inflater.inflate(R.layout.diy_viewgroup_button, null);
            TextView viewLogisticsBtn = (TextView) viewLogisticsArea.findViewById(R.id.order_list_btn);
            viewLogisticsBtn.setText("查看物流");
            viewLogisticsBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the id read from the intent under the order_id key, the same key the
                    // logistics screen receives from onClick.
                    Intent intent = new Intent(OrderDetailPhysicalActivity.this, BuyerViewLogisticsActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }
            });
            bottomBtnArea.addView(viewLogisticsArea);

            //确认收货
            final LinearLayout confirmBtnArea = (LinearLayout) inflater.inflate(R.layout.diy_viewgroup_button, null);
            TextView confirmReceiptBtn = (TextView) confirmBtnArea.findViewById(R.id.order_list_btn);
            confirmReceiptBtn.setText("确认收货");
            // The confirm button gets red text and a red border, so it differs visibly from the
            // logistics button, which is inflated from the same layout.
            confirmReceiptBtn.setTextColor(getResources().getColor(R.color.red_text));
            confirmReceiptBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_board_1dp_red));
            confirmReceiptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Receipt is confirmed only from the dialog's positive button, whose
                        // listener sends the request; the cancel choice sends nothing.
                        showConfirmDialog("您确认收货后，订单和相关的退款流程将自动结束，确认？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginRedirectCallback callback = new LoginRedirectCallback<ActionDTO<Void>>(OrderDetailPhysicalActivity.this) {
                                    @Override
                                    protected void onSuccess(ActionDTO<Void> data) {
                                        // Success means a non-null response whose data is null;
                                        // any other response shows the retry message.
                                        if (data != null && data.getData() == null) {
                                            showMessageWithIcon("您已确认收货");
                                            // Calling onResume directly re-reads the id and
                                            // reloads the order, so the status, the buttons and
                                            // the bar are redrawn for the new state.
                                            onResume();
                                        } else {
                                            showMessage("请求失败，请稍后再试");
                                        }
                                    }
                                };
                                OrderModule.getInstance().confirmOrder(callback, orderDetail.getOrderId());
                            }
                        });
                    }
            });
            bottomBtnArea.addView(confirmBtnArea);
        } else {
            // Statuses other than 1 and 3 hide the bar. Status 1 leaves the bar as the layout or
            // an earlier call left it.
            bottomBar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.order_detail_logistic_area, R.id.activityInfo, R.id.order_detail_refund, R.id.order_detail_refund_status, R.id.label_custom_info, R.id.copyToClipboard, R.id.contact_tortevio_service})
    public void onClick(View view) {
        // Loads are asynchronous, so a tap can come before orderDetail is set or after a load
        // returned no body. This check keeps every case below from reading a null order.
        if (orderDetail == null) {
            showMessage("数据错误，请确认");
            return;
        }
        switch (view.getId()) {
            case R.id.order_detail_logistic_area:
                Intent intent = new Intent(this, BuyerViewLogisticsActivity.class);
                intent.putExtra("order_id", orderDetail.getOrderId());
                startActivity(intent);
                break;
            case R.id.activityInfo:
                if (orderDetail != null) {
                    // Opens the product page through a custom-scheme link that carries the item
                    // id. The system resolves it as an ACTION_VIEW intent.
                    String uri = "tortevio://fanmeihost/product_detail?product_id=" + orderDetail.getItemId();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                }
                break;
            case R.id.order_detail_refund:
                intent = new Intent(this, OrderRefundingPhysicalActivity.class);
                // The whole order is passed as an extra, so OrderDetailDTO must be Serializable or
                // Parcelable for this call to compile.
                intent.putExtra("orderDetail", orderDetail);
                startActivity(intent);
                break;
            case R.id.order_detail_refund_status:
                if (orderDetail != null) {
                    // order type 2: physical product
                    if (2 == orderDetail.getOrderType()) {
                        intent = new Intent(this, BuyerProductRefundDetailActivity.class);
                    } else {
                        intent = new Intent(this, ElectronRefundDetailAcivity.class);
                    }
                    // Both refund detail screens receive the same refund_id extra; only the target
                    // class differs.
                    intent.putExtra("refund_id", orderDetail.getRefundId());
                    startActivity(intent);
                }
                break;
            case R.id.label_custom_info:
                if (orderDetail != null) {
                    showCustomImageDialog();
                }
                break;
            case R.id.copyToClipboard:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as it currently appears in its TextView, which is the
                // value from the last successful load.
                cmb.setText(orderDetailOrderNum.getText().toString());
                showMessage("已复制到剪贴板");
                break;
            case R.id.contact_tortevio_service:
                // The number to call comes from the server configuration held by
                // Config.ServerConfig.
                PhoneCallDialogs.showDialog(this, Config.ServerConfig.getInstance().getFanTel());
                break;
            default:
                break;
        }

    }

    private void showCustomImageDialog() {
        // The dialog is not cancelable, so back presses and outside taps do nothing; only the
        // layoutClose view dismisses it.
        final Dialog dialog = new Dialog(this, R.style.transparent_dialog);
        dialog.setCancelable(false);
        View v = LayoutInflater.from(this).inflate(R.layout.view_image_dialog, null);
        SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.img);
        // The size suffix is taken from the item image's width, not from this dialog's image view.
        img.setImageURI(Uri.parse(orderDetail.getDiyPic() + ScreenUtil.getImageSuffixForWidth(orderDetailItemImg.getWidth())));
        v.findViewById(R.id.layoutClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);

        dialog.show();
    }

    private void loadOrderDetail(long orderId) {
        // The progress dialog is shown before the request is sent.
        showProgressDialog();
        LoginRedirectCallback<OrderDetailDTO> callback = new LoginRedirectCallback<OrderDetailDTO>(this) {
            @Override
            protected void onSuccess(OrderDetailDTO data) {
                orderDetail = data;
                // A null body drops the bottom buttons and shows a message: no fields are bound
                // and the refresh view is neither shown nor hidden.
                if (orderDetail == null) {
                    bottomBtnArea.removeAllViews();
                    bottomBar.setVisibility(View.GONE);
                    showMessage("订单数据异常");
                } else {
                    // A non-null body first hides any refresh view left by an earlier failure,
                    // then draws the order.
                    hideRefreshView();
                    showOrderDetail();
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // The base error handling runs first; the refresh view is then shown, so
                // onRefreshView can retry the load.
                super.handleErrorCode(errorCode);
                showRefreshView();
            }
        };
        OrderModule.getInstance().getOrderDetail(callback, orderId);
    }

    /**
     * Cancels the order using the id read from the intent. It accepts the same response shape as
     * success as confirming receipt does, and then reloads through onResume.
     */
    private View.OnClickListener cancelOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoginRedirectCallback callback = new LoginRedirectCallback<ActionDTO<Void>>(OrderDetailPhysicalActivity.this) {
                @Override
                protected void onSuccess(ActionDTO<Void> data) {
                    if (data != null && data.getData() == null) {
                        showMessageWithIcon("取消成功");
                        onResume();
                    } else {
                        showMessage("订单取消失败，请稍后再试");
                    }
                }
            };
            OrderModule.getInstance().cancelOrder(callback, orderId);
        }
    };

    @Override
    public void onBackPressed() {
        // If the application reports no cached HomeActivity, a logged-in user triggers the login
        // broadcast, and HomeActivity is started before the default back handling finishes this
        // screen. Otherwise back behaves normally.
        if (!TorteVioApplication.appContext.hasCachedActivity(HomeActivity.class.getSimpleName())) {
            if (UserModule.getInstance().isLogin()) {
                Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGIN");
                sendBroadcast(intent);
            }
            Intent starter = new Intent(OrderDetailPhysicalActivity.this, HomeActivity.class);
            startActivity(starter);
        }
        super.onBackPressed();
    }

    @Override
    protected void onRefreshView() {
        // The retry path for the refresh view shown after load errors. It goes through the same -1
        // check as onResume.
        refreshOrder();
    }

}
