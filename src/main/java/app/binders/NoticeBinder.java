/*
 * Shows one notice row. For refund notices, it decodes the notice's content into a refund record
 * that fills the row, and a tap opens the matching order detail screen. The binder holds one
 * NoticeDTO, replaceable through setNotice, and bindViewHolder passes it to the holder. The holder
 * needs the context both for colors and to start activities.
 */
package app.binders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseBinder;
import app.image.ScreenUtil;
import app.util.GsonUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.buyer.activity.OrderDetailPhysicalActivity;
import com.tortevio.buyer.activity.OrderDetailVirtualActivity;
import com.tortevio.eden.common.dto.NoticeDTO;
import com.tortevio.eden.common.dto.NoticeRefundDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

public class NoticeBinder extends BaseBinder<BinderViewType> {

    private NoticeDTO notice;
    /**
     * The activity given at construction; bind returns early without it.
     */
    private Context context;

    public NoticeBinder(Activity activity, NoticeDTO model) {
        super(activity, BinderViewType.NORMAL_ITEM);
        context = activity;
        notice = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notice_fragment;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new NoticeViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticeViewHolder)
            ((NoticeViewHolder) holder).bind(notice);
    }

    public NoticeDTO getNotice() {
        return notice;
    }

    public void setNotice(NoticeDTO notice) {
        this.notice = notice;
    }

    private final class NoticeViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView imageView;
        private TextView         titleView;
        private TextView         contentTitleView;
        private TextView         contentView;
        private View             cardView;

        public NoticeViewHolder(View itemView) {
            super(itemView);

            imageView = (SimpleDraweeView) itemView.findViewById(R.id.notice_image_iv);
            titleView = (TextView) itemView.findViewById(R.id.notice_title_tv);
            contentTitleView = (TextView) itemView.findViewById(R.id.notice_content_title);
            contentView = (TextView) itemView.findViewById(R.id.notice_content_content);
            cardView = itemView.findViewById(R.id.cardView);
        }

        public void bind(final NoticeDTO notice) {
            // A null notice or context leaves the row exactly as the last bind left it.
            if (notice == null || context == null) {
                return;
            }

            // 1: 退款通知
            if (1 == notice.getNotifyType()) {
                // Only type 1 sets texts, the image and a click handler. Other types set the
                // title color and clear the content and handler left by a recycled holder.
                titleView.setTextColor(context.getResources().getColor(R.color.red_price));

                // The content is turned into a string and parsed as JSON, so getContent must not
                // be null here. If parsing yields null, the texts and image keep their earlier
                // values, but the tap handler is still replaced.
                final NoticeRefundDTO refund = GsonUtils.fromJson(notice.getContent().toString(), NoticeRefundDTO.class);

                if (refund != null) {
                    contentTitleView.setText(refund.getActivityTitle());
                    contentView.setText(refund.getContent());
                    if (refund.getActivityPicUrl() != null) {
                        // Adds a size suffix from the view's width. A null picture URL sets an
                        // empty URI, so the previous image is replaced.
                        imageView.setImageURI(Uri.parse(refund.getActivityPicUrl() + ScreenUtil.getImageSuffixForWidth(imageView.getWidth())));
                    } else {
                        imageView.setImageURI(Uri.parse(""));
                    }
                    titleView.setText(refund.getCategory());
                }
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler is set even when parsing gave no refund; a tap then does
                        // nothing.
                        if (refund == null) {
                            return;
                        }
                        Intent intent;
                        // 2: 实物订单
                        if (2 == refund.getOrderType()) {
                            intent = new Intent(context, OrderDetailPhysicalActivity.class);
                        } else {
                            intent = new Intent(context, OrderDetailVirtualActivity.class);
                        }
                        intent.putExtra("order_id", refund.getOrderId());
                        context.startActivity(intent);
                    }
                });
            } else {
                // All non-refund notices are shown the same way, whatever their type value, and
                // the title color switches to gray.
                titleView.setTextColor(context.getResources().getColor(R.color.gray));
                titleView.setText("");
                contentTitleView.setText("");
                contentView.setText("");
                imageView.setImageURI(Uri.parse(""));
                cardView.setOnClickListener(null);
            }
        }
    }
}
