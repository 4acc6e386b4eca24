/*
 * Pager adapter that shows one image page per URL string. Each URL gets
 * ScreenUtil.getImageSuffix() appended. instantiateItem builds either a zoomable PhotoDraweeView
 * loaded through a Fresco controller or a plain SimpleDraweeView, depending on the zoomable flag.
 * Each zoomable page keeps its own ZoomState, set by load callbacks. On a click, that state
 * decides whether the click is passed to photoClickListener or the image is loaded again. Pages
 * are keyed by their own view objects.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tortevio.R;

import app.image.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;
import me.relex.photodraweeview.e_2;
import me.relex.photodraweeview.h_2;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    protected WeakReference<View[]> viewCache;
    /**
     * A null value means zero pages.
     */
    private String[] urls = null;
    private boolean zoomable;
    private View.OnClickListener clickListener;
    private PhotoClickListener photoClickListener;


    public ImagePagerAdapter(Context context) {
        this.context = context;
        // Pages are zoomable unless setZoomable(false) is called.
        zoomable = true;
    }

    /**
     * Stores the array as given, and null empties the pager. Changing URLs needs
     * notifyDataSetChanged from the caller.
     */
    public void setUrls(String[] urls) {
        this.urls = urls;

    }

    /**
     * Copies into a new array. Unlike the array overload, a null list keeps the previous URLs.
     */
    public void setUrls(List<String> urls) {
        if (urls != null) {
            String[] array = new String[urls.size()];
            this.urls = urls.toArray(array);
        }
    }

    public void setZoomable(boolean enable){
        zoomable = enable;
    }

    /**
     * Used only by plain pages, and only when their URI is non-null.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so identity is the match.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return urls != null ? urls.length : 0;
    }

    public PhotoClickListener getPhotoClickListener() {
        return photoClickListener;
    }

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    /*
     * imageView 关联图片的ImageView
     */
    public static interface PhotoClickListener {
        public void onPhotoClick(View imageView);
    }

    /**
     * Whether the image of a page has finished loading.
     */
    public class ZoomState{
        private boolean zoomed;

        public boolean isZoomed() {
            return zoomed;
        }

        public void setZoomed(boolean zoomed) {
            this.zoomed = zoomed;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removed pages are discarded and never reused.
        container.removeView((View) object);

    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default reports every page as unchanged, so existing pages are not
        // rebuilt after a URL change.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(zoomable){
            return instantiateZoomable(container, position);
        }else{
            return instantiateSimple(container, position);
        }
    }

    private Object instantiateSimple(ViewGroup container, int position) {
        new ZoomState();
        Uri uri = null;
        if (urls != null) {
            // The position must be below urls.length. For example, "a.jpg" becomes "a.jpg"
            // followed by the screen suffix.
            uri = Uri.parse(urls[position] + ScreenUtil.getImageSuffix());
        }
        // Inflated without a parent. addView(view, -1, -1) then gives it MATCH_PARENT width and
        // height.
        SimpleDraweeView view = (SimpleDraweeView)LayoutInflater.from(context).inflate(R.layout.item_unzoomable_img_view, null);
        if (uri != null) {
            view.setImageURI(uri);
            view.setOnClickListener(clickListener);
        }
        // A failing addView is printed and the view is still returned as the page key.
        try {
            container.addView(view, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private Object instantiateZoomable(ViewGroup container, int position) {
        // One per page, captured by the load and click listeners below.
        final ZoomState zoomState = new ZoomState();
        Uri uri = null;
        if (urls != null) {
            uri = Uri.parse(urls[position] + ScreenUtil.getImageSuffix());
        }
        final PhotoDraweeView photoView = (PhotoDraweeView)LayoutInflater.from(context).inflate(R.layout.item_zoomable_img_view, null);
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(uri);
        // Lets Fresco reuse the controller already attached to the inflated view.
        controller.setOldController(photoView.getController());
        // Copied into a final local so the anonymous click handlers can reload it.
        final Uri finalUri = uri;
        controller.setControllerListener(new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                ImageInfo info = (ImageInfo) imageInfo;
                super.onFinalImageSet(id, info, animatable);
                // The decoded width and height go to photoView.a, and the page is marked loaded.
                if (info != null) {
                    photoView.a(info.getWidth(), info.getHeight());
                    zoomState.setZoomed(true);
                }


            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                super.onIntermediateImageFailed(id, throwable);
                // A failure clears the flag, so the next click reloads instead of forwarding.
                zoomState.setZoomed(false);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                zoomState.setZoomed(false);
            }
        });
        controller.setTapToRetryEnabled(true);
        photoView.setController(controller.build());
        // This handler and the one below share the same rule. A click is forwarded only when a
        // listener is set and the image has loaded; otherwise the image is reloaded from finalUri.
        // With no listener, every click reloads.
        photoView.a(new e_2() {

            @Override
            public void a(View view, float x,
                    float y) {
                if (photoClickListener != null && zoomState.isZoomed()) {
                    photoClickListener.onPhotoClick(view);
                }else{
                    photoView.setImageURI(finalUri);
                }
            }
        });
        photoView.a(new h_2() {

            @Override
            public void a(View view, float x,
                    float y) {
                if (photoClickListener != null && zoomState.isZoomed()) {
                    photoClickListener.onPhotoClick(view);
                }else{
                    photoView.setImageURI(finalUri);
                }
            }
        });

        try {
            container.addView(photoView, -1, -1);


        } catch (Exception e) {

            e.printStackTrace();
        }

        return photoView;
    }

}
