/*
 * Shows the buyer's orders as five swipeable tabs, each an OrderFragment built with its own order
 * type, and adds a header button that opens OrderRefundingListActivity. initViews builds the
 * adapter, the pager and its TabPageIndicator, then picks the starting tab from the launching
 * intent. It runs at creation, and again on resume whenever the shared preference flag
 * pay_success_and_need_refresh_orderlist is true; it clears that flag first. The five fragment
 * fields are shared: the adapter creates and replaces them, and refreshAll asks each existing one
 * to refreshLater. A reused instance reselects its tab from the new intent, and result code 36 for
 * request 72 triggers refreshAll.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import app.util.FileLogger;
import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.base.ui.widget.indicator.TabPageIndicator;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.widget.fragment.OrderFragment;

public class OrderManageActivity extends BaseActivity {

	/**
	 * Log tag for FileLogger entries, equal to the simple class name.
	 */
	private String tag = OrderManageActivity.class.getSimpleName();
    
    private ViewPager mViewPager;
    private OrderPagerAdapter mOrderPagerAdapter;

    /**
     * One fragment per tab, assigned by OrderPagerAdapter. They stay null until the adapter is
     * first built, which is why refreshAll checks each one.
     */
    private OrderFragment allOrdersFragment, pendingPaymentFragment, issuedCodeFragment, pendingShipmentFragment, pendingReceiptFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		setTitle("我的订单");
		setHeaderDividerVisible(View.GONE);
		
		initViews();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Logs that the existing instance was reused, then switches to the tab the new intent asks
		// for instead of rebuilding the pager.
		FileLogger.getInstance().logInfo(tag, "复用旧的实例");
    	
		selectTabFromIntent(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// When another screen has set this flag, the whole pager is rebuilt so every tab gets new
		// fragments. onCreate has already run initViews and cleared the flag, so the first resume
		// does no rebuild.
		if (PrefsUtil.getBoolean("pay_success_and_need_refresh_orderlist")) {
			initViews();
		}
	}
	
	private void initViews() {
		// Cleared before rebuilding so the next onResume does not rebuild again unless the flag is
		// set anew.
		PrefsUtil.putBoolean("pay_success_and_need_refresh_orderlist", false);
		
		showRightButton(View.VISIBLE);
		getRightButton().setButtonText("退款");
		getRightButton().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new  Intent(OrderManageActivity.this, OrderRefundingListActivity.class);
				startActivity(intent);
			}
		});
		
		// A new adapter creates five new fragments and overwrites the fields, so after a rebuild
		// refreshAll reaches the new ones.
		mOrderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mOrderPagerAdapter);
        // With five pages, a limit of 4 keeps every other page alive around whichever one is
        // selected, so no tab is torn down while swiping.
        mViewPager.setOffscreenPageLimit(4);
        
        TabPageIndicator pageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(mViewPager);
        
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			@Override
			public void onPageSelected(int page) {
				
			}
			
        };
        
        pageIndicator.setOnPageChangeListener(onPageChangeListener);

        // Runs after the adapter is attached, so the pages already exist when setCurrentItem is
        // called.
        selectTabFromIntent(getIntent());
	}
	
	/**
	 * 如intent中传入了order_selected，则展示对应tab，否则展示全部tab<br/>
	 * order_selected为1时，展示待支付tab<br/>
	 * order_selected为2时，展示待收货tab<br/>
	 */
	private void selectTabFromIntent(Intent intent){
		// Does nothing before initViews has created the pager. Example: order_selected = 1 selects
		// position 1 (待支付) and 2 selects position 4 (待收货). Any other value leaves the current tab
		// as it is, and a missing extra or a null intent selects position 0.
		if (mViewPager != null) {
			if (intent != null) {
				if (intent.hasExtra("order_selected")) {
					if (1 == intent.getIntExtra("order_selected", 1)) {
						mViewPager.setCurrentItem(1);
					} else if (2 == intent.getIntExtra("order_selected", 1)) {
						mViewPager.setCurrentItem(4);
					}
				} else {
					mViewPager.setCurrentItem(0);
				}
			} else {
				mViewPager.setCurrentItem(0);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {

        case 72:
        	
        	// Only result code 36 for request 72 refreshes the tabs; every other combination is
        	// only passed to the superclass.
        	if (36 == resultCode) {
        		refreshAll();
        	}
        	
            break;

        default:
            break;
		}
	}

	/**
	 * The titles, getItem, instantiateItem and refreshAll all use the same position order, so a
	 * new tab must be added to all four together.
	 */
	public class OrderPagerAdapter extends FragmentStatePagerAdapter {
        final String[] pageTitles = { "全部", "待支付", "已发码", "待发货", "待收货"};

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            
            // Order types by tab: position 0 uses 1, position 1 uses 3, position 2 uses 2,
            // position 3 uses 5 and position 4 uses 6, so the type numbers do not follow the tab
            // order.
            allOrdersFragment = new OrderFragment().setOrderType(1);
            issuedCodeFragment = new OrderFragment().setOrderType(2);
            pendingPaymentFragment = new OrderFragment().setOrderType(3);
            pendingShipmentFragment = new OrderFragment().setOrderType(5);
            pendingReceiptFragment = new OrderFragment().setOrderType(6);
        }

        @Override
        public Fragment getItem(int position) {
        	// Returns the prebuilt fragment for the position. Positions outside 0 to 4 give null,
        	// and getCount keeps them from being requested.
        	return position == 0 ? allOrdersFragment : 
        			position == 1 ? pendingPaymentFragment : 
        				position == 2 ? issuedCodeFragment : 
        					position == 3 ? pendingShipmentFragment : 
        						position == 4 ? pendingReceiptFragment : null;
		}

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can return a fragment restored from saved state instead of
            // calling getItem. The field is therefore replaced with the instance actually
            // attached, so refreshAll reaches live fragments.
            Object item = super.instantiateItem(container, position);
            if (item instanceof OrderFragment) {
                OrderFragment fragment = (OrderFragment) item;
                switch (position) {
                case 0: allOrdersFragment = fragment; break;
                case 1: pendingPaymentFragment = fragment; break;
                case 2: issuedCodeFragment = fragment; break;
                case 3: pendingShipmentFragment = fragment; break;
                case 4: pendingReceiptFragment = fragment; break;
                default: break;
                }
            }
            return item;
        }

        @Override
        public int getCount() {
            // Five tabs, one per entry in the title array.
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

	/**
	 * Asks every tab created so far to refreshLater; the null checks cover fields that are not yet
	 * assigned.
	 */
	public void refreshAll(){
		if (allOrdersFragment!=null) {
			allOrdersFragment.refreshLater();
		}

		if (pendingPaymentFragment!=null) {
			pendingPaymentFragment.refreshLater();
		}

		if (issuedCodeFragment!=null) {
			issuedCodeFragment.refreshLater();
		}

		if (pendingShipmentFragment!=null) {
			pendingShipmentFragment.refreshLater();
		}

		if (pendingReceiptFragment!=null) {
			pendingReceiptFragment.refreshLater();
		}
	}
	
}
