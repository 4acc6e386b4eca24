/*
 * Shows the buyer's coupons in three swipeable tabs and adds a header button that opens the
 * coupon-claiming screen. onCreate sets the layout and header, then setupViews builds a
 * CouponPagerAdapter. The adapter's constructor creates three CouponFragment instances with coupon
 * types 1, 2 and 3 and stores them in this activity's fields. getItem hands back those same
 * instances by position, and the TabPageIndicator attached to the ViewPager takes its tab labels
 * from getPageTitle.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.base.ui.widget.indicator.TabPageIndicator;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.widget.fragment.CouponFragment;

public class CouponManageActivity extends BaseActivity {

    private String tag = CouponManageActivity.class.getSimpleName();

    /**
     * These fields are filled in the CouponPagerAdapter constructor, not in onCreate, so they stay
     * null until setupViews has built the adapter.
     */
    private CouponFragment unusedFragment;
    private CouponFragment usedFragment;
    private CouponFragment expiredFragment;

    CouponPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_coupon);
        setTitle("我的优惠券");
        setHeaderDividerVisible(View.VISIBLE);

        setupViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This only logs that an existing instance received a new Intent; the tabs are neither
        // rebuilt nor reloaded here.
        FileLogger.getInstance().logInfo(tag, "复用旧的实例");

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setupViews() {

        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setButtonTextColor(getResources().getColor(R.color.gray));
        getRightButton().setButtonText("领券");

        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CouponManageActivity.this, CouponToReceiveActivity.class);
                startActivity(intent);
            }
        });

        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every fragment alive from any tab; from tab 0,
        // pages 1 and 2 are both within two steps. Switching tabs therefore never recreates a
        // fragment's view.
        pager.setOffscreenPageLimit(2);

        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The screen opens on the first tab, which is coupon type 1.
        pager.setCurrentItem(0);

    }

    public class CouponPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The length of this array sets the page count to 3, and getPageTitle indexes it directly,
         * so valid positions are only 0 to 2.
         */
        final String[] titles = {"未使用", "已使用", "已过期"};

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
            unusedFragment = new CouponFragment().setCouponType(1); //未使用优惠券
            usedFragment = new CouponFragment().setCouponType(2);   //已使用优惠券
            expiredFragment = new CouponFragment().setCouponType(3); //已过期优惠券
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                return unusedFragment;
            } else if (position == 1) {
                return usedFragment;
            } else if (position == 2) {
                return expiredFragment;
            }

            // Any position other than 0, 1 or 2 falls back to the type-1 fragment. Because
            // getCount returns 3, the pager only asks for positions 0 to 2.
            return unusedFragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
