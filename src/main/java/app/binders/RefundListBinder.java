/*
 * Renders one refund record as a card in the refund list. The binder keeps the record, and keeps
 * the activity as a Context. bindViewHolder hands the record to RefundViewHolder.bindRefund, which
 * fills the number, state, image, title, apply time and refund amount. It also sets a card tap
 * that opens a refund detail screen chosen by order type.
 */
package app.binders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.image.ScreenUtil;
import app.util.DateUtils;
import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.buyer.activity.BuyerProductRefundDetailActivity;
import com.tortevio.buyer.activity.ElectronRefundDetailAcivity;
import com.tortevio.eden.common.dto.RefundRecordDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;

public class RefundListBinder extends BaseBinder<BinderViewType> {

    private RefundRecordDTO refund;

    private Context context;

    public RefundListBinder(Activity activity, RefundRecordDTO refund) {
        super(activity, BinderViewType.NORMAL_ITEM);
        this.context = activity;
        this.refund = refund;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_refunding;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new RefundViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RefundViewHolder) {
            ((RefundViewHolder) viewHolder).bindRefund(refund);
        }
    }

    /**
     * Looks up the card's views once in the constructor; each bind only rewrites their contents.
     */
    private final class RefundViewHolder extends RecyclerView.ViewHolder {
        private TextView idText;
        private TextView stateText;
        private SimpleDraweeView image;
        private TextView titleText;
        private TextView timeText;
        private TextView priceText;
        private View cardView;

        public RefundViewHolder(View itemView) {
            super(itemView);
            idText = (TextView) itemView.findViewById(R.id.order_refund_item_id);
            stateText = (TextView) itemView.findViewById(R.id.order_refund_item_state);
            image = (SimpleDraweeView) itemView.findViewById(R.id.order_refund_item_img);
            titleText = (TextView) itemView.findViewById(R.id.order_refund_item_title);
            timeText = (TextView) itemView.findViewById(R.id.order_refund_item_time);
            priceText = (TextView) itemView.findViewById(R.id.order_refund_item_price);
            cardView = itemView.findViewById(R.id.cardView);
        }

        public void bindRefund(final RefundRecordDTO record) {
            // A null record leaves the card as the previous bind left it, including its click
            // listener.
            if (null != record) {
                // bind data
                idText.setText("退款编号:" + record.getShowNo());
                // Refund statuses 4, 6 and 7 show the state in light gray. Every other status,
                // including unknown ones, shows it in red.
                if (4 == record.getRefundStatus()
                        || 6 == record.getRefundStatus()
                        || 7 == record.getRefundStatus()) {
                    stateText.setTextColor(context.getResources().getColor(R.color.gray_light));
                } else {
                    stateText.setTextColor(context.getResources().getColor(R.color.red_text));
                }
                stateText.setText(record.getRefundStatusDesc());
                // The image is loaded only when a picture URL exists, with a ScreenUtil size
                // suffix for the view's current width. An empty URL sets nothing.
                if (!TextUtils.isEmpty(record.getPic())) {
                    image.setImageURI(Uri.parse(record.getPic()
                            + ScreenUtil.getImageSuffixForWidth(image.getWidth())));
                }
                titleText.setText(record.getTitle());
                // The apply time is formatted with the pattern yyyy.MM.dd HH:mm, after the 申请时间
                // label.
                timeText.setText("申请时间:"
                        + DateUtils.formatDate(record.getCreateTime(), "yyyy.MM.dd HH:mm"));
                // The refund fee is taken as cents, formatted by PriceFormatter and followed by
                // the 元 unit.
                priceText.setText("退款:"
                        + PriceFormatter.formatCents(record.getRefundFee())
                        + " 元");
                // card view
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Order type 2 opens BuyerProductRefundDetailActivity; any other type
                        // opens ElectronRefundDetailAcivity. Both receive the refund id under
                        // refund_id. The stored Context can start the activity because it is the
                        // activity passed to the constructor.
                        if (2 == record.getOrderType()) {
                            intent = new Intent(context, BuyerProductRefundDetailActivity.class);
                        } else {
                            intent = new Intent(context, ElectronRefundDetailAcivity.class);
                        }
                        intent.putExtra("refund_id", record.getRefundId());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }
}
