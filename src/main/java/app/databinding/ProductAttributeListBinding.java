/*
 * Keeps a product-attribute layout in step with one AttributeGroupViewModel: a root LinearLayout,
 * a title TextView and an inner LinearLayout of attributes. Setting the attribute, or a change in
 * any of its four observables, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads only the fields whose bits are set,
 * re-registers listeners on them, and pushes the values onto the views. The listener slots 0 to 3
 * passed to updateRegistration must match the cases in onFieldChange, and each field's bit must
 * match the masks in executeBindings.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewmodel.AttributeGroupViewModel;

import com.tortevio.R;

/**
 * Instances are built by bind or inflate, which first check the root view's layout tag.
 */
public class ProductAttributeListBinding extends ViewDataBinding {
    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * finds the three views only through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    public final LinearLayout aiAttributeList;
    private final TextView mboundView1;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from the start; the flag
     * mapping at the end names each bit.
     */
    private long mDirtyFlags = -1;

    public ProductAttributeListBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves listener slots 0 to 3, one for each observable read in executeBindings.
        super(bindingComponent, root, 4);
        // Index 0 is the root, 1 the title text and 2 the attribute list; each view's binding tag
        // is cleared once the view is held in a field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.aiAttributeList = (LinearLayout) bindings[2];
        this.aiAttributeList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues a first full bind; the views do not change until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x20 is set here, but every mask in executeBindings includes it, so the
            // next pass re-reads each field and sets each view.
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and listeners write them with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 37 :
                setAttribute((AttributeGroupViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    private AttributeGroupViewModel mAttribute;

    public void setAttribute(AttributeGroupViewModel attribute) {
        // Bit 0x10 is in all four read masks, so a new model re-reads and re-registers every one
        // of its observables on the next pass.
        this.mAttribute = attribute;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // This notifies observers of the binding itself; the rebind below is what updates the
        // views.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public AttributeGroupViewModel getAttribute() {
        return mAttribute;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedIndexChanged((ObservableInt) object, fieldId);
            case 1 :
                return onAttributeListChanged((ObservableInt) object, fieldId);
            case 2 :
                return onHeaderChanged((ObservableInt) object, fieldId);
            case 3 :
                return onAttributeNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds attribute.rootVisibility, so this sets bit 0x1; only fieldId 0, the id a
     * whole-value change reports, counts.
     */
    private boolean onSelectedIndexChanged(ObservableInt selectedIndexObservable, int fieldId) {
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
    /**
     * Slot 1 holds attribute.attributesVisibility; sets bit 0x2.
     */
    private boolean onAttributeListChanged(ObservableInt AttributeListObservable, int fieldId) {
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
    /**
     * Slot 2 holds attribute.titleVisibility; sets bit 0x4.
     */
    private boolean onHeaderChanged(ObservableInt HeaderObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds attribute.title; sets bit 0x8.
     */
    private boolean onAttributeNameChanged(ObservableField<String> AttributeNameObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a change that arrives while
        // the views are being set lands in a fresh mDirtyFlags and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> attributeTitle = null;
        android.databinding.ObservableInt attributeRootVisibility = null;
        android.databinding.ObservableInt attributeTitleVisibility = null;
        android.databinding.ObservableInt attributeAttributesVisibility = null;
        int attributeRootVisibilityGet = 0;
        int attributeTitleVisibilityGet = 0;
        // Reading the model into a local keeps every read in this pass on the same attribute even
        // if setAttribute runs meanwhile.
        app.viewmodel.AttributeGroupViewModel attribute = mAttribute;
        java.lang.String attributeTitleGet = null;
        int attributeAttributesVisibilityGet = 0;

        // 0x3f is the union of all six bits, and each inner mask is one field's own bit plus 0x10
        // (new model) and 0x20 (invalidate all). For example, a title change sets only 0x8: 0x8 &
        // 0x38 is nonzero, but 0x8 & 0x31, 0x32 and 0x34 are all zero, so only the title is
        // re-read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (attribute != null) {
                        // read attribute.rootVisibility
                        attributeRootVisibility = attribute.rootVisibility;
                    }
                // This runs even when attribute is null, so an old model's rootVisibility stops
                // notifying this binding.
                updateRegistration(0, attributeRootVisibility);


                // With no observable, the value stays 0, which is View.VISIBLE, so the root is
                // shown.
                if (attributeRootVisibility != null) {
                    // read attribute.rootVisibility.get()
                    attributeRootVisibilityGet = attributeRootVisibility.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (attribute != null) {
                        // read attribute.attributesVisibility
                        attributeAttributesVisibility = attribute.attributesVisibility;
                    }
                updateRegistration(1, attributeAttributesVisibility);


                // As with the root, a missing observable leaves 0, so the attribute list stays
                // visible.
                if (attributeAttributesVisibility != null) {
                    // read attribute.attributesVisibility.get()
                    attributeAttributesVisibilityGet = attributeAttributesVisibility.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (attribute != null) {
                        // read attribute.titleVisibility
                        attributeTitleVisibility = attribute.titleVisibility;
                    }
                updateRegistration(2, attributeTitleVisibility);


                // A missing observable leaves 0, so the title stays visible.
                if (attributeTitleVisibility != null) {
                    // read attribute.titleVisibility.get()
                    attributeTitleVisibilityGet = attributeTitleVisibility.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (attribute != null) {
                        // read attribute.title
                        attributeTitle = attribute.title;
                    }
                updateRegistration(3, attributeTitle);


                // The title stays null when the model or its title observable is missing, so the
                // TextView gets null text.
                if (attributeTitle != null) {
                    // read attribute.title.get()
                    attributeTitleGet = attributeTitle.get();
                }
            }
        }
        // Each view update uses the same mask as the read that filled its local, so a value is
        // applied only when it was just fetched; a view whose bits are clear keeps its current
        // state.
        if ((dirtyFlags & 0x32L) != 0) {

                this.aiAttributeList.setVisibility(attributeAttributesVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                this.mboundView0.setVisibility(attributeRootVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                this.mboundView1.setVisibility(attributeTitleVisibilityGet);
        }
        // The title TextView gets both titleVisibility and title, each under its own mask.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attributeTitleGet);
        }
    }
    /**
     * Uses the default component; the inflate overloads differ only in whether a parent and a
     * component are given.
     */
    public static ProductAttributeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ProductAttributeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding class that goes with this layout id, and
        // adds the view to root when attachToRoot is true.
        return (ProductAttributeListBinding)DataBindingUtil.inflate(inflater, R.layout.layout_product_attribute_list, root, attachToRoot, bindingComponent);
    }
    public static ProductAttributeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ProductAttributeListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is created detached, and then binds it directly.
        return bind(inflater.inflate(R.layout.layout_product_attribute_list, null, false), bindingComponent);
    }
    public static ProductAttributeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductAttributeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // RuntimeException rather than being bound.
        if (!"layout/layout_product_attribute_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor queues the first full bind.
        return new ProductAttributeListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): attribute.rootVisibility
        flag 1 (0x2L): attribute.attributesVisibility
        flag 2 (0x4L): attribute.titleVisibility
        flag 3 (0x8L): attribute.title
        flag 4 (0x10L): attribute
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
