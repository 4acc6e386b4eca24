/*
 * Backs the merchant refund detail screen. loadRefundDetail fetches a RefundRecordDetailDTO
 * through MerchantRefundModule and keeps it for getPics, and bindDetail spreads it into observable
 * text, visibility and picture fields. updateActionVisibility picks which of five action areas
 * show from the arbitration flag, refund status and refund type. confirmRefund sends an edit with
 * action code 3 and, on success, hides two action areas and the notice and puts fixed confirmation
 * text in the description. Two static binding adapters set a top margin and load a picture URL
 * sized to the view's width.
 */
package app.merchant.ui;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.image.ScreenUtil;
import app.net.callback.ActionCallback;
import app.session.ForceLogoutCallback;
import app.util.AppConstants;
import app.util.PriceFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.RefundRecordDetailDTO;
import com.tortevio.sdk.module.merchant.refund.MerchantRefundModule;

import java.util.List;

public class RefundDetailModel {
    private BaseActivity activity;

    public final ObservableField<String> descTitle= new ObservableField<>();
    public final ObservableField<String> descMemo = new ObservableField<>();
    /**
     * Follows whether the memo is empty on each bind.
     */
    public final ObservableInt descMemoVisibility = new ObservableInt(View.VISIBLE);

    public ObservableField<String> agreeHint = new ObservableField<>("\u30fb\u5982\u679c\u60a8\u540c\u610f\u9000\u8d27\u9000\u6b3e\u7533\u8bf7\uff0c\u8bf7\u70b9\u51fb\u3010\u540c\u610f\u7533\u8bf7\u3011\uff0c\u5e76\u586b\u5199\u60a8\u7684\u8be6\u60c5\u9000\u8d27\u5730\u5740");
    public ObservableInt actionTwoVisibility = new ObservableInt(View.GONE);

    public ObservableInt actionOneVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> rejectHint = new ObservableField<>("\u30fb\u5982\u679c\u60a8\u5e0c\u671b\u4e70\u5bb6\u5148\u9000\u8d27\uff0c\u540e\u9000\u6b3e\uff0c\u8bf7\u70b9\u51fb\u62d2\u7edd\uff0c\u5e76\u586b\u5199\u7406\u7531\u548c\u60a8\u7684\u8be6\u7ec6\u9000\u8d27\u5730\u5740");
    public ObservableInt actionFourVisibility = new ObservableInt(View.GONE);

    public ObservableInt actionThreeVisibility = new ObservableInt(View.GONE);
    public ObservableInt actionFiveVisibility = new ObservableInt(View.GONE);

    public ObservableField<String> refundTypeName = new ObservableField<>();
    public ObservableField<String> refundFeeText = new ObservableField<>();
    public ObservableField<String> reasonType = new ObservableField<>();
    public ObservableField<String> reasonText = new ObservableField<>();
    public ObservableField<String> logisticsText = new ObservableField<>();
    public ObservableInt logisticsVisibility = new ObservableInt(View.GONE);
    public ObservableInt picture1Visibility = new ObservableInt(View.GONE);
    public ObservableInt picture2Visibility = new ObservableInt(View.GONE);
    public ObservableInt noticeVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt picture3Visibility = new ObservableInt(View.GONE);
    public ObservableInt picturesVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> picture1Url = new ObservableField<>();
    public ObservableInt reasonVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> picture2Url = new ObservableField<>();
    public ObservableField<String> picture3Url = new ObservableField<>();

    /**
     * Notified when a detail load ends, through one method on success and another on a handled
     * error code.
     */
    private ActionCallback listener = null;
    /**
     * Last loaded detail, read by getPics; it is null before the first successful load.
     */
    private RefundRecordDetailDTO refundDetail;

    public RefundDetailModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The result is stored before binding, so getPics matches the pictures on screen. After
     * binding the listener's onCancel is called, while a handled error code calls onAction
     * instead.
     */
    public void loadRefundDetail(long refundId) {
        ForceLogoutCallback<RefundRecordDetailDTO> forceLogoutCallback = new ForceLogoutCallback<RefundRecordDetailDTO>(activity) {
            @Override
            protected void onSuccess(RefundRecordDetailDTO result) {
                refundDetail = result;
                bindDetail(result);
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                if (listener != null) {
                    listener.onAction();
                }
            }
        };
        MerchantRefundModule.getInstance().getRefundDetail(refundId, forceLogoutCallback);
    }

    /**
     * Sends 3 with null third and fourth arguments to editRefund. Only the success path changes
     * the screen; actions one, three and five and descMemoVisibility keep their state.
     */
    public void confirmRefund(long refundId) {
        ForceLogoutCallback<ActionDTO> forceLogoutCallback = new ForceLogoutCallback<ActionDTO>(activity) {
            @Override
            protected void onSuccess(ActionDTO result) {
                actionTwoVisibility.set(View.GONE);
                actionFourVisibility.set(View.GONE);
                noticeVisibility.set(View.GONE);
                descTitle.set("\u60a8\u5df2\u786e\u8ba4\u9000\u6b3e");
                descMemo.set("\u611f\u8c22\u60a8\u7684\u53ca\u65f6\u5904\u7406,\u5e73\u53f0\u5c06\u5c3d\u5feb\u5b8c\u6210\u9000\u6b3e.");
            }
        };
        MerchantRefundModule.getInstance().editRefund(
                refundId,
                3,
                null,
                null,
                forceLogoutCallback
        );
    }

