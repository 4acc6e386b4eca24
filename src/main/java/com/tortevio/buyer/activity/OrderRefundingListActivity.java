/*
 * Shows the buyer's refund records in a paged XRecyclerView, fetching ten per request through
 * OrderModule.getRefundOrderList. onCreate binds the hint and list views with ButterKnife,
 * configures the list, and calls refresh to schedule the first load. refreshListener's a() and
 * onRefreshView reset pageIndex to 1 and replace the list. Its b() works out the next page from
 * how many items the adapter already holds and appends to the list. showRefundRecords turns each
 * returned record into a RefundListBinder row.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.binders.RefundListBinder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.RefundRecordDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundingListActivity extends BaseActivity {

    /**
     * Package-private so the generated ViewBinder can assign them. They are null until
     * ButterKnife.bind runs in onCreate, so initRecyclerView must come after that call.
     */
    @Bind(R.id.hint)
    TextView hint;
    @Bind(R.id.check_list)
    XRecyclerView recycleView;
    private final static int PAGE_SIZE = 10;

    /**
     * Pages are counted from 1, and each request sends the current value.
     */
    private int pageIndex = 1;
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refunding_list);
        ButterKnife.bind(this);
        setTitle("退款");
        initRecyclerView();
        refresh();
    }

    private void initRecyclerView() {
        recycleView.n(hint);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.a(manager);
        recycleView.g(true);
        recycleView.f(true);
        recycleView.d(true);
        recycleView.l(-1);
        recycleView.m(-1);
        recycleView.n(R.drawable.ic_pulltorefresh_arrow);
        recycleView.a(refreshListener);
        recycleView.a(adapter);
    }

    XRecyclerView.a_2 refreshListener = new XRecyclerView.a_2() {
        @Override
        public void a() {
            pageIndex = 1;
            loadRefundList(true);
        }

        @Override
        public void b() {
            // Next page from the items held: 20 items gives 20 % 10 == 0, so the page is 20 / 10 +
            // 1 = 3; 23 items gives 23 / 10 + 2 = 4.
            pageIndex = adapter.getDataCount() % PAGE_SIZE == 0 ? adapter.getDataCount() / PAGE_SIZE + 1 : adapter.getDataCount() / PAGE_SIZE + 2;
            loadRefundList(false);
        }
    };

    public void refresh() {
        // Defers recycleView.L() by 200 ms on the view's message queue rather than calling it
        // directly from onCreate.
        recycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recycleView.L();
            }
        }, 200);
    }

    private void loadRefundList(final boolean isRefresh) {
        LoginRedirectCallback<Page<RefundRecordDTO>> callback = new LoginRedirectCallback<Page<RefundRecordDTO>>(this) {
            @Override
            protected void onSuccess(Page<RefundRecordDTO> result) {
                // The view may be gone when the response arrives, hence the null check; J() is
                // called on both the success and the error path.
                if (recycleView != null) {
                    recycleView.J();
                }
                if (result != null && result.getValues() != null) {
                    // A refresh clears the old rows only once a usable page has arrived, so a null
                    // result keeps the previous list.
                    if (isRefresh) {
                        adapter.clear();
                    }
                    // The inherited visibilityListener, when set, gets onCancel for every non-null
                    // page, even an empty one.
                    if (OrderRefundingListActivity.this.visibilityListener != null) {
                        OrderRefundingListActivity.this.visibilityListener.onCancel();
                    }
                    showRefundRecords(result.getValues());
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                if (recycleView != null) {
                    recycleView.J();
                }
                // Only codes 1208 and 1210 show their message; all other codes are silent here.
                switch (errorCode.code) {
                    case 1208:
                    case 1210:
                        showMessage(errorCode.getMessage());
                        break;
                }
                // onAction fires only when no rows are held, so an error while paging a non-empty
                // list leaves the list as it is.
                if (adapter.getDataCount() == 0 && OrderRefundingListActivity.this.visibilityListener != null) {
                    OrderRefundingListActivity.this.visibilityListener.onAction();
                }
            }
        };
        // Page size is sent as a long, with pageIndex as the caller set it just before.
        OrderModule.getInstance().getRefundOrderList(callback, (long) PAGE_SIZE, pageIndex);
    }

    /**
     * Wraps each record in a RefundListBinder and appends them all under LIST_ITEM in one call; a
     * null list appends an empty batch.
     */
    private synchronized void showRefundRecords(List<RefundRecordDTO> refundRecordDTOs) {
        List binders = new ArrayList<>();
        int size = refundRecordDTOs == null ? 0 : refundRecordDTOs.size();
        RefundRecordDTO dto;
        for (int i = 0; i < size; i++) {
            dto = refundRecordDTOs.get(i);
            binders.add(new RefundListBinder(this, dto));
        }
        if (adapter != null) {
            adapter.addItems(BinderSectionType.LIST_ITEM, binders);
        }
    }

    @Override
    public void onRefreshView() {
        // Same reset as the listener's a(): back to page 1, replacing the list.
        pageIndex = 1;
        loadRefundList(true);
    }

}
