/*
 * Opens the merchant order list and detail screens for one of two shops, with ApiServer supplying
 * the orders. detail() builds a launch Intent carrying an order_id extra. The list test counts the
 * pager's tabs, lets the first tab load and clicks an order's card. The detail tests check the
 * ship button of order 2, the logistics row of order 3 and the dial intent of ticket order 6. Each
 * click is checked only through the intent the activity started; the next screen is never run.
 */
package com.tortevio.merchant.activity;

import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static com.tortevio.merchant.activity.MerchantScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tortevio.R;
import com.tortevio.buyer.activity.GoodsDeliveryActivity;
import com.tortevio.buyer.activity.ShopScreens;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.server.ApiServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * The merchant order screens against the API server stand-in: the orders by status, the
 * physical order detail with shipping and logistics and the ticket order detail.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MerchantOrderScreensTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        SdkTestNetwork.start();
        ShopScreens.appStarted();
    }

    private static Intent detail(Class<?> screen, long orderId) {
        // order_id is put as a long, so the detail screen must read it with getLongExtra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_id", orderId);
    }

    /** Six status tabs; the first lists the shop's orders, and a row opens its detail. */
    @Test
    public void ordersByStatusOpenTheirDetail() {
        // Orders 2 and 3 are read as shop shanju, and order 6 as shop xihu.
        MerchantScreens.merchant("shanju", "13900000002");
        MerchantOrderManageActivity activity = Robolectric.buildActivity(MerchantOrderManageActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // One pager page for each order status.
        assertEquals(6, pager.getAdapter().getCount());
        // Advances the main-looper clock by 600 ms, so that delayed posts from the pager run
        // before the first tab's view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View firstTab = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor("orders of tab 1", () -> shows(firstTab, "订单号:2"));
        // the row's card takes the click: walk up from the order number to it
        View row = MerchantScreens.find(firstTab, TextView.class, "订单号:2");
        // Walks up parents until it reaches the cardView id. If the text is not inside such a
        // card, the walk reaches the root, whose parent is not a View, and the cast throws.
        while (row.getId() != R.id.cardView) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Read without waiting, so the card click must start the detail screen synchronously.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantOrderDetailPhysicalActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the order id as a long; -1 would mean the extra is missing.
        assertEquals(2L, next.getLongExtra("order_id", -1));
    }

    /** A paid order offers shipping; a shipped order's logistics row opens the trace. */
    @Test
    public void physicalOrderShipsAndShowsLogistics() {
        MerchantScreens.merchant("shanju", "13900000002");
        MerchantOrderDetailPhysicalActivity paid = Robolectric.buildActivity(MerchantOrderDetailPhysicalActivity.class,
                detail(MerchantOrderDetailPhysicalActivity.class, 2)).setup().get();
        // Waits until a view with this id exists in the layout, which is the sign that order 2 is
        // shown.
        waitFor("order 2", () -> paid.findViewById(R.id.order_list_btn) != null);
        TextView shipButton = (TextView) paid.findViewById(R.id.order_list_btn);
        // For this paid order, the button carries the shipping label.
        assertEquals("发货", shipButton.getText().toString());
        shipButton.performClick();
        Intent ship = shadowOf(paid).getNextStartedActivity();
        assertEquals(GoodsDeliveryActivity.class.getName(), ship.getComponent().getClassName());
        // The delivery screen gets the id under merchant_order_id, not under order_id.
        assertEquals(2L, ship.getLongExtra("merchant_order_id", -1));

        MerchantOrderDetailPhysicalActivity sent = Robolectric.buildActivity(MerchantOrderDetailPhysicalActivity.class,
                detail(MerchantOrderDetailPhysicalActivity.class, 3)).setup().get();
        // Looked up before the wait and used inside it, so the row must already be in the layout.
        // Only its visibility changes once order 3 loads.
        View logistics = sent.findViewById(R.id.order_detail_logistic_area);
        waitFor("logistics of order 3", () -> logistics.getVisibility() == View.VISIBLE);
        logistics.performClick();
        Intent trace = shadowOf(sent).getNextStartedActivity();
        assertEquals(MerchantViewLogisticsActivity.class.getName(), trace.getComponent().getClassName());
        assertEquals(3L, trace.getLongExtra("order_id", -1));
    }

    /** The ticket order shows its number and counts; the contact button dials the buyer. */
    @Test
    public void ticketOrderDetailDialsTheBuyer() {
        MerchantScreens.merchant("xihu", "13900000001");
        MerchantOrderDetailVirtualActivity activity = Robolectric.buildActivity(MerchantOrderDetailVirtualActivity.class,
                detail(MerchantOrderDetailVirtualActivity.class, 6)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The count text is used as the sign that the order has loaded, before the order number is
        // read.
        waitFor("order 6", () -> shows(root, "3份"));
        assertEquals("6", ((TextView) activity.findViewById(R.id.order_detail_order_num)).getText().toString());
        activity.findViewById(R.id.contact_buyer).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer. The buyer's number travels in the tel: data URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }
}
