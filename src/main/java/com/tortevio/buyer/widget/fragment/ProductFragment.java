/*
 * Lists the user's followed products in pages fetched from the concern module, and appends each
 * page's binders to one adapter. The refresh listener pages with nextParam, the cursor returned by
 * each response. It resets the cursor to empty on reload, so the adapter is cleared when the new
 * first page arrives. Views are found by id in onCreateView. The delayed refreshLater step is
 * first posted from onActivityCreated, after initView has set up the list.
 */
package com.tortevio.buyer.widget.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binders.ConcernProductBinder;

import app.base.LoginRedirectCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.MyConcernActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ConcernProductDTO;
import com.tortevio.eden.common.dto.order.ProductListBackDataDTO;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {
    private static final String TAG = ProductFragment.class.getSimpleName();
    private static final int PAGE_SIZE=20;

    private XRecyclerView listView;
    private View hintView;
    private RelativeLayout refreshView;

    /**
     * Paging cursor. Empty asks for the first page, and each successful response replaces it.
     */
    private String nextParam="";
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        // The views are looked up by id here. initView relies on fragment_product_list containing
        // all three of them.
        listView = (XRecyclerView) view.findViewById(R.id.product_lv);
        hintView = view.findViewById(R.id.hint);
        refreshView = (RelativeLayout) view.findViewById(R.id.refreshView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected void initView() {


        // 设置LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        listView.a(layoutManager);
        listView.g(true);
        listView.f(true);
        // 设置加载和刷新形式
        listView.d(true);
        listView.l(-1);
        listView.m(-1);
        listView.n(R.drawable.ic_pulltorefresh_arrow);

        listView.a(refreshListener);
        listView.a(adapter);
        listView.n(hintView);

        // A tap on the retry panel repeats the delayed step used on startup.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLater();
            }
        });

    }



    // 刷新的监听
    XRecyclerView.a_2 refreshListener=new XRecyclerView.a_2() {
        @Override
        public void a() {
            // An empty cursor requests the first page, and refresh=true makes onSuccess clear the
            // adapter before adding rows.
            nextParam="";
            loadProducts(true);
        }

        @Override
        public void b() {
            // Reuses the stored cursor, so the next page is appended.
            loadProducts(false);
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated in the fragment lifecycle, so listView, its listener and
        // its adapter are already set up.
        refreshLater();
    }

    /**
     * 延迟200ms后刷新列表
     */
    public void refreshLater() {
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listView != null) {
                    listView.L();
                }
            }
        }, 200);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 加载关注的商品列表
     *
     * @param refresh 是否为刷新，刷新时先清空列表
     */
    private void loadProducts(final boolean refresh) {
        LoginRedirectCallback callback = new LoginRedirectCallback<ProductListBackDataDTO>((BaseActivity) getActivity()) {
            @Override
            protected void onSuccess(ProductListBackDataDTO backDataDTO) {
                // Any success hides the retry panel, even one with a null body.
                if (refreshView != null) {
                    refreshView.setVisibility(View.GONE);
                }

                if (backDataDTO != null) {
                    nextParam = backDataDTO.getNextParam();
                    // The adapter is cleared only once new data has arrived, so old rows stay if
                    // the reload fails.
                    if (refresh) {
                        adapter.clear();
                    }
                    if (backDataDTO.getValues() != null) {
                        showProducts(backDataDTO.getValues());
                    }
                }
                // J is called on both the success path and the error path, so the list receives it
                // however the request ends.
                if (listView != null) {
                    listView.J();
                }
            }

            @Override
            public void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                // The retry panel appears only when the list is empty. A failed next-page load
                // keeps the existing rows.
                if (refreshView != null && adapter != null && adapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.VISIBLE);
                }
                if (listView != null) {
                    listView.J();
                }
            }
        };


        // Sends a page size of 20 and the current cursor. No type filter applies to followed
        // products.
        ConcernModule.getInstance().getConcernProductList(callback,PAGE_SIZE,nextParam);

    }

    /**
     * Each binder casts the host to MyConcernActivity, so this fragment must live in that
     * activity.
     */
    private synchronized void showProducts(List<ConcernProductDTO> productList) {
        List binderList=new ArrayList<>();
        int size = productList == null ? 0 : productList.size();
        for (int i = 0; i < size; i++) {
            ConcernProductDTO productDTO = productList.get(i);
            binderList.add(new ConcernProductBinder((MyConcernActivity) getActivity(), productDTO));
        }
        if (adapter != null) {
            adapter.addAll(BinderSectionType.LIST_ITEM, binderList);
        }

        // Visibility follows the adapter's total count. For example, a first page of 0 items shows
        // the hint, while an empty third page after 40 items keeps it hidden.
        if (adapter.getItemCount() > 0) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
    }


}
