/*
 * Shows topic pictures in a grid and turns a tap on one into navigation. setTopics wraps the given
 * list in a new TopicAdapter on each call. The adapter inflates a fresh row for every position and
 * loads the topic's picture URL with a width-based suffix. It also attaches a click listener that
 * routes by the prefix of the target URL.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.image.ScreenUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.buyer.activity.H5WebviewActivity;
import com.tortevio.eden.common.dto.ProductTopicDTO;

import java.util.List;

public class FMHomeTopicView extends FrameLayout {
    private static final String TAG = FMHomeTopicView.class.getSimpleName();

    private Context context;
    private AT_MOST_GridView gridView;

    public FMHomeTopicView(Context context) {
        this(context, null);
    }

    public FMHomeTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMHomeTopicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_product_gridview, this);

        gridView = (AT_MOST_GridView) findViewById(R.id.gridview);
    }

    /**
     * Each call replaces the adapter, and with it every row, with one over the new list.
     */
    public void setTopics(List<ProductTopicDTO> topics) {

        gridView.setAdapter(new TopicAdapter(context, topics));
    }


    class TopicAdapter extends BaseAdapter {
        /**
         * Held by reference, so getCount and bindItem read whatever the caller's list currently
         * holds.
         */
        List<ProductTopicDTO> topics;
        private Context context;

        TopicAdapter(Context context, List<ProductTopicDTO> topics) {
            this.context = context;
            this.topics = topics;
        }

        @Override
        public int getCount() {
            return topics.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the topic, so callers that need the topic
            // must index topics.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a new row is inflated on every call with no parent, so no
            // row is recycled.
            convertView = (LinearLayout) LayoutInflater.from(FMHomeTopicView.this.context)
                    .inflate(R.layout.layout_banner_grid_item, null);
            bindItem(convertView, position);
            return convertView;
        }

        private void bindItem(View convertView, int position) {
            final ProductTopicDTO topic = topics.get(position);
            // Without a topic or its picture the row keeps the layout's default image. The suffix
            // uses the picture's current width, which is 0 before layout.
            if (topic != null && topic.getOnlyPic() != null) {
                String picUrl = topic.getOnlyPic().getPicUrl();

                SimpleDraweeView picture = (SimpleDraweeView) convertView.findViewById(R.id.picture_content);
                picture.setImageURI(Uri.parse(picUrl + ScreenUtil.getImageSuffixForWidth(picture.getWidth())));
            }
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null topic or an empty target URL does nothing.
                    if (FMHomeTopicView.this.context == null || topic == null || TextUtils.isEmpty(topic.getTargetUrl())) {
                        return;
                    }
                    // App-scheme links go out as a VIEW intent, and https links open in
                    // H5WebviewActivity with the close button and no title. Anything else, such as
                    // an http link, is ignored.
                    if (topic.getTargetUrl().startsWith("tortevio://")) {
                        FMHomeTopicView.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(topic.getTargetUrl())));
                    } else if (topic.getTargetUrl().startsWith("https")) {
                        Intent intent = new Intent(FMHomeTopicView.this.context, H5WebviewActivity.class);
                        intent.putExtra("h5_url", topic.getTargetUrl());
                        intent.putExtra("show_h5_webivew_close_btn", true);
                        intent.putExtra("show_h5_webview_title", false);
                        FMHomeTopicView.this.context.startActivity(intent);
                    }
                }
            });
        }

    }


}
