/*
 * Opens the buyer order screens against the local ApiServer with a signed-in buyer and checks what
 * they show and which screen each tap starts. Server data arrives asynchronously, so the tests
 * poll with waitFor until a known text appears before reading any views. Screens that a tap would
 * open are not launched; they are read back from the shadow's next started intent and checked by
 * class name and extras.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.shows;
import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.tortevio.R;
import com.tortevio.base.ui.widget.indicator.TabPageIndicator;
import com.tortevio.sdk.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buyer orders: my orders, physical and ticket order details, logistics.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountOrderScreensTest {

    /**
     * The server is started once for the whole class, because every test in it talks to the same
     * server.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void appStarted() {
        ShopScreens.appStarted();
    }

    /**
     * The order id is put in as a long under order_id. The logistics test checks that the same key
     * and type are forwarded to the next screen.
     */
    private static Intent intent(Class<?> screen, long orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_id", orderId);
    }

    /** Five tabs, order_selected=1 opens "to pay", the header button opens the refunds. */
    @Test
    public void myOrdersOpensTheChosenTabAndTheRefundList() {
        ShopScreens.signIn("13800000001");
        // order_selected=1 picks the second of the five tabs, which is pager index 1.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class).putExtra("order_selected", 1);
        OrderManageActivity activity = Robolectric.buildActivity(OrderManageActivity.class, start).setup().get();
        TabPageIndicator indicator = (TabPageIndicator) activity.findViewById(R.id.indicator);
        assertEquals(5, indicator.getChildCount());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // The right header button must start the refund list, which is checked by the class name
        // of the next started intent.
        activity.getRightButton().performClick();
        assertEquals(OrderRefundingListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Prices arrive in cents and show in yuan; the logistics row opens the trace. */
    @Test
    public void physicalOrderDetailShowsYuanAndOpensLogistics() {
        ShopScreens.signIn("13800000001");
        OrderDetailPhysicalActivity activity = Robolectric.buildActivity(OrderDetailPhysicalActivity.class,
                intent(OrderDetailPhysicalActivity.class, 3)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The tracking number appears only once order 3 has loaded, so it marks the point where
        // the price views hold server data.
        waitFor("order 3", () -> shows(root, "SF1000000001"));
        // Index 0 is the first text found under each view; the item line adds the quantity suffix
        // after its price.
        assertEquals("123 元", ShopScreens.texts(activity.findViewById(R.id.order_detail_pay_account)).get(0));
        assertEquals("128 元  x1", ShopScreens.texts(activity.findViewById(R.id.order_detail_item_price_and_num)).get(0));
        activity.findViewById(R.id.order_detail_logistic_area).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyerViewLogisticsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getLongExtra("order_id", -1));
    }

    /** The ticket order shows its codes, its QR image and its times. */
    @Test
    public void virtualOrderDetailShowsCodesAndTimes() {
        ShopScreens.signIn("13800000001");
        OrderDetailVirtualActivity activity = Robolectric.buildActivity(OrderDetailVirtualActivity.class,
                intent(OrderDetailVirtualActivity.class, 1)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The formatted time comes from the loaded order, so waiting for it ensures the code list
        // and QR image are read after loading.
        waitFor("order 1", () -> shows(root, "2017.04.02 10:01"));
        ListView codes = (ListView) activity.findViewById(R.id.order_detail_consume_code_list);
        assertEquals(2, codes.getAdapter().getCount());
        // The QR view's drawable must be a BitmapDrawable holding a bitmap. Any other drawable
        // type fails with a ClassCastException instead of an assertion message.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.order_consume_code_pic)).getDrawable()).getBitmap());
        assertEquals("336 元", ShopScreens.texts(activity.findViewById(R.id.order_detail_pay_account)).get(0));
    }

    /** The buyer's trace comes from the buyer endpoint; each event's row is as tall as its texts. */
    @Test
    public void logisticsShowsTheTrace() {
        ShopScreens.signIn("13800000001");
        // This is called before the screen is built, so it already applies to the screen's first
        // layout.
        ShopScreens.oneFrameAtATime();
        BuyerViewLogisticsActivity activity = Robolectric.buildActivity(BuyerViewLogisticsActivity.class,
                intent(BuyerViewLogisticsActivity.class, 4)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("trace", () -> shows(root, "TC0000004") && shows(root, "买家已确认收货"));
        // Advances the main looper three seconds so that deferred layout passes have run before
        // any heights are compared.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        for (String event : new String[] {"TC0000004", "买家已确认收货"}) {
            // For each event, the content view showing its text must be exactly as tall as its
            // parent row; a row taller or shorter than its texts fails.
            View texts = ShopScreens.first(root, v -> v.getId() == R.id.content && shows(v, event));
            assertEquals(texts.getHeight(), ((View) texts.getParent()).getHeight());
        }
    }
}
