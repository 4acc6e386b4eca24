/*
 * Backs a refund screen that gathers a remark and up to three pictures and submits them. Pictures
 * arrive through a chain of activity results: choosePicture opens a chooser, and the screen passes
 * each result to onPictureResult. That method goes on to the album or the camera, then to a square
 * crop, and finally addPicture saves the cropped bitmap to a file and shows it. The file list is
 * shared by addPicture, its delete buttons and the two submit methods, which send the files as
 * multipart parts, with the remark, to the buyer or merchant refund module.
 */
package app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.tortevio.buyer.activity.ImgChooseActivity;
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
    /**
     * Request codes that tell onPictureResult which step of the picture chain has just returned.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int REQUEST_CODE_CROP = 4;
    /**
     * Camera output file in the external storage root; onPictureResult rebuilds the same path to
     * hand the shot to the crop.
     */
    private static final String PHOTO_FILE_NAME = "temp.jpg";
    private BaseActivity baseActivity;
    /**
     * Files in display order; the submit methods number the uploads by their index in this list.
     */
    private List<File> selectedFiles = new ArrayList<>();
    public ObservableField<String> remarkText = new ObservableField<>();
    /**
     * True only while the remark is non-empty; pictures have no effect on it.
     */
    public ObservableBoolean canSubmit = new ObservableBoolean(false);
    public ObservableInt submitButtonColor = new ObservableInt(AppInfoUtils.appContext.getResources().getColor(R.color.merchant_login_login_btn_disable_bg_color));
    public ObservableInt addButtonVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Static, so file names stay distinct across instances: tem_refund0.png, tem_refund1.png and
     * so on.
     */
    private static AtomicInteger tempFileCounter = new AtomicInteger();

    public RefundViewModel(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public TextViewBindingAdapter.AfterTextChanged remarkWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            // Decides from remarkText, not from s, and switches the color and canSubmit together.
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
        // Null inputs return silently, for example a crop result that carries no bitmap.
        if (activity == null || viewGroup == null || bitmap == null) return;
        final File file = BitmapUtils.saveBitmap(bitmap, "tem_refund" + tempFileCounter.getAndIncrement() + ".png");
        // Added before the view, so the count checked below already includes this picture.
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
                    // Deleting removes the saved file and its list entry, so the picture is left
                    // out of the next submit.
                    file.delete();
                    selectedFiles.remove(file);
                    if (selectedFiles.size() < 3) {
                        // Once there are fewer than three pictures the add button reappears;
                        // deleting one of three leaves two.
                        addButtonVisibility.set(View.VISIBLE);
                    }
                }
            }
        });
        // The third picture hides the add button.
        if (selectedFiles.size() == 3) {
            addButtonVisibility.set(View.GONE);
        }
    }

    /**
     * 添加图片：先选择相册或拍照
     */
    public void choosePicture() {
        // The next step arrives through onPictureResult with REQUEST_CODE_CHOOSE.
        baseActivity.startActivityForResult(new Intent(baseActivity, ImgChooseActivity.class), REQUEST_CODE_CHOOSE);
    }

    /**
     * Carries a picture from choosePicture through the album or the camera and the crop; the
     * cropped picture is added to area. The screen hands on its onActivityResult here.
     */
    public void onPictureResult(int requestCode, int resultCode, Intent data, ViewGroup area) {
        // Built on every call, so the camera request and the later TAKE_PHOTO result refer to the
        // same file.
        File photo = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // 17 相册，18 拍照（ImgChooseActivity 的结果码）
                if (resultCode == 17) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    baseActivity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                } else if (resultCode == 18) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full photo to this file instead of returning it in the
                    // intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                    baseActivity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                // Only a completed shot goes on to the crop; a cancelled one ends the chain.
                if (resultCode == Activity.RESULT_OK) {
                    startPhotoZoom(Uri.fromFile(photo));
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:
                // A pick without data, for example a cancelled one, ends the chain; otherwise the
                // chosen image's Uri goes to the crop.
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case REQUEST_CODE_CROP:
                if (data != null && data.getExtras() != null) {
                    // Reads the bitmap that startPhotoZoom asked for through return-data.
                    Bitmap bitmap = data.getExtras().getParcelable("data");
                    addPicture(baseActivity, area, bitmap);
                }
                break;
            default:
                break;
        }
    }

    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Asks for a 1:1 crop scaled to 300 by 300 pixels and returned as a bitmap in the result
        // rather than as a file.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        baseActivity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    public void submitBuyerRefund(long refundRequestId, Callback<Result<ActionDTO>> dtoCallback) {
        // Stays null when no picture was added, so the module is called without parts.
        Map<String, RequestBody> params = null;
        if (selectedFiles.size() > 0) {
            params = new HashMap<>();
            // Upload names follow the list index, not the saved file name, so the second picture
            // is sent as refund1.png.
            for (int i = 0; i < selectedFiles.size(); i++) {
                File file = selectedFiles.get(i);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // the part key also carries the upload file name
                params.put("files" + "\"; filename=\"" + "refund" + i + ".png", requestBody);
            }
        }
        // Sends the remark and the optional parts; the outcome reaches dtoCallback.
        BuyerRefundModule.getInstance().addRefundLeftMsg(refundRequestId, remarkText.get(), params, dtoCallback);
    }

    /**
     * Builds the parts exactly like submitBuyerRefund but sends them through the merchant module.
     */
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
        // Passes the literal 5 as the second argument, along with the remark and the parts.
        MerchantRefundModule.getInstance().editRefund(refundRequestId, 5, remarkText.get(), params, dtoCallback);
    }
}
