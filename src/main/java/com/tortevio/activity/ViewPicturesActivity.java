/*
 * Shows a swipeable gallery. The launching Intent supplies an array of image URLs and a start
 * index; a PictureAdapter in a MultiTouchViewPager renders them. A label shows "position/total"
 * and is updated by the page change listener, which shares imageCount with initViewPager. The
 * adapter's back action goes through backClickListener to onBackPressed.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.PictureAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.widget.viewgroup.MultiTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class ViewPicturesActivity extends BaseActivity {

    /**
     * Defaults to 0 and is replaced by the Intent extra; it is used only when it lies inside
     * 0..imageCount-1.
     */
    private int                         selectedIndex   = 0;
    /**
     * Set once in initViewPager and read by onPageSelected for the total shown in the label.
     */
    private int                         imageCount;

    @Bind(R.id.picturesViewpager)
    MultiTouchViewPager                 picturesViewpager;
    @Bind(R.id.currntImgIndex)
    TextView                            currntImgIndex;
    @Bind(R.id.viewBody)
    RelativeLayout                      viewBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pictures);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        hideHeaderDivider();
        initViewPager();
    }

    private void hideHeaderDivider() {
        setScreenVisible(View.GONE);
    }

    /**
     * init view pager.
     * 包括viewpagerAdapter 参数等。
     */
    private void initViewPager() {
        PictureAdapter adapter = new PictureAdapter(this);
        // The adapter's back action has to be wired before the pager uses the adapter.
        adapter.setBackListener(backClickListener);

        //收到的参数
        String[] imgUrls = null;
        Intent intent = getIntent();
        if (intent != null) {
            // The URL array and start index come from the extras "activity_img_url_list" and
            // "activity_detail_select_img_index". Without an Intent or the extras, the URLs stay
            // null and the index stays 0.
            imgUrls = intent.getStringArrayExtra("activity_img_url_list");
            //默认选中的显示图片下标
            selectedIndex = intent.getIntExtra("activity_detail_select_img_index", 0);
        }

        //总的图片个数。
        imageCount = imgUrls != null ? imgUrls.length : 0;

        // The adapter receives the array as is, even when it is null, while imageCount is then 0.
        adapter.setImageUrls(imgUrls);
        picturesViewpager.setAdapter(adapter);
        picturesViewpager.addOnPageChangeListener(pageChangeListener);

        // An out-of-range index, such as 5 with 3 images, is ignored, and the label then reflects
        // whatever getCurrentItem returns.
        if (selectedIndex >= 0 && selectedIndex < imageCount) {
            picturesViewpager.setCurrentItem(selectedIndex);
        }

        // getCurrentItem is zero-based, so item 2 of 10 reads "3/10".
        StringBuffer indexText = new StringBuffer();
        indexText.append(picturesViewpager.getCurrentItem() + 1).append("/")
                .append(imageCount);

        // With no images, a fixed string replaces the "1/0" text built above.
        if (imageCount > 0) {
            currntImgIndex.setText(indexText.toString());
        } else {
            currntImgIndex.setText(getString(R.string.picture_total_count));
        }

    }

    /**
     * test data.
     */
    private String[] getImageUrls() {

        List<String> imgs = new ArrayList<String>();
        imgs.add("http://img4.imgtn.bdimg.com/it/u=2494094676,1880104526&fm=15&gp=0.jpg");
        imgs.add("http://static.yingyonghui.com/normalshots/172/172473_3.jpg");
        imgs.add("http://g.hiphotos.baidu.com/image/w%3D310/sign=bb99d6add2c8a786be2a4c0f5708c9c7/d50735fae6cd7b8900d74cd40c2442a7d9330e29.jpg");
        imgs.add("http://g.hiphotos.baidu.com/image/w%3D310/sign=7cbcd7da78f40ad115e4c1e2672e1151/eaf81a4c510fd9f9a1edb58b262dd42a2934a45e.jpg");
        imgs.add("http://e.hiphotos.baidu.com/image/w%3D310/sign=392ce7f779899e51788e3c1572a6d990/8718367adab44aed22a58aeeb11c8701a08bfbd4.jpg");
        imgs.add("http://d.hiphotos.baidu.com/image/w%3D310/sign=54884c82b78f8c54e3d3c32e0a282dee/a686c9177f3e670932e4cf9338c79f3df9dc55f2.jpg");
        imgs.add("http://e.hiphotos.baidu.com/image/w%3D310/sign=66270b4fe8c4b7453494b117fffd1e78/0bd162d9f2d3572c7dad11ba8913632762d0c30d.jpg");
        imgs.add("http://img5.duitang.com/uploads/item/201410/10/20141010102311_na4VZ.thumb.224_0.jpeg");
        imgs.add("http://img4.duitang.com/uploads/blog/201403/18/20140318120254_LXV4P.thumb.600_0.jpeg");
        imgs.add("http://pic31.nipic.com/20130806/13386069_004029892000_2.jpg");

        String[] tis = new String[imgs.size()];
        imgs.toArray(tis);
        return tis;
    }

    
    /**
     * Lets a back action inside a picture page behave like the system back key.
     */
    PictureAdapter.PictureBackListener backClickListener = new PictureAdapter.PictureBackListener() {

        @Override
        public void onBack(View v) {
            onBackPressed();
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            //当前图片的位置
            StringBuffer indexText = new StringBuffer(String.valueOf(position + 1));
            indexText.append("/").append(imageCount);
            // position is zero-based, so the first page reads "1/" plus imageCount.
            currntImgIndex.setText(indexText);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views through the generated binder after the base teardown.
        ButterKnife.unbind(this);
    }

}
