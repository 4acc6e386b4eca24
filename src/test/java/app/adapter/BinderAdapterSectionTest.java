/*
 * Robolectric tests of BinderAdapter's sections. NamedBinder records how often it created a holder
 * and the last position it was bound at, and Inserts records insert notifications. The cases check
 * row order, reported positions, section replacement and clearing, creation and binding per row,
 * and display in a real RecyclerView.
 */
package app.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.satorufujiwara.binder.Section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The sectioned binder adapter: row order across sections, the positions it reports to the list
 * when rows come and go, and that rows are created and bound by the binder they belong to.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderAdapterSectionTest {

    /**
     * The declared order TOP, MIDDLE, BOTTOM is the order the adapter shows sections in, whatever
     * order rows are added in.
     */
    enum Part implements Section {
        TOP, MIDDLE, BOTTOM
    }

    /** A row showing its name in a one-line or two-line list item, by view type. */
    static class NamedBinder extends BaseBinder<BinderViewType> {
        final String name;
        /**
         * Stays -1 until bindViewHolder runs, so a test can tell which binder was bound.
         */
        int boundAt = -1;
        int created;

        NamedBinder(Activity activity, BinderViewType type, String name) {
            super(activity, type);
            this.name = name;
        }

        @Override
        public int getLayoutId() {
            // Two layouts let a test see which binder's layout got inflated, since only
            // simple_list_item_2 has text2.
            return viewType() == BinderViewType.HOME_BANNER
                    ? android.R.layout.simple_list_item_2 : android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            created++;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            boundAt = position;
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(name);
        }
    }

    /** Records the insert notifications as "position+count". */
    static class Inserts extends RecyclerView.AdapterDataObserver {
        final List<String> events = new ArrayList<>();

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            events.add(positionStart + "+" + itemCount);
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through its lifecycle so that views can be attached and laid
        // out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private NamedBinder row(String name) {
        return new NamedBinder(activity, BinderViewType.NORMAL_ITEM, name);
    }

    private static List<String> names(BinderAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The cast assumes every row in the adapter is a NamedBinder.
            names.add(((NamedBinder) adapter.getItem(i)).name);
        }
        return names;
    }

    @Test
    public void sectionsKeepEnumOrderAndInsertsReportListPositions() {
        BinderAdapter<Part, BinderViewType> adapter = new BinderAdapter<>();
        Inserts inserts = new Inserts();
        adapter.registerAdapterDataObserver(inserts);

        adapter.addAll(Part.BOTTOM, Arrays.asList(row("b1"), row("b2")));
        adapter.add(Part.TOP, row("t1"));
        adapter.add(Part.MIDDLE, row("m1"), 0);
        adapter.insertBinder(Part.TOP, row("t0"), 0);
        // an index past the section's end appends to that section, not to the list
        adapter.add(Part.MIDDLE, row("m2"), 9);

        assertEquals(Arrays.asList("t0", "t1", "m1", "m2", "b1", "b2"), names(adapter));
        // Trace: b1 and b2 go into an empty list at 0, t1 goes ahead of BOTTOM at 0, m1 follows t1
        // at 1, t0 goes to the top at 0, and m2 appends after t0, t1 and m1 at 3. These are list
        // positions, not indexes within a section.
        assertEquals(Arrays.asList("0+2", "0+1", "1+1", "0+1", "3+1"), inserts.events);
        assertEquals(6, adapter.getItemCount());
        assertEquals(6, adapter.getDataCount());
    }

    @Test
    public void replacingOneSectionKeepsTheOthersAndClearEmptiesAll() {
        BinderAdapter<Part, BinderViewType> adapter = new BinderAdapter<>();
        adapter.addAll(Part.TOP, Arrays.asList(row("t1"), row("t2")));
        adapter.addAll(Part.BOTTOM, Arrays.asList(row("b1")));

        // Only TOP is replaced, and BOTTOM's row stays after it.
        adapter.setSectionData(Part.TOP, Arrays.asList(row("n1")));
        assertEquals(Arrays.asList("n1", "b1"), names(adapter));

        adapter.clear();
        assertEquals(0, adapter.getItemCount());
        // The section accepts rows again after clear, so clear empties the rows without breaking
        // later adds.
        adapter.addItems(Part.BOTTOM, Arrays.asList(row("b9")));
        assertEquals(Arrays.asList("b9"), names(adapter));
    }

    @Test
    public void rowsAreCreatedFromTheirViewTypeAndBoundByTheirOwnBinder() {
        BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
        NamedBinder banner = new NamedBinder(activity, BinderViewType.HOME_BANNER, "banner");
        NamedBinder first = row("first");
        NamedBinder second = row("second");
        adapter.addAll(BinderSectionType.LIST_ITEM, Arrays.asList(banner, first, second));

        // The adapter reports each row's view type from its binder, so rows 1 and 2 share
        // NORMAL_ITEM.
        assertEquals(BinderViewType.HOME_BANNER.viewType(), adapter.getItemViewType(0));
        assertEquals(BinderViewType.NORMAL_ITEM.viewType(), adapter.getItemViewType(2));

        FrameLayout parent = new FrameLayout(activity);
        // The banner is the only HOME_BANNER binder, so creation for that type must go through it.
        RecyclerView.ViewHolder bannerHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        assertEquals(1, banner.created);
        // the banner's own (two-line) layout was inflated, unattached
        assertTrue(bannerHolder.itemView.findViewById(android.R.id.text2) != null);
        // A null parent shows that the layout was inflated against the parent without being
        // attached to it.
        assertEquals(null, bannerHolder.itemView.getParent());

        RecyclerView.ViewHolder rowHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        // Rows 1 and 2 share a view type, so either binder may have created the holder; binding
        // must still go to the binder at the position.
        adapter.onBindViewHolder(rowHolder, 2);
        assertEquals(2, second.boundAt);
        // first was never bound, which shows binding was routed by position and not by which
        // binder made the holder.
        assertEquals(-1, first.boundAt);
        assertEquals("second", ((TextView) rowHolder.itemView.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void aRecyclerViewShowsTheRowsInSectionOrder() {
        BinderAdapter<Part, BinderViewType> adapter = new BinderAdapter<>();
        adapter.add(Part.BOTTOM, row("last"));
        adapter.add(Part.TOP, new NamedBinder(activity, BinderViewType.HOME_BANNER, "head"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measure and layout are called by hand so that the list creates its children without a
        // drawing pass; 480 by 800 leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        // head is at the top although it was added after last, because TOP precedes BOTTOM.
        assertEquals("head", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("last", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // getItem and getBinder return the same binder for a position.
        assertSame(adapter.getItem(1), adapter.getBinder(1));
    }
}
