/*
 * Lists the celebrities the user follows. Pages of PAGE_SIZE come from ConcernModule, with
 * pull-to-refresh and load-more. onCreateView finds the list, hint and refresh views,
 * onViewCreated configures the list, and onActivityCreated posts a delayed L() call on it; tapping
 * the refresh view posts the same call. Both load paths go through loadList. On success its
 * callback stores the returned cursor, clears the rows on a refresh and appends new binders
 * through showList; on error it shows the refresh view if the list is empty. showList casts the
 * host to MyConcernActivity, so only that activity can host this fragment.
 */
package com.tortevio.buyer.widget.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.base.LoginRedirectCallback;

import app.binders.ConcernCelebrityBinder;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.MyConcernActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ConcernCelebrityDTO;
import com.tortevio.eden.common.dto.order.CelebrityListBackDataDTO;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;
import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class CelebrityFragment extends BaseFragment {
    private static final String TAG = CelebrityFragment.class.getSimpleName();
    /**
     * Sent as the page size on every request, whether it is a refresh or a load-more.
     */
    private static final int PAGE_SIZE = 20;
    private XRecyclerView recyclerView;
    private View hintView;
    private RelativeLayout refreshView;
    /**
     * Request cursor: not sent on pull-to-refresh and replaced by getNextParam() after each
     * successful response.
     */
    private String nextParam = "";
    /**
     * Kept across requests: a load-more appends to it, and only a successful refresh clears it.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_celebrity_list, container, false);
        recyclerView = (XRecyclerView) parentView.findViewById(R.id.celebrity_list);
        hintView = parentView.findViewById(R.id.hint);
        refreshView = (RelativeLayout) parentView.findViewById(R.id.refreshView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    /**
     * Relies on the three views found in onCreateView, so it is called from onViewCreated and
     * never earlier.
     */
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
                // The tap does not load directly; it goes through the same delayed call used when
                // the activity is created.
                finishRefreshDelayed();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onViewCreated has configured the list, so recyclerView is set when the
        // post is made.
        finishRefreshDelayed();
    }

    public void finishRefreshDelayed() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Runnable runs 200 ms later on the list's own message queue, so the field is
                // checked again at that moment.
                if(recyclerView != null){
                    recyclerView.L();
                }

            }
        }, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    XRecyclerView.LoadingListener refreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // The refresh request starts over instead of continuing from the last page.
            loadList(true);
        }

        @Override
        public void onLoadMore() {
            loadList(false);
        }
    };

    /**
     * 获取我关注的玩儿名人接口
     *
     * @param refresh true 刷新，false 加载更多
     */
    private void loadList(final boolean refresh) {
        // The cast requires the host to be a BaseActivity; the callback is built for that
        // activity.
        LoginRedirectCallback<CelebrityListBackDataDTO> callback = new LoginRedirectCallback<CelebrityListBackDataDTO>((BaseActivity) getActivity()) {

            @Override
            protected void onSuccess(CelebrityListBackDataDTO data) {
                if (refreshView != null) {
                    // The refresh view is hidden on any success, even when data is null.
                    refreshView.setVisibility(View.GONE);
                }
                if (data != null) {
                    // With null data, both the cursor and the rows stay as they were. Otherwise, a
                    // refresh returning 20 items stores the new cursor, clears the rows and then
                    // shows those 20.
                    nextParam = data.getNextParam();
                    if (refresh) adapter.clear();
                    showList(data.getValues());
                }
                if (recyclerView != null) {
                    // J() is called after both a success and an error, so the list is released
                    // from its pending state either way.
                    recyclerView.J();
                }
            }

            @Override
            public void handleErrorCode(ErrorCode code) {
                super.handleErrorCode(code);
                // The refresh view appears only when nothing is listed; a failed load-more with
                // rows on screen keeps those rows visible.
                if (refreshView != null && adapter != null && adapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.J();
                }
            }
        };
        // A refresh requests the first page; load-more continues from nextParam.
        ConcernModule.getInstance().getConcernCelebrityList(callback, PAGE_SIZE, refresh ? "" : nextParam);
    }

    /**
     * 显示关注的名人数据
     *
     * @param orders 玩儿名人集合
     */
    private synchronized void showList(List<ConcernCelebrityDTO> orders) {
        // A null list gives a size of 0, so no binders are added and only the hint visibility is
        // updated.
        List<BaseBinder> binderList = new ArrayList<>();
        int size = orders == null ? 0 : orders.size();
        for (int i = 0; i < size; i++) {
            ConcernCelebrityDTO concernCelebrityDTO = orders.get(i);
            // The cast means a host other than MyConcernActivity throws a ClassCastException here.
            ConcernCelebrityBinder orderListBinder = new ConcernCelebrityBinder(((MyConcernActivity) getActivity()), concernCelebrityDTO);
            binderList.add(orderListBinder);
        }
        if (adapter != null) {
            adapter.addAll(BinderSectionType.LIST_ITEM, binderList);
        }
        // The check uses the adapter's total item count, not this page's size. An empty second
        // page after 20 rows keeps the hint hidden, while an empty first page shows it.
        if (adapter.getItemCount() > 0) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
    }
}
