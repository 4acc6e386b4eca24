/*
 * Shows the user's orders as four swipeable tabs. onCreate sets the layout and title, then
 * setupViewPager attaches an OrderPagerAdapter to the ViewPager and links the TabPageIndicator to
 * that pager. The adapter's constructor creates four OrderFragment instances with order types 1 to
 * 4 and stores them in the activity's fields, and getItem hands those same instances out by
 * position. The page count and tab titles both come from the adapter's four-entry title array, so
 * that array and getItem's position chain must stay in step.
 */
package com.tortevio.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortevio.R;
import com.tortevio.base.ui.widget.indicator.TabPageIndicator;
import com.tortevio.widget.fragment.OrderFragment;

public class MyOrderActivity extends BaseActivity {

    public static final int TYPE_MESSAGE = 1;

    private OrderFragment allOrderFragment;
    private OrderFragment unusedOrderFragment;
    private OrderFragment unpaidOrderFragment;
    private OrderFragment refundOrderFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setCenterTitle("我的订单");
        setHeaderDividerVisible(View.GONE);
        setupViewPager();
    }

    private void setupViewPager() {
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // A limit of 4 keeps up to four pages alive on each side of the visible one, so with only
        // four pages none is torn down while swiping.
        pager.setOffscreenPageLimit(4);
        TabPageIndicator tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabIndicator.setViewPager(pager);
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setCurrentItem(0);
    }

    public class OrderPagerAdapter extends FragmentStatePagerAdapter {

        final String[] pageTitles = { "全部", "未使用", "待支付", "退款" };

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            // Each fragment is created once, here, and the order type numbers follow the title
            // order: 1 is "全部" at position 0, up to 4 for "退款" at position 3.
            allOrderFragment = new OrderFragment().setOrderType(1);
            unusedOrderFragment = new OrderFragment().setOrderType(2);
            unpaidOrderFragment = new OrderFragment().setOrderType(3);
            refundOrderFragment = new OrderFragment().setOrderType(4);
        }

        /**
         * Positions 0 to 3 map to the four fragments and anything else gives null; the pager only
         * asks for positions below getCount, which is 4.
         */
        @Override public Fragment getItem(int position) {
            return position == 0 ? allOrderFragment : position == 1
                    ? unusedOrderFragment
                    : position == 2 ? unpaidOrderFragment : position == 3 ? refundOrderFragment : null;
        }

        @Override public int getCount() {
            return pageTitles.length;
        }

        /**
         * The position must be between 0 and 3, or the array index is out of bounds.
         */
        @Override public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

}
