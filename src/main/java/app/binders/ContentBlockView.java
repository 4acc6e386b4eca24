/*
 * Builds one product content block inside a given LinearLayout, doing all of its work in the
 * constructor. The block layout is inflated straight into the container, and a new
 * ContentBlockViewModel is set on the binding. The view model then gets the content DTO and the
 * block's image-list layout, which it fills. The stored activity and position fields are not read
 * again afterwards.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.ProductContentBlockBinding;
import app.util.AppInfoUtils;
import app.viewmodel.ContentBlockViewModel;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.ContentBlockDTO;

public class ContentBlockView {
    private LinearLayout container;
    private Activity activity;
    private ContentBlockDTO content;
    private int position;

    public ContentBlockView(LinearLayout container, Activity context, ContentBlockDTO content, int position) {
        this.content = content;
        this.activity = context;
        this.position = position;
        this.container = container;

        // With attachToRoot true the inflated block is already added to the container here, so
        // callers must not add it again.
        ProductContentBlockBinding productB = (ProductContentBlockBinding) DataBindingUtil.inflate(
                LayoutInflater.from(AppInfoUtils.appContext), R.layout.item_product_content_block, container, true);

        ContentBlockViewModel viewModel = new ContentBlockViewModel();
        productB.setItem(viewModel);

        LinearLayout viewLayout = (LinearLayout)productB.getRoot();

        // The image list is looked up and the view model bound only when the binding has a root;
        // the false flag is passed through to bind unchanged.
        if (viewLayout != null) {
            LinearLayout imageLayout = (LinearLayout)viewLayout.findViewById(
                    R.id.productBlcokImgList);
            viewModel.bind(this.content, false, imageLayout);
        }
    }
}
