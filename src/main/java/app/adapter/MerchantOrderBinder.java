/*
 * Binds one merchant order to a RecyclerView row and opens an order detail screen when the row's
 * card is tapped. The binder keeps the order and a mode chosen by its creator. bindViewHolder
 * passes the order to OrderViewHolder.bind, which sets the image, the buyer or order-number line,
 * the price, status, refund status and date, and then installs the click listener. The mode
 * decides which lines appear, while the order type decides which detail activity opens.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ScreenUtil;
import app.util.DateUtils;
import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDTO;
import com.tortevio.merchant.activity.MerchantOrderDetailPhysicalActivity;
import com.tortevio.merchant.activity.MerchantOrderDetailVirtualActivity;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;

public class MerchantOrderBinder extends BaseBinder<BinderViewType> {

    private Context context;
    private MerchantOrderDTO order;

    /**
     * Display mode read by bind. Value 7 swaps the order number for the buyer's name and phone,
     * and 1 is the only value that shows the status and refund lines.
     */
    private int mode;

    public MerchantOrderBinder(Activity activity, MerchantOrderDTO order, int mode) {
        super(activity, BinderViewType.NORMAL_ITEM);
        this.context = activity;
        this.order = order;
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_merchant_order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new OrderViewHolder(v);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not OrderViewHolder are ignored. The position is unused because this
        // binder carries one order.
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder) holder).bind(order);
        }
    }

    private final class OrderViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image;
        private TextView stateText;
        private TextView priceText;
        private TextView dateText;
        private TextView refundStatusText;
        private TextView orderIdText;
        private LinearLayout buyerInfo;
        private TextView buyerNameText;
        private TextView buyerPhoneText;
        private View cardView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.order_item_img);
            stateText = itemView.findViewById(R.id.order_item_state);
            priceText = itemView.findViewById(R.id.order_item_price);
            dateText = itemView.findViewById(R.id.order_item_date);
            refundStatusText = itemView.findViewById(R.id.order_item_refund_status);
            orderIdText = itemView.findViewById(R.id.order_item_orderId);
            buyerInfo = itemView.findViewById(R.id.order_item_buyer_info);
            buyerNameText = itemView.findViewById(R.id.order_item_buyer_name);
            buyerPhoneText = itemView.findViewById(R.id.order_item_buyer_phone);
            cardView = itemView.findViewById(R.id.cardView);

        }

        public void bind(MerchantOrderDTO dto) {
            // A null dto or context stops binding early, before the click listener is set, so the
            // views keep their previous contents.
            if (dto == null || context == null) {
                return;
            }

            // The image URL gets a suffix from ScreenUtil based on the view's current width. An
            // empty pic sets an empty Uri, so the drawee gets no image source.
            if (!TextUtils.isEmpty(dto.getPic())) {
                image.setImageURI(Uri.parse(dto.getPic() + ScreenUtil.getImageSuffixForWidth(image.getWidth())));
            } else {
                image.setImageURI(Uri.parse(""));
            }

            // 模式 7 显示退款人信息，其他模式显示订单号
            if (7 == mode) {
                orderIdText.setVisibility(View.GONE);
                buyerInfo.setVisibility(View.VISIBLE);

                buyerNameText.setText(String.format("退款人:%s", dto.getBuyerNick()));
                buyerPhoneText.setText(String.format("(%s)", dto.getBuyerPhone()));
            } else {
                orderIdText.setVisibility(View.VISIBLE);
                buyerInfo.setVisibility(View.GONE);

                orderIdText.setText(String.format("订单号:%s", dto.getOrderId()));
            }

            // Statuses 1, 2 and 3 all color the status text red_text, and any other status uses
            // gray_light. The color is set even when the mode hides the status view.
            if (1 == dto.getOrderStatus()) {
                stateText.setTextColor(context.getResources().getColor(R.color.red_text));
            } else if (3 == dto.getOrderStatus()) {
                stateText.setTextColor(context.getResources().getColor(R.color.red_text));
            } else if (2 == dto.getOrderStatus()) {
                stateText.setTextColor(context.getResources().getColor(R.color.red_text));
            } else {
                stateText.setTextColor(context.getResources().getColor(R.color.gray_light));
            }

            // Status 1 uses the "需付金额" label and every other status uses "实付金额". Both show
            // payPrice (cents) through formatCents followed by " 元".
            if (1 == dto.getOrderStatus()) {
                priceText.setText("需付金额:" + PriceFormatter.formatCents(dto.getPayPrice()) + " 元");
            } else {
                priceText.setText("实付金额:" + PriceFormatter.formatCents(dto.getPayPrice()) + " 元");
            }

            // In mode 1 the status text is shown, and the refund line appears only when the refund
            // status equals 2. For example, mode 1 with refund status 2 shows both lines, while
            // mode 1 with refund status 0 shows the status only.
            if (1 == mode) {
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(dto.getOrderStatusDesc());

                if (2 == dto.getRefundStatus()) {
                    refundStatusText.setVisibility(View.VISIBLE);
                    refundStatusText.setText(dto.getRefundStatusDesc());
                } else {
                    refundStatusText.setVisibility(View.GONE);
                }
            } else {
                // Any mode other than 1 hides both the status and refund lines, whatever the
                // order's values.
                stateText.setVisibility(View.GONE);
                refundStatusText.setVisibility(View.GONE);
            }

            // The creation time is formatted as year.month.day hour:minute.
            dateText.setText(DateUtils.formatDate(dto.getCreateTime(), "yyyy.MM.dd HH:mm"));

            bindClickListener(dto);
        }

        private void bindClickListener(final MerchantOrderDTO dto) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Order type 2 opens the physical-order detail screen, and every other type
                    // opens the virtual-order detail screen. Both receive the order id under the
                    // "order_id" extra.
                    if (2 == dto.getOrderType()) {
                        intent = new Intent(context, MerchantOrderDetailPhysicalActivity.class);
                    } else {
                        intent = new Intent(context, MerchantOrderDetailVirtualActivity.class);
                    }

                    intent.putExtra("order_id", dto.getOrderId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
