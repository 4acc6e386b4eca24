/*
 * Renders one comment-activity entry as a recycler item. The binder supplies the layout and the
 * view holder, and each bind pushes the stored CommentActivityDTO into the holder. The holder
 * shows the title and loads the cover picture with a width-based suffix from ScreenUtil. It also
 * makes the area view open ActivityDetailActivity with the activity id. The same DTO and Activity
 * given to the constructor are used for every bind, so one binder stands for one item.
 */
package app.binders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseBinder;
import app.image.ScreenUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.buyer.activity.ActivityDetailActivity;
import com.tortevio.eden.common.dto.comment.CommentActivityDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

public class CommentActivityBinder extends BaseBinder<BinderViewType> {

    private CommentActivityDTO commentActivity;
    /**
     * Kept so the inner holder can start the detail screen; it is read when the area is tapped,
     * not when the row is bound.
     */
    private Activity activity;

    public CommentActivityBinder(Activity activity, CommentActivityDTO commentActivity) {
        super(activity, BinderViewType.COMMENT_ACTIVITY_ITEM);
        this.activity = activity;
        this.commentActivity = commentActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_activity_layout;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ActivityViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are ignored and left as they are.
        if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).bind(commentActivity);
        }
    }

    /**
     * A non-static inner class, so the click handler reads the enclosing binder's activity field.
     */
    private final class ActivityViewHolder extends RecyclerView.ViewHolder {

        private View areaView;
        private SimpleDraweeView coverImage;
        private TextView titleText;

        public ActivityViewHolder(View view) {
            super(view);
            areaView = view.findViewById(R.id.commentActivityArea);
            coverImage = (SimpleDraweeView) view.findViewById(R.id.activityImg);
            titleText = (TextView) view.findViewById(R.id.activityTitle);
        }

        public void bind(CommentActivityDTO commentActivity) {
            // A null DTO leaves the views as they are and installs no click listener.
            if (commentActivity != null) {
                titleText.setText(commentActivity.getTitle());

                String picUrl = commentActivity.getPicUrl();
                // Without a picture URL the image view is not touched. With one, ScreenUtil's
                // suffix for the view's current width is appended, so a 720-pixel-wide view asks
                // for the variant chosen for 720.
                if (picUrl != null) {
                    coverImage.setImageURI(Uri.parse(picUrl
                            + ScreenUtil.getImageSuffixForWidth(coverImage.getWidth())));
                }

                setupClick(commentActivity);
            }
        }

        private void setupClick(final CommentActivityDTO commentActivity) {
            // areaView comes from findViewById and is null if the layout lacks that id; the item
            // then has no click action.
            if (areaView != null) {
                areaView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (activity != null && commentActivity != null) {
                            Intent intent = new Intent(activity, ActivityDetailActivity.class);
                            // Sent under the "activity_id" key, so the receiving screen must read
                            // the same string.
                            intent.putExtra("activity_id", commentActivity.getId());
                            activity.startActivity(intent);
                        }
                    }
                });
            }
        }
    }
}
