/*
 * Shows one reply notification: the replier's avatar, nickname, reply text and time. Tapping the
 * card opens the comment list for the target activity. The binder holds one NewsDTO, replaceable
 * through setNews, and bindViewHolder passes whatever it holds at that moment to the holder.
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
import app.callback.ItemSelectListener;
import app.image.ScreenUtil;
import app.util.DateUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.buyer.activity.CommentListActivity;
import com.tortevio.eden.common.dto.NewsDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

public class NewsBinder extends BaseBinder<BinderViewType> {

    private NewsDTO news;
    private Context context;
    private ItemSelectListener<NewsDTO> clickListener;

    public NewsBinder(Activity activity, NewsDTO model) {
        super(activity, BinderViewType.NORMAL_ITEM);
        context = activity;
        news = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_fragment;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new NewsViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder)
            ((NewsViewHolder) holder).bind(news);
    }

    public NewsDTO getNews() {
        return news;
    }

    /**
     * Changes only what the next bind shows; rows already on screen keep their content until they
     * are rebound.
     */
    public void setNews(NewsDTO news) {
        this.news = news;
    }

    private final class NewsViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView  avatarView;
        private TextView     nameView;
        private TextView     timeView;
        private TextView     contentView;
        private View         cardView;

        public NewsViewHolder(View itemView) {
            super(itemView);

            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.message_head);
            nameView = (TextView) itemView.findViewById(R.id.message_name);
            timeView = (TextView) itemView.findViewById(R.id.message_time);
            contentView = (TextView) itemView.findViewById(R.id.message_content);
            cardView = itemView.findViewById(R.id.cardView);
        }

        public void bind(final NewsDTO news) {
            // A null item returns early and leaves the previous row's content and click handler in
            // place.
            if (news == null)
                return;

            // reply avatar
            if (news.getReplyAvatar() != null) {
                // The size suffix comes from the avatar view's current width. With no avatar, an
                // empty URI replaces any image left from an earlier bind.
                avatarView.setImageURI(Uri.parse(news.getReplyAvatar() + ScreenUtil.getImageSuffixForWidth(avatarView.getWidth())));
            } else {
                avatarView.setImageURI(Uri.parse(""));
            }
            // reply nick
            nameView.setText(news.getReplyNick());
            //  content
            contentView.setText(news.getReply());
            // 回复时间
            timeView.setText(DateUtils.formatDate(news.getCreatedAt(), "yyyy.MM.dd HH:mm"));

            // 查看活动评论列表
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the news from this bind, so after a rebind the card
                    // opens the newly bound target.
                    Intent intent = new Intent(context, CommentListActivity.class);
                    intent.putExtra("activity_id", news.getTargetId());
                    intent.putExtra("is_need_load_activity", true);
                    context.startActivity(intent);
                }
            });
        }
    }
}
