/*
 * Binds one item of a continue-to-pay list to a row with two pictures, three text lines, two click
 * targets and two visibility switches. Eight observable fields of the view model each own a dirty
 * bit and a listener slot; the view model itself owns bit 8 and full invalidation owns bit 9.
 * executeBindings reads only the fields whose masks intersect the pending flags, then writes only
 * those views. Click handling goes through the two nested listener classes, which this binding
 * creates once and points at the current model whenever the model is replaced or everything is
 * invalidated.
 */
package app.databinding;

import com.tortevio.R;

import app.refundmodel.OrderSkuViewModel;
import app.viewmodel.SkuContinuePayViewModel;

public class ContinueToPaySkuBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // note_title is the only view reached by id; it takes slot 10, the last of the 11 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.note_title, 10);
    }

    // views
    public final android.widget.RelativeLayout payLayout;
    /**
     * Slot 7; shows viewModel.diyPic.
     */
    public final com.facebook.drawee.view.SimpleDraweeView icon;
    /**
     * Slot 6; its click goes to onImageClick and its visibility comes from diyVisibility.
     */
    public final android.widget.RelativeLayout removeLayout;
    private final android.widget.TextView title;
    private final android.widget.TextView subtitle;
    private final android.widget.TextView price;
    /**
     * Slot 8; its visibility comes from noteVisibility, not from any price field.
     */
    private final android.widget.LinearLayout priceContainer;
    private final android.widget.TextView note;
    /**
     * Slot 10; no expression writes to it, so the binding only exposes it.
     */
    public final android.widget.TextView noteTitle;
    public final android.widget.RelativeLayout root;
    public final com.facebook.drawee.view.SimpleDraweeView image;
    // variables
    private SkuContinuePayViewModel viewModel;
    // listeners
    private ContinueToPaySkuBinding.PayClickListener payClickListener;
    /**
     * Both listener stubs start null and are created on the first pass that has a non-null model;
     * after that the same instances are given new targets.
     */
    private ContinueToPaySkuBinding.ItemClickListener itemClickListener;

    public ContinueToPaySkuBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 8 observable slots, 0 to 7, match the cases in onFieldChange.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.payLayout = (android.widget.RelativeLayout) bindings[1];
        this.payLayout.setTag(null);
        this.icon = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.icon.setTag(null);
        this.removeLayout = (android.widget.RelativeLayout) bindings[6];
        this.removeLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[4];
        this.subtitle.setTag(null);
        this.price = (android.widget.TextView) bindings[5];
        this.price.setTag(null);
        this.priceContainer = (android.widget.LinearLayout) bindings[8];
        this.priceContainer.setTag(null);
        this.note = (android.widget.TextView) bindings[9];
        this.note.setTag(null);
        // Found by id rather than by tag, so unlike the other views its tag is not cleared.
        this.noteTitle = (android.widget.TextView) bindings[10];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.image.setTag(null);
        setRootTag(root);
        // Starts the first full binding pass before any view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 9 (0x200) is part of every mask in executeBindings, including 0x300 for the
                // click handlers.
                mDirtyFlags = 0x200L;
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
        switch (variableId) {
            // 35 is the only variable id this layout accepts; any other id returns false.
            case 35 :
                setViewModel((SkuContinuePayViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SkuContinuePayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 8 (0x100) forces every field to be read again, and together with flag 9 it is
            // the only flag that rebuilds the click handlers.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public SkuContinuePayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeBit0((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldChangeBit1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFieldChangeBit2((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onFieldChangeBit3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFieldChangeBit4((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFieldChangeBit5((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onFieldChangeBit6((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onFieldChangeBit7((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (diyPic): only property id 0 sets the flag and returns true, which reports that a
     * rebind is needed.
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
     * Slot 1 (title) sets flag 0x2.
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
     * Slot 2 (diyVisibility) sets flag 0x4.
     */
    private boolean onFieldChangeBit2(android.databinding.ObservableField<java.lang.Integer> Observable, int fieldId) {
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
     * Slot 3 (note) sets flag 0x8.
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
    /**
     * Slot 5 (price) sets flag 0x20.
     */
    private boolean onFieldChangeBit5(android.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 (skuName) sets flag 0x40.
     */
    private boolean onFieldChangeBit6(android.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 (noteVisibility) sets flag 0x80.
     */
    private boolean onFieldChangeBit7(android.databinding.ObservableField<java.lang.Integer> Observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the dirty fields first and then writes the matching views; each write block uses the
     * same mask as its read block, so it sees a freshly read value or the initial null or 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so that changes arriving during this pass
        // start a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelDiyPic = null;
        java.lang.String viewModelDiyPicGet = null;
        int viewModelDiyVisibilityGetInt0 = 0;
        java.lang.String viewModelTitleGet = null;
        SkuContinuePayViewModel viewModel = this.viewModel;
        int viewModelNoteVisibilityGetInt0 = 0;
        java.lang.String viewModelSkuNameGet = null;
        ContinueToPaySkuBinding.ItemClickListener viewModelOnImageClick = null;
        ContinueToPaySkuBinding.PayClickListener viewModelOpenItemDetail = null;
        java.lang.String viewModelPicUrlGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelNoteGet = null;

        // 0x3ff covers all ten flags.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Example: a new diyPic sets 0x1; 0x1 & 0x301 is nonzero, so only diyPic is read
                // here and later only the icon is reloaded.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.diyPic
                            viewModelDiyPic = viewModel.diyPic;
                        }
                        // Ties slot 0 to the current diyPic object, or clears the slot when it is
                        // null, so a discarded model stops sending updates.
                        updateRegistration(0, viewModelDiyPic);
                        if (viewModelDiyPic != null) {
                            // read viewModel.diyPic.get()
                            viewModelDiyPicGet = viewModelDiyPic.get();
                        }
                }
                // Mask 0x302 refreshes the title line.
                if ((dirtyFlags & 0x302L) != 0) {

                        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(1, viewModelTitle);
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // Mask 0x304 refreshes removeLayout's visibility.
                if ((dirtyFlags & 0x304L) != 0) {

                        android.databinding.ObservableField<java.lang.Integer> viewModelDiyVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.diyVisibility
                            viewModelDiyVisibility = viewModel.diyVisibility;
                        }
                        updateRegistration(2, viewModelDiyVisibility);
                        // read viewModel.diyVisibility.get(), unboxed to 0 when missing
                        viewModelDiyVisibilityGetInt0 = android.databinding.DynamicUtil.safeUnbox(viewModelDiyVisibility != null ? viewModelDiyVisibility.get() : null);
                }
                // Mask 0x308 refreshes the note text.
                if ((dirtyFlags & 0x308L) != 0) {

                        android.databinding.ObservableField<java.lang.String> viewModelNote = null;
                        if (viewModel != null) {
                            // read viewModel.note
                            viewModelNote = viewModel.note;
                        }
                        updateRegistration(3, viewModelNote);
                        if (viewModelNote != null) {
                            // read viewModel.note.get()
                            viewModelNoteGet = viewModelNote.get();
                        }
                }
                // Entered only for a new model or a full invalidation, because field changes never
                // touch the click handlers. With a null model both handlers stay null and the
                // write step removes any handler set earlier.
                if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                        // read viewModel::openItemDetail
                        viewModelOpenItemDetail = (((payClickListener == null) ? (payClickListener = new ContinueToPaySkuBinding.PayClickListener()) : payClickListener)).setValue(viewModel);
                        // read viewModel::onImageClick
                        viewModelOnImageClick = (((itemClickListener == null) ? (itemClickListener = new ContinueToPaySkuBinding.ItemClickListener()) : itemClickListener)).setValue(viewModel);
                }
                // Mask 0x310 refreshes the main image.
                if ((dirtyFlags & 0x310L) != 0) {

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
                // Mask 0x320 refreshes the price text.
                if ((dirtyFlags & 0x320L) != 0) {

                        android.databinding.ObservableField<java.lang.String> viewModelPrice = null;
                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.price;
                        }
                        updateRegistration(5, viewModelPrice);
                        if (viewModelPrice != null) {
                            // read viewModel.price.get()
                            viewModelPriceGet = viewModelPrice.get();
                        }
                }
                // Mask 0x340 refreshes the subtitle.
                if ((dirtyFlags & 0x340L) != 0) {

                        android.databinding.ObservableField<java.lang.String> viewModelSkuName = null;
                        if (viewModel != null) {
                            // read viewModel.skuName
                            viewModelSkuName = viewModel.skuName;
                        }
                        updateRegistration(6, viewModelSkuName);
                        if (viewModelSkuName != null) {
                            // read viewModel.skuName.get()
                            viewModelSkuNameGet = viewModelSkuName.get();
                        }
                }
                // Mask 0x380 refreshes priceContainer's visibility.
                if ((dirtyFlags & 0x380L) != 0) {

                        android.databinding.ObservableField<java.lang.Integer> viewModelNoteVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.noteVisibility
                            viewModelNoteVisibility = viewModel.noteVisibility;
                        }
                        updateRegistration(7, viewModelNoteVisibility);
                    // read viewModel.noteVisibility.get(), unboxed to 0 when missing
                    viewModelNoteVisibilityGetInt0 = android.databinding.DynamicUtil.safeUnbox(viewModelNoteVisibility != null ? viewModelNoteVisibility.get() : null);
                }
        }
        // Both handlers are set together; payLayout opens the item detail and removeLayout calls
        // onImageClick.
        if ((dirtyFlags & 0x300L) != 0) {

            this.payLayout.setOnClickListener(viewModelOpenItemDetail);
            this.removeLayout.setOnClickListener(viewModelOnImageClick);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Receives null when the model or its diyPic field is missing.
            OrderSkuViewModel.loadSkuImage(this.icon, viewModelDiyPicGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // A missing model or value unboxes to 0, which is View.VISIBLE, so removeLayout is
            // shown by default.
            this.removeLayout.setVisibility(viewModelDiyVisibilityGetInt0);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSkuNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Uses the same default of 0, so priceContainer is visible when noteVisibility is
            // absent.
            this.priceContainer.setVisibility(viewModelNoteVisibilityGetInt0);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.note, viewModelNoteGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Receives null when the model or its picUrl field is missing.
            OrderSkuViewModel.loadSkuImage(this.image, viewModelPicUrlGet);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ContinueToPaySkuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContinueToPaySkuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ContinueToPaySkuBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.databind_continue_to_pay_sku, root, attachToRoot, bindingComponent);
    }
    public static ContinueToPaySkuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContinueToPaySkuBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.databind_continue_to_pay_sku, null, false), bindingComponent);
    }
    public static ContinueToPaySkuBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContinueToPaySkuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root view that lacks this layout's tag by throwing RuntimeException.
        if (!"layout/databind_continue_to_pay_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContinueToPaySkuBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class PayClickListener implements android.view.View.OnClickListener{
        /**
         * The model whose openItemDetail this stub calls; it is replaced in place on each rebind
         * of the handlers.
         */
        private SkuContinuePayViewModel value;
        public PayClickListener setValue(SkuContinuePayViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view is left with no click handler at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through; this handler is only attached after setValue
            // received a non-null model.
            this.value.openItemDetail(arg0); 
        }
    }
    /**
     * Forwards removeLayout clicks to the model's onImageClick, with the same setValue rule as
     * PayClickListener.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private SkuContinuePayViewModel value;
        public ItemClickListener setValue(SkuContinuePayViewModel value) {
            this.value = value;
            // Returns null for a null model, so removeLayout gets no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after a non-null model was set, because a null model means no handler
            // was attached.
            this.value.onImageClick(arg0); 
        }
    }
    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.diyPic
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.diyVisibility
        flag 3 (0x8L): viewModel.note
        flag 4 (0x10L): viewModel.picUrl
        flag 5 (0x20L): viewModel.price
        flag 6 (0x40L): viewModel.skuName
        flag 7 (0x80L): viewModel.noteVisibility
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
