/*
 * Loads an order's logistics record as buyer or merchant and shows it. Each load method stores the
 * activity and sends the request with a callback; on success the name and tracking number fields
 * are filled and the adapter's rows are replaced with one binder per tracking entry. The optional
 * listener gets onCancel after a success and onAction after an error code, so the screen can react
 * to either outcome.
 */
package app.viewmodel;

import android.databinding.ObservableField;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.LogisticsDTO;
import com.tortevio.eden.common.dto.LogisticsInfoDTO;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BinderAdapter;
import app.base.LoginRedirectCallback;
import app.binders.LogisticsBinder;
import app.net.callback.ActionCallback;
import app.session.ForceLogoutCallback;

public class LogisticsPresenter {

    private BaseActivity activity;

    /**
     * Optional; when null, neither success nor error is reported.
     */
    private ActionCallback listener;


    public ObservableField<String> name = new ObservableField<String>();
    public ObservableField<String> logisticsId = new ObservableField<String>();

    public LogisticsPresenter() {

    }

    public void loadLogistics(BaseActivity activity, long orderId, final BinderAdapter<BinderSectionType, BinderViewType> adapter) {

        // Stored before the request because fillLogistics builds each row binder with this
        // activity when the response arrives.
        this.activity = activity;

        // The buyer path uses LoginRedirectCallback and the merchant path ForceLogoutCallback;
        // both hand a success to the same onLogisticsLoaded.
        final LoginRedirectCallback callback = new LoginRedirectCallback<LogisticsDTO>(activity) {

            @Override
            protected void onSuccess(LogisticsDTO result) {
                onLogisticsLoaded(result, adapter);
            }

            @Override
            protected void handleErrorCode(ErrorCode error) {
                // The base error handling runs first, then the listener learns that the load ended
                // in an error.
                super.handleErrorCode(error);
                if (listener != null) listener.onAction();
            }
        };

        OrderModule.getInstance().getLogisticsDetailInfo(orderId, callback);
    }

    public void loadMerchantLogistics(BaseActivity activity, long orderId, final BinderAdapter<BinderSectionType, BinderViewType> adapter) {

        this.activity = activity;

        final ForceLogoutCallback callback = new ForceLogoutCallback<LogisticsDTO>(activity) {

            @Override
            protected void onSuccess(LogisticsDTO result) {
                onLogisticsLoaded(result, adapter);
            }

            @Override
            protected void handleErrorCode(ErrorCode error) {
                super.handleErrorCode(error);
                if (listener != null) listener.onAction();
            }
        };

        MerchantOrderModule.getInstance().getMerchantLogisticsDetailInfo(orderId, callback);
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    private void onLogisticsLoaded(LogisticsDTO result, BinderAdapter<BinderSectionType, BinderViewType> adapter)
    {
        fillLogistics(result, adapter);

        // Runs even when the result is null, in which case nothing was filled.
        if (listener != null) listener.onCancel();
    }


    /**
     * Synchronized so two responses on this presenter cannot interleave the clear and addItems
     * calls on the adapter.
     */
    synchronized private void fillLogistics(LogisticsDTO logistics, BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        if (logistics != null) {
            name.set(logistics.getName());
            logisticsId.set(logistics.getLogisticsId());

            List<LogisticsInfoDTO> logisticsInfos = logistics.getLogisticsInfos();

            List models = new ArrayList();
            // A null list counts as zero entries, leaving the adapter cleared with no rows; three
            // entries give three LogisticsBinder rows.
            int size = logisticsInfos == null ? 0 : logisticsInfos.size();
            for (int i = 0; i < size; i++) {
                LogisticsInfoDTO logisticsInfo = logisticsInfos.get(i);
                models.add(new LogisticsBinder(activity, logisticsInfo));
            }

            if (adapter != null) {
                // Clearing first makes each load replace the earlier rows instead of appending to
                // them.
                adapter.clear();
                adapter.addItems(BinderSectionType.LIST_ITEM, models);
            }
        }
    }
}
