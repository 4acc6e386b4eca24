/*
 * Shows one comment as a recycler item with an avatar, a nickname and the text, and reports taps
 * on it to an optional ItemSelectListener. The binder holds the Comment given at construction and
 * passes it to the holder on each bind. The holder builds the text, loads the avatar and wires the
 * click. setListener may be called before or after binding, because the click handler reads the
 * listener field only when the item is tapped.
 */
package app.binders;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseBinder;
import app.callback.ItemSelectListener;
import app.image.ScreenUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.comment.Comment;
import com.tortevio.buyer.binder.type.BinderViewType;

public class CommentBinder extends BaseBinder<BinderViewType> {

    private Comment comment;

    public CommentBinder(Activity activity, Comment comment) {
        super(activity, BinderViewType.COMMENT_ITEM);
        this.comment = comment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new CommentViewHolder(view);
    }

    /**
     * Null until setListener runs; while it is null, taps do nothing.
     */
    private ItemSelectListener<Comment> listener;

    public void setListener(ItemSelectListener<Comment> listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind(comment);
        }
    }

    private final class CommentViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView icon;
        private TextView userName;
        private TextView content;
        private View commentView;

        public CommentViewHolder(View view) {
            super(view);
            icon = (SimpleDraweeView) view.findViewById(R.id.commentIcon);
            userName = (TextView) view.findViewById(R.id.userName);
            content = (TextView) view.findViewById(R.id.content);
            commentView = view.findViewById(R.id.commentView);
        }

        public void bind(Comment comment) {
            if (comment != null) {
                // A user icon URL gets ScreenUtil's width suffix appended. Without one, a bundled
                // resource Uri is used, so a comment with no icon still gets an image.
                if (comment.getUserIcon() != null) {
                    icon.setImageURI(Uri.parse(comment.getUserIcon()
                            + ScreenUtil.getImageSuffixForWidth(icon.getWidth())));
                } else {
                    icon.setImageURI(Uri.parse("res://com.tortevio/2130837704"));
                }

                userName.setText(comment.getUserNick());
                // With a reply target the text is "回复" + reply nick + " : " + comment text;
                // otherwise it is the comment text alone. For example, reply nick "A" and text
                // "ok" give "回复A : ok".
                StringBuffer sb = new StringBuffer();
                if(comment.getReplyNick() != null){
                    sb.append("回复")
                      .append(comment.getReplyNick())
                      .append(" : ");
                }
                // A null comment text is appended as the four characters "null", because
                // StringBuffer.append writes that for null.
                sb.append(comment.getComentInfo());
                
                content.setText(sb.toString());
                
                setupReplyClick(comment);
            }
        }

        private void setupReplyClick(final Comment comment) {
            if (commentView != null) {
                commentView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The Comment captured at bind time is handed over, so the listener gets
                        // the same object that was displayed.
                        if (listener != null) {
                            listener.onSelect(comment);
                        }
                    }
                });
            }
        }
    }
}
