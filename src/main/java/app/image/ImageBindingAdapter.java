/*
 * Data-binding adapters that load an image from a URL into a SimpleDraweeView through Fresco,
 * adding a width-based size suffix from ScreenUtil to the URL. The loadimage binding stretches the
 * view to screen width and sets its height from the decoded image's aspect ratio once the final
 * image arrives; it also logs intermediate images and failures. The loadFixSizeImage binding keeps
 * the view's size and picks the suffix from the view's current width. Both skip null views, null
 * or blank URLs, and views that are not VISIBLE.
 */
package app.image;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppInfoUtils;
import app.util.FileLogger;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class ImageBindingAdapter {


    /**
     * Fresco加载大图,按照屏幕宽度调整大小
     * @param view
     * @param url
     */
    @BindingAdapter(value = {"loadimage"})
    public static void loadImage(final SimpleDraweeView view, String url) {
        // INVISIBLE or GONE views are skipped and keep what they showed before; they load only if
        // the binding runs again once they are visible.
        if (view == null || url == null || url.trim().length() == 0 || view.getVisibility() != View.VISIBLE) {
            return;
        }

        // The listener captures view so it can resize it once Fresco reports the decoded image
        // size.
        BaseControllerListener controllerListener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                updateLayoutSize(id, (ImageInfo) imageInfo, animatable);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
                logIntermediate(id, (ImageInfo) imageInfo);
            }

            /**
             *  动态设置图片高度
             * @param id
             * @param imageInfo
             * @param animatable
             */
            public void updateLayoutSize(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    if (imageInfo != null) {
                        ViewGroup.LayoutParams layout = view.getLayoutParams();
                        if (layout != null) {
                            // width holds the ratio of image width to screen width, and the height
                            // is the image height divided by that ratio. For example, a 1080x540
                            // image on a 720 px screen gives a ratio of 1.5, so the view becomes
                            // 720x360. A zero ratio falls back to the raw image height, which
                            // avoids dividing by zero.
                            double width = (double) imageInfo.getWidth() * 1.0 / (double) ScreenUtil.getScreenWidth(AppInfoUtils.appContext);
                            layout.width = ScreenUtil.getScreenWidth(AppInfoUtils.appContext);
                            layout.height = (width == 0) ? imageInfo.getHeight() : (int) ((double) imageInfo.getHeight() / width);
                            view.setLayoutParams(layout);
                        }

                    }

            }

            public void logIntermediate(String id, @Nullable ImageInfo imageInfo) {
                // Intermediate images are only logged, through logError; the view is resized only
                // for the final image.
                FileLogger.getInstance().logError(ImageBindingAdapter.class.getSimpleName(), "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable error) {
                // Only the error message is logged, and the view keeps its current layout.
                FileLogger.getInstance().logError(ImageBindingAdapter.class.getSimpleName(), error.getMessage());
            }
        };

        // The suffix follows the screen width; for example, 1080 px selects @!1200wp.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(url+ScreenUtil.getImageSuffixForWidth(ScreenUtil.getScreenWidth(AppInfoUtils.appContext))))
                .build();
        view.setController(controller);

    }

    /**
     * fresco 加载固定宽高的布局
     * @param view
     * @param url
     */
    @BindingAdapter(value = {"loadFixSizeImage"})
    public static void loadFixSizeImage(SimpleDraweeView view, String url) {
        if (view == null || url == null || url.trim().length() == 0 || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getWidth() is 0 before layout, which getImageSuffixForWidth maps to the default
        // @!1200wp; a laid-out 300 px view gets @!400wp.
        view.setImageURI(Uri.parse(url+ScreenUtil.getImageSuffixForWidth(view.getWidth())));

    }

}
