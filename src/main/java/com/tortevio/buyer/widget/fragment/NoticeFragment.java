/*
 * Shows a paged list of notices and reports load outcomes to an optional ActionCallback. A
 * refresh, through the listener's a callback or refresh(), resets lastId to Long.MAX_VALUE and
 * loads with clearing. The b callback takes the last shown notice's id as the cursor and loads
 * without clearing. loadNotices passes lastId and PAGE_SIZE to MessageModule with a
 * LoginRedirectCallback. On success that callback wraps each NoticeDTO in a NoticeBinder; on error
 * it shows the reload bar. Fields are bound in onCreateView before setupViews uses them.
 */
package com.tortevio.buyer.widget.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.callback.ActionCallback;

import app.binders.NoticeBinder;

import app.base.LoginRedirectCallback;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.NoticeDTO;
import com.tortevio.sdk.module.consumer.message.MessageModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment  {

	private static final String TAG = NoticeFragment.class.getSimpleName();
	@Bind(R.id.hint)
	TextView hint;
	@Bind(R.id.recycleView)
	XRecyclerView recycleView;
	@Bind(R.id.reload)
	LinearLayout reload;
	private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();
	/**
	 * 0 until a refresh or load-more sets it; Long.MAX_VALUE after a refresh; otherwise the id of
	 * the last shown notice.
	 */
	private long lastId;
	// 加载监听
	private ActionCallback loadListener;

	private static final int PAGE_SIZE = 10;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_notice_list, container, false);
		ButterKnife.bind(this, root);
		return root;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (context == null) {
			context = getActivity();
		}
		setupViews(view);
	}
	
	private void setupViews(View view) {
		recycleView.a(adapter);
		recycleView.n(hint);
		setupRecyclerView();
		stopRefreshing();
	}

	private void setupRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recycleView.a(layoutManager);
		recycleView.g(true);
		recycleView.f(true);
		recycleView.d(true);
		recycleView.l(-1);
		recycleView.m(-1);
		recycleView.n(R.drawable.ic_pulltorefresh_arrow);// 设置下拉刷新箭头
		recycleView.a(refreshListener);
	}

	@OnClick({ R.id.reload })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.reload:
			// A reload click goes through stopRefreshing, which posts work to the list 200 ms
			// later.
			stopRefreshing();
			break;
		default:
			break;
		}
	}
	
	public void stopRefreshing() {
		// Switches to the UI thread, then waits 200 ms on the list's message queue; the null check
		// inside covers the view being unbound in between.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				recycleView.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (recycleView != null) {
							recycleView.L();
						}

					}
				}, 200);
			}
		});
	}
	
	XRecyclerView.a_2 refreshListener = new XRecyclerView.a_2() {
		@Override
		public void a() {
			lastId = Long.MAX_VALUE;
			loadNotices(true);
		}

		@Override
		public void b() {
			// With an empty adapter, lastId keeps its previous value before the load.
			if (adapter.getItemCount() > 0) {
				// The cast relies on showNotices being the only code here that adds items, each
				// one a NoticeBinder.
				NoticeBinder binder = (NoticeBinder) adapter.getItem(adapter.getItemCount()-1);
				lastId = binder.getNotice().getId();
			}
			loadNotices(false);
		}
	};
	
	private void loadNotices(final boolean refresh) {
		LoginRedirectCallback<List<NoticeDTO>> callback = new LoginRedirectCallback<List<NoticeDTO>>((BaseActivity) getActivity()) {
			@Override
			protected void handleErrorCode(ErrorCode errorCode) {
				super.handleErrorCode(errorCode);
				// The bar is switched only from GONE, so an INVISIBLE bar stays as it is.
				if (reload != null && View.GONE == reload.getVisibility()) {
					reload.setVisibility(View.VISIBLE);
				}
				if (recycleView != null) {
					recycleView.J();
				}
				// onAction fires only when the error leaves the list empty; once notices are
				// shown, the listener hears nothing about failures.
				if (0 == adapter.getItemCount() && null != loadListener) {
					loadListener.onAction();
				}
			}

			@Override
			protected void onSuccess(List<NoticeDTO> noticeList) {
				// The reload bar is hidden on any success, but onCancel fires only for a non-null
				// list.
				if (reload != null && reload.getVisibility() == View.VISIBLE) {
					reload.setVisibility(View.GONE);
				}
				if (noticeList != null) {
					// refresh is captured when loadNotices is called, so only a response to a
					// refresh request clears the adapter.
					if(refresh) {
						adapter.clear();
					}
					showNotices(noticeList);
					if (loadListener != null) {
						loadListener.onCancel();
					}
				}
			}
		};
		// The request uses the lastId current at call time; the callback runs later with the
		// result.
		MessageModule.getInstance().getNoticeList(callback, lastId, PAGE_SIZE);
	}
	
	/**
	 * Synchronized on the fragment, so batches cannot interleave. A null list counts as empty; for
	 * example, 3 notices become 3 binders.
	 */
	private synchronized void showNotices(List<NoticeDTO> noticeList) {
		List binders = new ArrayList();

		int noticeCount = (noticeList == null) ? 0 : noticeList.size();
		for (int i = 0; i < noticeCount; i++) {
			NoticeDTO noticeDTO = noticeList.get(i);
			NoticeBinder binder = new NoticeBinder(getActivity(), noticeDTO);
			binders.add(binder);
		}

		if (null != adapter) {
			adapter.addAll(BinderSectionType.LIST_ITEM, binders);
		}
	}

	public void refresh() {
		// Same effect as the pull-down callback a: the cursor resets and the next result replaces
		// the list.
		lastId = Long.MAX_VALUE;

		loadNotices(true);
	}

	
	public void setLoadListener(ActionCallback loadListener) {
		// Replaces any earlier listener; passing null turns reporting off.
		this.loadListener = loadListener;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	
}
