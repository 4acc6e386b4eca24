/*
 * Shows a swipeable banner of advertised products with a row of page dots beneath it. setProducts
 * copies the given list into the view's own list and builds one dot per product. It then installs
 * a fresh adapter and jumps to a page far from zero. The adapter reports an effectively endless
 * page count and maps each page to a product by position modulo the product count, reusing page
 * layouts the pager has removed. The view listens to its own pager so onPageSelected can move the
 * highlighted dot, which relies on setProducts having filled dotViews first.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.ADProductDTO;

import app.image.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品广告轮播控件
 */
public class FMSubjectProductRollHeaderView extends FrameLayout implements ViewPager.OnPageChangeListener {

	private final static String TAG = FMSubjectProductRollHeaderView.class
			.getSimpleName();

    /**
     * Kept so pages and dot ImageViews can be created after the constructor returns.
     */
    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotContainer;

    private OnItemClickListener clickListener;

    /**
     * 分页小点
     */
    private List<ImageView> dotViews = null;
    /**
     * 适配器
     */
    private ProductPagerAdapter adapter = null;
    /**
     * 轮播数据
     */
    private List<ADProductDTO> products;
    /**
     * Index of the highlighted dot, stored modulo the dot count so it stays within the dot list;
     * onPageSelected uses it to clear the previous highlight.
     */
    private int currentPosition = 0;

    public FMSubjectProductRollHeaderView(Context context) {
        this(context, null);
    }

