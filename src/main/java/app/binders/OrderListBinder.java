/*
 * Renders one order as a card in the order list and wires up its actions. The binder holds the
 * order, the page status and the fragment. bindViewHolder passes the order to
 * OrderViewHolder.bindOrder, which rebuilds the sku thumbnails, price, state and refund texts,
 * then calls setDetailClickListener and bindButtons. Taps lead to paying again, a detail screen or
 * the logistics screen. Cancel, pay and confirm-receipt requests go through OrderModule with
 * LoginRedirectCallback results. Cancel and confirm cast the activity to OrderManageActivity, so
 * those buttons need the binder to be built with that activity.
 */
package app.binders;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.dialog.OrderPayDialog;
import app.image.ScreenUtil;
import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.ConfirmDialog;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.BuyerViewLogisticsActivity;
import com.tortevio.buyer.activity.ContinueToPayActivity;
import com.tortevio.buyer.activity.OrderDetailPhysicalActivity;
import com.tortevio.buyer.activity.OrderDetailVirtualActivity;
import com.tortevio.buyer.activity.OrderManageActivity;
import com.tortevio.buyer.widget.fragment.OrderFragment;
import com.tortevio.common.PaymentHelper;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.order.OrderCreateResponseDTO;
import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.eden.common.dto.order.OrderSkuDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.serviceimpl.SystemService;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;

public class OrderListBinder extends BaseBinder<BinderViewType> {

    /**
     * Used only after receipt is confirmed, to ask the list to refresh through refreshLater.
     */
    private OrderFragment fragment;

    private OrderDTO order;

    private BaseActivity activity;

    /**
     * Page-level status from the caller. bindOrder shows the state text only when this is 1,
     * whatever the order's own status is.
     */
    private int status;

