/*
 * Fills a two-column grid with 40 items of view type 65283. After 5 s it inserts a type 65281 item
 * at the top and scrolls there, and 5 s after that it inserts a type 65282 item at position 1. The
 * grid is built in onActivityCreated and relies on rootView being set in onCreateView. onRefresh
 * waits 1 s, then ends the refresh indicator and rebinds the adapter.
 */
package com.tortevio.buyer.widget.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import product.home.ListItem;
import product.home.HomeListAdapter;

import com.tortevio.R;

import java.util.ArrayList;
import java.util.List;

public class OneRecycleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept from onCreateView so setupRecycler can find the list and post delayed work on the root
     * view.
     */
    private View rootView = null;
    private HomeListAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;


    public static OneRecycleFragment newInstance() {
        return new OneRecycleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recycle, container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new HomeListAdapter(getActivity());

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Span count 2, orientation 1 (vertical in RecyclerView), not reversed.
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 2, 1, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        List<ListItem> items = new ArrayList<>();
        // 40 items at two per row give 20 rows.
        for (int i = 0; i < 40; i++) {
            ListItem item = new ListItem();
            item.setViewType(65283);
            items.add(item);
        }
        adapter.addItems(items);
        // The second post is scheduled only when the first runs, so position 1 is filled 10 s
        // after setup, directly below the item inserted at 0.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ListItem sliderItem = new ListItem();
                sliderItem.setViewType(65281);
                adapter.addItem(sliderItem, 0);
                // Scrolling to position 0 brings the newly inserted top item into view.
                recyclerView.scrollToPosition(0);
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ListItem item = new ListItem();
                        item.setViewType(65282);
                        adapter.addItem(item, 1);
                    }
                }, 5000);
            }
        }, 5000);
    }

    @Override
    public void onRefresh() {
        // The Handler is bound to the thread that calls onRefresh; the 1 s delay keeps the
        // indicator visible before it is turned off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        }, 1000);
    }
}
