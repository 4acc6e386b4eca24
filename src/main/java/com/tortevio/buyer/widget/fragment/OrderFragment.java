/*
 * Shows one type of order as a paged list. Each page is fetched from the order module, each order
 * is wrapped in a list-item binder, and the binders are appended to one shared adapter. The
 * refresh listener pages through nextParam, the cursor that each response returns. The cursor is
 * reset to empty before a reload, so the first page is requested again. Load callbacks show or
 * hide the retry panel and the empty hint, and they check each view for null first, because the
 * views may already be unbound.
 */
package com.tortevio.buyer.widget.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binders.OrderListBinder;

import app.base.LoginRedirectCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.OrderManageActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.eden.common.dto.order.OrderListBackDataDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    private static final String TAG = OrderFragment.class.getSimpleName();
    private static final int PAGE_SIZE=20;

    @Bind(R.id.order_lv)
    XRecyclerView recycleView;
    @Bind(R.id.hint)
    TextView hint;
    @Bind(R.id.refreshTxt)
    TextView refreshTxt;
    @Bind(R.id.placeholder)
    ImageView placeholder;
    @Bind(R.id.refreshView)
    RelativeLayout refreshView;

    /**
     * The order category is sent with every request and passed to every binder. It stays 1 unless
     * setOrderType runs before a load.
     */
    private int orderType=1;
    /**
     * Paging cursor. Empty asks for the first page, and each successful response replaces it.
     */
    private String nextParam="";
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    public OrderFragment setOrderType(int orderType){
        this.orderType=orderType;
        return OrderFragment.this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Fills the @Bind fields through the generated binder. initView needs them to be non-null.
        ButterKnife.bind(this,view);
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

        recycleView.a(layoutManager);

        recycleView.g(true);
        recycleView.f(true);
        // 设置加载和刷新形式
        recycleView.d(true);
        recycleView.l(-1);
        recycleView.m(-1);
        recycleView.n(R.drawable.ic_pulltorefresh_arrow);

        recycleView.a(refreshListener);

        recycleView.a(adapter);

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLater();
            }
        });
        // Runs the same delayed step as a tap on the retry panel, once, when setup finishes.
        refreshLater();
    }


    // 刷新的监听
    XRecyclerView.a_2 refreshListener=new XRecyclerView.a_2() {
        @Override
        public void a() {
            // Clearing the cursor makes the request start from the first page, and because refresh
            // is true, onSuccess clears the adapter before adding rows.
            nextParam="";
            loadOrders(true);
        }

        @Override
        public void b() {
            // Keeps nextParam, so the request continues after the last page and its results are
            // appended.
            loadOrders(false);
        }
    };



    /**
     * 延迟500ms后刷新列表
     */
    public void refreshLater() {
        recycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be unbound during the 500 ms delay, which leaves this field null.
                if (recycleView != null) {
                    recycleView.L();
                }
            }
        }, 500);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * 加载订单列表
     *
     * @param refresh 是否为刷新，刷新时先清空列表
     */
    private void loadOrders(final boolean refresh) {
        LoginRedirectCallback callback = new LoginRedirectCallback<OrderListBackDataDTO>((BaseActivity) getActivity()) {
            @Override
            protected void onSuccess(OrderListBackDataDTO orderListBackDataDTO) {
                // Any successful response hides the retry panel, even one with a null body.
                if (refreshView != null) {
                    refreshView.setVisibility(View.GONE);
                }
                if (orderListBackDataDTO != null) {
                    nextParam = orderListBackDataDTO.getNextParam();
                    if (refresh) {
                        // The adapter is cleared only here, after new data has arrived, so old
                        // rows stay visible if the reload fails.
                        adapter.clear();
                    }
                    if (orderListBackDataDTO.getValues() != null) {
                        showOrders(orderListBackDataDTO.getValues());
                    }
                }
            }

            @Override
            public void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                if (recycleView != null) {
                    recycleView.J();
                }
                // The retry panel appears only when nothing is listed. A failed next-page load
                // leaves the existing rows in place.
                if (refreshView != null && adapter != null && adapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.VISIBLE);
                }
            }
        };

        // Sends the order type, a page size of 20 and the current cursor. The callback above
        // handles the reply.
        OrderModule.getInstance().getOrderByType(callback,orderType,PAGE_SIZE,nextParam);
    }



    /**
     * Each binder is given the host activity cast to OrderManageActivity, so this fragment must
     * live in that activity or the cast fails.
     */
    private synchronized void showOrders(List<OrderDTO> orderList) {
        List binderList=new ArrayList<>();
        int size = orderList == null ? 0 : orderList.size();
        for (int i = 0; i < size; i++) {
            OrderDTO orderDTO = orderList.get(i);
            binderList.add(new OrderListBinder((OrderManageActivity) getActivity(), orderDTO,orderType,this));
        }
        if (adapter != null) {
            adapter.addAll(BinderSectionType.LIST_ITEM, binderList);

            // The hint follows the adapter's total count, not this page's count. For example, an
            // empty third page after 40 rows keeps the hint hidden.
            if (hint != null && adapter.getItemCount() > 0) {
                hint.setVisibility(View.GONE);
            } else if (hint != null) {
                hint.setVisibility(View.VISIBLE);
            }
        }
    }


}
