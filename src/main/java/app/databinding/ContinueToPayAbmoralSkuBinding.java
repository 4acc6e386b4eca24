/*
 * Binds one order line item's view model to a row showing a picture, a title, a name line, a price
 * line and a reason line. Each of the view model's five observable string fields has its own dirty
 * bit and listener slot, so a change to one field rewrites only the view that shows it. Swapping
 * the view model sets a bit that every update mask includes, so every field is read again and its
 * listener moved to the new object. Any flag change goes through requestRebind, and
 * executeBindings later applies whatever flags have built up by then.
 */
package app.databinding;

import com.tortevio.R;

import app.refundmodel.OrderSkuViewModel;
import app.viewmodel.OrderItemViewModel2;

public class ContinueToPayAbmoralSkuBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views reached by resource id instead of a binding tag; each id maps to the slot that
     * view takes in the array built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 6 to 8 come after the tagged views in slots 0 to 5, which is why the constructor
        // asks mapBindings for an array of 9.
        sViewsWithIds.put(R.id.activityInfo, 6);
        sViewsWithIds.put(R.id.icon_abnormal, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    // views
    public final android.widget.RelativeLayout activityInfo;
    public final android.view.View divider;
    public final android.widget.ImageView iconAbnormal;
    /**
     * The row's root view in slot 0; it has no expression of its own but is kept so its tag can be
     * cleared.
     */
    private final android.widget.RelativeLayout root;
    private final android.widget.TextView title; 
    private final android.widget.TextView subtitle;
    private final android.widget.TextView priceLabel;
    private final android.widget.TextView countLabel;
    /**
     * Slot 1; its picture comes from viewModel.picUrl through OrderSkuViewModel.loadSkuImage.
     */
    public final com.facebook.drawee.view.SimpleDraweeView image;
    // variables
    private OrderItemViewModel2 viewModel;

    public ContinueToPayAbmoralSkuBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 5 is the number of observable slots, 0 to 4, that executeBindings fills through
        // updateRegistration and onFieldChange routes back.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityInfo = (android.widget.RelativeLayout) bindings[6];
        this.divider = (android.view.View) bindings[8];
        this.iconAbnormal = (android.widget.ImageView) bindings[7];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Views found by tag have the tag cleared once they are mapped; the three views found by
        // id (slots 6 to 8) keep theirs.
        this.root.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.subtitle.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[4];
        this.priceLabel.setTag(null);
        this.countLabel = (android.widget.TextView) bindings[5];
        this.countLabel.setTag(null);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Runs at the end of construction, so the first binding pass reads every field even though
        // no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 alone is enough for a full pass, because each update mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 34 is the only one this layout declares; any other id returns false so the
        // caller learns the variable is not used here.
        switch (variableId) {
            case 34 :
                setViewModel((OrderItemViewModel2) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is stored outside the lock, but the flag is set inside it, so executeBindings
     * always sees a complete flag set when it takes its snapshot.
     */
    public void setViewModel(OrderItemViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 5 is part of every update mask, so a new model makes all five fields be read
            // and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public OrderItemViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so slot
        // n maps to dirty flag 1 shifted left by n.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeBit0((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldChangeBit1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFieldChangeBit2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFieldChangeBit3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFieldChangeBit4((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (itemTitle): only property id 0 sets the flag and returns true, which reports that a
     * rebind is needed; other ids are ignored.
     */
    private boolean onFieldChangeBit0(android.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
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
     * Slot 1 (priceAndNum) sets flag 0x2 under the same rule.
     */
    private boolean onFieldChangeBit1(android.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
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
     * Slot 2 (reason) sets flag 0x4.
     */
    private boolean onFieldChangeBit2(android.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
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
     * Slot 3 (skuName) sets flag 0x8.
     */
    private boolean onFieldChangeBit3(android.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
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
    /**
     * Slot 4 (picUrl) sets flag 0x10.
     */
    private boolean onFieldChangeBit4(android.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemViewModel2 viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelReasonGet = null;
        java.lang.String viewModelSkuNameGet = null;
        java.lang.String viewModelPicUrlGet = null;

        // 0x7f covers all seven flags; when none is set nothing is read and nothing is written.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Example: after itemTitle changes only 0x1 is set; 0x1 & 0x61 is nonzero, so the
                // title is read, while 0x1 & 0x62 is zero, so priceAndNum is skipped.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemTitle
                            viewModelTitle = viewModel.itemTitle;
                        }
                        // Moves slot 0's listener to the current itemTitle object, or drops it
                        // when that field or the model is null, so a replaced model no longer
                        // drives this row.
                        updateRegistration(0, viewModelTitle);
                        if (viewModelTitle != null) {
                            // read viewModel.itemTitle.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // Mask 0x62 is flag 1 plus the model and full-rebind flags.
                if ((dirtyFlags & 0x62L) != 0) {

                        android.databinding.ObservableField<java.lang.String> viewModelPrice = null;
                        if (viewModel != null) {
                            // read viewModel.priceAndNum
                            viewModelPrice = viewModel.priceAndNum;
                        }
                        updateRegistration(1, viewModelPrice);
                        if (viewModelPrice != null) {
                            // read viewModel.priceAndNum.get()
                            viewModelPriceGet = viewModelPrice.get();
                        }
                }
                // Mask 0x64 brings in reason for the label in slot 5.
                if ((dirtyFlags & 0x64L) != 0) {

                        android.databinding.ObservableField<java.lang.String> viewModelReason = null;
                        if (viewModel != null) {
                            // read viewModel.reason
                            viewModelReason = viewModel.reason;
                        }
                        updateRegistration(2, viewModelReason);
                        if (viewModelReason != null) {
                            // read viewModel.reason.get()
                            viewModelReasonGet = viewModelReason.get();
                        }
                }
                // Mask 0x68 brings in skuName for the subtitle.
                if ((dirtyFlags & 0x68L) != 0) {

                        android.databinding.ObservableField<java.lang.String> viewModelSkuName = null;
                        if (viewModel != null) {
                            // read viewModel.skuName
                            viewModelSkuName = viewModel.skuName;
                        }
                        updateRegistration(3, viewModelSkuName);
                        if (viewModelSkuName != null) {
                            // read viewModel.skuName.get()
                            viewModelSkuNameGet = viewModelSkuName.get();
                        }
                }
                // Mask 0x70 brings in picUrl for the image.
                if ((dirtyFlags & 0x70L) != 0) {

                        android.databinding.ObservableField<java.lang.String> viewModelPicUrl = null;
                        if (viewModel != null) {
                            // read viewModel.picUrl
                            viewModelPicUrl = viewModel.picUrl;
                        }
                        updateRegistration(4, viewModelPicUrl);
                        if (viewModelPicUrl != null) {
                            // read viewModel.picUrl.get()
                            viewModelPicUrlGet = viewModelPicUrl.get();
                        }
                }
        }
        // The write step uses the same masks as the read step, so a view is only touched when the
        // value read for it was refreshed in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSkuNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // countLabel shows the reason text, not a count.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countLabel, viewModelReasonGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives null when the model or its picUrl field is missing.
            OrderSkuViewModel.loadSkuImage(this.image, viewModelPicUrlGet);
        }
    }

    /**
     * Each overload without a component falls back to DataBindingUtil's default component.
     */
    public static ContinueToPayAbmoralSkuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContinueToPayAbmoralSkuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ContinueToPayAbmoralSkuBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.databind_continue_to_pay_abmoral_sku, root, attachToRoot, bindingComponent);
    }
    public static ContinueToPayAbmoralSkuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContinueToPayAbmoralSkuBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the root-tag check
        // still applies.
        return bind(inflater.inflate(R.layout.databind_continue_to_pay_abmoral_sku, null, false), bindingComponent);
    }
    public static ContinueToPayAbmoralSkuBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContinueToPayAbmoralSkuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; a view inflated from another layout fails here
        // instead of at a cast later.
        if (!"layout/databind_continue_to_pay_abmoral_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContinueToPayAbmoralSkuBinding(bindingComponent, view);
    }
    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemTitle
        flag 1 (0x2L): viewModel.priceAndNum
        flag 2 (0x4L): viewModel.reason
        flag 3 (0x8L): viewModel.skuName
        flag 4 (0x10L): viewModel.picUrl
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
