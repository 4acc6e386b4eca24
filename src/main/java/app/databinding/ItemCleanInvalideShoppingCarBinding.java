/*
 * Binds the item_clean_invalide_shopping_car layout to a CartVisibilityViewModel. Its only use
 * here is the dismiss method, wired as the click handler of the single text view. No observable
 * fields are registered, so the mask has just two bits: bit 0 for a new model set through
 * setViewModel or setVariable with id 7, and bit 1 for a full invalidate. executeBindings clears
 * the mask under the lock, then installs or removes the listener.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;

import app.viewmodel.CartVisibilityViewModel;

public class ItemCleanInvalideShoppingCarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private CartVisibilityViewModel viewModel;
    private OnClickListenerImpl mCartVisibilityViewModelDismissAndroidViewView;

    public ItemCleanInvalideShoppingCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, which is why onFieldChange has nothing to route; mapBindings
        // fills 2 view slots, the root and the text view.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the mask 0x3 that executeBindings tests, so the first pass sets
                // the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7 is taken as the view model; any other id returns false.
        if (7 == variableId) {
            setViewModel((CartVisibilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CartVisibilityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new model, or null, always passes the 0x3 mask, so the listener is replaced or
            // cleared on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public CartVisibilityViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can mark this binding dirty; only
        // setViewModel and invalidateAll start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so a model set during the pass is applied
            // in the next one.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelDismissListener = null;
        CartVisibilityViewModel viewModel = this.viewModel;

        // With a null model the listener stays null, and the write below removes the click handler
        // from mboundView1.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // read viewModel::dismiss
                viewModelDismissListener = (((mCartVisibilityViewModelDismissAndroidViewView == null) ? (mCartVisibilityViewModelDismissAndroidViewView = new OnClickListenerImpl()) : mCartVisibilityViewModelDismissAndroidViewView).setValue(viewModel));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelDismissListener);
        }
    }

    public static ItemCleanInvalideShoppingCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCleanInvalideShoppingCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCleanInvalideShoppingCarBinding) DataBindingUtil.inflate(inflater, R.layout.item_clean_invalide_shopping_car, root, attachToRoot, bindingComponent);
    }

    public static ItemCleanInvalideShoppingCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCleanInvalideShoppingCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_clean_invalide_shopping_car, null, false), bindingComponent);
    }

    public static ItemCleanInvalideShoppingCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCleanInvalideShoppingCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must still carry the tag layout/item_clean_invalide_shopping_car_0; binding the
        // same view twice fails, because the constructor clears that tag.
        if (!"layout/item_clean_invalide_shopping_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCleanInvalideShoppingCarBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CartVisibilityViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Only installed when setValue received a non-null model, so value is set whenever a
            // click can reach this.
            this.value.dismiss(arg0); 
        }

        public OnClickListenerImpl setValue(CartVisibilityViewModel value) {
            this.value = value;
            // Returns null for a null model, which makes executeBindings clear the click listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
