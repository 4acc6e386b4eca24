/*
 * Shows one type of order in a page-numbered XRecyclerView list backed by a BinderAdapter.
 * onViewCreated configures the list and calls L() on it 500 ms later. The pull listener's a()
 * restarts at page 1 and replaces the list; its b() derives the next page from the item count and
 * appends. Both go through loadOrders, which asks OrderModule for PAGE_SIZE orders of orderType
 * and calls J() on the list after every response.
 */
package com.tortevio.widget.fragment;

import app.adapter.BinderAdapter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import items.OrderItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import callback.RequestCallback;

import com.tortevio.R;
import com.tortevio.activity.BaseActivity;
import com.tortevio.binder.type.BinderSectionType;
import com.tortevio.binder.type.BinderViewType;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    private static final String TAG3 = OrderFragment.class.getSimpleName();

    @Bind(R.id.order_lv)
    XRecyclerView recycleView;
    @Bind(R.id.hint)
    TextView hint;

    private static final int PAGE_SIZE = 10;
    private int page = 1;
    private BinderAdapter<BinderSectionType, BinderViewType> sections = new BinderAdapter<>();
    /**
     * Defaults to 0 unless setOrderType is called; passed unchanged to every order request.
     */
    private int orderType;

    /**
     * Returns this so the call can be chained on a new instance.
     */
    public OrderFragment setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startRefresh();
    }

    protected void startRefresh() {
        setupRecyclerView();
        recycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ButterKnife.unbind sets recycleView to null in onDestroyView, so the delayed
                // call skips a view that is already gone.
                if (recycleView != null) {
                    recycleView.L();
                }
            }
        }, 500);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.b(LinearLayoutManager.VERTICAL);
        recycleView.a(linearLayoutManager);
        recycleView.g(true);
        recycleView.f(true);
        recycleView.d(true);
        recycleView.l(-1);
        recycleView.m(-1);
        recycleView.n(R.drawable.ic_pulltorefresh_arrow);
        recycleView.a(pullListener);
        recycleView.a(sections);
        recycleView.n(hint);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void loadOrders(boolean isRefresh) {

        RequestCallback<Page<OrderDTO>> callback = new RequestCallback<Page<OrderDTO>>((BaseActivity) getActivity()) {
            @Override
            protected void onSuccess(Page<OrderDTO> orderPage) {
                // A null page or value list keeps the current rows, but J() below still runs.
                if (orderPage != null && orderPage.getValues() != null) {
                    if (isRefresh) {
                        sections.clear();
                    }
                    showOrders(orderPage.getValues());
                }
                if (recycleView != null) {
                    recycleView.J();
                }
            }

            @Override
            public void onError(ErrorCode code) {
                super.onError(code);
                if (recycleView != null) {
                    recycleView.J();
                }
            }
        };

        // Page-number paging: page starts at 1, and the pull listener sets it before each call.
        OrderModule.getInstance().getOrderByType(callback, orderType, PAGE_SIZE, page);
    }

    /**
     * Synchronized on the fragment; wraps each OrderDTO in an OrderItem and adds them all in one
     * call.
     */
    private synchronized void showOrders(List<OrderDTO> orders) {
        List<OrderItem> orderList = new ArrayList<>();

        int count = orders == null ? 0 : orders.size();
        for (int i = 0; i < count; i++) {
            OrderDTO order = orders.get(i);
            OrderItem orderItem = new OrderItem(getActivity(), order);
            orderList.add(orderItem);
        }

        if (sections != null) {
            sections.addItems(BinderSectionType.LIST_ITEM, orderList);
        }
    }

    XRecyclerView.a_2 pullListener = new XRecyclerView.a_2() {
        @Override
        public void a() {
            page = 1;
            loadOrders(true);
        }

        // Full pages give count/10 + 1, and a partial last page gives count/10 + 2. With 20 items,
        // 20 % 10 is 0, so page 3. With 25 items, 25 / 10 + 2 = 4, one past the partial third
        // page. The literal 10 matches PAGE_SIZE.
        @Override
        public void b() {
            // Next page number derived from how many items are already loaded
            page = sections.getItemCount() % 10 == 0 ? sections.getItemCount() / 10 + 1 : sections.getItemCount() / 10 + 2;
            loadOrders(false);
        }
    };
}
