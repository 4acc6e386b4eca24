/*
 * Looping banner: a ViewPager of image pages, one dot per item, and text fields describing the
 * selected item. setItems copies the items, rebuilds the dots, installs a BannerPagerAdapter whose
 * count is Integer.MAX_VALUE and starts paging near 10000, so position % item count wraps in both
 * directions. AutoScroller advances one page every 5 seconds on a shared Handler and pauses while
 * a page is touched and across detach. onPageSelected moves the dot highlight and updateDetails
 * fills the texts from the item's extend info.
 */
package com.tortevio.widget.viewgroup;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.ADDTO;
import com.tortevio.sdk.util.DataUtil;
import com.tortevio.sdk.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import util.DisplayUtil;

public class FMRollHeaderView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    //自动滑动的时间间隔
    private static final long AUTO_SCROLL_DELAY_MS = 5000;

    private static final String TAG = FMRollHeaderView.class.getSimpleName();

    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotContainer;

    /**
     * This view's own list, cleared and refilled by each setItems; the adapter, click handler and
     * updateDetails index it with position % size.
     */
    private List<ADDTO> items;

    /**
     * One dot per item in item order; null until the first setItems, and its size is the item
     * count used in onPageSelected.
     */
    private List<ImageView> dots = null;
    private BannerPagerAdapter adapter = null;
    private Handler handler = null;
    /**
     * Created in resetState, so startAutoScroll and stopAutoScroll need setItems to have run
     * first.
     */
    private AutoScroller autoScroller = null;
    private OnBannerClickListener clickListener;
    /**
     * Whether the scroller was running at detach, so attach resumes only what was running.
     */
    private boolean resumeOnAttach = false;

    private TextView masterNameView;
    private TextView masterInfoView;
    private TextView titleView;
    private TextView infoView;

    //保存上一个被选中的dot在dots里面的index
    private int selectedDot = 0;

    public FMRollHeaderView(Context context) {
        this(context, null);
    }

    public FMRollHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRollHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initViews();
        initListeners();
    }

    private void initViews() {
        View.inflate(context, R.layout.layout_banner, this);
        viewPager = (ViewPager) findViewById(R.id.vp);
        dotContainer = (LinearLayout) findViewById(R.id.ll_dot);
        masterNameView = (TextView)findViewById(R.id.sku_master);
        masterInfoView = (TextView)findViewById(R.id.sku_master_info);
        titleView = (TextView)findViewById(R.id.sku_title);
        infoView = (TextView)findViewById(R.id.skuInfo);
        // Keeps four pages alive on each side of the current one, so up to nine page views exist
        // besides recycled ones.
        viewPager.setOffscreenPageLimit(4);
    }

    private void initListeners() {
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Stopping the scroller here keeps a pending post from advancing the pager while new items go
     * in; setItems restarts it at the end.
     */
    private void resetState() {
        selectedDot = 0;

        if (dots == null) {
            dots = new ArrayList<ImageView>();
        } else {
            dots.clear();
        }

        if (items == null) {
            items = new ArrayList<ADDTO>();
        } else {
            items.clear();
        }

        if (autoScroller == null) {
            autoScroller = new AutoScroller();
        } else {
            autoScroller.stop();
        }

        if (handler == null) {
            handler = new Handler();
        }
    }

    /**
     * The list must be non-null; an empty one shows no page. Its elements are copied into this
     * view's own list.
     */
    public void setItems(List<ADDTO> items) {
        resetState();

        this.items.addAll(items);
        dotContainer.removeAllViews();

        //加小圆点
        if (this.items != null && !this.items.isEmpty()) {
            // One LayoutParams object is shared by all dots, each getting the same 10 dp right
            // margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < this.items.size(); i++) {
                ImageView iv = new ImageView(FMRollHeaderView.this.context);
                if (i == 0) {
                    iv.setBackgroundResource(R.drawable.banner_dot_select);
                } else {
                    iv.setBackgroundResource(R.drawable.banner_dot_normal);
                }

                // 设置小圆点的间距
                layoutParams.setMargins(0, 0, DisplayUtil.dpToPx(context, 10), 0);
                iv.setLayoutParams(layoutParams);
                dotContainer.addView(iv);
                dots.add(iv);
            }
        }

        // A fresh adapter per call starts with no recycled views. The start page set below is
        // items.size() + 10000: with 3 items that is 10003, and 10003 % 3 = 1, so the first page
        // shown is item 1. With an empty list getCount is 0 and the pager ignores the call, so
        // onPageSelected never divides by zero.
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);

        //初始位置设在靠后的位置，以便向两侧循环滑动
        viewPager.setCurrentItem(items.size() + 10000);

        startAutoScroll();
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void startAutoScroll() {
        autoScroller.start();
    }

    public void stopAutoScroll() {
        autoScroller.stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroller != null && resumeOnAttach) {
            resumeOnAttach = false;
            autoScroller.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (autoScroller != null) {
            // Read before stop(), which clears running.
            resumeOnAttach = autoScroller.running;
            autoScroller.stop();
        }
        super.onDetachedFromWindow();
    }

    private class AutoScroller implements Runnable {

        boolean running = false;

        public void start() {
            // The running guard plus removeCallbacks keep at most one post pending however often
            // start is called.
            if (!running) {
                running = true;
                handler.removeCallbacks(this);
                handler.postDelayed(this, AUTO_SCROLL_DELAY_MS);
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
            // Checked again because stop only removes pending posts; each run posts the next, so
            // paging continues until stop. At one page per 5 seconds, climbing from near 10000 to
            // Integer.MAX_VALUE would take over 300 years.
            if (running) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, AUTO_SCROLL_DELAY_MS);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        private List<SimpleDraweeView> recycledViews = new ArrayList<SimpleDraweeView>();

        @Override
        public int getCount() {
            // Integer.MAX_VALUE lets the pager go forward almost without end; with no items the
            // count is 0 and nothing shows.
            return items.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            SimpleDraweeView view = null;
            // Reuses a page removed by destroyItem when one is available.
            if (recycledViews.size() > 0)
                view = recycledViews.remove(0);
            else
                view = new SimpleDraweeView(context);

            view.setScaleType(ImageView.ScaleType.FIT_XY);

            // A new listener each time, capturing this position, replaces the one a recycled view
            // held.
            view.setOnTouchListener(new View.OnTouchListener() {
                private int downX = 0;
                private long downTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            autoScroller.stop();
                            // Records the page view's own x, not the finger's: if the pager
                            // scrolled between down and up the x differs and no click fires.
                            // Example: a 300 ms tap on a still page is a click, a 600 ms press is
                            // not.
                            downX = (int) v.getX();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            autoScroller.start();

                            int upX = (int) v.getX();
                            long upTime = System.currentTimeMillis();

                            //判断为一次click
                            if ((downX == upX) && ((upTime - downTime) < 500)) {
                                // clickListener must be set before a tap, since it is called
                                // without a null check; the position is reduced to an item index.
                                clickListener.onBannerClick(position % items.size());
                            }
                            break;
                        // The pager cancels the child's touch when it takes over a drag, so
                        // scrolling restarts here too.
                        case MotionEvent.ACTION_CANCEL:
                            autoScroller.start();
                            break;
                    }
                    // Always consumes the event so this page goes on to receive the later
                    // ACTION_UP or ACTION_CANCEL.
                    return true;
                }
            });

            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the item's picture URL with DisplayUtil.imageWidthSuffix for the view's
            // current width appended.
            if(!TextUtils.isEmpty(items.get(position % items.size()).getPicUrl()))
                view.setImageURI(Uri.parse((items.get(position % items.size()).getPicUrl()
                        + DisplayUtil.imageWidthSuffix(view.getWidth()))));
            else
                view.setImageURI(Uri.parse(""));
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null && object instanceof SimpleDraweeView) {
                SimpleDraweeView view = (SimpleDraweeView) object;
                ((ViewPager) container).removeView(view);
                // Removed pages are kept for instantiateItem to reuse.
                recycledViews.add(view);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Example: with 3 dots, selecting page 10004 gives 10004 % 3 = 2; the dot saved in selectedDot
     * turns normal, dot 2 turns selected and is saved.
     */
    @Override
    public void onPageSelected(int i) {
        //把前一个标记为未选中
        dots.get(selectedDot).setBackgroundResource(R.drawable.banner_dot_normal);

        //把当前index的小圆点标记为选中
        dots.get(i % dots.size()).setBackgroundResource(R.drawable.banner_dot_select);

        selectedDot = i % dots.size();

        //更新信息
        updateDetails(i % dots.size());
    }

    private void updateDetails(int i){
        if(null == items || items.size() <= i) {
            LogManager.getInstance().printError(TAG,"banner数据为空或者越界");
        }

        // The item's getExtendInfo() result feeds every text field below.
        ADDTO addto = items.get(i);
        masterNameView.setText(addto.getExtendInfo().getMasterName());
        masterInfoView.setText(addto.getExtendInfo().getMasterTitle());
        // A limit above 0 is added after price and unit; otherwise only the price per unit shows.
        if(addto.getExtendInfo().getLimitPerOrder() > 0)
            infoView.setText(String.format("%s元/%s · 限购%s件",
                    DataUtil.longToString(addto.getExtendInfo().getPriceCent()),
                    addto.getExtendInfo().getUnit(),addto.getExtendInfo().getLimitPerOrder()));
        else
            infoView.setText(String.format("%s元/%s",
                    DataUtil.longToString(addto.getExtendInfo().getPriceCent()),
                    addto.getExtendInfo().getUnit()));

        titleView.setText(addto.getExtendInfo().getActivityTitle());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
