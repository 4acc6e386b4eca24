/*
 * Shows news in a vertical XRecyclerView backed by a BinderAdapter. Each NewsDTO becomes a
 * NewsBinder appended to the adapter's list-item section. lastId is a paging cursor that one
 * listener callback resets to Long.MAX_VALUE and the other sets to the id of the last shown item.
 * loadNews builds a LoginRedirectCallback whose success handler clears the adapter on a refresh
 * and then appends.
 */
package com.tortevio.buyer.widget.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binders.NewsBinder;

import app.base.LoginRedirectCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.NewsDTO;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {
	
	public static final String TAG = NewsFragment.class.getSimpleName();

	private View hintView;
	private XRecyclerView messageList;
	private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
	/**
	 * Starts at Long.MAX_VALUE, which a reset puts back; otherwise it holds the id of the
	 * adapter's last news item.
	 */
	private long lastId = Long.MAX_VALUE;
	private static final int PAGE_SIZE = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_news_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (context == null) {
			context = getActivity();
		}
		// Views are looked up directly from the inflated root rather than through field binding.
		messageList = (XRecyclerView) view.findViewById(R.id.message_list);
		hintView = view.findViewById(R.id.hint);

		setupList();
		stopRefreshing();
	}
	
	private void setupList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		messageList.a(layoutManager);
		messageList.g(false);
		messageList.f(false);
		messageList.d(true);
		messageList.l(-1);
		messageList.m(-1);
		messageList.n(R.drawable.ic_pulltorefresh_arrow);// 设置下拉刷新箭头
		messageList.a(refreshListener);
		messageList.a(adapter);
	}
	
	XRecyclerView.a_2 refreshListener = new XRecyclerView.a_2() {
		@Override
		public void a() {
			// Resets the cursor to its starting value without touching the adapter.
			lastId = Long.MAX_VALUE;
		}

		@Override
		public void b() {
			// On an empty adapter, lastId keeps whatever value it already had.
			if (adapter.getItemCount() > 0) {
				// The cast relies on showNews being the only code here that adds items, each one a
				// NewsBinder.
				NewsBinder binder = (NewsBinder) adapter.getItem(adapter.getItemCount()-1);
				lastId = binder.getNews().getId();
			}
		}
	};
	
	public void stopRefreshing() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					messageList.postDelayed(new Runnable() {

						@Override
						public void run() {
							if (messageList != null) {
							}

						}
					}, 200);
				}
			});
		}
	}
	
	private void loadNews(final boolean refresh) {
			new LoginRedirectCallback<List<NewsDTO>>((BaseActivity) getActivity()) {
			@Override
			protected void handleErrorCode(ErrorCode errorCode) {
				super.handleErrorCode(errorCode);
				// messageList is set only in onViewCreated, so the check covers a result that
				// arrives before then.
				if (messageList != null) {
					messageList.J();
				}
			}

			@Override
			protected void onSuccess(List<NewsDTO> newsList) {
				// A null list leaves the adapter untouched even on a refresh, so the old items
				// stay.
				if (newsList != null) {
					if(refresh) {
						adapter.clear();
					}
					showNews(newsList);
				}
			}
		};
	}
	
	/**
	 * Synchronized on the fragment, so two result batches cannot interleave while binders are
	 * built and added.
	 */
	private synchronized void showNews(List<NewsDTO> newsList) {
		List binders = new ArrayList();
		
		// A null list counts as empty. For example, a 3-item list yields 3 binders, while null
		// yields none and addAll receives an empty list.
		int newsCount = (newsList == null) ? 0 : newsList.size();
		for (int i = 0; i < newsCount; i++) {
			NewsDTO newsDTO = newsList.get(i);
			NewsBinder binder = new NewsBinder(getActivity(), newsDTO);
			binders.add(binder);
		}
		
		if (null != adapter) {
			adapter.addAll(BinderSectionType.LIST_ITEM, binders);
		}
	}
	
	
}
