/*
 * Lists coupons that can still be received in a pull-to-refresh XRecyclerView, with one
 * ToReceiveCouponBinder per coupon. Setup configures the list and loads at once. refresh, the
 * list's refresh listener and onRetryClick all reset the paging cursor and then request PAGE_SIZE
 * coupons from OrderModule. The callback stores the next cursor, hands the coupons to the binder
 * adapter's list section, and toggles the empty and loading views.
 */
package app.viewmodel;

import android.databinding.ObservableField;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.BinderAdapter;
import app.base.LoginRedirectCallback;
import app.binders.ToReceiveCouponBinder;
import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.eden.common.dto.order.CouponListBackDataDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * 待领取优惠券列表 View Model
 */
public class ReceivedCouponViewModel {
    private final static String TAG = ReceivedCouponViewModel.class.getSimpleName();

    /**
     * Activity passed to this instance.
     */
    private BaseActivity activity;
    private XRecyclerView recyclerView;
    private BinderAdapter<BinderSectionType, BinderViewType> binderGroup = new BinderAdapter<>();
    public ObservableField<Integer> loadingVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> emptyVisibility = new ObservableField<>(View.GONE);

    /**
     * Paging cursor sent with each request and replaced by every response's getNextParam. It
     * starts empty for the first page. refresh resets it to empty.
     */
    private String nextParam = "";
    /**
     * Number of coupons asked for in each request.
     */
    private static final int PAGE_SIZE = 20;

    public ReceivedCouponViewModel(BaseActivity activity, XRecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        setupRecyclerView();
    }

    /**
     * With a missing list or activity, the failure is only logged and no coupons are requested.
     */
    protected void setupRecyclerView() {
        if (recyclerView != null && activity != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.g(true);
            recyclerView.f(false);
            recyclerView.d(true);
            recyclerView.l(-1);
            recyclerView.m(-1);
            recyclerView.n(R.drawable.ic_pulltorefresh_arrow);
            recyclerView.a(refreshListener);
            recyclerView.setAdapter(binderGroup);
            recyclerView.addItemDecoration(new BottomSpaceDecoration(activity.getResources()
                    .getDimensionPixelSize(R.dimen.my_coupon_card_margin)));

            refresh();
        }
        else {
            FileLogger.getInstance().logError(TAG, "mRecycleView || mBaseActivity为空，绑定失败");
        }
    }

    /**
     * Its b callback runs refresh, which clears the cursor before requesting; a is left empty.
     */
    XRecyclerView.a_2 refreshListener =
            new XRecyclerView.a_2() {
                @Override
                public void a() {

                }

                @Override
                public void b() {
                    refresh();
                }
            };

    public void refresh() {
        nextParam = "";
        requestCoupons();
    }

    private void requestCoupons() {
        if (activity != null) {
            activity.showProgressDialog();
        }
        LoginRedirectCallback<CouponListBackDataDTO> callback = new LoginRedirectCallback<CouponListBackDataDTO>(
                activity) {
            @Override
            protected void onSuccess(CouponListBackDataDTO carPageDTO) {
                // J is called on the list in both this success path and the error path below.
                loadingVisibility.set(View.GONE);
                if (recyclerView != null) {
                    recyclerView.J();
                }
                // A null response changes nothing beyond hiding the loading view. A null values
                // list keeps the old items but still stores the new cursor.
                if (carPageDTO != null) {
                    nextParam = carPageDTO.getNextParam();
                    if (carPageDTO.getValues() != null) {
                        showCoupons(carPageDTO.getValues());
                    }
                }
            }

            @Override
            public void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
                // The loading view appears on failure only when the adapter is empty, so an error
                // after a successful load keeps the shown coupons.
                if (binderGroup != null && binderGroup.getItemCount() == 0) {
                    loadingVisibility.set(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.J();
                }
            }
        };

        OrderModule.getInstance().getToReceivedCouponList(callback, PAGE_SIZE, nextParam);
    }

    /**
     * Builds one binder per coupon and places them in the LIST_ITEM section; a null list passes an
     * empty binder list. The empty view then follows the adapter's item count: a response with 0
     * coupons shows it, and one with 3 coupons hides it.
     */
    private void showCoupons(List<CouponDTO> coupons) {
        List<ToReceiveCouponBinder> binders = new ArrayList<>();
        int count = coupons == null ? 0 : coupons.size();
        for (int i = 0; i < count; i++) {
            CouponDTO couponDTO = coupons.get(i);
            binders.add(new ToReceiveCouponBinder(activity, couponDTO));
        }
        if (binderGroup != null) {
            binderGroup.setSectionItems(BinderSectionType.LIST_ITEM, binders);
        }
        if (binderGroup.getItemCount() > 0) {
            emptyVisibility.set(View.GONE);
        }
        else {
            emptyVisibility.set(View.VISIBLE);
        }
    }

    public void onRetryClick(View view) {
        refresh();
    }

    /**
     * Adds the same bottom gap under every item and no top gap.
     */
    public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        private int bottom;

        public BottomSpaceDecoration(int margin) {
            this.bottom = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = bottom;
        }

    }
}