    /**
     * A null detail is ignored. The memo row is hidden when the memo is null or empty, and then
     * action areas, refund info and pictures are bound in that order.
     */
    private void bindDetail(RefundRecordDetailDTO detail) {
        if (detail != null) {
            descTitle.set(detail.getDescTitle());
            if (TextUtils.isEmpty(detail.getDescMemo())) {
                descMemoVisibility.set(View.GONE);
            } else {
                descMemoVisibility.set(View.VISIBLE);
            }
            descMemo.set(detail.getDescMemo());
            updateActionVisibility(detail.isArbitration(), detail.getRefundStatus(), detail.getRefundType());
            bindRefundInfo(detail);
            bindPictures(detail.getPics());
        }
    }

    private void bindRefundInfo(RefundRecordDetailDTO detail) {
        if (detail != null) {
            // refundType is 1-based: type 1 maps to REFUND_TYPE_NAMES[0]. An out-of-range type leaves the
            // previous name in place.
            int index = detail.getRefundType() - 1;
            if (index >= 0 && index < AppConstants.RefundTypes.REFUND_TYPE_NAMES.length) {
                refundTypeName.set(AppConstants.RefundTypes.REFUND_TYPE_NAMES[index]);
            }
            // The fee text comes from PriceFormatter.formatCents applied to refundFee.
            refundFeeText.set(PriceFormatter.formatCents(detail.getRefundFee()));
            reasonType.set(detail.getReasonType());
            // The reason and logistics rows are only ever made visible here, so an empty reason or
            // a null logistics ID leaves them as they were. logisticsText joins the logistics name
            // and ID with a space.
            if (!TextUtils.isEmpty(detail.getReason())) {
                reasonText.set(detail.getReason());
                reasonVisibility.set(View.VISIBLE);
            }
            if (detail.getLogisticsId() != null) {
                logisticsVisibility.set(View.VISIBLE);
                logisticsText.set(detail.getLogisticsName() + " " + detail.getLogisticsId());
            }
        }
    }

    /**
     * A null or empty list leaves every picture field unchanged. With five URLs, pictures 1 to 3
     * get the first three and the switch drops the rest.
     */
    private void bindPictures(List<String> pics) {
        if (pics != null) {
            int size = pics.size();
            if (size > 0) {
                picturesVisibility.set(View.VISIBLE);
            }
            // at most three pictures are shown
            for (int i=0; i<size; i++) {
                switch (i) {
                    case 0:
                        picture1Visibility.set(View.VISIBLE);
                        picture1Url.set(pics.get(i));
                        break;
                    case 1:
                        picture2Visibility.set(View.VISIBLE);
                        picture2Url.set(pics.get(i));
                        break;
                    case 2:
                        picture3Visibility.set(View.VISIBLE);
                        picture3Url.set(pics.get(i));
                        break;
                }
            }
        }
    }

    /**
     * Arbitration overrides status and shows only action five. Otherwise, status 1 shows three,
     * four and five for refund type 1, or one, two, three and five for type 2, and changes nothing
     * for other types. Statuses 2 and 5 show only five, statuses 4, 6 and 7 only hide the notice
     * and keep the actions as they were, and any other status changes nothing.
     */
    private void updateActionVisibility(boolean isArbitration, int status, int refundType) {
        if (isArbitration) {
            setActionVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        } else {
            switch (status) {
                case 1:
                    if (refundType == 1) {
                        setActionVisibility(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    } else if (refundType == 2) {
                        setActionVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
                    }
                    break;
                case 2:
                    setActionVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    break;
                case 4:
                    noticeVisibility.set(View.GONE);
                    break;
                case 5:
                    setActionVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    break;
                case 6:
                    noticeVisibility.set(View.GONE);
                    break;
                case 7:
                    noticeVisibility.set(View.GONE);
                    break;
            }
        }
    }

    /**
     * Arguments map in order to action areas one through five.
     */
    private void setActionVisibility (int one, int two, int three, int four, int five) {
        actionOneVisibility.set(one);
        actionTwoVisibility.set(two);
        actionThreeVisibility.set(three);
        actionFourVisibility.set(four);
        actionFiveVisibility.set(five);
    }

    /**
     * Binding adapter for android:layout_marginTop. The float is cast to int, so 12.7 becomes 12.
     * Views whose layout params are not LinearLayout.LayoutParams are left alone, and
     * setLayoutParams is called again so the changed margin takes effect.
     */
    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View view, float size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = (int) size;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Skips null views, null or blank URLs and views that are not VISIBLE at bind time. The URL
     * gets the suffix ScreenUtil picks for the view's current width, which is 0 if the view has
     * not been laid out yet.
     */
    @BindingAdapter("loadMerchantRefundDetailImage")
    public static void loadRefundImage(SimpleDraweeView picture, String url) {
        if (picture != null
                && url != null
                && url.trim().length() != 0
                && picture.getVisibility() == View.VISIBLE) {
            picture.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(picture.getWidth())));
        }
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns the pictures of the last loaded detail, or null before any load.
     */
    public List<String> getPics() {
        return refundDetail != null ? refundDetail.getPics() : null;
    }
}
