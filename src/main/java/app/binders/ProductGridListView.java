/*
 * Builds a two-column product grid inside a LinearLayout. The constructor inflates
 * item_product_grid_list into parent and attaches an AlbumItemListBuilder view model. It gives the
 * binding's RecyclerView a GridLayoutManager and a BinderAdapter, then fillItems loads the items
 * through that adapter.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.util.AppInfoUtils;
import app.viewmodel.AlbumItemListBuilder;
import app.databinding.ProductGridBinding;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.album.ItemInfo;

import app.adapter.BinderAdapter;

public class ProductGridListView {

    private Activity activity;

    ItemInfo[] items = null;

    private LinearLayout container;

    public ProductGridListView(LinearLayout parent, final Activity activity, ItemInfo[] items) {
        this.items = items;
        this.activity = activity;
        container = parent;

        // Inflated with attachToRoot set to true, so the grid is already a child of parent when
        // the constructor returns.
        ProductGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(AppInfoUtils.appContext),
                R.layout.item_product_grid_list, parent, true);

        AlbumItemListBuilder viewModel = new AlbumItemListBuilder();
        binding.setViewModel(viewModel);

        if ((LinearLayout) binding.getRoot() != null) {
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // make grid can fill in container
            int offset = AppInfoUtils.appContext.getResources().getDimensionPixelSize(R.dimen.grid_product_list_margin);
            // The bottom margin is the negative of grid_product_list_margin, pulling the next view
            // up by that many pixels, e.g. a 12px dimension gives bottomMargin -12.
            lParams.bottomMargin = -1 * offset;
            binding.root.setLayoutParams(lParams);

            BinderAdapter adapter = new BinderAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            binding.recyclerView.a(layoutManager);
            binding.recyclerView.f(false);
            binding.recyclerView.g(false);
            binding.recyclerView.a(adapter);
            // Items are filled last, after the layout manager and the adapter are in place.
            viewModel.fillItems(activity, adapter, items);
        }

    }

}