    public FMSubjectProductRollHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the page listener registered
     * once, before any call to setProducts.
     */
    public FMSubjectProductRollHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initViews();
        registerListeners();
    }

    private void initViews(){
        // Passing this as the root attaches the layout's children directly to this FrameLayout,
        // which is why the findViewById calls below find them.
        inflate(context, R.layout.layout_product_banner, this);

        viewPager = (ViewPager) findViewById(R.id.vp);
        dotContainer = (LinearLayout) findViewById(R.id.ll_dot);
    }

    private void registerListeners(){
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Lists are cleared rather than replaced, so the adapter keeps reading the same products list
     * object this view owns.
     */
    private void resetState(){
        currentPosition = 0;

        if (dotViews == null) {
            dotViews = new ArrayList<ImageView>();
        }else{
            dotViews.clear();
        }

        if (products == null) {
            products = new ArrayList<ADProductDTO>();
        }else{
            products.clear();
        }
    }

    public void setProducts(List<ADProductDTO> products) {
        // Clearing first keeps old products from mixing with the new ones and returns the
        // highlight to the first dot.
        resetState();

        // Elements are copied, so later changes to the caller's list do not reach the banner.
        this.products.addAll(products);

        // Old dots are removed before rebuilding, keeping the dot count equal to the product
        // count.
        dotContainer.removeAllViews();
        if( this.products != null && !this.products.isEmpty() ){
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < this.products.size(); i++) {
                ImageView img = new ImageView(context);
                // The first dot starts selected, matching currentPosition being reset to 0.
                if (i == 0) {
                    img.setBackgroundResource(R.drawable.icn_dot_selected);
                } else {
                    img.setBackgroundResource(R.drawable.icon_dot_normal);
                }
                pointParams.setMargins(0, 0, ScreenUtil.dp2px(context, 10.0F), 0);
                img.setLayoutParams(pointParams);
                dotContainer.addView(img);
                dotViews.add(img);
            }
        }

        // A new adapter also starts with an empty pool of recycled pages.
        adapter = new ProductPagerAdapter();
        viewPager.setAdapter(adapter);
        // 设置当前显示中间广告item
        viewPager.setCurrentItem(this.products.size() * 100);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.clickListener = listener;
    }

    /**
     * 左右滑动的商品广告适配器
     */
    private class ProductPagerAdapter extends PagerAdapter {
        /**
         * Pages handed back by destroyItem; instantiateItem takes from the front before inflating
         * a new layout.
         */
        private List<LinearLayout> recycledViews;
        public ProductPagerAdapter() {
            recycledViews = new ArrayList<LinearLayout>();
        }

        /**
         * While there are products, the count is effectively endless so the banner can be swiped in
         * either direction without reaching an end. Every position maps to a product and a dot by
         * taking it modulo the product count.
         */
        @Override
        public int getCount() {
            return products.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Page positions wrap onto products; with 3 products, page 301 shows product 1.
            ADProductDTO product = products.get(position%products.size());
            LinearLayout view;
            if( recycledViews.size() > 0 ){
                view = recycledViews.remove(0);
            }else {
                view = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.layout_banner_product_content, null);
            }
            // The tag carries the product to bindItemView and is overwritten on a recycled page,
            // so it never shows the earlier product.
            view.setTag(product);

            // Consumes every touch on the page. A tap is counted when the page's x position in its
            // parent is the same at down and up, meaning the page did not move, and the press
            // lasted under 500 ms.
            view.setOnTouchListener(new OnTouchListener() {
                private int downX = 0;
                private long downTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            downX = (int) v.getX();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            int upX = (int) v.getX();
                            long upTime = System.currentTimeMillis();
                            if( downX == upX &&  upTime - downTime < 500 ){
                                // Reports the product index rather than the pager page, using the
                                // same modulo mapping as above.
                                clickListener.onItemClick(position%products.size());
                            }
                            break;
                    }

                    return true;
                }
            });

            bindItemView(view);

            ((ViewPager) container).addView(view);
            return view;
        }

        /**
         * The view type chooses the layout: 4 shows the picture with title, description and price,
         * 99 shows the picture alone, and any other type leaves visibility as the layout or its
         * earlier use left it.
         */
        private void bindItemView(LinearLayout view){
            ADProductDTO product = (ADProductDTO) view.getTag();
            if( product == null ){
                return;
            }

            LinearLayout productLayout = (LinearLayout) view.findViewById(R.id.productRecommend);
            LinearLayout onlylayout = (LinearLayout) view.findViewById(R.id.onlypic);
            if (4 == product.getViewType()) {
                productLayout.setVisibility(View.VISIBLE);
                onlylayout.setVisibility(View.GONE);

                ADProductDTO.ADProductExtendInfo productinfo = product.getProductRecommend();
                String pictureurl = productinfo.getPicUrl();

                SimpleDraweeView bannerImg = (SimpleDraweeView) productLayout.findViewById(R.id.picture_content);

                // The image URL gets a suffix derived from the image view's width at the time of
                // binding.
                bannerImg.setImageURI(Uri.parse(pictureurl + ScreenUtil.getImageSuffixForWidth(bannerImg.getWidth())));

                ((TextView) productLayout.findViewById(R.id.product_title)).setText(productinfo.getTitle());
                ((TextView) productLayout.findViewById(R.id.product_info)).setText(productinfo.getDesc());
                ((TextView) productLayout.findViewById(R.id.product_price)).setText(String.format("%s 元",PriceFormatter.formatCents(productinfo.getPriceCent())));
            } else if (99 == product.getViewType()) {
                productLayout.setVisibility(View.GONE);
                onlylayout.setVisibility(View.VISIBLE);

                String pictureurl = product.getOnlyPic().getPicUrl();

                SimpleDraweeView bannerImg = (SimpleDraweeView) onlylayout.findViewById(R.id.content_onlypic);
                bannerImg.setImageURI(Uri.parse(pictureurl + ScreenUtil.getImageSuffixForWidth(bannerImg.getWidth())));
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // object is the view returned by instantiateItem; it is detached from the pager and
            // pooled for reuse.
            if( object != null && object instanceof LinearLayout ){
                LinearLayout view = (LinearLayout) object;
                ((ViewPager)container).removeView(view);

                recycledViews.add(view);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Clears the previous dot, then highlights the dot for the new page modulo the dot count; with
     * 2 dots, page 201 highlights dot 1.
     */
    @Override
    public void onPageSelected(int position) {
        // 设置原始dot背景
        dotViews.get(currentPosition).setBackgroundResource(
                R.drawable.icon_dot_normal);
        // 设置当前dot背景
        dotViews.get(position % dotViews.size()).setBackgroundResource(
                R.drawable.icn_dot_selected);

        currentPosition = position % dotViews.size();
    }

}
