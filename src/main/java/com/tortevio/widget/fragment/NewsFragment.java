/*
 * Lists news entries in an XRecyclerView backed by a BinderAdapter and wraps each NewsDTO in a
 * NewsItem. The pull listener keeps an id cursor in lastId: its a() resets it to Long.MAX_VALUE,
 * and its b() moves it to the id of the last item shown. loadNews builds a RequestCallback that,
 * on success, clears the list when isRefresh is true and then appends the new entries through
 * showNews.
 */
package com.tortevio.widget.fragment;

import app.adapter.BinderAdapter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import items.NewsItem;

import callback.RequestCallback;

import com.tortevio.R;
import com.tortevio.activity.BaseActivity;
import com.tortevio.binder.type.BinderSectionType;
import com.tortevio.binder.type.BinderViewType;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.NewsDTO;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {

    public static final String TAG = NewsFragment.class.getSimpleName();

    private static final int PAGE_SIZE = 10;

    private XRecyclerView recyclerView;
    private View hintView;
    /**
     * Id cursor; Long.MAX_VALUE is the starting value while nothing is loaded.
     */
    private long lastId = Long.MAX_VALUE;
    /**
     * Holds every displayed item; showNews appends to it and a refresh clears it.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> sections = new BinderAdapter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
        recyclerView = (XRecyclerView) view.findViewById(R.id.message_list);
        hintView = view.findViewById(R.id.hint);
        setupRecyclerView();
        scheduleRefreshComplete();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.b(LinearLayoutManager.VERTICAL);
        recyclerView.a(linearLayoutManager);
        recyclerView.g(false);
        recyclerView.f(false);
        recyclerView.d(true);
        recyclerView.l(-1);
        recyclerView.m(-1);
        recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.a(pullListener);
        recyclerView.a(sections);
    }

    /**
     * Does nothing when the fragment is detached, since getActivity() is then null.
     */
    public void scheduleRefreshComplete() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerView != null) {
                            }
                        }
                    }, 200);
                }
            });
        }
    }

    private void loadNews(boolean isRefresh) {
        // The host is cast to BaseActivity, so any other host type throws ClassCastException here.
        new RequestCallback<List<NewsDTO>>((BaseActivity) getActivity()) {
            @Override
            protected void onError(ErrorCode code) {
                super.onError(code);
                if (recyclerView != null) {
                    recyclerView.J();
                }
            }

            @Override
            protected void onSuccess(List<NewsDTO> news) {
                // A null result leaves the current list untouched.
                if (news != null) {
                    if (isRefresh) {
                        sections.clear();
                    }

                    showNews(news);
                }
            }
        };
    }

    /**
     * Synchronized on the fragment; all items from one response are added in a single addItems
     * call, and a null list adds nothing.
     */
    private synchronized void showNews(List<NewsDTO> newsList) {
        List<NewsItem> newses = new ArrayList<>();
        int count = newsList == null ? 0 : newsList.size();
        for (int i = 0; i < count; i++) {
            NewsDTO newsDTO = newsList.get(i);
            NewsItem newsItem = new NewsItem(getActivity(), newsDTO);
            newses.add(newsItem);
        }
        if (sections != null) {
            sections.addItems(BinderSectionType.LIST_ITEM, newses);
        }
    }

    XRecyclerView.a_2 pullListener = new XRecyclerView.a_2() {
        @Override
        public void a() {
            lastId = Long.MAX_VALUE;
        }

        @Override
        public void b() {
            // Guards the empty list, which has no last item to read. With three items loaded,
            // index 2 is read and its id becomes lastId.
            if (sections.getItemCount() > 0) {
                NewsItem item = (NewsItem) sections.getItem(sections.getItemCount() - 1);
                lastId = item.getData().getId();
            }
        }
    };

}
