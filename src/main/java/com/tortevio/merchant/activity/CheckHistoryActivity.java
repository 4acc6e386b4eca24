/*
 * Lists the merchant's order verification records ten at a time in an XRecyclerView. Loading
 * starts from a delayed call in refresh; the listener's onRefresh and onLoadMore set the shared
 * pageIndex and call loadHistory, which requests that page and appends each record as a
 * ConsumeRecordBinder, clearing old rows first only for a refresh.
 */
package com.tortevio.merchant.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.order.ConsumedRecordListDTO;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;
import app.adapter.ConsumeRecordBinder;
import app.session.ForceLogoutCallback;

import java.util.ArrayList;
import java.util.List;

/**商家端订单验证记录页面*/
public class CheckHistoryActivity extends BaseActivity{

    /**
     * Package-private so the generated binder in this package can assign them.
     */
    @Bind(R.id.check_list)XRecyclerView recycleView;
    @Bind(R.id.hint)TextView hint;

    private static final int PAGE_SIZE = 10;
    private int pageIndex = 1;
    private BinderAdapter<BinderSectionType, BinderViewType> adapter = new BinderAdapter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_history);
        // Must come after setContentView and before initRecycler, which uses the bound fields.
        ButterKnife.bind(this);
        setTitle("验证记录");
        initRecycler();
        refresh();
    }

    private void initRecycler() {
        recycleView.setEmptyView(hint);// 设置emtpy view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.g(true);// 设置footer
        recycleView.f(true);// 设置header
        recycleView.d(true);// 设置item动画开关
        recycleView.setRefreshProgressStyle(-1);// 设置下拉刷新颜色
        recycleView.setLoadingMoreProgressStyle(-1);// 设置上拉刷新颜色
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);// 设置下拉头和footer的指示器箭头
        // Field initializers run at construction, before onCreate, so scrollListener is already
        // set here.
        recycleView.setLoadingListener(scrollListener);
        recycleView.setAdapter(adapter);
    }

    public void refresh(){
        // The call is posted with a 200 ms delay, so it runs after onCreate has returned.
        recycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recycleView.L();
            }
        }, 200L);
    }

    XRecyclerView.LoadingListener scrollListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            loadHistory(true);
        }

        // Example: 20 rows loaded gives 20 % 10 == 0 and page 20/10+1 = 3; 15 rows gives 15/10+2 =
        // 3; an empty list gives page 1.
        @Override
        public void onLoadMore() {
            // 按已加载条数推算下一页页码
            pageIndex = adapter.getDataCount() % PAGE_SIZE == 0 ? adapter.getDataCount()/PAGE_SIZE+1 : adapter.getDataCount()/PAGE_SIZE+2;
            loadHistory(false);
        }
    };

    /**
     * clear is true only from onRefresh; rows are cleared only on success with a non-null value
     * list, so a failed refresh leaves the old rows shown.
     */
    private void loadHistory(final boolean clear) {
        ForceLogoutCallback<Page<ConsumedRecordListDTO>> callback = new ForceLogoutCallback<Page<ConsumedRecordListDTO>>(this) {
            @Override
            protected void onSuccess(Page<ConsumedRecordListDTO> consumedRecordListDTOPage) {
                if (recycleView != null) {
                    recycleView.J();
                }
                if (consumedRecordListDTOPage != null && consumedRecordListDTOPage.getValues() != null) {
                    if (clear) adapter.clear();
                    addRecords(consumedRecordListDTOPage.getValues());
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                if (recycleView != null) {
                    recycleView.J();
                }
                // Only codes 1208 and 1210 show the server message; any other error code is passed
                // over silently.
                switch (errorCode.code) {
                    case 1208:
                    case 1210:
                        showMessage(errorCode.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        // pageIndex is read when the request is made, so the listener must set it before calling
        // loadHistory.
        MerchantOrderModule.getInstance().getCheckHistory(callback, (long) PAGE_SIZE, pageIndex);
    }

    /**
     * A null list counts as zero records, so an empty binder list is added; each record becomes
     * one binder in the LIST_ITEM section, in list order.
     */
    private synchronized void addRecords(List<ConsumedRecordListDTO> records) {
        List<ConsumeRecordBinder> binders = new ArrayList<>();
        int count = records == null ? 0 : records.size();
        ConsumedRecordListDTO dto;
        for (int i = 0; i < count; i ++) {
            dto = records.get(i);
            binders.add(new ConsumeRecordBinder(this, dto));
        }
        if (adapter != null) {
            adapter.addBinders(BinderSectionType.LIST_ITEM, binders);
        }

    }
}
