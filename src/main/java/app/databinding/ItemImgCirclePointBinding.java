/*
 * Binds the circle point item layout, exposing its TextView as the public field circle for callers
 * to set directly. Unlike the other bindings, this one observes no fields. executeBindings writes
 * nothing to the views, so a CirclePointViewModel given to it is only held for getViewModel. The
 * static inflate and bind factories all end in the constructor.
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
import android.widget.TextView;

import com.tortevio.R;

import app.viewmodel.CirclePointViewModel;

public class ItemImgCirclePointBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // The circle view is found by its id and stored at index 1 of the bindings array, instead
        // of by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle, 1);
    }

    public final TextView circle;
    private final LinearLayout root;
    private CirclePointViewModel viewModel;
    private long mDirtyFlags = -1;

    public ItemImgCirclePointBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since no field is registered for change tracking.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
        // Found by id, so it carries no binding tag and none is cleared.
        this.circle = (TextView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // invalidate flag to trigger bindings execution for the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set here, and its sole effect is that hasPendingBindings reports
            // true until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 20 is this layout's view model variable id; other ids return false.
            case 20:
                setViewModel((CirclePointViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CirclePointViewModel viewModel) {
        // Only stores the model; executeBindings reads no view from it, so no flag is set and no
        // rebind is requested.
        this.viewModel = viewModel;
    }

    public CirclePointViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the pass's only work; it ends the pending state set by
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemImgCirclePointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImgCirclePointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_img_circle_point and creates this binding, attaching to
        // root only when asked.
        return (ItemImgCirclePointBinding) DataBindingUtil.<ItemImgCirclePointBinding>inflate(inflater, R.layout.item_img_circle_point,
                root, attachToRoot, bindingComponent);
    }

    public static ItemImgCirclePointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImgCirclePointBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_img_circle_point, null, false), bindingComponent);
    }

    public static ItemImgCirclePointBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImgCirclePointBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's is rejected before the constructor casts its
        // views.
        if (!"layout/item_img_circle_point_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImgCirclePointBinding(bindingComponent, view);
    }
}
