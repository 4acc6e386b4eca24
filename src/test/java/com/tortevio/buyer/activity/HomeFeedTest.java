/*
 * Exercises the home feed screen against the local API server. Setup builds HomeActivity and waits
 * until the feed shows a product card and a clickable topic chip. Tests then tap the banner, a
 * topic, a hot-sale row and a card, and check which activity each started intent resolves to. Row
 * layout is read from the RecyclerView's layout manager, and load-more paging is driven by
 * scrolling to the last row and calling the idle scroll callback by hand.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.first;
import static com.tortevio.buyer.activity.ShopScreens.shows;
import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.R;
import com.tortevio.business.reuse.widget.viewgroup.FMHomeHotSalesView;
import com.tortevio.business.reuse.widget.viewgroup.FMHomeTopicView;
import com.tortevio.business.reuse.widget.viewgroup.FMRollHeaderView;
import com.tortevio.sdk.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home feed against the API server stand-in: a banner, a topic chip, a hot-sale item
 * and a product card each open their screen through the app's routes, and paging asks again after
 * an empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Rebuilt before each test by homeShown; root is its decor view, so searches by text or type
     * cover the whole window.
     */
    private HomeActivity home;
    private View root;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void homeShown() {
        ShopScreens.appStarted();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        root = home.getWindow().getDecorView();
        // Setup is complete only when a card's text shows and the topic view has a child with a
        // click listener, because the first test clicks that child.
        waitFor("home feed", () -> shows(root, "名字定制蛋糕 六寸") && first(root, v -> v instanceof FMHomeTopicView
                && ((ViewGroup) v).getChildCount() > 0 && first(v, c -> c.hasOnClickListeners()) != null) != null);
    }

    /** The screen the app's next started intent resolves to. */
    private String opened() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Resolving through the package manager, rather than reading the component, also covers
        // route intents that do not name a class, and fails if nothing declared matches.
        return home.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private XRecyclerView scrolledToTheEnd() {
        XRecyclerView list = (XRecyclerView) home.findViewById(R.id.card_list_product);
        // Scrolling to the last adapter position and idling the main looper lets the list lay out
        // its final rows before callers use them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void bannerTopicHotSaleAndCardOpenTheirScreens() {
        // the feed opens at its top, the banner and hot-sale rows full width; below, two cards a
        // row with card_margin on their outer sides
        RecyclerView.LayoutManager rows = ((RecyclerView) home.findViewById(R.id.card_list_product)).getLayoutManager();
        // Position 1 at top 0 means whatever sits at position 0 takes no height while the feed is
        // at its top.
        assertEquals(0, rows.findViewByPosition(1).getTop());
        assertTrue(first(rows.findViewByPosition(1), v -> v instanceof FMRollHeaderView) != null);
        assertTrue(first(rows.findViewByPosition(2), v -> v instanceof FMHomeHotSalesView) != null);
        assertEquals(rows.getWidth(), rows.findViewByPosition(1).getWidth());
        assertEquals(rows.getWidth(), rows.findViewByPosition(2).getWidth());

        // The banner page is the view whose parent is a ViewPager; a down and an up at the same
        // point and time are dispatched as a tap.
        View banner = first(first(root, v -> v instanceof FMRollHeaderView), v -> v.getParent() instanceof android.support.v4.view.ViewPager);
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(ProductDetailActivity.class.getName(), opened());

        first(first(root, v -> v instanceof FMHomeTopicView), View::hasOnClickListeners).performClick();
        assertEquals(MasterListActivity.class.getName(), opened());

        ListView hotSales = (ListView) first(root, v -> v instanceof FMHomeHotSalesView).findViewById(R.id.hot_sales_list);
        // The click is sent for the first child row with position 0 and id 0.
        hotSales.performItemClick(hotSales.getChildAt(0), 0, 0);
        assertEquals(ProductDetailActivity.class.getName(), opened());

        // Positions 3 and 4 are the first pair of two-column cards; a wider left decoration on the
        // left card and a wider right one on the right card show card_margin on the outer sides.
        rows.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        View left = rows.findViewByPosition(3), right = rows.findViewByPosition(4);
        assertTrue(rows.getLeftDecorationWidth(left) > rows.getRightDecorationWidth(left) && left.getLeft() < right.getLeft());
        assertTrue(rows.getRightDecorationWidth(right) > rows.getLeftDecorationWidth(right));

        // a product card is tapped where it shows: its tappable area has the card's size
        scrolledToTheEnd();
        // Searched only after scrolling to the end so the priced card is laid out; a zero size
        // would mean the listener sits on a view with no tappable area.
        View card = first(root, v -> v.hasOnClickListeners() && shows(v, "198元"));
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        assertEquals(ProductDetailActivity.class.getName(), opened());
    }

    @Test
    public void afterAnEmptyPageAPullUpAsksAgain() {
        XRecyclerView list = scrolledToTheEnd();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The XRecyclerView field w is read by reflection. The test expects it true right after
        // the idle callback at the list's end, false once the empty second page is handled, and
        // true again after the next idle callback.
        assertTrue("page 2 asked", ReflectionHelpers.<Boolean>getField(list, "w"));
        waitFor("the empty page 2 ends the load-more", () -> !ReflectionHelpers.<Boolean>getField(list, "w"));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue("page 2 asked again", ReflectionHelpers.<Boolean>getField(list, "w"));
    }
}
