/*
 * Binds a name/value row to an AttributeViewModel: the item's name and value observables fill
 * nameText and valueText. setItem and changes to either observable OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then takes the bits and re-reads and sets only the text whose
 * mask matches. The static inflate and bind methods build the binding after checking the root
 * view's tag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProductAttributeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView nameText;
    public final android.widget.TextView valueText;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private app.viewmodel.AttributeViewModel item;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x8, which both
     * 0xd and 0xe contain, so the first pass fills both texts.
     */
    private long mDirtyFlags = -1L;

    public ProductAttributeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 observables (local id 0 name, 1 value) and 3 views (index 0 root, 1 nameText, 2
        // valueText).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 22 is accepted; other ids return false.
            case 22 :
                setItem((app.viewmodel.AttributeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(app.viewmodel.AttributeViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new item re-reads and re-registers name and value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public app.viewmodel.AttributeViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(android.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        // Only fieldId 0, the value change an ObservableField reports, marks the name dirty; other
        // ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemValue(android.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under one lock, so a change made during the pass sets a new bit
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> itemName = null;
        java.lang.String itemNameItemNameJavaLangString = null;
        java.lang.String itemValueItemValueJavaLangString = null;
        app.viewmodel.AttributeViewModel item = this.item;
        android.databinding.ObservableField<java.lang.String> itemValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a value change sets 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is 0x2, so only
            // valueText is refreshed and name's registration is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.name;
                    }
                    // Moves local id 0 to the current item's name field, or to none when item is
                    // null, so a replaced item's name no longer triggers rebinds.
                    updateRegistration(0, itemName);


                    if (itemName != null) {
                        // read item.name.get()
                        itemNameItemNameJavaLangString = itemName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.value
                        itemValue = item.value;
                    }
                    updateRegistration(1, itemValue);


                    if (itemValue != null) {
                        // read item.value.get()
                        itemValueItemValueJavaLangString = itemValue.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null when item or its name is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNameItemNameJavaLangString);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemValueItemValueJavaLangString);
        }
    }
        /* flag mapping
            flag 0 (0x1L): item.name
            flag 1 (0x2L): item.value
            flag 2 (0x4L): item
            flag 3 (0x8L): null
        flag mapping end*/
    public static ProductAttributeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductAttributeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProductAttributeBinding>inflate(inflater, com.tortevio.R.layout.item_product_attribute, root, attachToRoot, bindingComponent);
    }
    public static ProductAttributeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductAttributeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, then passed through bind's tag check.
        return bind(inflater.inflate(com.tortevio.R.layout.item_product_attribute, null, false), bindingComponent);
    }
    public static ProductAttributeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductAttributeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag or a different tag throws here.
        if (!"layout/item_product_attribute_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductAttributeBinding(bindingComponent, view);
    }
}
