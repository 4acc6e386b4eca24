package app.merchant.ui;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.AppInfoUtils;
import app.util.BitmapUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.sdk.module.consumer.refund.BuyerRefundModule;
import com.tortevio.sdk.module.merchant.refund.MerchantRefundModule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class RefundViewModel {
    private BaseActivity baseActivity;
    private List<File> selectedFiles = new ArrayList<>();
    public ObservableField<String> remarkText = new ObservableField<>();
    public ObservableBoolean canSubmit = new ObservableBoolean(false);
    public ObservableInt submitButtonColor = new ObservableInt(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));
    public ObservableInt addButtonVisibility = new ObservableInt(View.VISIBLE);
    private static AtomicInteger tempFileCounter = new AtomicInteger();

    public RefundViewModel(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public TextViewBindingAdapter.AfterTextChanged remarkWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(remarkText.get())) {
                submitButtonColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_enable_bg_color));
                canSubmit.set(true);
            } else {
                submitButtonColor.set(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));
                canSubmit.set(false);
            }
        }
    };

    public void addPicture(final Activity activity, final ViewGroup viewGroup, Bitmap bitmap) {
        if (activity == null || viewGroup == null || bitmap == null) return;
        final File file = BitmapUtils.saveBitmap(bitmap, "tem_refund" + tempFileCounter.getAndIncrement() + ".png");
        selectedFiles.add(file);
        final LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.diy_viewgroup_refund, null);
        viewGroup.addView(itemView);
        itemView.setTag(file);
        String uri = "file://" + file.getAbsolutePath();
        SimpleDraweeView draweeView = (SimpleDraweeView) itemView.findViewById(R.id.sd_refund_pic);
        draweeView.setImageURI(Uri.parse(uri));
        View deleteView = itemView.findViewById(R.id.btn_refund_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewGroup.removeView(itemView);
                if (file != null) {
                    file.delete();
                    selectedFiles.remove(file);
                    if (selectedFiles.size() < 3) {
                        addButtonVisibility.set(View.VISIBLE);
                    }
                }
            }
        });
        if (selectedFiles.size() == 3) {
            addButtonVisibility.set(View.GONE);
        }
    }

    public void submitBuyerRefund(long refundRequestId, Callback<Result<ActionDTO>> dtoCallback) {
        Map<String, RequestBody> params = null;
        if (selectedFiles.size() > 0) {
            params = new HashMap<>();
            for (int i = 0; i < selectedFiles.size(); i++) {
                File file = selectedFiles.get(i);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // the part key also carries the upload file name
                params.put("files" + "\"; filename=\"" + "refund" + i + ".png", requestBody);
            }
        }
        BuyerRefundModule.getInstance().addRefundLeftMsg(refundRequestId, remarkText.get(), params, dtoCallback);
    }

    public void submitMerchantRefund(long refundRequestId, Callback<Result<ActionDTO>> dtoCallback) {
        Map<String, RequestBody> params = null;
        if (selectedFiles.size() > 0) {
            params = new HashMap<>();
            for (int i = 0; i < selectedFiles.size(); i++) {
                File file = selectedFiles.get(i);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // the part key also carries the upload file name
                params.put("files" + "\"; filename=\"" + "refund" + i + ".png", requestBody);
            }
        }
        MerchantRefundModule.getInstance().editRefund(refundRequestId, 5, remarkText.get(), params, dtoCallback);
    }
}
