/*
 * Runs an image carousel with dot indicators. The constructor finds the pager in the activity,
 * sizes it from the screen width and the given ratio, creates the adapter and marks itself
 * initialized. setPictures then loads the URLs into the adapter, attaches it and the page
 * listener, and inflates one dot per URL. On each page selection the listener whitens the selected
 * dot and blackens the rest. A static binding adapter lets layouts set a pixel height.
 */
package app.viewmodel;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortevio.R;
import com.tortevio.business.reuse.widget.viewgroup.ImgHorizontalScrollView;
import com.tortevio.business.reuse.widget.viewgroup.MultiTouchViewPager;
import app.databinding.ItemImgCirclePointBinding;
import app.image.ScreenUtil;
import app.ui.adapter.ImagePagerAdapter;
import app.util.AppInfoUtils;
import app.util.FileLogger;

public class PicturePagerViewModel {

    MultiTouchViewPager viewPager;
    public ObservableField<String> title = new ObservableField<>();
    private int currentPage;
    /**
     * Log entries from this class are tagged with ImgHorizontalScrollView's simple name.
     */
    private String TAG = ImgHorizontalScrollView.class.getSimpleName();
    public ObservableInt pagerHeight = new ObservableInt();
    private boolean initialized = false;
    /**
     * Stays null until initIndicators runs with a non-null root. The page listener copes with a
     * null array and with null entries.
     */
    CirclePointViewModel[] indicators;
    ImagePagerAdapter pagerAdapter = null;
    private int indicatorCount;
    private int widthRatio;
    private int heightRatio;
    private Activity activity;

    /**
     * currentPage is only updated here, so it stays 0 until the user changes page.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            int count = indicators == null ? 0 : indicators.length;
            for (int i = 0; i < count; i++) {
                if (indicators[i] == null) {
                    continue;
                }

                if (i == currentPage) {
                    indicators[i].setBackgroundRes(R.drawable.white_img_circle_point);
                } else {
                    indicators[i].setBackgroundRes(R.drawable.black_img_circle_point);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    public PicturePagerViewModel(Activity activity, int widthRatio, int heightRatio) {
        this.activity = activity;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        initViewPager();
    }


    /**
     * The adapter exists only if the constructor found an activity. Otherwise the listener is
     * dropped.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        if (pagerAdapter != null) {
            pagerAdapter.setClickListener(clickListener);
        }
    }

    private void initViewPager() {
        if (activity == null) {
            return;
        }

        viewPager = (MultiTouchViewPager) activity.findViewById(R.id.picturesViewpager);

        // Multiplying before dividing keeps integer precision. For example, a width of 1080 at
        // ratio 16:9 gives 1080*9/16 = 607. A widthRatio of 0 throws ArithmeticException.
        int height = ScreenUtil.getScreenWidth(activity) * heightRatio / widthRatio;
        pagerHeight.set(height);

        pagerAdapter = new ImagePagerAdapter(activity);

        // Reached only with a non-null activity, so setPictures can rely on viewPager and
        // pagerAdapter being set.
        initialized = true;
    }

    public void setPictures(String[] thumImgUrls, LinearLayout indicator) {
        if (!initialized) {
            FileLogger.getInstance().logError(TAG, "please init the ImgHorizontalScrollView");
            return;
        }

        pagerAdapter.setUrls(thumImgUrls);
        pagerAdapter.setZoomable(false);
        viewPager.setAdapter(pagerAdapter);
        // The same listener is added again on every setPictures call.
        viewPager.addOnPageChangeListener(pageChangeListener);

        initIndicators(thumImgUrls, indicator);
    }

    private void initIndicators(String[] thumImgUrls, LinearLayout indicatorRoot) {

        // Without a root, no dots are built and any earlier indicators array is kept.
        if (indicatorRoot == null) {
            return;
        }

        // Null URLs give a zero-length array, so no dots are built.
        indicatorCount = thumImgUrls == null ? 0 : thumImgUrls.length;
        indicators = new CirclePointViewModel[indicatorCount];

        for (int i = 0; i < indicatorCount; i++) {
            // Inflating with attachToParent true appends each dot to the root. Existing children
            // are never removed, so repeated calls add more dots.
            ItemImgCirclePointBinding binding = DataBindingUtil.inflate(LayoutInflater.from(AppInfoUtils.appContext), R.layout.item_img_circle_point, indicatorRoot, true);
            indicators[i] = new CirclePointViewModel(binding);
            binding.setViewModel(indicators[i]);
            // Dot 0 starts white to match the pager's initial page.
            if (i == 0) {
                indicators[i].setBackgroundRes(R.drawable.white_img_circle_point);
            } else {
                indicators[i].setBackgroundRes(R.drawable.black_img_circle_point);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }


    /**
     * Lets a binding expression such as an int height set a view's height. The float is truncated
     * to int, and the view must already have layout params.
     */
    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

}
