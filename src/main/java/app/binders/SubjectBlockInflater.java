/*
 * Inflates one subject product block into a given LinearLayout during construction. It inflates
 * the data-binding layout attached to the container and sets a BlockItemViewModel2 on it. That
 * view model then fills the block's image list. There are no methods to call after the
 * constructor.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.ItemSubjectProductBlockBinding;
import app.util.AppInfoUtils;
import app.viewmodel.BlockItemViewModel2;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.album.BlockItem;

public class SubjectBlockInflater {

    private int position;

    private BlockItem block;

    private Activity activity;

    private LinearLayout container;

    public SubjectBlockInflater(LinearLayout container, Activity activity, BlockItem block) {
        this.block = block;
        this.activity = activity;
        this.position = position;
        this.container = container;

        // Passing true attaches the block to the container as its last child. The inflater uses
        // the application context from AppInfoUtils rather than the activity.
        final ItemSubjectProductBlockBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(AppInfoUtils.appContext), R.layout.item_subject_product_block,
                container, true);

        BlockItemViewModel2 model2 = new BlockItemViewModel2();
        itemBinding.setViewModel(model2);

        LinearLayout view = (LinearLayout)itemBinding.getRoot();

        if(view != null) {
            // The image-list LinearLayout is looked up inside the inflated root and filled by the
            // view model, with false passed as the second argument.
            model2.bind(block, false, (LinearLayout) view.findViewById(R.id.productBlcokImgList));
        }
    }
}
