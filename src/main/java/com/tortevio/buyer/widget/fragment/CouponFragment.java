/*
 * Lists the user's coupons of type couponType from OrderModule, in pages of PAGE_SIZE, with
 * pull-to-refresh and load-more. It uses the same layout-find, configure, delayed L() and
 * loadCoupons flow as the celebrity list. In addition, onActivityCreated adds a SpacingDecoration,
 * and every request sends couponType. Each row is a MineCouponBinder that receives this fragment
 * as well as the host, which must be a CouponManageActivity. setCouponType must be called before
 * the first request, because the type is read each time loadCoupons builds its request.
 */
package com.tortevio.buyer.widget.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binders.MineCouponBinder;

import app.base.LoginRedirectCallback;


import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.CouponManageActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.eden.common.dto.order.CouponListBackDataDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;
import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {
    private static final String TAG = CouponFragment.class.getSimpleName();
    private static final int PAGE_SIZE = 20;
    private XRecyclerView recyclerView;
    private View hintView;
    private RelativeLayout refreshView;
    private String nextParam = "";
    /**
     * Sent with every request, and read back through getCouponType; setCouponType is the only
     * thing that changes it.
     */
    private int couponType = 1;//默认值

    /**
     * Returns this so the call can be chained after the constructor. A later change affects only
     * the next request; rows already shown stay.
     */
    public CouponFragment setCouponType(int couponType) {
        this.couponType = couponType;
        return this;
    }

    /**
     * Kept across requests: a load-more appends to it, and only a successful refresh clears it.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_coupon_mine_list, container, false);
        recyclerView = (XRecyclerView) parentView.findViewById(R.id.coupon_lv);
        hintView = parentView.findViewById(R.id.hint);
        refreshView = (RelativeLayout) parentView.findViewById(R.id.refreshView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.g(true);
        recyclerView.f(true);
        recyclerView.d(true);
        recyclerView.l(-1);
        recyclerView.m(-1);
        recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingListener(refreshListener);
        recyclerView.setAdapter(adapter);
        recyclerView.n(hintView);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRefreshDelayed();
            }
        });
        // Posted once the list is set up; tapping the refresh view posts the same delayed call
        // again.
        finishRefreshDelayed();
    }

    /**
     * Adds the bottom spacing from R.dimen.my_coupon_card_margin, read in pixels. Skipped when
     * detached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置底部margin
        if (getActivity()!=null)
        recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.my_coupon_card_margin)));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void finishRefreshDelayed() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms later on the list's queue, so the field is checked again at that
                // time.
                if(recyclerView!=null){
                    recyclerView.L();
                }

            }
        }, 200);
    }

    /**
     * Inner (non-static) decoration that gives every laid-out child the same bottom gap and leaves
     * the other sides at 0. With 24 px, each row, including the last, gets 24 px beneath it.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int bottomSpacing;

        public SpacingDecoration(int spacing) {
            bottomSpacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = bottomSpacing;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    XRecyclerView.LoadingListener refreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // The refresh asks for the first page again; the cursor changes only on success.
            loadCoupons(true);
        }

        @Override
        public void onLoadMore() {
            loadCoupons(false);
        }
    };

    /**
     * 获取用户优惠券的接口
     *
     * @param refresh true 刷新，false 加载更多
     */
    private void loadCoupons(final boolean refresh) {
        // The cast requires the host to be a BaseActivity.
        LoginRedirectCallback<CouponListBackDataDTO> callback = new LoginRedirectCallback<CouponListBackDataDTO>((BaseActivity) getActivity()) {

            @Override
            protected void onSuccess(CouponListBackDataDTO data) {
                if (refreshView != null) {
                    refreshView.setVisibility(View.GONE);
                }
                if (recyclerView != null) {
                    // Unlike the celebrity list, J() runs before the data is processed, so it is
                    // called even if showCoupons throws.
                    recyclerView.J();
                }
                if (data != null) {
                    nextParam = data.getNextParam();
                    if (refresh) adapter.clear();
                    // A null value list skips showCoupons entirely, so after a refresh the rows
                    // are cleared while the hint keeps its previous visibility.
                    if (data.getValues() != null) {
                        showCoupons(data.getValues());
                    }
                }
            }

            @Override
            public void handleErrorCode(ErrorCode code) {
                super.handleErrorCode(code);
                // The refresh view appears only when no rows remain; a failed load-more keeps the
                // existing coupons visible.
                if (refreshView != null && adapter != null && adapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.J();
                }
            }
        };
        // An empty cursor asks for the first page; otherwise the request continues from the cursor
        // saved by the last success.
        OrderModule.getInstance().getCouponByType(callback, couponType, PAGE_SIZE, refresh ? "" : nextParam);
    }

    /**
     * 显示优惠券数据
     *
     * @param orders 优惠券集合
     */
    private synchronized void showCoupons(List<CouponDTO> orders) {
        List<BaseBinder> binderList = new ArrayList<>();
        // A null list adds nothing; only the hint visibility below is recomputed.
        int size = orders == null ? 0 : orders.size();
        for (int i = 0; i < size; i++) {
            CouponDTO coupon = orders.get(i);
            // Passing this lets each binder read getCouponType. The cast requires the host to be a
            // CouponManageActivity.
            binderList.add(new MineCouponBinder(((CouponManageActivity) getActivity()), coupon, this));
        }
        if (adapter != null) {
            adapter.addAll(BinderSectionType.LIST_ITEM, binderList);
        }
        // Uses the adapter's total item count, so an empty later page does not bring the hint back
        // while earlier coupons are listed.
        if (adapter.getItemCount() > 0) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets each MineCouponBinder, which holds this fragment, read the current type.
     */
    public int getCouponType() {
        return couponType;
    }
}
