/*
 * Connects the item_product_grid_list layout to a view that exposes its XRecyclerView and
 * LinearLayout container, and stores a settable AlbumItemListBuilder. The static inflate and bind
 * methods check the layout tag and build the binding. The constructor finds the two views through
 * mapBindings, then invalidateAll marks the binding dirty and requests a rebind. No observable
 * fields are tracked, and executeBindings only clears the dirty flag, so the stored view model is
 * never pushed into the views here; callers use the public view fields directly.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.viewmodel.AlbumItemListBuilder;

import com.tortevio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ProductGridBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        // The recycler view is found by its id rather than by a binding tag, and it goes to index
        // 1 of the mapped array; index 0 is the tagged container.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.product_grid_recycleView, 1);
    }

    // views
    public final XRecyclerView recyclerView;

    public final LinearLayout root;

    private AlbumItemListBuilder viewModel;
    // runtime
    private long dirtyFlags = -1L;

    public ProductGridBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the number of observable slots, which fits onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 2, includes, viewIds);

        this.recyclerView = (XRecyclerView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Clearing the binding tag means this view no longer carries the layout tag that bind
        // checks for.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used; any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 44 is accepted; any other id returns false so the caller knows the variable
            // was not taken.
            case 44:
                setViewModel((AlbumItemListBuilder) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AlbumItemListBuilder viewModel) {
        // No dirty bit is set and no rebind is requested, and executeBindings reads nothing from
        // this value.
        this.viewModel = viewModel;
    }

    public AlbumItemListBuilder getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero is the whole bind pass, so hasPendingBindings returns false
            // afterwards.
            dirtyFlags = 0x0L;
        }
    }

    public static ProductGridBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductGridBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ProductGridBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.item_product_grid_list, root, attachToRoot, bindingComponent);
    }

    public static ProductGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductGridBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_product_grid_list, null, false), bindingComponent);
    }

    public static ProductGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductGridBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag has been cleared, fails this check
        // with a RuntimeException naming the tag it found.
        if (!"layout/item_product_grid_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductGridBinding(bindingComponent, view);
    }
}
