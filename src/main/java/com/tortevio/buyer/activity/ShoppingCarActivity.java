/*
 * Shopping cart screen built with data binding. onCreate inflates the bound layout, creates a
 * CartViewModel with load and error listeners and hands it to the binding, then configures the
 * XRecyclerView with sectionData as its adapter. onResume and onRefreshView show a progress dialog
 * and have the view model load the cart into that same sectionData; the list listener's a()
 * reloads with true instead. The right title button toggles edit mode and redraws the rows.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import app.viewmodel.CartViewModel;

import app.databinding.ShoppingCarBinding;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

/**
 * 购物车页面
 */
public class ShoppingCarActivity extends BaseActivity {

	private ShoppingCarBinding binding;
	private CartViewModel adapter;
	private XRecyclerView recyclerView;
	private BinderAdapter<BinderSectionType, BinderViewType> sectionData = new BinderAdapter<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initBinding must run first, because setupRecyclerView reads binding.shoppingCarList and
		// the listeners it installs call adapter.
		initBinding();
		initViews();
	}

	private void initBinding() {
		binding = (ShoppingCarBinding) setDataBindingContentView(R.layout.activity_shopping_car);
		adapter = new CartViewModel(this);
		adapter.setLoadListener(visibilityListener);
		// onRefreshShoppingCarList is set by a field initializer, so it already exists when
		// onCreate runs; its only action is to call H() on the list.
		adapter.setErrorListener(onRefreshShoppingCarList);

		binding.setViewModel(adapter);
	}

	private void initViews() {
		initTitle();
		setupRecyclerView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every return to the foreground, including the first one after onCreate, so
		// the cart is fetched each time the page is shown.
		loadCart();
	}

	private void initTitle() {
		setTitle("我的购物车");
		showRightButton(View.GONE);
	}

	private void setupRecyclerView() {
		recyclerView = binding.shoppingCarList;
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.a(linearLayoutManager);
		recyclerView.g(false);
		recyclerView.f(true);
		recyclerView.d(false);
		recyclerView.a(loadMoreListener);
		recyclerView.l(-1);
		recyclerView.m(-1);
		recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		recyclerView.a(sectionData);
	}

	XRecyclerView.a_2 loadMoreListener = new XRecyclerView.a_2() {
		@Override
		public void a() { // 重新加载购物车
			adapter.loadCart(true, sectionData);
		}

		@Override
		public void b() {

		}
	};

	private void loadCart() {
		if (getIntent() != null) {
			showProgressDialog();
			adapter.loadCart(false, sectionData);
		}
	}

	@Override
	protected void onRefreshView() {
		showProgressDialog();
		adapter.loadCart(false, sectionData);
	}


	@Override
	public void onClickRightButton(View view) {
		if (adapter != null) {

			// Example: from normal mode the flag becomes true, the button reads "完成" and f(false)
			// is called. The next tap reverses all three, with "编辑" and f(true).
			adapter.setEditMode(!adapter.isEditMode());
			if (adapter.isEditMode()) { // 是编辑模式
				setRightButtonText("完成");
				recyclerView.f(false);

			} else {
				setRightButtonText("编辑");
				recyclerView.f(true);
			}
			if (sectionData != null) {
				sectionData.notifyItemRangeChanged(0, sectionData.getItemCount() + 1);
			}
		}
	}

	@Override
	protected void showRefreshView() {
		if (refreshView != null) {
			refreshView.setVisibility(View.VISIBLE);
			// The right button is hidden while the refresh view shows and made visible again in
			// hideRefreshView.
			showRightButton(View.GONE);
			if (recyclerView != null) {
				recyclerView.H();
			}
		}
	}

	@Override
	protected void hideRefreshView() {
		if (refreshView != null) {
			refreshView.setVisibility(View.GONE);
			showRightButton(View.VISIBLE);
		}
	}

	public interface RefreshListener{
		void onRefresh();
	}

	public ShoppingCarActivity.RefreshListener onRefreshShoppingCarList = new ShoppingCarActivity.RefreshListener() {
		@Override
		public void onRefresh() {
			if (recyclerView != null) {
				recyclerView.H();
			}
		}
	};

}
