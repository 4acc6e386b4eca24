/*
 * Builds a home product list in one recycler view from three requests: channel covers, a banner
 * and paged products, all feeding a single BinderAdapter. refresh clears the adapter, resets
 * paging and schedules the covers first and the banner plus products later; onStart and the reload
 * button both go through it. Each successful response is serialized into CacheStore through
 * TaskManager. On failure, each loader reads its cached list back and switches between the list
 * and the reload view depending on whether the adapter has rows. ScrollListener tells HomeActivity
 * which way the list scrolled.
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

import binders.ProductBinder;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.ActivityCallback;

import utils.CacheStore;
import utils.JsonUtil;
import utils.LogUtils;
import utils.UrlRouter;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.business.reuse.widget.viewgroup.FMXRecyclerView;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ADProductDTO;
import com.tortevio.eden.common.dto.ProductCoverDTO;
import com.tortevio.eden.common.dto.product.ProductDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentPageProduct extends BaseFragment {
    public final static String TAG = FragmentPageProduct.class.getSimpleName();
    /**
     * Number of products asked for in each page request; pageIndex counts pages starting from 1.
     */
    private static final int PAGE_SIZE = 20;

    @Bind(R.id.reload)
    LinearLayout reload;

    LinearLayoutManager layoutManager;

    private FMXRecyclerView recyclerView;

    /**
     * Set on the first onStart so the first start always refreshes; later starts refresh only when
     * the adapter is empty.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Direction of the last scroll seen by ScrollListener: true for a positive scrollY, false
     * otherwise. It starts as true.
     */
    private AtomicBoolean scrollingUp = new AtomicBoolean(true);

    /**
     * Next product page to request. loadProducts sends the current value and then increments it,
     * and an empty page or a failure decrements it again. Example: the first call sends 1 and
     * leaves 2; if that call fails it drops back to 1, so page 1 is asked for again.
     */
    private int pageIndex = 1;

    /**
     * Becomes true on the first product response that carries a list. Only that page is written to
     * the cache, and once the flag is set a failure no longer falls back to the cache.
     */
    private AtomicBoolean listLoaded = new AtomicBoolean(false);

    /**
     * Keeps the cached product list from being added more than once, even when several requests
     * fail.
     */
    private AtomicBoolean cacheLoaded = new AtomicBoolean(false);

    /**
     * The single adapter for covers, banner and product rows, all held as binders in the LIST_ITEM
     * section. Every loader inserts into it, and refresh clears it.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<BinderSectionType, BinderViewType>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // recyclerView and reload are assigned only here, so both stay null until the view is
        // created; refresh checks recyclerView for that reason.
        View view = inflater.inflate(R.layout.fragment_home_product, null);
        recyclerView = (FMXRecyclerView) view.findViewById(R.id.card_list_product);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setScrollCallback(new ScrollListener());
        // The host must be a HomeActivity, or the cast below throws a ClassCastException.
        setupRecyclerView();
        ((HomeActivity) getActivity()).setIgnoreView(view);
    }


    /**
     * Requests the banner ads and inserts them as one HOME_PRODUCT_BANNER binder. On failure it
     * falls back to the last cached banner list.
     */
    private void loadBanner() {
        ActivityCallback<List<ADProductDTO>> callback = new ActivityCallback<List<ADProductDTO>>((BaseActivity) getActivity()) {
            @Override
            protected void onSuccess(final List<ADProductDTO> data) {
                if (null != data && data.size() > 0) {
                    Iterator<ADProductDTO> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        ADProductDTO id = iterator.next();
                        if (!TextUtils.isEmpty(id.getTargetUrl()) && id.getTargetUrl().startsWith("tortevio://")) {
                            if (!UrlRouter.canRoute(getActivity(), id.getTargetUrl())) {
                                iterator.remove();
                            }
                        }
                    }

                    // Filtering may leave the list empty, in which case nothing is inserted or
                    // cached.
                    if (data.size() > 0) {
                    ProductBinder binder = new ProductBinder(
                            getActivity(), data, BinderViewType.HOME_PRODUCT_BANNER);
                    // the banner goes below the channel covers when they are already shown
                    if (adapter.getItemCount() > 0 && adapter.getBinder(0).getViewType() == BinderViewType.HOME_PRODUCT_COVER) {
                        adapter.insertBinder(BinderSectionType.LIST_ITEM, binder, 1);
                    } else {
                        adapter.insertBinder(BinderSectionType.LIST_ITEM, binder, 0);
                    }
                    // The filtered list is stored under home_product_banner so that onFailure can
                    // rebuild the banner from it later.
                    TaskManager.getInstance().submitTask(new Runnable() {
                        @Override
                        public void run() {
                            CacheStore.put("home_product_banner", JsonUtil.toJson(data));
                        }
                    });
                    }
                }
            }

            @Override
            protected void onFailure(ErrorCode error) {
                super.onFailure(error);
                // Rebuilds the banner from the list that onSuccess stored last; when there is no
                // cache, nothing is inserted. The cached entries do not pass through UrlRouter
                // again.
                String banner_str = CacheStore.get("home_product_banner");
                List<ADProductDTO> cache_banners = JsonUtil.fromJson(banner_str, new TypeToken<List<ADProductDTO>>() {
                }.getType());
                if (null != cache_banners && cache_banners.size() > 0) {
                    ProductBinder binder = new ProductBinder(
                            getActivity(), cache_banners, BinderViewType.HOME_PRODUCT_BANNER);
                    if (adapter.getItemCount() > 0 && adapter.getBinder(0).getViewType() == BinderViewType.HOME_PRODUCT_COVER) {
                        adapter.insertBinder(BinderSectionType.LIST_ITEM, binder, 1);
                    } else {
                        adapter.insertBinder(BinderSectionType.LIST_ITEM, binder, 0);
                    }
                }
                // Shows the list if the adapter has any rows and otherwise shows the reload view
                // instead. reload is checked for null because onDestroyView's unbind clears it
                // while a request may still be in flight.
                if (recyclerView != null && reload != null) {
                    if (adapter != null && adapter.getItemCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        reload.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        reload.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        ActivityModule.getInstance().getProductBannerAd(callback);
    }

    /**
     * Applies the FMXRecyclerView settings, then attaches pullListener and the shared adapter.
     */
    private void setupRecyclerView() {
        recyclerView.g(true);
        recyclerView.f(false);
        recyclerView.d(true);
        recyclerView.l(-1);
        recyclerView.m(-1);

        recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingListener(pullListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only b does any work: it requests the page at the current pageIndex and appends it. a is
     * empty.
     */
    XRecyclerView.LoadingListener pullListener = new XRecyclerView.LoadingListener() {
        @Override
        public void a() {
        }

        @Override
        public void b() {
            loadProducts();
        }
    };

    /**
     * Revisiting a fragment that already has rows keeps its loaded pages; a refresh happens only
     * on the first start or when the adapter is empty.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!started.get()) {
            started.set(true);
            refresh();
        } else {
            if (null != adapter && adapter.getItemCount() <= 0) {
                refresh();
            }
        }
    }

    /**
     * Clears every row, restarts paging at 1, and posts the loads on the list view: covers after
     * 600 ms, then the banner and the first product page after 2000 ms. Covers always go to
     * position 0, and the banner goes to 1 when it finds covers at 0, so when covers arrive first
     * the banner lands below them. If the view does not exist yet, nothing is loaded and only a
     * log line is written.
     */
    public void refresh() {
        if (adapter != null)
            adapter.clear();
        pageIndex = 1;
        if (activity != null) {
            ((HomeActivity) activity).showProgressDialog();
        }
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadChannelCovers();
                }
            }, 600);
        } else {
            LogUtils.getInstance().log(TAG, "Fragment 未初始化完毕");
        }
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadBanner();
                    loadProducts();
                }
            }, 2000);
        } else {
            LogUtils.getInstance().log(TAG, "Fragment 未初始化完毕");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding, which sets reload to null; callbacks that finish later
        // check reload before touching it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handler for the reload button: it shows the progress dialog and rebuilds the whole list
     * through refresh.
     */
    @OnClick(R.id.reload)
    public void onClick() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
        refresh();
    }

    /**
     * 获取频道信息表
     */
    private void loadChannelCovers() {
        // Covers are filtered the same way as banner entries, then inserted at position 0 as one
        // HOME_PRODUCT_COVER binder and cached under home_product_channel. On this path the
        // progress dialog is dismissed only when the response list was non-empty before filtering.
        ActivityCallback<List<ProductCoverDTO>> productCoverCall = new ActivityCallback<List<ProductCoverDTO>>(
                (BaseActivity) getActivity()) {
            @Override
            protected void onSuccess(final List<ProductCoverDTO> data) {
                if (null != data && data.size() > 0) {
                    Iterator<ProductCoverDTO> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        ProductCoverDTO id = iterator.next();
                        if (id.getTargetUrl() != null && id.getTargetUrl().startsWith("tortevio://")) {
                            if (!UrlRouter.canRoute(getActivity(), id.getTargetUrl())) {
                                iterator.remove();
                            }
                        }
                    }

                    if (data.size() > 0) {
                        ProductBinder binder = new ProductBinder(
                                getActivity(), data, BinderViewType.HOME_PRODUCT_COVER);
                        adapter.insertBinder(BinderSectionType.LIST_ITEM, binder, 0);

                        TaskManager.getInstance().submitTask(new Runnable() {
                            @Override
                            public void run() {
                                CacheStore.put("home_product_channel", JsonUtil.toJson(data));
                            }
                        });
                    }
                    if (FragmentPageProduct.this.activity != null) {
                        ((HomeActivity) FragmentPageProduct.this.activity).cancelProgressDialog();
                    }
                }
            }

            @Override
            protected void onFailure(ErrorCode error) {
                super.onFailure(error);
                // On failure, any cached covers go to position 0. The visibility switch changes
                // reload only when its state differs, and the dialog is dismissed whenever the
                // activity is attached.
                String banner_str = CacheStore.get("home_product_channel");
                List<ProductCoverDTO> cache_channels = JsonUtil.fromJson(banner_str, new TypeToken<List<ProductCoverDTO>>() {
                }.getType());
                if (null != cache_channels && cache_channels.size() > 0) {
                    ProductBinder binder = new ProductBinder(
                            getActivity(), cache_channels, BinderViewType.HOME_PRODUCT_COVER);
                    adapter.insertBinder(BinderSectionType.LIST_ITEM, binder, 0);
                }
                if (recyclerView != null && reload != null) {
                    if (adapter != null && adapter.getItemCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        if (reload.getVisibility() == View.VISIBLE)
                            reload.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        if (reload.getVisibility() == View.GONE)
                            reload.setVisibility(View.VISIBLE);
                    }
                }
                if (FragmentPageProduct.this.activity != null) {
                    ((HomeActivity) FragmentPageProduct.this.activity).cancelProgressDialog();
                }
            }
        };
        ActivityModule.getInstance().getProductCoverList(productCoverCall);
    }

    /**
     * 获取商品信息
     */
    private void loadProducts() {
        // Requests one page of PAGE_SIZE products at the current pageIndex and then advances the
        // index. Both callbacks dismiss the dialog shown here.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
        ActivityCallback<Page<ProductDTO>> productCall = new ActivityCallback<Page<ProductDTO>>(
                (HomeActivity) getActivity()) {

            @Override
            protected void onSuccess(final Page<ProductDTO> page) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).cancelProgressDialog();
                }
                // Every successful response, including an empty one, shows the list and hides
                // reload before the null check below.
                recyclerView.setVisibility(View.VISIBLE);
                if (reload != null && reload.getVisibility() == View.VISIBLE)
                    reload.setVisibility(View.GONE);
                if (page == null || page.getValues() == null) {
                    LogUtils.getInstance().log(TAG, "返回数据为空");
                    return;
                }
                // An empty page undoes the increment made when the request was sent, so the next
                // load asks for the same page again. The empty list still goes to addProducts,
                // which builds no binders from it.
                if (page.getValues().size() <= 0) {
                    pageIndex--;
                }
                // Only the first page that has a list is cached; it serves as the fallback when a
                // later first load fails.
                if (!listLoaded.get()) {
                    listLoaded.set(true);
                    TaskManager.getInstance().submitTask(new Runnable() {
                        @Override
                        public void run() {
                            String result = JsonUtil.toJson(page.getValues());
                            CacheStore.put("home_product_list", result);
                        }
                    });
                }
                addProducts(page.getValues());
            }

            @Override
            protected void onFailure(ErrorCode error) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).cancelProgressDialog();
                }
                // Undoes the increment so that the failed page is requested again next time.
                pageIndex--;
                super.onFailure(error);
                if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.J();
                }
                // The cache is used only while no live page has arrived and the cache has not been
                // added yet, so cached rows are never added twice or after live product rows.
                if (!listLoaded.get()) {
                    if (!cacheLoaded.get()) {
                        String cache = CacheStore.get("home_product_list");
                        List<ProductDTO> cache_products = JsonUtil.fromJson(cache, new TypeToken<List<ProductDTO>>() {
                        }.getType());
                        if (null != cache_products && cache_products.size() > 0) {
                            addProducts(cache_products);
                            cacheLoaded.set(true);
                        }
                    }
                }
                if (recyclerView != null && reload != null) {
                    if (adapter != null && adapter.getItemCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        reload.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        reload.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        ActivityModule.getInstance().getProductList(productCall, PAGE_SIZE,
                pageIndex++);
    }

    /**
     * Wraps each product in a NORMAL_ITEM binder and appends the whole batch to LIST_ITEM in one
     * call; a null list produces an empty batch. synchronized lets only one call build and append
     * at a time.
     */
    private synchronized void addProducts(List<ProductDTO> products) {
        List<ProductBinder> binders = new ArrayList<>();
        int length = products == null ? 0 : products.size();
        for (int i = 0; i < length; i++) {
            ProductDTO dto = products.get(i);
            binders.add(new ProductBinder(getActivity(), dto, BinderViewType.NORMAL_ITEM));
        }
        if (adapter != null)
            adapter.addBinders(BinderSectionType.LIST_ITEM, binders);
    }

    /**
     * Returns the flag object itself, so holders see every later update that onScroll makes.
     */
    public AtomicBoolean getScrollingUp() {
        return scrollingUp;
    }


    /**
     * 滚动视图监听器
     */
    class ScrollListener implements FMXRecyclerView.ScrollCallback {
        /**
         * Ignores the event when the first row is a product or a banner. Otherwise, including when
         * the adapter is empty, a positive scrollY sets scrollingUp to true and zero or a negative
         * value sets it to false, and each case calls refreshHomeBar on the host.
         */
        @Override
        public void onScroll(float scrollY) {
            if (adapter != null && adapter.getItemCount() > 0) {
                if (adapter.getBinder(0).getViewType() == BinderViewType.NORMAL_ITEM
                        || adapter.getBinder(0).getViewType() == BinderViewType.HOME_PRODUCT_BANNER) {
                    return;
                }
            }
            if (scrollY > 0f) {
                if (getActivity() != null) {
                    scrollingUp.set(true);
                    ((HomeActivity) getActivity()).refreshHomeBar();
                }
            } else {
                if (getActivity() != null) {
                    scrollingUp.set(false);
                    ((HomeActivity) getActivity()).refreshHomeBar();
                }
            }
        }

        /**
         * Passes the pull-down event on to the host HomeActivity.
         */
        @Override
        public void onPullDown() {
            ((HomeActivity) getActivity()).hidePullDownNarrow();
        }
    }
}