    public OrderListBinder(BaseActivity activity, OrderDTO order, int status, OrderFragment fragment) {
        super(activity, BinderViewType.NORMAL_ITEM);
        this.activity = activity;
        this.order = order;
        this.status = status;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new OrderViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof OrderViewHolder) {
            ((OrderViewHolder) viewHolder).bindOrder(order);
        }
    }

    /**
     * Looks up the card's views once in the constructor. Every bind reuses them and rebuilds only
     * the sku rows and the buttons, clearing each container first.
     */
    private final class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView stateText;
        private TextView refundStateText;
        private TextView totalPriceText;
        private LinearLayout contentLayout;
        private LinearLayout buttonArea;
        private RelativeLayout bottomLayout;
        private View cardView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            stateText = (TextView) itemView.findViewById(R.id.order_item_state);
            refundStateText = (TextView) itemView.findViewById(R.id.order_item_refund_state);
            totalPriceText = (TextView) itemView.findViewById(R.id.order_item_total_price);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.order_card_content);
            buttonArea = (LinearLayout) itemView.findViewById(R.id.order_list_btn_area);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.card_bottom);
            cardView = itemView.findViewById(R.id.cardView);
        }

        /**
         * Needs a non-null order and activity. The order's sku list is read without a null check.
         */
        public void bindOrder(final OrderDTO order) {
            // Cleared before the null check so a recycled card never keeps the previous order's
            // sku rows, even when this bind returns early.
            contentLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(activity);
            if (order == null || activity == null) {
                return;
            }
            // Layout depends on the sku count. Exactly 1 sku gets a full row with title, spec,
            // quantity and unit price. 2 or 3 skus get one thumbnail each, and an empty list adds
            // nothing. More than 3 get two thumbnails plus a counter.
            if (order.getOrderSkuList().size() == 1) {
                OrderSkuDTO sku = order.getOrderSkuList().get(0);
                // A null single sku shows a message and stops the bind, so price, state and
                // buttons are not set for this order.
                if (sku == null) {
                    activity.showMessage("订单数据为空");
                    return;
                }
                LinearLayout item = (LinearLayout) inflater.inflate(R.layout.item_order_single_sku, null);
                contentLayout.addView(item);
                TextView titleText = (TextView) item.findViewById(R.id.order_item_title);
                TextView unitPriceText = (TextView) item.findViewById(R.id.order_item_unit_price);
                TextView propertyText = (TextView) item.findViewById(R.id.order_item_property);
                TextView numText = (TextView) item.findViewById(R.id.order_item_num);
                SimpleDraweeView image = (SimpleDraweeView) item.findViewById(R.id.order_item_img);
                // The image URL gets a size suffix from ScreenUtil, chosen by the view's current
                // width. For an empty URL, an empty Uri is set instead of leaving the view
                // untouched.
                if (!TextUtils.isEmpty(sku.getPicUrl())) {
                    image.setImageURI(Uri.parse(sku.getPicUrl()
                            + ScreenUtil.getImageSuffixForWidth(image.getWidth())));
                } else {
                    image.setImageURI(Uri.parse(""));
                }
                titleText.setText(sku.getTitle());
                propertyText.setText(sku.getSkuName());
                // Quantity reads as "x" followed by the count, e.g. buyNum 2 gives "x2". The unit
                // price is formatted from cents with the 元 unit appended.
                numText.setText("x" + Integer.toString(sku.getBuyNum()));
                unitPriceText.setText(PriceFormatter.formatCents(sku.getPriceCent()) + " 元");
            } else if (order.getOrderSkuList().size() <= 3) {
                for (OrderSkuDTO sku : order.getOrderSkuList()) {
                    LinearLayout item = (LinearLayout) inflater.inflate(R.layout.item_order_merge_sku, null);
                    // Each sku gets an item_order_merge_sku thumbnail layout, added to
                    // contentLayout in list order.
                    contentLayout.addView(item);
                    SimpleDraweeView image = (SimpleDraweeView) item.findViewById(R.id.order_item_img);
                    if (!TextUtils.isEmpty(sku.getPicUrl())) {
                        image.setImageURI(Uri.parse(sku.getPicUrl()
                                + ScreenUtil.getImageSuffixForWidth(image.getWidth())));
                    } else {
                        image.setImageURI(Uri.parse(""));
                    }
                }
            } else if (order.getOrderSkuList().size() > 3) {
                // With more than 3 skus, only the first two get thumbnails. The counter below
                // takes the next slot.
                for (int i = 0; i < 2; i++) {
                    OrderSkuDTO sku = order.getOrderSkuList().get(i);
                    LinearLayout item = (LinearLayout) inflater.inflate(R.layout.item_order_merge_sku, null);
                    contentLayout.addView(item);
                    SimpleDraweeView image = (SimpleDraweeView) item.findViewById(R.id.order_item_img);
                    if (!TextUtils.isEmpty(sku.getPicUrl())) {
                        image.setImageURI(Uri.parse(sku.getPicUrl()
                                + ScreenUtil.getImageSuffixForWidth(image.getWidth())));
                    } else {
                        image.setImageURI(Uri.parse(""));
                    }
                }
                RelativeLayout moreLayout = (RelativeLayout) inflater.inflate(R.layout.item_order_merge_sku_more,
                        null);
                TextView moreText = (TextView) moreLayout.findViewById(R.id.order_item_img_text);
                contentLayout.addView(moreLayout);
                // The counter shows how many skus have no thumbnail, e.g. 5 skus give two
                // thumbnails and 还有3件 (3 more).
                moreText.setText(String.format("还有%d件", order.getOrderSkuList().size() - 2));
            }
            totalPriceText.setText(PriceFormatter.formatCents(order.getPayFeeCent()) + " 元");
            stateText.setText(order.getOrderStatusDesc());
            if (1 == status) {
                stateText.setVisibility(View.VISIBLE);
            } else {
                stateText.setVisibility(View.GONE);
            }
            // Order statuses 1, 2 and 3 paint the state text red; any other status uses the light
            // gray color.
            if (1 == order.getOrderStatus()) {
                stateText.setTextColor(activity.getResources().getColor(R.color.red_text));
            } else if (3 == order.getOrderStatus()) {
                stateText.setTextColor(activity.getResources().getColor(R.color.red_text));
            } else if (2 == order.getOrderStatus()) {
                stateText.setTextColor(activity.getResources().getColor(R.color.red_text));
            } else {
                stateText.setTextColor(activity.getResources().getColor(R.color.gray_light));
            }

            // The refund state text, with its description, appears only for a non-zero refund
            // status; 0 hides it.
            if (0 != order.getRefundStatus()) {
                refundStateText.setVisibility(View.VISIBLE);
                refundStateText.setText(order.getRefundStatusDesc());
            } else {
                refundStateText.setVisibility(View.GONE);
            }
            // Listeners and buttons come last; both read the order again and replace whatever a
            // recycled card had.
            setDetailClickListener(order);
            bindButtons(order);
        }

        /**
         * A card tap on a status 1 order continues payment, unless the deadline has passed. Any
         * other status opens a detail screen chosen by order type.
         */
        private void setDetailClickListener(final OrderDTO order) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // continue to pay
                    if (1 == order.getOrderStatus()) {
                        long serverTime = SystemService.getInstance().getServerTime();
                        // A missing expiry time maps to -1, so the check below is skipped. It
                        // fires only when a positive deadline is earlier than server time, e.g.
                        // deadline 900 and server time 1000 show the timeout message.
                        long endTime = null == order.getPayExpireTime() ? -1 : order.getPayExpireTime().getTime();
                        if (endTime > 0 && serverTime > endTime) {
                            activity.showMessage(activity.getResources().getString(R.string.order_pay_time_out));
                            return;
                        }
                        Intent intent = new Intent(activity, ContinueToPayActivity.class);
                        intent.putExtra("order_id", order.getOrderId());
                        // Request code 72 identifies this launch in the activity's
                        // onActivityResult.
                        activity.startActivityForResult(intent, 72);
                    } else {
                        Intent intent;
                        // Order type 2 opens OrderDetailPhysicalActivity and any other type opens
                        // OrderDetailVirtualActivity; both get the order id under order_id.
                        if (2 == order.getOrderType()) {
                            intent = new Intent(activity, OrderDetailPhysicalActivity.class);
                        } else {
                            intent = new Intent(activity, OrderDetailVirtualActivity.class);
                        }
                        intent.putExtra("order_id", order.getOrderId());
                        activity.startActivity(intent);
                    }
                }
            });

        }

        /**
         * Rebuilds the bottom buttons from scratch. Status 1 gets cancel and pay; status 3 gets
         * logistics and confirm receipt, but only for order type 2; any other status gets none.
         * The bottom bar's visibility is decided at the end from how many buttons were added.
         */
        private void bindButtons(final OrderDTO order) {
            buttonArea.removeAllViews();
            if (1 == order.getOrderStatus()) {
                // init
                buttonArea.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // cancel button
                LinearLayout buttonLayout = (LinearLayout) inflater.inflate(R.layout.diy_viewgroup_button, null);
                TextView cancelBtn = (TextView) buttonLayout.findViewById(R.id.order_list_btn);
                cancelBtn.setText("取消订单");
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling asks for confirmation first; only the dialog's confirm button
                        // sends the cancelOrder request.
                        ConfirmDialog.show((OrderManageActivity) activity, "取消订单", "您确定要取消订单吗?", "还没想好", "取消订单",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LoginRedirectCallback<ActionDTO<Void>> callback = new LoginRedirectCallback<ActionDTO<Void>>(
                                                (OrderManageActivity) activity) {
                                            @Override
                                            protected void onSuccess(ActionDTO<Void> dto) {
                                                // Success means a non-null result whose data is
                                                // null. The message with icon then shows and
                                                // refreshAll reloads the order manager; otherwise a
                                                // retry message appears.
                                                if (null != dto && null == dto.getData()) {
                                                    ((OrderManageActivity) activity).showMessageWithIcon("取消成功");
                                                    ((OrderManageActivity) activity).refreshAll();
                                                } else {
                                                    ((OrderManageActivity) activity).showMessage("订单取消失败，请稍后再试");
                                                }
                                            }
                                        };
                                        OrderModule.getInstance().cancelOrder(callback, order.getOrderId());
                                    }
                                }, null);
                    }
                });
                // Cancel is added before pay, so it comes first in the button area.
                buttonArea.addView(buttonLayout);
                // pay button
                buttonLayout = (LinearLayout) inflater.inflate(R.layout.diy_viewgroup_button, null);
                TextView payBtn = (TextView) buttonLayout.findViewById(R.id.order_list_btn);
                payBtn.setText("立即支付");
                // Only the pay button gets white text on the vpi_slider background.
                payBtn.setTextColor(activity.getResources().getColor(R.color.white));
                payBtn.setBackgroundColor(activity.getResources().getColor(R.color.vpi_slider));
                payBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // check whether the payment has expired
                        long serverTime = SystemService.getInstance().getServerTime();
                        // Same expiry check as the card tap. A missing deadline (-1) never blocks;
                        // a passed positive deadline stops before the dialog opens.
                        long endTime = null == order.getPayExpireTime() ? -1 : order.getPayExpireTime().getTime();
                        if (endTime > 0 && serverTime > endTime) {
                            activity.showMessage(activity.getResources().getString(R.string.order_pay_time_out));
                            return;
                        }
                        // start dialog
                        OrderPayDialog payDialog = new OrderPayDialog(activity, order, true,
                                new OrderPayDialog.OnPayTypeSelectedListener() {
                                    @Override
                                    public void onPayTypeSelected(int payType) {
                                        // prepare for payment
                                        activity.showProgressDialog();
                                        LoginRedirectCallback<OrderCreateResponseDTO> callback = new LoginRedirectCallback<OrderCreateResponseDTO>(
                                                activity) {
                                            @Override
                                            protected void onSuccess(OrderCreateResponseDTO dto) {
                                                // cancel progress
                                                activity.cancelProgressDialog();
                                                // A non-null OrderCreateResponseDTO goes to
                                                // PaymentHelper to start the payment. Null shows a
                                                // message that payment data could not be fetched.
                                                if (null != dto) {
                                                    // pay
                                                    new PaymentHelper(activity, dto).startPay();

                                                } else {
                                                    activity.showMessage("获取支付数据失败");
                                                }
                                            }
                                        };
                                        if (null != order) {
                                            // Pays the existing order again, using its id, its pay
                                            // fee in cents and the payType picked in the dialog.
                                            OrderModule.getInstance().payForOldOrder(callback, order.getOrderId(),
                                                    order.getPayFeeCent(), payType);
                                        }
                                    }
                                });
                        payDialog.show();
                    }
                });
                buttonArea.addView(buttonLayout);
            } else if (3 == order.getOrderStatus()) {
                // init
                buttonArea.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // logistics button
                LinearLayout buttonLayout = (LinearLayout) inflater.inflate(R.layout.diy_viewgroup_button, null);
                TextView refundBtn = (TextView) buttonLayout.findViewById(R.id.order_list_btn);
                // refundBtn here is the logistics button; it opens BuyerViewLogisticsActivity with
                // the order id.
                refundBtn.setText("查看物流");
                refundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, BuyerViewLogisticsActivity.class);
                        intent.putExtra("order_id", order.getOrderId());
                        activity.startActivity(intent);
                    }
                });
                // confirm receipt button
                LinearLayout receiptLayout = (LinearLayout) inflater.inflate(R.layout.diy_viewgroup_button, null);
                TextView receiptBtn = (TextView) receiptLayout.findViewById(R.id.order_list_btn);
                receiptBtn.setText("确认收货");
                receiptBtn.setTextColor(activity.getResources().getColor(R.color.red_text));
                receiptBtn.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.shape_board_1dp_red));
                receiptBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((OrderManageActivity) activity)
                                .showConfirmDialog("您确认收货后，订单和相关的退款流程将自动结束，确认？", "取消", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LoginRedirectCallback<ActionDTO<Void>> callback = new LoginRedirectCallback<ActionDTO<Void>>(
                                                (OrderManageActivity) activity) {
                                            @Override
                                            protected void onSuccess(ActionDTO<Void> t) {
                                                if (null != t && null == t.getData()) {
                                                    ((OrderManageActivity) activity).showMessageWithIcon("您已确认收货");
                                                    fragment.refreshLater();
                                                } else {
                                                    ((OrderManageActivity) activity).showMessage("请求失败，请稍后再试");
                                                }
                                            }
                                        };
                                        OrderModule.getInstance().confirmOrder(callback, order.getOrderId());
                                    }
                                });
                    }
                });
                // judge order type
                if (2 == order.getOrderType()) {
                    buttonArea.addView(buttonLayout);
                    buttonArea.addView(receiptLayout);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
            // The bar is shown when at least one button was added and hidden otherwise; this
            // overrides any earlier visibility change.
            if (buttonArea.getChildCount() > 0) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }
}
