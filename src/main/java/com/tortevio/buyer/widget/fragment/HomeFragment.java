/*
 * Shows a two-column product feed: a full-width banner row, a full-width hot-sales row and then
 * paged product cells, all held as binders in one BinderAdapter. refresh clears the adapter,
 * resets paging and the seen-ID list, then sends the banner, hot-sales and product-list requests.
 * Further pages come from the list listener calling loadProductList. Each callback inserts its
 * binder and switches between the list and the reload view, and a tap on reload starts refresh
 * again. The banner list and the first product page are saved to preferences in the background and
 * read back when their request fails.
 */
package com.tortevio.buyer.widget.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.base.LoginRedirectCallback;
import app.binders.HomeProductBinder;
import app.util.AppInfoUtils;
import app.util.GsonUtils;
import app.util.PrefsUtil;
import app.util.FileLogger;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ProductCoverDTO;
import com.tortevio.eden.common.dto.product.ProductDTO;
import com.tortevio.eden.common.dto.product.ProductHotSalesDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseFragment {
    /**
     * Log tag for the empty-response errors written through FileLogger.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Set by the first onStart so the full load happens once; later starts reload only when the
     * adapter is empty.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    private XRecyclerView recyclerView;// 商品列表列表
    private static final int PAGE_SIZE = 20;
    /**
     * IDs of products shown since the last refresh, from live pages or the cached list; later
     * pages are filtered against it to drop repeats.
     */
    private List<Long> loadedProductIds = new ArrayList<>();
    /**
     * Page number the next product request will send; starts at 1 and refresh sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Set once the first successful product page is queued for saving; it is never reset, so only
     * the first page after this fragment was created is cached.
     */
    private AtomicBoolean cacheSaved=new AtomicBoolean(false);
    /**
     * Set after the cached product list has been appended, so a later failure does not append it a
     * second time.
     */
    private AtomicBoolean cacheLoaded = new AtomicBoolean(false);
    /**
     * Holds banner and hot-sales binders at the front and product binders after them; the span
     * lookup and the hot-sales insert both read item view types from it.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the XML root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_home_product, null);
        recyclerView = (XRecyclerView) view.findViewById(R.id.card_list_product);
        recyclerView.h(true);
        // Binds the reload field and its click handler; reload stays null until this runs, which
        // is why the callbacks check it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Created in onViewCreated; its span lookup gives each product one of the two spans and every
     * other row both.
     */
    GridLayoutManager layoutManager;

    /** 商品栏目位置*/

    public class ProductSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Only views tagged with the product_tag string get offsets; banner and hot-sale rows keep
         * zero. Cells with the same parity as a left-column product get card_margin on the left and
         * banner_and_card_margin on the right, and the others get the reverse. Example: a left
         * product at 3 means 3, 5, 7 get card_margin left, while 4, 6 get it right.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if(view != null && getActivity().getResources().getString(R.string.product_tag).equals(view.getTag())){
                // The position of a left-column product, whose parity decides the sides. A banner
                // or hot-sale row arriving after the products moves them down, so it is taken from
                // each cell's span.
                int firstProductPosition = position - ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                // Example: with the banner at 0 and hot sales at 1, cell 2 (span 0) and cell 3
                // (span 1) both yield 2, so the else branch puts card_margin on the left of 2 and
                // on the right of 3.
                if(firstProductPosition % 2 != 0){
                    if(position % 2 != 0){
                        outRect.left = getActivity().getResources().getDimensionPixelSize(R.dimen.home_banner_card_margin);
                        outRect.right = getActivity().getResources().getDimensionPixelSize(R.dimen.home_banner_and_card_margin);
                    }else{
                        outRect.left = getActivity().getResources().getDimensionPixelSize(R.dimen.home_banner_and_card_margin);
                        outRect.right = getActivity().getResources().getDimensionPixelSize(R.dimen.home_banner_card_margin);
                    }
                }else{
                    if(position % 2 == 0){
                        outRect.left = getActivity().getResources().getDimensionPixelSize(R.dimen.home_banner_card_margin);
                        outRect.right = getActivity().getResources().getDimensionPixelSize(R.dimen.home_banner_and_card_margin);
                    }else{
                        outRect.left = getActivity().getResources().getDimensionPixelSize(R.dimen.home_banner_and_card_margin);
                        outRect.right = getActivity().getResources().getDimensionPixelSize(R.dimen.home_banner_card_margin);
                    }
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置为两列网格样式
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // 轮播图和热销占满一行，商品每行两个
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a banner at 0 and hot sales at 1 each fill a whole row, so the products
                // at 2 and 3 share the next row.
                return adapter.getItem(position).getViewType() == BinderViewType.NORMAL_ITEM ? 1 : 2;
            }
        });
        recyclerView.a(layoutManager);
        // A new view starts with no seen IDs, so products from an earlier view are not dropped as
        // duplicates on the next load.
        loadedProductIds.clear();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // 配置列表样式、监听器、适配器及间距
        recyclerView.g(true);
        recyclerView.f(false);
        recyclerView.d(true);
        recyclerView.l(-1);

        recyclerView.m(-1);

        recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.a(refreshListener);
        recyclerView.a(adapter);
        // RecyclerView adds up the offsets of every decoration it holds, so running this twice on
        // one list would double the margins.
        recyclerView.a(new ProductSpacingDecoration ());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start after creation does a full load. Later starts, after onStop, reload only
        // when the adapter holds nothing, for example when every request failed and no cache
        // existed.
        if (!started.get()) {
            started.set(true);
            refresh();
        } else {
            //判断加载过图片，请求失败
            if (adapter != null) {
                if (adapter.getCount() <= 0) {
                    refresh();
                }
            }
        }
    }

    /**
     * Its a restarts the whole feed through refresh, and its b requests the next product page
     * through loadProductList.
     */
    XRecyclerView.a_2 refreshListener = new XRecyclerView.a_2() {
        @Override
        public void a() {
            refresh();
        }

        @Override
        public void b() {
            loadProductList();
        }
    };

    /**
     * The adapter, page number and seen IDs are reset before the three requests go out, so page 1
     * is sent and no old ID hides a product on the new first page.
     */
    public void refresh() {
        if (adapter != null)
            adapter.clear();
        pageNumber = 1;
        loadedProductIds.clear();
        if (context != null) {
            ((HomeActivity) context).showProgressDialog();
        }
        // 加载轮播图
        loadBanner();
        // 加载热销商品
        loadHotSales();
        // 加载商品列表
        loadProductList();
    }

    // 加载轮播图
    private void loadBanner() {
        // On error the banner is rebuilt from the last saved copy; on success the covers are
        // filtered, shown at position 0 and saved.
        LoginRedirectCallback callback = new LoginRedirectCallback<List<ProductCoverDTO>>((BaseActivity) getActivity()) {

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                // Reads the last banner list written by onSuccess; if it yields null or an empty
                // list, no banner row is added.
                String json=PrefsUtil.getString("home_product_channel");
                Type type = new TypeToken<List<ProductCoverDTO>>() {
                }.getType();
                List<ProductCoverDTO> productCoverDTOs=GsonUtils.fromJsonList(json, type);
                if(productCoverDTOs!=null && productCoverDTOs.size()>0){
                    HomeProductBinder productBinder = new HomeProductBinder((HomeActivity) getActivity(), productCoverDTOs, BinderViewType.HOME_PRODUCT_BANNER);
                    adapter.addAllWithSync(BinderSectionType.LIST_ITEM, productBinder, 0);
                }
                // Shows the list if the adapter holds anything, the cached banner included;
                // otherwise it shows reload so a tap can start refresh again.
                if (recyclerView != null && reload != null) {
                    if (adapter != null && adapter.getCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        if (reload.getVisibility() == View.VISIBLE)
                            reload.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        if (reload.getVisibility() != View.VISIBLE)
                            reload.setVisibility(View.VISIBLE);
                    }
                }
                if (HomeFragment.this.context != null) {
                    ((HomeActivity) HomeFragment.this.context).cancelProgressDialog();
                }
            }

            @Override
            protected void onSuccess(List<ProductCoverDTO> productCoverDTOs) {
                // The progress dialog is cancelled here only when the response was non-empty.
                if (productCoverDTOs != null && productCoverDTOs.size() > 0) {
                    Iterator<ProductCoverDTO> iterator = productCoverDTOs.iterator();
                    while(iterator.hasNext()) {
                        ProductCoverDTO productCoverDTO = iterator.next();
                        // Covers whose target URL starts with this scheme are kept only if
                        // AppInfoUtils.matchesPageType accepts them for this activity; covers with
                        // a null URL or another prefix are never removed here.
                        if(productCoverDTO.getTargetUrl() != null && productCoverDTO.getTargetUrl().startsWith("tortevio://")) {
                            if (!AppInfoUtils.matchesPageType(getActivity(), productCoverDTO.getTargetUrl())) {
                                iterator.remove();
                            }
                        }
                    }
                    // Checked again because the filter may have removed every cover; in that case
                    // nothing is shown and the previous saved copy is left in place.
                    if(productCoverDTOs != null && productCoverDTOs.size() > 0) {
                        HomeProductBinder productBinder = new HomeProductBinder((HomeActivity) getActivity(), productCoverDTOs, BinderViewType.HOME_PRODUCT_BANNER);
                        adapter.addAllWithSync(BinderSectionType.LIST_ITEM, productBinder, 0);
                        // A final reference for the background task, which writes the filtered
                        // list as JSON under the key that handleErrorCode reads.
                        final List<ProductCoverDTO> data = productCoverDTOs;
                        TaskManager.getInstance().submitTask(new Runnable() {

                            @Override
                            public void run() {
                                PrefsUtil.putString("home_product_channel",GsonUtils.toJson(data));
                            }
                        });
                    }
                    if (HomeFragment.this.context != null) {
                        ((HomeActivity) HomeFragment.this.context).cancelProgressDialog();
                    }
                }
            }

        };
        ActivityModule.getInstance().getProductBanner(callback);
    }

    // 热销列表
    private void loadHotSales() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
        LoginRedirectCallback callback = new LoginRedirectCallback<List<ProductHotSalesDTO>>((HomeActivity) getActivity()) {

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).cancelProgressDialog();
                }
                if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.J();
                }
            }

            @Override
            protected void onSuccess(List<ProductHotSalesDTO> productDTOs) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).cancelProgressDialog();
                }

                // Shows the list and hides reload on any success, even when the response is empty.
                recyclerView.setVisibility(View.VISIBLE);
                if (reload != null && reload.getVisibility() == View.VISIBLE)
                    reload.setVisibility(View.GONE);

                if (productDTOs != null && productDTOs.size() > 0) {
                    HomeProductBinder productBinder = new HomeProductBinder((HomeActivity) getActivity(), productDTOs, BinderViewType.HOME_PRODUCT_HOT_SALES);
                    // Keeps the banner first: hot sales go in at 1 when a banner is already at 0,
                    // and at 0 otherwise. Example: if the banner callback runs later, it is
                    // inserted at 0 in front of hot sales, which gives the same order.
                    if(adapter.getCount()>0 && adapter.getItem(0).getViewType()== BinderViewType.HOME_PRODUCT_BANNER){
                        adapter.addAllWithSync(BinderSectionType.LIST_ITEM, productBinder, 1);
                    }else{
                        adapter.addAllWithSync(BinderSectionType.LIST_ITEM, productBinder, 0);
                    }
                } else {
                    // Only logs the empty response; no hot-sales row is inserted.
                    FileLogger.getInstance().logError(TAG, "返回数据为空");
                }
            }

        };
        ActivityModule.getInstance().getHotSalesList(callback);
    }

    // 加载商品列表
    private void loadProductList() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }

        LoginRedirectCallback callback = new LoginRedirectCallback<Page<ProductDTO>>((HomeActivity) getActivity()) {

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).cancelProgressDialog();
                }
                // Undoes the increment made when the request was sent, so the next load asks for
                // the same page. Example: requesting page 3 leaves pageNumber at 4, and this
                // failure sets it back to 3.
                pageNumber--;
                super.handleErrorCode(errorCode);
                // Cached products are used only when no page has been saved by this fragment
                // instance and the cache has not already been shown.
                if(cacheSaved.get()==false && cacheLoaded.get()==false) {
                    String json = PrefsUtil.getString("home_product_list");
                    Type type = new TypeToken<List<ProductDTO>>() {
                    }.getType();
                    List<ProductDTO> productDTOs = GsonUtils.fromJsonList(json, type);
                    if (productDTOs != null && productDTOs.size() > 0) {
                        for (ProductDTO productDTO : productDTOs) {
                            // Registers the cached IDs so that later live pages skip products
                            // already shown from the cache.
                            if (null != productDTO && !loadedProductIds.contains(productDTO.getProductId())) {
                                loadedProductIds.add(productDTO.getProductId());
                            }
                        }
                        appendProducts(productDTOs);
                        cacheLoaded.set(true);
                    }
                }
                // Visibility follows the adapter, which may now hold the cached products or the
                // banner and hot-sales rows.
                if (recyclerView != null && reload != null) {
                    if (adapter != null && adapter.getCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        reload.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        reload.setVisibility(View.VISIBLE);
                    }
                }
                if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.J();
                }
            }

            @Override
            protected void onSuccess(final Page<ProductDTO> page) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).cancelProgressDialog();
                }
                recyclerView.setVisibility(View.VISIBLE);
                if (reload != null && reload.getVisibility() == View.VISIBLE)
                    reload.setVisibility(View.GONE);

                // A null page or null values list only logs an error; the list has already been
                // made visible.
                if (page != null && page.getValues() != null) {
                    // An empty page steps pageNumber back, so the next load asks for the same page
                    // number again.
                    if(page.getValues().size() <= 0) {
                        pageNumber--;
                    }
                    // Only the first successful page is saved, on the TaskManager task; it becomes
                    // the fallback that handleErrorCode reads.
                    if(cacheSaved.get()==false) {
                        cacheSaved.set(true);
                        TaskManager.getInstance().submitTask(new Runnable() {

                            @Override
                            public void run() {
                                PrefsUtil.putString("home_product_list", GsonUtils.toJson(page.getValues()));
                            }
                        });
                    }
                    //remove duplicated
                    Iterator<ProductDTO> iterator = page.getValues().iterator();
                    // Removes products whose ID was already seen on earlier pages or in the cached
                    // data, and records each new ID; null entries are neither checked nor
                    // recorded.
                    while (iterator.hasNext()) {
                        ProductDTO productDTO = iterator.next();
                        if(null != productDTO){
                            if(loadedProductIds.contains(productDTO.getProductId())){
                                iterator.remove();
                                continue;
                            }
                            loadedProductIds.add(productDTO.getProductId());
                        }
                    }
                    appendProducts(page.getValues());
                } else {
                    FileLogger.getInstance().logError(TAG, "返回数据为空");
                }
            }
        };
        // pageNumber++ sends the current number and then advances the field for the next call;
        // handleErrorCode and empty pages step it back.
        ActivityModule.getInstance().getProductList(callback, PAGE_SIZE, pageNumber++);
    }

    // 添加商品列表
    private synchronized void appendProducts(List<ProductDTO> dtos) {
        // Synchronized on the fragment. It wraps each product in a one-span NORMAL_ITEM binder and
        // appends them all at the end of the adapter in a single addAll.
        List list = new ArrayList();
        // A null list counts as empty, so addAll receives an empty list.
        int size = dtos == null ? 0 : dtos.size();
        for (int i = 0; i < size; i++) {
            ProductDTO productDTO = dtos.get(i);
            HomeProductBinder productBinder = new HomeProductBinder((HomeActivity) getActivity(), productDTO, BinderViewType.NORMAL_ITEM);
            list.add(productBinder);
        }
        if (adapter != null)
            adapter.addAll(BinderSectionType.LIST_ITEM, list);
    }

    /**
     * Reached through the ViewBinder's listener on the reload view, which the callbacks show when
     * the adapter ends up empty; a tap restarts the full load.
     */
    @OnClick(R.id.reload)
    public void onClick() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }

        refresh();
    }

    /**
     * Null before ButterKnife.bind and again after the unbind in onDestroyView.
     */
    @Bind(R.id.reload)
    LinearLayout reload;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets reload to null; the reload checks in later callbacks then skip their visibility
        // changes.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
