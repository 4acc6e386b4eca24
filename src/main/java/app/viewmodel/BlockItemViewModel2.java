/*
 * Backs one block item in a data-bound layout: bind copies the title, picture and formatted price
 * into observable fields and keeps the item so onItemClick can open its target. The static binding
 * adapters set top margin and height from float values truncated to int, and load images with a
 * width-specific suffix appended to the URL.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.eden.common.dto.product.album.BlockItem;

import app.image.ScreenUtil;
import app.util.AppInfoUtils;
import app.util.PriceFormatter;

public class BlockItemViewModel2 {
    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> pic = new ObservableField<>();

    public ObservableField<String> priceText = new ObservableField<>();

    private boolean featured = false;

    BlockItem item = null;

    /**
     * A null item is ignored, leaving the earlier fields and stored item unchanged, so a later
     * click still opens the earlier target.
     */
    public void bind(BlockItem item, boolean featured, LinearLayout view) {
        if (item != null) {
            this.item = item;
            this.featured = featured;
            title.set(item.getTitle());
            pic.set(item.getPic());
            priceText.set(PriceFormatter.formatCents(item.getPriceCent()) + " 元");
        }
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setMarginTop(View v, float topMargin) {

        ViewGroup.LayoutParams layoutParams= v.getLayoutParams();
        // Only LinearLayout parameters carry the topMargin set here; views with any other
        // parameter type are left unchanged.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.topMargin = (int) topMargin;
            v.setLayoutParams(params);
        }
    }

    @BindingAdapter("android:layout_height")
    public static void setHeight(View v, float height) {
        ViewGroup.LayoutParams layoutParams= v.getLayoutParams();
        layoutParams.height = (int) height;
        v.setLayoutParams(layoutParams);
    }

    @BindingAdapter("loadsubjectproductimg")
    public static void loadProductImage(SimpleDraweeView facade, String url) {
        // Nothing loads for hidden views or blank URLs; the suffix uses the view's width at call
        // time, so an unmeasured view passes width 0.
        if (facade != null && url != null && url.trim().length() != 0 && facade.getVisibility() == View.VISIBLE) {
            Uri uri = Uri.parse(url + ScreenUtil.getImageSuffixForWidth(facade.getWidth()));

            facade.setImageURI(uri);
        }
    }


    public void onItemClick(View v) {
        if (item != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getTarget()));
            // The activity is started from the application context, which has no task of its own,
            // so NEW_TASK is needed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInfoUtils.appContext.startActivity(intent);
        }
    }
}
