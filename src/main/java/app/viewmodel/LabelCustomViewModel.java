/*
 * Loads an image from a file path into a GPUImage and into the crop view, lets the user pick one
 * of three filters, then saves the cropped area to a temporary PNG and uploads it. The constructor
 * loads the bitmap at once, so gpuImage exists before any filter click. gpuImage keeps the
 * unfiltered source, filter holds the current filter, and the three visibility fields drive the
 * checkmarks. When an upload returns a non-null URL, it goes back to the calling activity as
 * RESULT_OK under "label_custom_image_url" and the activity finishes.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.sdk.module.order.OrderModule;

import app.base.LoginRedirectCallback;
import app.databinding.ActivityLabelCustomBinding;
import app.util.BitmapUtils;
import app.util.FileLogger;
import app.util.UriUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

public class LabelCustomViewModel implements GPUImageView.OnPictureSavedListener {

    /**
     * Every save writes under this same name, so each save replaces the previous temporary crop.
     */
    private static final String LABEL_TEMP_FILE_NAME = "cropped-label-temp.png";

    // 滤镜列表的 index
    private static final int FILTER_ONE_INDEX = 0;
    private static final int FILTER_TWO_INDEX = 1;
    private static final int FILTER_THREE_INDEX = 2;

    /**
     * Holds the original bitmap set in loadBitmap, and each filter renders from that source, so
     * switching filters replaces the effect rather than stacking it.
     */
    private GPUImage gpuImage;

    /**
     * The filter now shown; it stays null until the first selection, and applyFilter compares its
     * class to decide whether to re-render.
     */
    private GPUImageFilter filter;

    private BaseActivity activity;

    public ObservableField<String> imagePath = new ObservableField<>();

    private ActivityLabelCustomBinding imagePreviewHolder;

    /**
     * Stores the path for binding, then loads the image right away so the preview and gpuImage are
     * ready before any click.
     */
    public LabelCustomViewModel(BaseActivity activity, ActivityLabelCustomBinding imageViewHolder, String imagePath) {
        this.activity = activity;
        this.imagePreviewHolder = imageViewHolder;
        this.imagePath.set(imagePath);

        loadBitmap(imagePath);
    }

    /**
     * Opens the path as a file URI through the content resolver and decodes it.
     * FileNotFoundException or IOException is logged and leaves the bitmap null. gpuImage is
     * created before decoding, whether or not decoding works.
     */
    private void loadBitmap(String path) {
        gpuImage = new GPUImage(activity);

        Bitmap originBitmap = null;

        InputStream is = null;

        try {
            is = activity.getContentResolver().openInputStream(Uri.fromFile(new File(path)));
            originBitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (FileNotFoundException e) {
            FileLogger.getInstance().logRaw("LabelCustomViewModel:" + e.getMessage());
        } catch (IOException e) {
            FileLogger.getInstance().logRaw("LabelCustomViewModel:" + e.getMessage());
        }

        // A null bitmap also covers data that BitmapFactory could not decode; the user sees a
        // failure message and no image is set.
        if(originBitmap == null) {
            activity.showMessage("图片加载失败");
        } else {
            gpuImage.setImage(originBitmap);

            imagePreviewHolder.cropImageLayout.setImageDrawable(new BitmapDrawable(activity.getResources(), originBitmap));
        }
    }

    /**
     * Maps the clicked view's ID to a new filter instance and its checkmark index. An unmatched ID
     * leaves filter null, so neither the image nor the checkmarks change.
     */
    public void onFilterSelected(View v) {
        int idx = -1;
        GPUImageFilter filter = null;

        switch (v.getId()) {
            case R.id.layoutFilter1:
                // 添加滤镜
                filter = new jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter();

                // 触发切换效果，修改 ObservableField
                idx = FILTER_ONE_INDEX;

                break;
            case R.id.layoutFilter2:
                // 添加滤镜
                filter = new GPUImageSepiaToneFilter();

                idx = FILTER_TWO_INDEX;

                break;
            case R.id.layoutFilter3:
                // 添加滤镜
                filter = new GPUImageSketchFilter();

                idx = FILTER_THREE_INDEX;
                break;
        }

        if(filter != null) {
            applyFilter(filter);
            updateFilterVisibility(idx);
        }

    }

    /**
     * getCropImage crops whatever drawable the crop view shows, which after applyFilter is the
     * filtered bitmap. If the save returns null, a failure message is shown and nothing is
     * uploaded.
     */
    public void onSaveClick(View v) {

        Bitmap bitmap = imagePreviewHolder.cropImageLayout.getCropImage();
        File cropImage = BitmapUtils.saveBitmap(bitmap, LABEL_TEMP_FILE_NAME);
        if (cropImage == null) {
            activity.showMessage("上传失败");
            return;
        }
        // 上传图片
        uploadImage(cropImage);
    }

    public void onCancelClick(View v) {
        activity.finish();
    }

    /**
     * Indexes 0 to 2 show exactly one checkmark; for example idx 1 shows only filter2. Any other
     * value, such as the initial -1, hides all three.
     */
    private void updateFilterVisibility(int idx) {
        switch (idx) {
            case FILTER_ONE_INDEX:
                filter1Visibility.set(View.VISIBLE);
                filter2Visibility.set(View.GONE);
                filter3Visibility.set(View.GONE);
                break;
            case FILTER_TWO_INDEX:
                filter1Visibility.set(View.GONE);
                filter2Visibility.set(View.VISIBLE);
                filter3Visibility.set(View.GONE);
                break;
            case FILTER_THREE_INDEX:
                filter1Visibility.set(View.GONE);
                filter2Visibility.set(View.GONE);
                filter3Visibility.set(View.VISIBLE);
                break;
            default:
                filter1Visibility.set(View.GONE);
                filter2Visibility.set(View.GONE);
                filter3Visibility.set(View.GONE);
                break;
        }
    }

    // 是否显示打勾
    public  ObservableField<Integer> filter1Visibility = new ObservableField<>(View.GONE);
    public  ObservableField<Integer> filter2Visibility = new ObservableField<>(View.GONE);
    public  ObservableField<Integer> filter3Visibility = new ObservableField<>(View.GONE);

    /**
     * Re-renders only when no filter is set yet or the new filter's class differs. Tapping sepia
     * twice renders once; the second tap is skipped here, though onFilterSelected still refreshes
     * the checkmarks. The rendered bitmap replaces the crop view's drawable, so a later save crops
     * the filtered pixels.
     */
    private void applyFilter(GPUImageFilter filter) {
        if (this.filter == null
                || (filter != null && !this.filter.getClass().equals(filter.getClass()))) {
            this.filter = filter;

            gpuImage.setFilter(this.filter);

            // 设置 ImageView 图片

            // 因为在这里更新了 ImageView 显示的图片，所以 cropImageLayout.getCropImage()
            // 获取的就是实际裁剪的
            imagePreviewHolder.cropImageLayout.setImageDrawable(new BitmapDrawable(activity.getResources(),
                    gpuImage.getBitmapWithFilterApplied()));
        }

    }

    /**
     * The URL is returned to the caller only when the result is non-null; a null result leaves the
     * activity open. Error codes get the base callback's handling first, then an upload-failure
     * message.
     */
    private void uploadImage(File file) {

        LoginRedirectCallback requestCallback = new LoginRedirectCallback<String>(activity) {
            @Override
            protected void onSuccess(String result) {
                if(result != null) {
                    Log.e("test", "onOKResponse: " + result);
                    Intent intent=new Intent();
                    intent.putExtra("label_custom_image_url", result);

                    // 设置结果
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }

            }

            @Override
            protected void handleErrorCode(ErrorCode errorInfo) {
                super.handleErrorCode(errorInfo);
                activity.showMessage("上传失败");
            }
        };

        OrderModule.getInstance().uploadImage(requestCallback, file);
    }

    /**
     * Resolves the saved picture's URI to a path with UriUtils and uploads it. A null path or a
     * missing file ends the call silently.
     */
    @Override
    @RequiresApi(api = 19)
    public void onPictureSaved(Uri uri) {
        Context context = activity.getApplicationContext();

        String imagePath = UriUtils.getPath(context, uri);
        if(imagePath != null) {
            File file = new File(imagePath);
            if(file != null && file.exists()) {
                uploadImage(file);
            }
        }
    }
}
