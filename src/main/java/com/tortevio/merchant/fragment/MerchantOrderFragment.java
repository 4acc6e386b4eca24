/*
 * Shows a paged list of merchant orders for the status code given through setOrderStatus, which
 * loads read, so it must be set before the fragment is shown. Pull-down and load-more callbacks on
 * the XRecyclerView set the page number and call loadOrders, which asks MerchantOrderModule for
 * PAGE_SIZE orders of that page. On success the orders are wrapped as MerchantOrderBinder rows in
 * the shared BinderAdapter; a refresh clears the adapter first, while a later page appends. The
 * refreshView panel appears only when a failure leaves the list empty.
 */
package com.tortevio.merchant.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.adapter.MerchantOrderBinder;

import app.session.ForceLogoutCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDTO;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class MerchantOrderFragment extends BaseFragment {

    /**
     * One-based page number, rewritten by refreshListener just before each request and read by
     * loadOrders.
     */
    private int page = 1;

    private static final int PAGE_SIZE = 10;

    private static final String TAG = MerchantOrderFragment.class.getSimpleName();

    @Bind(R.id.order_lv)
    XRecyclerView recycleView;
    @Bind(R.id.hint)
    TextView hint;
    @Bind(R.id.refreshTxt)
    TextView refreshTxt;
    @Bind(R.id.placeholder)
    ImageView placeholder;
    @Bind(R.id.refreshView)
    RelativeLayout refreshView;

    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    /**
     * Passed both to the order request and to every row binder created in showOrders.
     */
    private int orderStatus;

    /**
     * Returns this so that creation and configuration fit in one expression, as the pager adapter
     * uses it.
     */
    public MerchantOrderFragment setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Fills the @Bind fields; onDestroyView undoes this with ButterKnife.unbind.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    protected void initRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.a(gridLayoutManager);
        recycleView.g(true);
        recycleView.f(true);
        recycleView.d(true);
        recycleView.l(-1);
        recycleView.m(-1);
        recycleView.n(R.drawable.ic_pulltorefresh_arrow);
        recycleView.a(refreshListener);
        recycleView.a(adapter);
        recycleView.n(hint);

        // A tap on the retry panel runs the same delayed step as the initial setup rather than
        // issuing a load here.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleRefreshComplete();
            }
        });
        scheduleRefreshComplete();
    }

    XRecyclerView.a_2 refreshListener = new XRecyclerView.a_2() {
        @Override
        public void a() {
            // Pull-down restarts at page 1, and loadOrders(true) clears the old rows once the
            // response arrives.
            page = 1;
            loadOrders(true);
        }

        @Override
        public void b() {
            // next page number is derived from how many items are already listed
            page = adapter.getItemCount() % PAGE_SIZE == 0 ? adapter.getItemCount() / PAGE_SIZE + 1 : adapter.getItemCount() / PAGE_SIZE + 2;
            loadOrders(false);
        }
    };


    public void scheduleRefreshComplete() {
        recycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Needed because the views can be unbound during the 500 ms delay, which sets this
                // field to null.
                if (recycleView != null) {
                    recycleView.L();
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void loadOrders(final boolean refresh) {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        ForceLogoutCallback<Page<MerchantOrderDTO>> request = new ForceLogoutCallback<Page<MerchantOrderDTO>>((BaseActivity) getActivity()) {
            @Override
            protected void onSuccess(Page<MerchantOrderDTO> response) {
                // A null response or null value list changes nothing, not even the retry panel.
                if (response != null && response.getValues() != null) {
                    if (refresh) {
                        // The adapter is cleared only once new data has arrived, so a failed
                        // refresh keeps the old rows on screen.
                        adapter.clear();
                    }
                    // View fields may already be null if the response arrives after onDestroyView.
                    if (refreshView != null){
                        refreshView.setVisibility(View.GONE);
                    }
                    showOrders(response.getValues());
                }
            }

            @Override
            public void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                if (recycleView != null) {
                    recycleView.J();
                }
                // The retry panel is shown only when nothing is listed; a failure on a later page
                // leaves the existing rows visible.
                if (adapter != null && adapter.getItemCount() == 0) {
                    if (refreshView != null){
                        refreshView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The page field is read as it stands when the request is made, which the listener set
        // just before the call.
        MerchantOrderModule.getInstance().getOrderByType(request, orderStatus, PAGE_SIZE, page);
    }

    /**
     * Each order becomes one binder carrying the activity and this fragment's status, all added
     * under the LIST_ITEM section in response order; a null list counts as empty and still adds an
     * empty batch.
     */
    private synchronized void showOrders(List<MerchantOrderDTO> orders) {
        List<MerchantOrderBinder> binders = new ArrayList<>();
        int length = orders == null ? 0 : orders.size();
        for (int i = 0; i < length; i++) {
            MerchantOrderDTO item = orders.get(i);
            binders.add(new MerchantOrderBinder(getActivity(), item, orderStatus));
        }
        if (adapter != null) {
            adapter.addAll(BinderSectionType.LIST_ITEM, binders);
        }
    }
}
