/*
 * Loads one refund record by its apply number and exposes its fields as observable strings for
 * data binding. loadRefundDetail sends the request through BuyerRefundModule. On success,
 * bindDetail fills the fields and the optional ActionCallback receives onCancel; on an error code
 * it receives onAction instead. setCallback must run before the response arrives for the callback
 * to be notified.
 */
package app.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import app.base.LoginRedirectCallback;
import app.net.callback.ActionCallback;
import app.util.DateUtils;
import app.util.PriceFormatter;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.RefundRecordDetailDTO;
import com.tortevio.sdk.module.consumer.refund.BuyerRefundModule;

public class RefundDetailViewModel2 {
    /**
     * Optional: when null, the outcome of a load is reflected only in the field updates.
     */
    private ActionCallback callback;

    public ObservableField<String> refundFee = new ObservableField<>();
    public ObservableField<String> descTitle = new ObservableField<>();
    public ObservableField<String> number = new ObservableField<>();
    public ObservableField<String> showNo = new ObservableField<>();
    public ObservableField<String> createTime = new ObservableField<>();
    public ObservableField<String> descMemo = new ObservableField<>();
    public ObservableInt visibility = new ObservableInt(View.GONE);

    public void loadRefundDetail(BaseActivity activity, long applyNumber) {
        LoginRedirectCallback<RefundRecordDetailDTO> refundCallback = new
                LoginRedirectCallback<RefundRecordDetailDTO>(activity) {
                    @Override
                    protected void onSuccess(RefundRecordDetailDTO data) {
                        bindDetail(data);
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }

                    // Overrides handleErrorCode without calling super, so only the callback learns
                    // of the failure, and the fields keep their previous values.
                    @Override
                    protected void handleErrorCode(ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onAction();
                        }
                    }
                };
        BuyerRefundModule.getInstance().getRefundDetail(applyNumber, refundCallback);
    }

    /**
     * A null record leaves every field as it was. Numbers become text through String.valueOf, the
     * fee goes through PriceFormatter.formatCents, and the creation time uses the pattern
     * year.month.day hour:minute.
     */
    private void bindDetail(RefundRecordDetailDTO data) {
        if (data != null) {
            refundFee.set(PriceFormatter.formatCents(data.getRefundFee()));
            descTitle.set(data.getDescTitle());
            number.set(String.valueOf(data.getNumber()));
            showNo.set(String.valueOf(data.getShowNo()));
            createTime.set(String.valueOf(DateUtils.formatDate(data.getCreateTime(), "yyyy.MM.dd HH:mm")));
            descMemo.set(data.getDescMemo());
        }
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }
}
