/*
 * Loads a refund's step history from either the merchant or the buyer SDK module. It fills a
 * BinderAdapter with one RefundFlowAdapter row per step. Both loaders share onRefundFlowLoaded,
 * which can clear the adapter, appends the rows and then calls refreshView.onCancel; error codes
 * call refreshView.onAction instead. Either notification reaches the screen only if setRefreshView
 * was called before the response arrives.
 */
package app.refundmodel;

import android.databinding.ObservableInt;
import android.view.View;

import app.adapter.BinderAdapter;
import app.base.LoginRedirectCallback;
import app.net.callback.ActionCallback;
import app.session.ForceLogoutCallback;
import app.ui.refund.RefundFlowAdapter;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.RefundFlowDTO;
import com.tortevio.sdk.module.consumer.refund.BuyerRefundModule;
import com.tortevio.sdk.module.merchant.refund.MerchantRefundModule;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import java.util.ArrayList;
import java.util.List;

public class RefundFlowViewModel {

    public ObservableInt progressVisibility = new ObservableInt(View.GONE);

    /**
     * Passed to the request callbacks and to each row adapter.
     */
    BaseActivity activity;

    ActionCallback refreshView;

    public RefundFlowViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载卖家退款流程
     *
     * @param refresh 是否刷新列表
     */
    public void loadMerchantRefundFlow(boolean refresh, long taobaoRefundId, BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        // The merchant request uses ForceLogoutCallback and the buyer request uses
        // LoginRedirectCallback; both route success and error codes the same way.
        ForceLogoutCallback<List<RefundFlowDTO>> callback = new ForceLogoutCallback<List<RefundFlowDTO>>(activity) {
            @Override
            protected void onSuccess(List<RefundFlowDTO> segments) {
                onRefundFlowLoaded(refresh, segments, adapter);
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // On failure the adapter is left untouched; only the refresh listener is told.
                if (refreshView != null) {
                    refreshView.onAction();
                }
            }
        };
        MerchantRefundModule.getInstance().getRefundFlowList(taobaoRefundId, callback);
    }

    /**
     * Only switches the observable; neither loader calls it.
     */
    public void showProgress(boolean progres) {
        if (progres) {
            progressVisibility.set(View.VISIBLE);
        } else {
            progressVisibility.set(View.GONE);
        }
    }


    /**
     * 加载买家退款流程
     *
     * @param refresh 是否刷新列表
     */
    public void loadBuyerRefundFlow(boolean refresh, long taobaoRefundId, BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        LoginRedirectCallback<List<RefundFlowDTO>> callback = new LoginRedirectCallback<List<RefundFlowDTO>>(activity) {
            @Override
            protected void onSuccess(List<RefundFlowDTO> segments) {
                onRefundFlowLoaded(refresh, segments, adapter);
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                if (refreshView != null) {
                    refreshView.onAction();
                }
            }
        };
        BuyerRefundModule.getInstance().getRefundFlow(taobaoRefundId, callback);
    }

    /**
     * Synchronized so that clearing and appending for two responses do not interleave. With
     * refresh false, the new rows go after the existing ones.
     */
    private synchronized void onRefundFlowLoaded(boolean refresh, List<RefundFlowDTO> segments, BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        if (refresh && adapter != null) {
            adapter.clear();
        }
        bindRefundFlowItems(segments, adapter);
        if (refreshView != null) {
            refreshView.onCancel();
        }
    }

    private synchronized void bindRefundFlowItems(List<RefundFlowDTO> segments, BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        List<RefundFlowAdapter> viewTypes = new ArrayList<>();
        // A null list adds no rows, but the caller still calls refreshView.onCancel.
        int itemCount = segments == null ? 0 : segments.size();
        for (int i = 0; i < itemCount; i++) {
            RefundFlowDTO segment = segments.get(i);
            viewTypes.add(new RefundFlowAdapter(activity, segment));
        }
        if (adapter != null) {
            // All rows are added in one call under the LIST_ITEM section.
            adapter.addItems(BinderSectionType.LIST_ITEM, viewTypes);
        }
    }

    public void setRefreshView(ActionCallback refreshView) {
        this.refreshView = refreshView;
    }
}
