/*
 * Shows a paged product list in a pull-to-refresh recycler view, with an optional banner row at
 * the top. refresh() clears the adapter, resets the page counter and, after 200 ms, requests the
 * banner (only when pageType is 1) and then the first product page. The listener's b() callback
 * requests each later page. Successful responses append binders to the one shared adapter, and
 * product and banner data are saved to CacheStore. On failure, cached data fills in, and the
 * reload view replaces the list whenever the adapter is empty.
 */
package com.tortevio.buyer.widget.fragment;

import app.adapter.BinderAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import bj.ProductBinder;

import bm.ActivityCallback;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.CacheStore;
import bz.JsonUtil;
import bz.LogUtils;
import bz.UrlRouter;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ADProductDTO;
import com.tortevio.eden.common.dto.product.ProductDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentPageProductSub extends BaseFragment {

    public static final String TAG = FragmentPageProductSub.class.getSimpleName();

    /**
     * Number of products asked for per request; it is passed unchanged to getProductList.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Next page to request. loadProductList sends the current value and then increments it, and a
     * failure or an empty page steps it back. Example: page is 1, so page 1 is requested and page
     * becomes 2; if that request fails, page returns to 1.
     */
    private int page = 1;

    /**
     * Set through setPageType; only the value 1 adds the banner request in refresh().
     */
    private int pageType;
    @Bind(R.id.reload)
    LinearLayout reload;
    private XRecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    /**
     * remoteLoaded becomes true after the first successful product page, and cacheLoaded after
     * cached products were shown once. Together they stop the failure path from adding the cached
     * list on top of live or already shown data. refresh() resets neither flag.
     */
    private AtomicBoolean remoteLoaded = new AtomicBoolean(false);
    private AtomicBoolean cacheLoaded = new AtomicBoolean(false);
    /**
     * Holds both banner and product rows. refresh clears it and every load appends to it, so
     * getDataCount decides whether the list or the reload view is visible.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter();

    /**
     * Registered on recyclerView in initRecyclerView; a() does nothing and b() fetches the next
     * page using the current page counter.
     */
    XRecyclerView.a_2 refreshListener = new XRecyclerView.a_2() {
        @Override
        public void a() {
        }

        @Override
        public void b() {
            loadProductList();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home_product_sub, null);

        recyclerView = (XRecyclerView) v.findViewById(R.id.card_list_product);

        // Fills reload and wires its click through the generated ViewBinder. onDestroyView unbinds
        // it, after which reload is null, which is why the callbacks check reload before using it.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.a(layoutManager);

        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.g(true);
        recyclerView.f(false);
        recyclerView.d(true);
        recyclerView.l(-1);
        recyclerView.m(-1);
        recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.a(refreshListener);

        recyclerView.a(adapter);

        // The first load runs here, so each new view rebuilds the list from page 1.
        refresh();


    }


    /**
     * Returns this so it can be chained. Call it before the view is created, because the first
     * refresh reads pageType.
     */
    public FragmentPageProductSub setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    /**
     * If called before onCreateView has found the recycler view, this only logs. Otherwise the
     * clear, the page reset and the loads run 200 ms later through the view's postDelayed.
     */
    public void refresh() {

        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null)
                        adapter.clear();

                    page = 1;


                    // The banner and product requests are both asynchronous. The banner is
                    // inserted at position 0, so it ends up above the products whichever response
                    // arrives first.
                    if (pageType == 1) {
                        loadBannerAd();
                    }

                    loadProductList();
                }
            }, 200);
        } else {
            LogUtils.getInstance().log(TAG, "Fragment 未初始化完毕");
        }

    }

    private void loadBannerAd() {


        ActivityCallback<List<ADProductDTO>> activityCallback =
                new ActivityCallback<List<ADProductDTO>>((BaseActivity) getActivity()) {

            @Override
            protected void onFailure(ErrorCode errorCode) {
                super.onFailure(errorCode);

                // Falls back to the banner list saved by an earlier successful onSuccess and
                // stored under the same key.
                List<ADProductDTO> list = JsonUtil.fromJson(CacheStore.get("home_product_banner"), new TypeToken<List<ADProductDTO>>() {
                }.getType());

                if (list != null && list.size() > 0) {

                    ProductBinder productBinder = new ProductBinder(FragmentPageProductSub.this.getActivity(), list, BinderViewType.HOME_PRODUCT_BANNER);
                    adapter.addItem(BinderSectionType.LIST_ITEM, productBinder, 0);
                }

                // reload is null once the views are unbound, and then the visibility switch is
                // skipped.
                if (reload == null) return;
                // If the adapter holds any banner or product row, the list is shown; otherwise the
                // reload view is shown so the user can retry through onClick.
                if (adapter != null && adapter.getDataCount() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                }

            }

            @Override
            protected void onSuccess(final List<ADProductDTO> list) {

                if (list != null && list.size() > 0) {

                    //去除没有关联商品的ad ；去除url不合法的ad
                    Iterator<ADProductDTO> it = list.iterator();
                    while (it.hasNext()) {
                        ADProductDTO dto = it.next();
                        if (dto == null || dto.getProductRecommend() == null) {
                            it.remove();
                        } else if (!TextUtils.isEmpty(dto.getTargetUrl()) && dto.getTargetUrl().startsWith("demoshop://") && !UrlRouter.canRoute(FragmentPageProductSub.this.getActivity(), dto.getTargetUrl())) {
                            it.remove();
                        }
                    }

                    // Only the filtered list is shown and cached. If filtering empties it, nothing
                    // is added and the earlier cache stays.
                    if (list.size() > 0) {
                    ProductBinder productBinder = new ProductBinder(FragmentPageProductSub.this.getActivity(), list, BinderViewType.HOME_PRODUCT_BANNER);
                    adapter.addItem(BinderSectionType.LIST_ITEM, productBinder, 0);

                    // The filtered list is turned into JSON and stored under the key that
                    // onFailure reads.
                    TaskManager.getInstance().submitTask(new Runnable() {
                        @Override
                        public void run() {
                            CacheStore.put("home_product_banner", JsonUtil.toJson(list));
                        }

                    });
                    }

                }

            }

        };

        ActivityModule.getInstance().getProductBannerAd(activityCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Shows the progress dialog and reruns refresh(); the dialog is cancelled by the product-list
     * callbacks.
     */
    @OnClick(R.id.reload)
    public void onClick() {

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }

        refresh();
    }

    /**
     * 加载商品列表
     */

    private void loadProductList() {

        // The dialog is shown for every page load, including loads from b(), and each product
        // callback cancels it.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
        final ActivityCallback<Page<ProductDTO>> activityCallback =
                new ActivityCallback<Page<ProductDTO>>((HomeActivity) getActivity()) {


                    @Override
                    protected void onFailure(ErrorCode errorCode) {
                        if (FragmentPageProductSub.this.getActivity() != null) {
                            ((BaseActivity) FragmentPageProductSub.this.getActivity()).cancelProgressDialog();
                        }
                        // Undoes the increment made when the request was sent, so the failed page
                        // is asked for again next time.
                        page--;

                        super.onFailure(errorCode);

                        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                            recyclerView.J();
                        }

                        // Cached products are used only when no live page has loaded and the cache
                        // has not been shown yet. Example: the first request fails, so the cached
                        // list is shown once; a second failure adds nothing.
                        if (!remoteLoaded.get() && !cacheLoaded.get()) {
                            List<ProductDTO> list = JsonUtil.fromJson(CacheStore.get("home_product_list"), new TypeToken<List<ProductDTO>>() {
                            }.getType());

                            if (list != null && list.size() > 0) {
                                showProducts(list);
                                cacheLoaded.set(true);
                            }
                        }

                        if (reload == null) return;
                        if (adapter != null && adapter.getDataCount() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            reload.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            reload.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void onSuccess(final Page<ProductDTO> result) {
                        if (FragmentPageProductSub.this.getActivity() != null) {
                            ((BaseActivity) FragmentPageProductSub.this.getActivity()).cancelProgressDialog();
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.J();

                        if (reload != null && reload.getVisibility() == View.VISIBLE)
                            reload.setVisibility(View.GONE);

                        if (result != null && result.getValues() != null) {
                            // An empty page rolls the counter back, so the next b() asks for the
                            // same page again. Example: page 3 returns no items, so page goes from
                            // 4 back to 3.
                            if (result.getValues().size() <= 0) page--;

                            // Only the first successful page is written to the cache. remoteLoaded
                            // is never cleared, so later refreshes do not rewrite it.
                            if (!remoteLoaded.get()) {
                                remoteLoaded.set(true);

                                TaskManager.getInstance().submitTask(new Runnable() {
                                    @Override
                                    public void run() { // 保存到文件里面
                                        CacheStore.put("home_product_list", JsonUtil.toJson(result.getValues()));
                                    }
                                });
                            }
                            showProducts(result.getValues());

                        } else {
                            // 结果为空
                            LogUtils.getInstance().log(TAG, "返回数据为空");
                        }
                    }
                };

        // Post-increment: the request uses the current page, and the counter moves on at once,
        // before any response arrives.
        ActivityModule.getInstance().getProductList(activityCallback, PAGE_SIZE, page++);

    }

    /**
     * Wraps each product in a NORMAL_ITEM ProductBinder and appends them all in one addItems call;
     * a null list gives an empty call. The method is synchronized on the fragment instance.
     */
    private synchronized void showProducts(final List<ProductDTO> values) {

        List binders = new ArrayList<>();
        int i = 0, length = values == null ? 0 : values.size();
        for (; i < length; i++) {
            ProductDTO value = values.get(i);

            ProductBinder productBinder = new ProductBinder(getActivity(), value, BinderViewType.NORMAL_ITEM);

            binders.add(productBinder);
        }

        if (adapter != null) {
            adapter.addItems(BinderSectionType.LIST_ITEM, binders);
        }
    }

}
