/*
 * Hosts a tabbed list of merchant orders: a ViewPager whose six pages are MerchantOrderFragment
 * instances, each fixed to one numeric order status, with a TabPageIndicator drawing the tab strip
 * from the adapter's page titles. onCreate sets the layout before setupViewPager looks up the
 * pager and indicator by id, so that order matters. The adapter constructor creates all six
 * fragments once and stores them in the activity's fields. getItem only hands back those stored
 * instances by position.
 */
package com.tortevio.merchant.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortevio.R;
import com.tortevio.base.ui.widget.indicator.TabPageIndicator;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.merchant.fragment.MerchantOrderFragment;

public class MerchantOrderManageActivity extends BaseActivity {
    /**
     * These fields are filled in by MerchantOrderPagerAdapter's constructor, not here, and stay
     * null until setupViewPager builds the adapter; the status codes they receive are 1, 2, 3, 5,
     * 6 and 7.
     */
    private MerchantOrderFragment pendingPaymentOrdersFragment;

    private MerchantOrderFragment codeSentOrdersFragment;

    private MerchantOrderFragment toShipOrdersFragment;

    private MerchantOrderFragment finishedOrdersFragment;

    private MerchantOrderFragment cancelledOrdersFragment;

    private MerchantOrderFragment refundingOrdersFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_my_order);
        setTitle("订单管理");
        setHeaderDividerVisible(View.GONE);
        setupViewPager();
    }

    private void setupViewPager() {
        MerchantOrderPagerAdapter adapter = new MerchantOrderPagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // A limit of 6 is at least the five neighbours any of the six pages can have, so no
        // created page falls outside the window and FragmentStatePagerAdapter keeps every fragment
        // alive while swiping.
        pager.setOffscreenPageLimit(6);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // All three callbacks are empty, so page changes run no extra code in this activity.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        pager.setCurrentItem(0);
    }

    /**
     * Non-static inner class so that its constructor can assign the enclosing activity's fragment
     * fields.
     */
    public class MerchantOrderPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The array's length sets getCount, so adding a title adds a page, and getItem then needs
         * a branch for the new position or it returns null.
         */
        final String[] titles = {"全部", "待付款", "已发码", "待发货", "待收货", "退款中"};

        public MerchantOrderPagerAdapter(FragmentManager fm) {
            super(fm);

            refundingOrdersFragment = new MerchantOrderFragment().setOrderStatus(5);
            finishedOrdersFragment = new MerchantOrderFragment().setOrderStatus(6);
            cancelledOrdersFragment = new MerchantOrderFragment().setOrderStatus(7);
            codeSentOrdersFragment = new MerchantOrderFragment().setOrderStatus(2);
            toShipOrdersFragment = new MerchantOrderFragment().setOrderStatus(3);
            pendingPaymentOrdersFragment = new MerchantOrderFragment().setOrderStatus(1);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map to status codes as 0→1, 1→3, 2→2, 3→5, 4→6 and 5→7; any other position
            // leaves ret null.
            Fragment ret = null;
            if (position == 3) {
                ret = refundingOrdersFragment;
            } else if (position == 1) {
                ret = toShipOrdersFragment;
            } else if (position == 4) {
                ret = finishedOrdersFragment;
            } else if (position == 2) {
                ret = codeSentOrdersFragment;
            } else if (position == 5) {
                ret = cancelledOrdersFragment;
            } else if (position == 0) {
                ret = pendingPaymentOrdersFragment;
            }
            return ret;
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
