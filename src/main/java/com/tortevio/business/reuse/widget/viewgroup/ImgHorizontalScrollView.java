/*
 * Wraps a paging image viewer found in the host activity's layout and keeps a "current/total"
 * label in step with the visible page. The constructor looks up the pager and label and creates
 * the adapter. setImages() then loads the URLs, resets the page and registers pageListener, whose
 * onPageSelected updates currentPage and the label.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.adapter.ImagePagerAdapter;
import app.util.FileLogger;

import com.tortevio.R;

import java.util.List;

public class ImgHorizontalScrollView {
    private String TAG = ImgHorizontalScrollView.class.getSimpleName();
    /**
     * Set only when the constructor had an activity; until then setImages() just logs an error.
     */
    private boolean initialized = false;
    private Activity activity;
    ImagePagerAdapter adapter = null;
    MultiTouchViewPager viewPager;
    TextView indexText;
    View imageView;

    ImgHorizontalScrollView(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * The view is looked up again on each call; getImageHeight() reads whichever view the last
     * call found.
     */
    public void setImageSize(int width, int height) {
        imageView = activity.findViewById(R.id.activityDefaultImage);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public int getImageHeight() {
        // Returns 0 before setImageSize() is called, and also until the view has been laid out,
        // since getHeight() reports 0 until layout.
        return imageView == null ? 0 : imageView.getHeight();
    }

    public void setOnImageClickListener(View.OnClickListener listener) {
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }

    private void initViews() {
        if (activity != null) {
            viewPager = (MultiTouchViewPager) activity.findViewById(R.id.picturesViewpager);
            indexText = (TextView) activity.findViewById(R.id.currntImgIndex);
            adapter = new ImagePagerAdapter(activity);
            initialized = true;
        }
    }

    private int count;
    private int currentPage;

    public void setImages(List<String> pictures) {
        if (!initialized) {
            FileLogger.getInstance().logError(TAG, "please init the ImgHorizontalScrollView");
        } else {
            count = pictures == null ? 0 : pictures.size();
            currentPage = 0;
            adapter.setUrls(pictures);
            adapter.setZoomable(false);
            viewPager.setAdapter(adapter);
            // pageListener is registered once on the pager, however often this is called.
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.addOnPageChangeListener(pageListener);
            // With an empty list the label keeps its previous text.
            if (count > 0) {
                indexText.setText("1/" + count);
            }
        }

    }

    /**
     * Instance field initializers run before the constructor body, so this listener exists before
     * any setImages() call.
     */
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // Positions are 0-based: position 2 with 5 images shows "3/5".
            StringBuffer sb = new StringBuffer(String.valueOf(position + 1));
            sb.append("/").append(count);
            indexText.setText(sb);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public int getCurrentIndex() {
        return currentPage;
    }
}
