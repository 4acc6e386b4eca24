/*
 * Drives an FMXRecyclerView holding 40 text rows, laid out at 480x800, through a refresh call, a
 * drag down from the top, and idle scroll states at the top and at the bottom. Every listener
 * callback appends a word to calls, and each test asserts on which words appear and how often.
 * setUp builds the activity, list, adapter and listeners fresh for every test, so calls always
 * starts empty.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseBinder;
import app.adapter.BinderAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's pull list (FMXRecyclerView over a BinderAdapter, as the home fragments set it up): a
 * refresh, a pull at the top and reaching the last row hand off to the screen's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class FMXRecyclerViewLoadingTest {

    /**
     * A minimal row uses the platform one-line list layout with its text set on bind. Forty such
     * rows are taller than the 800-pixel list, which the top-of-list idle check relies on.
     */
    static class TextBinder extends BaseBinder<BinderViewType> {
        private final String text;

        TextBinder(Activity activity, String text) {
            super(activity, BinderViewType.NORMAL_ITEM);
            this.text = text;
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough;
            // bindViewHolder uses itemView directly and needs no view lookups.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(text);
        }
    }

    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private FMXRecyclerView list;
    private BinderAdapter<BinderSectionType, BinderViewType> adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new FMXRecyclerView(activity);
        list.a(new LinearLayoutManager(activity));
        adapter = new BinderAdapter<>();
        List<BaseBinder> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add(new TextBinder(activity, "row " + i));
        }
        adapter.addAll(BinderSectionType.LIST_ITEM, rows);
        list.a(adapter);
        // Records "refresh" for a and "more" for b; the assertions compare against these exact
        // words.
        list.a(new XRecyclerView.a_2() {
            @Override
            public void a() {
                calls.add("refresh");
            }

            @Override
            public void b() {
                calls.add("more");
            }
        });
        list.setOnPullListener(new FMXRecyclerView.OnPullListener() {
            @Override
            public void onPullDistance(float distance) {
                // Only positive distances are recorded, so a drag that never moves the header
                // leaves no "pulling" entry.
                if (distance > 0) calls.add("pulling");
            }

            @Override
            public void onRefreshing() {
                calls.add("refreshing");
            }
        });
        activity.setContentView(list);
        // The explicit measure and layout give the list a fixed 480x800 size and child positions
        // without depending on when the looper runs a pass. The bottom-of-list test calls it again
        // after scrolling.
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x stays at 100 on every event, so only the vertical coordinate changes between calls.
        // dispatchTouchEvent sends the event through the list's own interception, as a finger
        // would.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void refreshCallsTheScreensRefresh() {
        // The test passes only if this single call leaves exactly one "refresh" entry and no pull
        // listener entries.
        list.L();
        assertEquals("[refresh]", calls.toString());
    }

    @Test
    public void pullingDownAtTheTopRefreshesAndTellsThePullListener() {
        // Down at y=100, then moves to 150, 500 and 900, so the finger lifts at 900. That is a
        // drag of 800 pixels, the full height of the list, taken in three steps.
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 150);
        touch(MotionEvent.ACTION_MOVE, 500);
        touch(MotionEvent.ACTION_MOVE, 900);
        touch(MotionEvent.ACTION_UP, 900);

        // The recorded list is the failure message, so a failing run shows which callbacks did
        // fire.
        assertTrue(calls.toString(), calls.contains("pulling"));
        assertTrue(calls.toString(), calls.contains("refreshing"));
        assertTrue(calls.toString(), calls.contains("refresh"));
    }

    @Test
    public void reachingTheLastRowLoadsMoreUntilThereIsNoMore() {
        // With the first rows on screen, an idle state must not ask for more.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue("top of the list loads nothing", calls.isEmpty());

        // With 40 rows, this scrolls to index 41, past the adapter's own last row, so the very end
        // of the list comes into view. The following layout pass applies the pending scroll before
        // the idle state is reported.
        list.scrollToPosition(adapter.getItemCount() + 1);
        layout();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[more]", calls.toString());

        // while loading, resting at the bottom again does not ask twice
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[more]", calls.toString());

        // The list still rests at the end. The test expects a further idle state to ask again
        // after I, and not to ask after K.
        list.I();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[more, more]", calls.toString());

        list.K();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[more, more]", calls.toString());
    }
}
