/*
 * Wraps one ProductDTO for a product card. The constructor copies its picture URL, short title and
 * formatted price into observable fields. A binding adapter loads the picture with a width-based
 * suffix, and openProductDetail opens the product through a tortevio URI.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.eden.common.dto.product.ProductDTO;
import app.image.ScreenUtil;
import app.util.PriceFormatter;

public class ProductCardViewModel {
    public ObservableField<String> picUrl = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();

    private ProductDTO product;
    private Context context;

    /**
     * Each card keeps the context it was built with and uses it both in bindProduct and in
     * openProductDetail.
     */
    public ProductCardViewModel(Context context, ProductDTO product) {
        this.context = context;
        this.product = product;
        bindProduct();
    }

    private void bindProduct() {
        // A null product or context leaves all three fields unset.
        if (product == null || context == null) {
            return;
        }
        picUrl.set(product.getPicUrl());
        title.set(product.getProductShortTitle());
        // The minimum price in cents goes through PriceFormatter and gets the yuan character
        // appended.
        price.set(PriceFormatter.formatCents(product.getMinPriceCent()) + "元");
    }

    @BindingAdapter({"loadProductImg1"})
    public static void loadProductImage(SimpleDraweeView product, String url) {
        // A null or empty url sets an empty Uri and skips the width suffix.
        if (product == null || url == null || TextUtils.isEmpty(url)) {
            product.setImageURI(Uri.parse(""));
            return;
        }
        product.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(product.getWidth())));
    }

    /**
     * Opens the detail page through an implicit ACTION_VIEW intent on the tortevio scheme. A null
     * product does nothing.
     */
    public void openProductDetail(View view) {
        if (product != null) {
            String uri = "tortevio://fanmeihost/product_detail?product_id=" + product.getProductId();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
    }
}
