/*
 * Shows a full-screen pager of image URLs passed in the intent, opened at a chosen index, with a
 * "current/total" label. setupPictures reads the extras, records imageCount, fills the adapter and
 * sets the starting page. The page-change listener then rewrites the label on each swipe using
 * that same imageCount. Tapping a photo goes back.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.adapter.ImagePagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.MultiTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class ViewPicturesActivity extends BaseActivity {

    @Bind(R.id.picturesViewpager)
    MultiTouchViewPager picturesViewpager;
    @Bind(R.id.currntImgIndex)
    TextView currntImgIndex;
    @Bind(R.id.viewBody)
    RelativeLayout viewBody;

    /**
     * Start index taken from the intent; applied only when it lies in 0..imageCount-1.
     */
    private int selectedIndex = 0;
    /**
     * Set once in setupPictures and read by pageChangeListener for the total shown in the label.
     */
    private int imageCount;

    /**
     * The adapter calls this on a photo tap, which closes the viewer as the back key would.
     */
    ImagePagerAdapter.PhotoClickListener backListener = new ImagePagerAdapter.PhotoClickListener() {
        @Override
        public void onPhotoClick(View v) {
            onBackPressed();
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Positions are 0-based, so position 0 of 5 images shows "1/5".
        @Override
        public void onPageSelected(int position) {
            StringBuffer imgIndex = new StringBuffer(String.valueOf((position + 1)));
            imgIndex.append("/").append(imageCount);
            currntImgIndex.setText(imgIndex);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pictures);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        hideHeader();
        setupPictures();
    }

    private void hideHeader() {
        setScreenVisible(View.GONE);
    }

    private void setupPictures() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(ViewPicturesActivity.this);
        adapter.setPhotoClickListener(backListener);
        Intent intent = getIntent();
        String[] urls = null;
        // Without an intent, urls stays null and the index stays 0.
        if (intent != null) {
            urls = intent.getStringArrayExtra("activity_img_url_list");
            selectedIndex = intent.getIntExtra("activity_detail_select_img_index", 0);
        }
        // A null array counts as 0 images, so the range check below rejects every index.
        imageCount = urls == null ? 0 : urls.length;
        adapter.setUrls(urls);
        picturesViewpager.setAdapter(adapter);
        picturesViewpager.addOnPageChangeListener(pageChangeListener);
        // With 5 URLs, index 2 opens the third image, while index 7 or -1 is ignored and the first
        // page stays current.
        if (selectedIndex >= 0 && selectedIndex < imageCount) {
            picturesViewpager.setCurrentItem(selectedIndex);
        }

        // The label is set directly here, since the first page may not produce a page-selected
        // event, as when index 0 stays current.
        StringBuffer imgIndex = new StringBuffer();
        imgIndex.append(picturesViewpager.getCurrentItem() + 1).append("/").append(imageCount);
        // With no images, the label shows the picture_total_count string instead of "1/0".
        if (imageCount > 0) {
            currntImgIndex.setText(imgIndex.toString());
        } else {
            currntImgIndex.setText(getString(R.string.picture_total_count));
        }
    }

    // 示例图片地址，未被调用
    private String[] getDemoImageUrls() {
        List<String> urlList = new ArrayList<>();
        urlList.add("http://img4.imgtn.bdimg.com/it/u=2494094676,1880104526&fm=15&gp=0.jpg");
        urlList.add("http://static.yingyonghui.com/normalshots/172/172473_3.jpg");
        urlList.add("http://g.hiphotos.baidu.com/image/w%3D310/sign=bb99d6add2c8a786be2a4c0f5708c9c7/d50735fae6cd7b8900d74cd40c2442a7d9330e29.jpg");
        urlList.add("http://g.hiphotos.baidu.com/image/w%3D310/sign=7cbcd7da78f40ad115e4c1e2672e1151/eaf81a4c510fd9f9a1edb58b262dd42a2934a45e.jpg");
        urlList.add("http://e.hiphotos.baidu.com/image/w%3D310/sign=392ce7f779899e51788e3c1572a6d990/8718367adab44aed22a58aeeb11c8701a08bfbd4.jpg");
        urlList.add("http://d.hiphotos.baidu.com/image/w%3D310/sign=54884c82b78f8c54e3d3c32e0a282dee/a686c9177f3e670932e4cf9338c79f3df9dc55f2.jpg");
        urlList.add("http://e.hiphotos.baidu.com/image/w%3D310/sign=66270b4fe8c4b7453494b117fffd1e78/0bd162d9f2d3572c7dad11ba8913632762d0c30d.jpg");
        urlList.add("http://img5.duitang.com/uploads/item/201410/10/20141010102311_na4VZ.thumb.224_0.jpeg");
        urlList.add("http://img4.duitang.com/uploads/blog/201403/18/20140318120254_LXV4P.thumb.600_0.jpeg");
        urlList.add("http://pic31.nipic.com/20130806/13386069_004029892000_2.jpg");
        String[] urls = new String[urlList.size()];
        urlList.toArray(urls);
        return urls;
    }

    /**
     * unbind runs after super.onDestroy and clears the bound view fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
