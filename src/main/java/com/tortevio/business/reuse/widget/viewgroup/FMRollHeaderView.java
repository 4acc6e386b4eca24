/*
 * Shows an endlessly paging banner of product covers with a row of dots, plus a strip of product
 * topics. setCovers resets the shared state and builds one dot per cover. It then installs a fresh
 * adapter whose pages wrap around the cover list, and starts an AutoScrollTask that advances the
 * pager on a Handler every five seconds. Touching a page pauses the timer, and a short touch that
 * leaves the page's x unchanged reports the cover index to the BannerClickListener. Detaching from
 * the window pauses scrolling and reattaching resumes it. loadTopics fetches topics, drops some
 * app links, and hands the rest to the topic view.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ProductCoverDTO;
import com.tortevio.eden.common.dto.ProductTopicDTO;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.util.AppInfoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FMRollHeaderView extends FrameLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = FMRollHeaderView.class.getSimpleName();

    /**
     * Delay before each automatic advance; start() also waits one full interval before the first
     * step.
     */
    private static final long SCROLL_INTERVAL_MILLIS = 5000;

    private Context context;

    private ViewPager viewPager;
    private LinearLayout dotContainer;
    private FMHomeTopicView topicView;

    private List<ImageView> dotViews = null;
    private BannerPagerAdapter adapter = null;
    private Handler handler = null;
    private AutoScrollTask autoScrollTask = null;
    /**
     * Set only on detach, and only when scrolling was running then, so onAttachedToWindow restarts
     * the timer just in that case.
     */
    private boolean resumeOnAttach = false;

    private List<ProductCoverDTO> covers;

    /**
     * Index into dotViews of the highlighted dot, kept in 0..size-1 by onPageSelected.
     */
    private int currentPosition = 0;

    private BannerClickListener clickListener;

    public FMRollHeaderView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Views must be inflated first, because registerPageListener uses the ViewPager found in
        // the inflated layout.
        initViews();
        registerPageListener();
    }

    public FMRollHeaderView(Context context) {
        this(context, null);
    }

    public FMRollHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        View.inflate(context, R.layout.layout_banner, this);
        topicView = (FMHomeTopicView) findViewById(R.id.product_topics);
        viewPager = (ViewPager) findViewById(R.id.vp);
        dotContainer = (LinearLayout) findViewById(R.id.ll_dot);
    }

    private void registerPageListener() {
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Creates the lists, the task and the Handler on the first call and reuses them later. So
     * setCovers must run before startAutoScroll, stopAutoScroll or any page touch. The no-argument
     * Handler binds to the calling thread's Looper, which fixes the thread the task runs on.
     */
    private void resetState() {
        currentPosition = 0;
        if (dotViews == null) {
            dotViews = new ArrayList<>();
        } else {
            dotViews.clear();
        }
        if (covers == null) {
            covers = new ArrayList<>();
        } else {
            covers.clear();
        }

        if (autoScrollTask == null) {
            autoScrollTask = new AutoScrollTask();
        } else {
            // Cancels any pending step so the old timer cannot add to the one that setCovers
            // starts again at its end.
            autoScrollTask.stop();
        }
        if (handler == null) {
            handler = new Handler();
        }
    }

    public void setCovers(List<ProductCoverDTO> covers){
        resetState();
        this.covers.addAll(covers);
        // dotViews was only cleared in resetState; the old dot views are still children of the
        // container until this call.
        dotContainer.removeAllViews();

        if (this.covers != null && !this.covers.isEmpty()) {
            // One LayoutParams object is shared by every dot; each dot gets the same 10 dp right
            // margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < this.covers.size(); i++) {
                ImageView dot = new ImageView(context);
                // The first dot starts selected, which matches currentPosition being reset to 0.
                if (i == 0) {
                    dot.setBackgroundResource(R.drawable.banner_dot_select);
                } else {
                    dot.setBackgroundResource(R.drawable.banner_dot_normal);
                }
                lp.setMargins(0, 0, ScreenUtil.dp2px(context, 10.0F), 0);
                dot.setLayoutParams(lp);
                dotContainer.addView(dot);
                dotViews.add(dot);
            }
        }

        // A new adapter also drops the old adapter's pool of recycled page layouts.
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        // Starting far from zero leaves room to swipe backwards, and the multiple keeps the first
        // cover in front: with 3 covers the pager opens on item 60, and 60 % 3 = 0.
        viewPager.setCurrentItem(this.covers.size() * 20);
        startAutoScroll();
    }

    public void setClickListener(BannerClickListener listener) {
        this.clickListener = listener;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        /**
         * Layouts taken out by destroyItem are kept here and reused by instantiateItem, so
         * inflation happens only while the pool is empty.
         */
        private List<RelativeLayout> recycledLayouts = new ArrayList<>();

        // Practically endless paging; positions wrap around the cover list. No pages without covers.
        @Override
        public int getCount() {
            return covers.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Maps the huge pager position onto a cover, e.g. position 61 with 3 covers shows
            // cover 1.
            final ProductCoverDTO cover = covers.get(position % covers.size());

            RelativeLayout layout;
            if (recycledLayouts.size() > 0) {
                layout = recycledLayouts.remove(0);
            } else {
                layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_banner_content, null);
            }
            // A new listener is set on every bind because it captures this page's position; this
            // replaces the listener left on a recycled layout.
            layout.setOnTouchListener(new OnTouchListener() {
                private int downX = 0;
                private long downTime = 0;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            autoScrollTask.stop();
                            // Records the page view's own x (getX), not the finger's coordinate;
                            // the click test later compares the two page positions.
                            downX = (int) view.getX();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            autoScrollTask.start();
                            int upX = (int) view.getX();
                            long upTime = System.currentTimeMillis();
                            // A short touch without the page moving counts as a click
                            if (downX == upX && upTime - downTime < 500) {
                                // Passes the cover index, not the raw pager position.
                                clickListener.onBannerClick(position % covers.size());
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            autoScrollTask.start();
                            break;
                    }
                    // Returning true claims the gesture from ACTION_DOWN, which is what lets this
                    // listener also receive ACTION_UP and ACTION_CANCEL.
                    return true;
                }
            });

            // A newly inflated page has not been laid out, so its picture width is 0 here, while a
            // recycled page keeps its earlier width.
            bindCover(layout, cover);

            ((ViewPager) container).addView(layout);

            return layout;
        }

        /**
         * The picture is cleared when the cover has no default picture or its URL is empty. The size
         * suffix is chosen from the view's width at bind time.
         */
        private void bindCover(RelativeLayout layout, ProductCoverDTO cover) {
            SimpleDraweeView picture_content = (SimpleDraweeView) layout.findViewById(R.id.picture_content);
            if (cover != null && cover.getHomeCoverDefault() != null && !TextUtils.isEmpty(cover.getHomeCoverDefault().getPicUrl())) {
                picture_content.setImageURI(Uri.parse(cover.getHomeCoverDefault().getPicUrl() + ScreenUtil.getImageSuffixForWidth(picture_content.getWidth())));
            } else {
                picture_content.setImageURI((Uri) null);
            }
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the layout returned by instantiateItem; it leaves the pager and goes
            // back to the pool.
            if (object != null && object instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) object;
                ((ViewPager) container).removeView(layout);
                recycledLayouts.add(layout);
            }
        }
    }

    public void startAutoScroll() {
        autoScrollTask.start();
    }

    public void stopAutoScroll() {
        autoScrollTask.stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollTask != null && resumeOnAttach) {
            resumeOnAttach = false;
            autoScrollTask.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (autoScrollTask != null) {
            // running must be read before stop(), because stop() clears it.
            resumeOnAttach = autoScrollTask.running;
            autoScrollTask.stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // dotViews holds one dot per cover, so this equals the cover index shown, e.g. position 62
        // with 3 dots gives dot 2.
        int newPosition = position % dotViews.size();
        // The old dot is reset before the new one is set, so when both indices are equal the dot
        // still ends up selected.
        dotViews.get(currentPosition).setBackgroundResource(R.drawable.banner_dot_normal);
        dotViews.get(newPosition).setBackgroundResource(R.drawable.banner_dot_select);
        currentPosition = newPosition;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The running flag makes start() and stop() safe to call repeatedly, and the runnable reposts
     * itself only while the flag is set.
     */
    private class AutoScrollTask implements Runnable {

        boolean running = false;

        public void start() {
            if (!running) {
                running = true;
                // Removing callbacks before posting keeps at most one pending step in the Handler
                // queue.
                handler.removeCallbacks(this);
                handler.postDelayed(this, SCROLL_INTERVAL_MILLIS);
            }
        }

        public void stop() {
            if (running) {
                handler.removeCallbacks(this);
                running = false;
            }
        }

        @Override
        public void run() {
            if (running) {
                // Steps forward by one page each time; because the count is Integer.MAX_VALUE, the
                // pager practically never reaches the end.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, SCROLL_INTERVAL_MILLIS);
            }
        }
    }


    public interface BannerClickListener {
        void onBannerClick(int position);
    }

    public void loadTopics(BaseActivity activity){
        LoginRedirectCallback<List<ProductTopicDTO>> callback = new LoginRedirectCallback<List<ProductTopicDTO>>(activity) {
            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // Adds nothing to the base handling; errors follow LoginRedirectCallback's
                // behaviour.
                super.handleErrorCode(errorCode);
            }

            @Override
            protected void onSuccess(List<ProductTopicDTO> topics) {
                if(topics != null && topics.size() > 0){
                    Iterator<ProductTopicDTO> it = topics.iterator();
                    while(it.hasNext()){
                        ProductTopicDTO t = it.next();
                        if(!TextUtils.isEmpty(t.getTargetUrl()) && t.getTargetUrl().startsWith("tortevio://")){
                            if(!AppInfoUtils.matchesPageType(context, t.getTargetUrl())){
                                it.remove();
                            }
                        }
                    }
                    showTopics(topics);
                }
            }
        };
        ActivityModule.getInstance().getProductTopics(callback);
    }

    public void showTopics(List<ProductTopicDTO> topics){
        // Public so callers can show topics they already hold without fetching.
        topicView.setTopics(topics);
    }
}
