/*
 * Shows a paged list of notices in an XRecyclerView backed by a BinderAdapter. The pull listener
 * drives loading: a() resets the lastId cursor to Long.MAX_VALUE and reloads with isRefresh true,
 * while b() moves the cursor to the id of the last item shown and loads more. loadNotices asks
 * MessageModule for PAGE_SIZE notices relative to lastId. Its callback replaces the list on a
 * refresh and appends otherwise, wrapping each NoticeDTO in a NoticeItem. scheduleRefreshComplete
 * posts a call to the list 200 ms after view setup.
 */
package com.tortevio.widget.fragment;

import app.adapter.BinderAdapter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import items.NoticeItem;

import callback.RequestCallback;

import com.tortevio.R;
import com.tortevio.activity.BaseActivity;
import com.tortevio.binder.type.BinderSectionType;
import com.tortevio.binder.type.BinderViewType;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.NoticeDTO;
import com.tortevio.sdk.module.message.MessageModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment {

    private static final String TAG2 = NoticeFragment.class.getSimpleName();

    private XRecyclerView noticeList;
    private View hintView;
    private static final int PAGE_SIZE = 10;
    /**
     * Starts at 0 and is set only by the pull listener, which assigns it before each loadNotices
     * call.
     */
    private long lastId;
    private BinderAdapter<BinderSectionType, BinderViewType> sections = new BinderAdapter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }

        initViews(view);
    }

    private void initViews(View view) {
        noticeList = (XRecyclerView) view.findViewById(R.id.notice_lv);
        noticeList.a(sections);
        hintView = view.findViewById(R.id.hint);
        noticeList.n(hintView);
        setupRecyclerView();
        scheduleRefreshComplete();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.b(LinearLayoutManager.VERTICAL);
        noticeList.a(linearLayoutManager);
        noticeList.g(true);
        noticeList.f(true);
        noticeList.d(true);
        noticeList.l(-1);
        noticeList.m(-1);
        noticeList.n(R.drawable.ic_pulltorefresh_arrow);
        noticeList.a(pullListener);
    }

    public void scheduleRefreshComplete() {
        // getActivity() is used without a null check, so this must run while the fragment is
        // attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noticeList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (noticeList != null) {
                            noticeList.L();
                        }
                    }
                }, 200);
            }
        });
    }

    private void loadNotices(boolean isRefresh) {

        RequestCallback<List<NoticeDTO>> callback = new RequestCallback<List<NoticeDTO>>((BaseActivity) getActivity()) {
            @Override
            protected void onError(ErrorCode code) {
                super.onError(code);
                if (noticeList != null) {
                    noticeList.J();
                }
            }

            @Override
            protected void onSuccess(List<NoticeDTO> data) {
                if (data != null) {
                    // On a refresh the old rows are cleared before the new page is appended, so
                    // the list shows only the latest first page.
                    if (isRefresh) {
                        sections.clear();
                    }
                    showNotices(data);
                }
            }
        };

        // Cursor paging: lastId and a page size of 10 go to MessageModule. For example, after a
        // refresh lastId is Long.MAX_VALUE; if the last row then has id 120, the next b() sends
        // 120.
        MessageModule.getInstance().getNoticeList(callback, lastId, PAGE_SIZE);
    }

    /**
     * Synchronized on the fragment; builds one NoticeItem per DTO and adds them in a single call,
     * so a null or empty list adds nothing.
     */
    private synchronized void showNotices(List<NoticeDTO> newses) {
        List<NoticeItem> news = new ArrayList<>();
        int count = newses == null ? 0 : newses.size();
        for (int i = 0; i < count; i++) {
            NoticeDTO noticeDTO = newses.get(i);
            NoticeItem noItem = new NoticeItem(getActivity(), noticeDTO);
            news.add(noItem);
        }
        if (sections != null) {
            sections.addItems(BinderSectionType.LIST_ITEM, news);
        }
    }

    XRecyclerView.a_2 pullListener = new XRecyclerView.a_2() {
        @Override
        public void a() {
            lastId = Long.MAX_VALUE;
            loadNotices(true);
        }

        @Override
        public void b() {
            // With no rows yet, lastId keeps its previous value, which is 0 before any refresh.
            if (sections.getItemCount() > 0) {
                NoticeItem item = (NoticeItem) sections.getItem(sections.getItemCount() - 1);
                lastId = item.getData().getId();
            }
            loadNotices(false);
        }
    };
}
