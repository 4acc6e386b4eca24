/*
 * Shows two tabs over a ViewPager, each backed by one fragment. The inner adapter creates both
 * fragments in its constructor, stores them in the activity's fields and serves those same
 * instances by position. The tab indicator is attached to the pager and takes its titles from the
 * adapter.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortevio.R;
import com.tortevio.base.ui.widget.indicator.TabPageIndicator;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.widget.fragment.CelebrityFragment;
import com.tortevio.buyer.widget.fragment.ProductFragment;

public class MyConcernActivity extends BaseActivity {
    TitlePagerAdapter pagerAdapter;

    private BaseFragment celebrityFragment;
    private BaseFragment productFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_concern);
        setTitle("我的关注");
        setHeaderDividerVisible(View.VISIBLE);
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initViewPager() {
        pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps the neighbouring page alive; with two pages, both fragments stay
        // loaded.
        viewPager.setOffscreenPageLimit(1);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        // Every method of this page listener is empty, so a tab change triggers nothing beyond the
        // pager's own switch.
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
        viewPager.setCurrentItem(0);
    }


    /**
     * The class is non-static so its constructor can fill the activity's fragment fields. getCount
     * follows the titles array, so a new tab needs both a title and a getItem branch.
     */
    public class TitlePagerAdapter extends FragmentStatePagerAdapter {
        final String[] titles = {"生活家", "商  品"};

        public TitlePagerAdapter(FragmentManager fm) {
            super(fm);
            celebrityFragment = new CelebrityFragment();
            productFragment = new ProductFragment();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 fall back to the first fragment.
            if (position == 0) {
                return celebrityFragment;
            } else if (position == 1) {
                return productFragment;
            } else {
                return celebrityFragment;
            }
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
