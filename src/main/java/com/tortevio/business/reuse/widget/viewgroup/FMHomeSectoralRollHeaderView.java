/*
 * Shows a paged banner of product covers in which a narrower centre page is drawn larger and the
 * side pages peek out beside it. setProducts fills the view's single product list. setupPager then
 * sizes the pager, builds its adapter over that list and applies the scaling transformer.
 * setupPager reads the list's size, so setProducts has to be called first.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.image.ScreenUtil;
import app.util.ScreenUtils;

import com.tortevio.R;
import com.tortevio.eden.common.dto.ProductCoverDTO;
import product.home.SectoralCoverPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FMHomeSectoralRollHeaderView extends FrameLayout {
    private static final String TAG = FMHomeSectoralRollHeaderView.class.getSimpleName();

    private Context context;
    private ViewPager pager;
    private RelativeLayout pagerContainer;
    private List<ProductCoverDTO> products = null;

    public FMHomeSectoralRollHeaderView(Context context) {
        this(context, null);
    }

    public FMHomeSectoralRollHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMHomeSectoralRollHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        View.inflate(this.context, R.layout.layout_sectoral_banner, this);

        pager = (ViewPager) findViewById(R.id.viewpager);
        pagerContainer = (RelativeLayout) findViewById(R.id.viewPagerContainer);
    }


    public void setupPager() {
        //viewPager布局在viewPagerContainer之下，所以他的超出情况需要viewPagerContainer保持一致
        pager.setClipChildren(false);
        pagerContainer.setClipChildren(false);

        //得到界面参数，设置view的宽高
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pager.getLayoutParams();
        // On a 1080-pixel-wide screen the pager is 1080 * 7 / 10 = 756 wide and 756 * 0.6 = 453.6
        // high, cast down to 453.
        params.width = ScreenUtils.getScreenWidth(context) * 7 / 10;
        params.height = (int) (params.width * (0.6));
        pager.setLayoutParams(params);

        SectoralCoverPagerAdapter adapter = new SectoralCoverPagerAdapter(context, products);
        pager.setAdapter(adapter);
        pager.setPageTransformer(true, new ScalePageTransformer());
        if (products != null) {
            // Keeps half the pages alive on each side: 5 products give 2. A single product gives
            // 0, which ViewPager raises to its minimum of 1.
            pager.setOffscreenPageLimit(products.size() / 2);
        }
        pager.setPageMargin(ScreenUtil.dp2px(context, 38));
        if (products.size() > 1) {
            // Starting on the second page leaves a page on each side to swipe to; a single product
            // starts at 0.
            pager.setCurrentItem(1);//设置初始位置 中间 左右留出空隙也可以滑动切换
        } else {
            pager.setCurrentItem(0);
        }

    }


    public void setProducts(List<ProductCoverDTO> list) {
        // One list instance is kept and refilled across calls. A null argument fails at addAll.
        if (products == null) {
            products = new ArrayList<>();
        } else {
            products.clear();
        }
        products.addAll(list);

    }

    class ScalePageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 1f;
        private static final float MAX_SCALE = 1.2f;

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                // Scale runs linearly from 1.2 at the centre to 1.0 one page away. Position 0.5
                // gives 1 + 0.5 * 0.2 = 1.1 and shifts the page 2.2 pixels left; position -0.5
                // shifts it 2.2 pixels right.
                float scale = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scale);
                if (position > 0) {
                    view.setTranslationX(-scale * 2);
                } else if (position < 0) {
                    view.setTranslationX(scale * 2);
                }
                view.setScaleY(scale);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }

}
