/*
 * Keeps one shopping-cart row's views in step with a CartItemViewModel. A caller inflates or binds
 * the row through the static factories and hands it a model with setViewModel, and the base
 * ViewDataBinding later runs executeBindings. That pass reads nineteen observables from the model
 * and registers for their changes. It then pushes icons, texts, visibilities and the picture URL
 * into the row's views and wires five click listeners back to the model's handlers. One dirty-flag
 * word, guarded by synchronizing on the binding, is the state shared between the change callbacks
 * and the binding pass: each observable owns one bit, the model owns bit 19, and a full
 * invalidation owns bit 20.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

import app.viewmodel.CartItemViewModel;

/**
 * Binds one cart row (item_shopping_car) to a CartItemViewModel: the select icon, the picture,
 * title, SKU and prices, the quantity stepper shown in edit mode, and the expired/warm-up
 * label. origPrice keeps its id; ShoppingCartAdapter finds it to strike the text through.
 */
public class ItemShoppingCarBinding extends ViewDataBinding {

    /**
     * Both tables stay null, so mapBindings in the constructor has no included layouts and no
     * views reached by id alone to resolve; every view below is taken from the binding array by
     * index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout actionLayout;
    private final LinearLayout bottomLayout;
    private final ImageView decreaseButton;
    private final LinearLayout editLayout;
    private final LinearLayout extraLayout;
    private final ImageView increaseButton;
    private final LinearLayout infoLayout;
    private final ImageView labelImage;
    private final TextView limitText;
    public final TextView origPrice;
    private final TextView priceText;
    private final SimpleDraweeView productImage;
    private final TextView quantityText;
    /**
     * Index 0 of the binding array, the top view of item_shopping_car; it receives no value and no
     * listener here, and being public lets code that holds the binding reach the row container
     * directly.
     */
    public final LinearLayout root;
    private final ImageView selectButton;
    private final TextView skuNameText;
    private final TextView titleText;
    private final TextView unavailableText;
    // variables
    private CartItemViewModel mViewModel;
    // values
    // listeners
    private OnToggleSelectListener mViewModelOnToggleSelectListener;
    /**
     * This field and the other listener fields start null, are created on the first pass that has
     * a non-null model, and are then reused; later passes only swap the model inside them through
     * setValue.
     */
    private OnOpenDetailListener mViewModelOnOpenDetailListener;
    private OnEditClickListener mViewModelOnEditClickListener;
    private OnDecreaseListener mViewModelOnDecreaseListener;
    private OnIncreaseListener mViewModelOnIncreaseListener;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * The 19 passed to the base class is the number of observable slots, matching localFieldId 0
     * to 18 used by updateRegistration and onFieldChange; the 18 given to mapBindings is the size
     * of the view array, indices 0 to 17.
     */
    public ItemShoppingCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 19);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.actionLayout = (LinearLayout) bindings[17];
        // Clearing the tag drops the marker that mapBindings matched the view on, so it does not
        // stay on the view after lookup; the same is done for every view below.
        this.actionLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[13];
        this.bottomLayout.setTag(null);
        this.decreaseButton = (ImageView) bindings[14];
        this.decreaseButton.setTag(null);
        this.editLayout = (LinearLayout) bindings[12];
        this.editLayout.setTag(null);
        this.extraLayout = (LinearLayout) bindings[10];
        this.extraLayout.setTag(null);
        this.increaseButton = (ImageView) bindings[16];
        this.increaseButton.setTag(null);
        this.infoLayout = (LinearLayout) bindings[5];
        this.infoLayout.setTag(null);
        this.labelImage = (ImageView) bindings[4];
        this.labelImage.setTag(null);
        this.limitText = (TextView) bindings[11];
        this.limitText.setTag(null);
        this.origPrice = (TextView) bindings[9];
        this.origPrice.setTag(null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag(null);
        this.productImage = (SimpleDraweeView) bindings[3];
        this.productImage.setTag(null);
        this.quantityText = (TextView) bindings[15];
        this.quantityText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.selectButton = (ImageView) bindings[1];
        this.selectButton.setTag(null);
        this.skuNameText = (TextView) bindings[7];
        this.skuNameText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.unavailableText = (TextView) bindings[2];
        this.unavailableText.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // can later find the binding from the row.
        setRootTag(root);
        // Ending with a full invalidation makes the first pass read every observable, even before
        // any model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because bit 20 alone makes every block in
            // executeBindings run, so earlier pending bits add nothing. The field starts at -1,
            // all bits set, so hasPendingBindings already reports true before this first call.
            mDirtyFlags = 0x100000L;
        }
        // requestRebind schedules executeBindings for later rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even one left by a model that is still null; reading
        // under the same lock the change handlers use keeps this check consistent with updates
        // made on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic entry point for setting a layout variable: 50 is the id this class also passes
        // to notifyPropertyChanged for the model. Any other id is ignored and returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        switch(variableId) {
            case 50 :
                setViewModel((CartItemViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Accepts null. The next pass then unregisters every observable, sets texts and icons from
     * null, sets each visibility int to 0, which is View.VISIBLE, and removes all click listeners.
     */
    public void setViewModel(CartItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 (0x80000) is in every block's mask in executeBindings, so a new model rereads
            // all nineteen observables and rebuilds the listeners.
            mDirtyFlags |= 0x80000L;
        }
        // Reports the change to any callback registered on this binding for property id 50.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public CartItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the base class when an observable registered under localFieldId changes. The
     * switch maps each slot back to its handler, and each cast relies on executeBindings having
     * registered exactly that observable type in that slot; for example, slot 3 is always the
     * String field picUrl.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectIcon((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelBuyVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelUnavailableVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPicUrl((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLabelIcon((ObservableField<Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelLabelVisibility((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSkuName((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelPriceText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelOriginalPriceText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelOriginalPriceVisibility((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelExtraVisibility((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelLimitText((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelEditVisibility((ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelBottomVisibility((ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelDecreaseIcon((ObservableField<Drawable>) object, fieldId);
            case 16 :
                return onChangeViewModelQuantityText((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelIncreaseIcon((ObservableField<Drawable>) object, fieldId);
            case 18 :
                return onChangeViewModelActionVisibility((ObservableInt) object, fieldId);
        }
        // Slots outside 0 to 18 fall through here and request no rebind.
        return false;
    }
    /**
     * Each handler in this run follows one pattern. fieldId 0 is what ObservableField and
     * ObservableInt send when their value is set, so the slot's own bit is OR-ed in and true asks
     * the base class to schedule a rebind; any other fieldId changes nothing. Slot 0 maps to bit
     * 0x1, and in general slot n maps to bit 1 << n, up to slot 18 at 0x40000.
     */
    private boolean onChangeViewModelSelectIcon(ObservableField<Drawable> viewModelSelectIcon, int fieldId) {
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
    private boolean onChangeViewModelBuyVisibility(ObservableInt viewModelBuyVisibility, int fieldId) {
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
    private boolean onChangeViewModelUnavailableVisibility(ObservableInt viewModelUnavailableVisibility, int fieldId) {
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
    private boolean onChangeViewModelPicUrl(ObservableField<String> viewModelPicUrl, int fieldId) {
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
    private boolean onChangeViewModelLabelIcon(ObservableField<Drawable> viewModelLabelIcon, int fieldId) {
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
    private boolean onChangeViewModelLabelVisibility(ObservableInt viewModelLabelVisibility, int fieldId) {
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
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelSkuName(ObservableField<String> viewModelSkuName, int fieldId) {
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
    private boolean onChangeViewModelPriceText(ObservableField<String> viewModelPriceText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOriginalPriceText(ObservableField<String> viewModelOriginalPriceText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Visibility and text of origPrice have separate bits, 0x400 and 0x200, so a visibility change
     * does not rewrite the text and a text change does not touch visibility.
     */
    private boolean onChangeViewModelOriginalPriceVisibility(ObservableInt viewModelOriginalPriceVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExtraVisibility(ObservableInt viewModelExtraVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLimitText(ObservableField<String> viewModelLimitText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only the visibility of editLayout follows this bit; its click listener is tied to the model
     * bit instead.
     */
    private boolean onChangeViewModelEditVisibility(ObservableInt viewModelEditVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBottomVisibility(ObservableInt viewModelBottomVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDecreaseIcon(ObservableField<Drawable> viewModelDecreaseIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelQuantityText(ObservableField<String> viewModelQuantityText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIncreaseIcon(ObservableField<Drawable> viewModelIncreaseIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActionVisibility(ObservableInt viewModelActionVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads every observable whose own bit, the model bit 19 or the
     * invalidate bit 20 is set, re-registering each one. Then it writes the read values into the
     * views under the same masks. Clean bits are never read or written, so a change to title alone
     * touches titleText only.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or 0, which is exactly what a view receives when the model or
        // that observable is null.
        ObservableField<Drawable> viewModelSelectIcon = null;
        Drawable viewModelSelectIconGet = null;
        ObservableInt viewModelBuyVisibility = null;
        int viewModelBuyVisibilityGet = 0;
        ObservableInt viewModelUnavailableVisibility = null;
        int viewModelUnavailableVisibilityGet = 0;
        ObservableField<String> viewModelPicUrl = null;
        String viewModelPicUrlGet = null;
        ObservableField<Drawable> viewModelLabelIcon = null;
        Drawable viewModelLabelIconGet = null;
        ObservableInt viewModelLabelVisibility = null;
        int viewModelLabelVisibilityGet = 0;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelSkuName = null;
        String viewModelSkuNameGet = null;
        ObservableField<String> viewModelPriceText = null;
        String viewModelPriceTextGet = null;
        ObservableField<String> viewModelOriginalPriceText = null;
        String viewModelOriginalPriceTextGet = null;
        ObservableInt viewModelOriginalPriceVisibility = null;
        int viewModelOriginalPriceVisibilityGet = 0;
        ObservableInt viewModelExtraVisibility = null;
        int viewModelExtraVisibilityGet = 0;
        ObservableField<String> viewModelLimitText = null;
        String viewModelLimitTextGet = null;
        ObservableInt viewModelEditVisibility = null;
        int viewModelEditVisibilityGet = 0;
        ObservableInt viewModelBottomVisibility = null;
        int viewModelBottomVisibilityGet = 0;
        ObservableField<Drawable> viewModelDecreaseIcon = null;
        Drawable viewModelDecreaseIconGet = null;
        ObservableField<String> viewModelQuantityText = null;
        String viewModelQuantityTextGet = null;
        ObservableField<Drawable> viewModelIncreaseIcon = null;
        Drawable viewModelIncreaseIconGet = null;
        ObservableInt viewModelActionVisibility = null;
        int viewModelActionVisibilityGet = 0;
        OnToggleSelectListener viewModelOnToggleSelectListener = null;
        OnOpenDetailListener viewModelOnOpenDetailListener = null;
        OnEditClickListener viewModelOnEditClickListener = null;
        OnDecreaseListener viewModelOnDecreaseListener = null;
        OnIncreaseListener viewModelOnIncreaseListener = null;
        // The model is read once into a local so that a setViewModel call arriving mid-pass cannot
        // mix two models within one pass.
        CartItemViewModel viewModel = mViewModel;

        // 0x1fffff covers bits 0 to 20. With nothing dirty, the read phase is skipped and the
        // write phase below also does nothing, because every write mask lies inside this one.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Worked mask: 0x180001 is 0x100000 (invalidate) plus 0x80000 (model) plus 0x1
            // (selectIcon), so this block runs after invalidateAll, after setViewModel or after
            // selectIcon is set; each block below combines 0x180000 with its own bit in the same
            // way.
            if ((dirtyFlags & 0x180001L) != 0) {

                    // With a null model the observable stays null, so the registration below drops
                    // slot 0's old listener and the get call is skipped, leaving the icon null.
                    if (viewModel != null) {
                        // read viewModel.selectIcon
                        viewModelSelectIcon = viewModel.selectIcon;
                    }
                    // updateRegistration binds slot 0 to this observable and replaces whatever a
                    // previous model's field held there, so later changes on the old model's
                    // selectIcon no longer mark this row dirty.
                    updateRegistration(0, viewModelSelectIcon);


                    if (viewModelSelectIcon != null) {
                        // read viewModel.selectIcon.get()
                        viewModelSelectIconGet = viewModelSelectIcon.get();
                    }
            }

            // selectButton takes two independent properties, its icon from bit 0 and its
            // visibility from bit 1; labelImage (bits 4 and 5) and origPrice (bits 9 and 10) are
            // split the same way.
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyVisibility
                        viewModelBuyVisibility = viewModel.buyVisibility;
                    }
                    updateRegistration(1, viewModelBuyVisibility);


                    if (viewModelBuyVisibility != null) {
                        // read viewModel.buyVisibility.get()
                        viewModelBuyVisibilityGet = viewModelBuyVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unavailableVisibility
                        viewModelUnavailableVisibility = viewModel.unavailableVisibility;
                    }
                    updateRegistration(2, viewModelUnavailableVisibility);


                    if (viewModelUnavailableVisibility != null) {
                        // read viewModel.unavailableVisibility.get()
                        viewModelUnavailableVisibilityGet = viewModelUnavailableVisibility.get();
                    }
            }

            // picUrl is only read here; the write phase hands it to
            // CartItemViewModel.loadShoppingCarImg instead of setting a view property directly.
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.picUrl
                        viewModelPicUrl = viewModel.picUrl;
                    }
                    updateRegistration(3, viewModelPicUrl);


                    if (viewModelPicUrl != null) {
                        // read viewModel.picUrl.get()
                        viewModelPicUrlGet = viewModelPicUrl.get();
                    }
            }

            if ((dirtyFlags & 0x180010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelIcon
                        viewModelLabelIcon = viewModel.labelIcon;
                    }
                    updateRegistration(4, viewModelLabelIcon);


                    if (viewModelLabelIcon != null) {
                        // read viewModel.labelIcon.get()
                        viewModelLabelIconGet = viewModelLabelIcon.get();
                    }
            }

            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelVisibility
                        viewModelLabelVisibility = viewModel.labelVisibility;
                    }
                    updateRegistration(5, viewModelLabelVisibility);


                    if (viewModelLabelVisibility != null) {
                        // read viewModel.labelVisibility.get()
                        viewModelLabelVisibilityGet = viewModelLabelVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }

            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skuName
                        viewModelSkuName = viewModel.skuName;
                    }
                    updateRegistration(7, viewModelSkuName);


                    if (viewModelSkuName != null) {
                        // read viewModel.skuName.get()
                        viewModelSkuNameGet = viewModelSkuName.get();
                    }
            }

            if ((dirtyFlags & 0x180100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                    updateRegistration(8, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }

            if ((dirtyFlags & 0x180200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originalPriceText
                        viewModelOriginalPriceText = viewModel.originalPriceText;
                    }
                    updateRegistration(9, viewModelOriginalPriceText);


                    if (viewModelOriginalPriceText != null) {
                        // read viewModel.originalPriceText.get()
                        viewModelOriginalPriceTextGet = viewModelOriginalPriceText.get();
                    }
            }

            if ((dirtyFlags & 0x180400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originalPriceVisibility
                        viewModelOriginalPriceVisibility = viewModel.originalPriceVisibility;
                    }
                    updateRegistration(10, viewModelOriginalPriceVisibility);


                    if (viewModelOriginalPriceVisibility != null) {
                        // read viewModel.originalPriceVisibility.get()
                        viewModelOriginalPriceVisibilityGet = viewModelOriginalPriceVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x180800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraVisibility
                        viewModelExtraVisibility = viewModel.extraVisibility;
                    }
                    updateRegistration(11, viewModelExtraVisibility);


                    if (viewModelExtraVisibility != null) {
                        // read viewModel.extraVisibility.get()
                        viewModelExtraVisibilityGet = viewModelExtraVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.limitText
                        viewModelLimitText = viewModel.limitText;
                    }
                    updateRegistration(12, viewModelLimitText);


                    if (viewModelLimitText != null) {
                        // read viewModel.limitText.get()
                        viewModelLimitTextGet = viewModelLimitText.get();
                    }
            }

            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editVisibility
                        viewModelEditVisibility = viewModel.editVisibility;
                    }
                    updateRegistration(13, viewModelEditVisibility);


                    if (viewModelEditVisibility != null) {
                        // read viewModel.editVisibility.get()
                        viewModelEditVisibilityGet = viewModelEditVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x184000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomVisibility
                        viewModelBottomVisibility = viewModel.bottomVisibility;
                    }
                    updateRegistration(14, viewModelBottomVisibility);


                    if (viewModelBottomVisibility != null) {
                        // read viewModel.bottomVisibility.get()
                        viewModelBottomVisibilityGet = viewModelBottomVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x188000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.decreaseIcon
                        viewModelDecreaseIcon = viewModel.decreaseIcon;
                    }
                    updateRegistration(15, viewModelDecreaseIcon);


                    if (viewModelDecreaseIcon != null) {
                        // read viewModel.decreaseIcon.get()
                        viewModelDecreaseIconGet = viewModelDecreaseIcon.get();
                    }
            }

            // Mask 0x190000 is 0x180000 plus 0x10000, bit 16; it looks different from the earlier
            // masks only because bits 16 to 19 share one hex digit. The next two masks follow the
            // same rule: 0x1a0000 adds bit 17 and 0x1c0000 adds bit 18.
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantityText
                        viewModelQuantityText = viewModel.quantityText;
                    }
                    updateRegistration(16, viewModelQuantityText);


                    if (viewModelQuantityText != null) {
                        // read viewModel.quantityText.get()
                        viewModelQuantityTextGet = viewModelQuantityText.get();
                    }
            }

            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.increaseIcon
                        viewModelIncreaseIcon = viewModel.increaseIcon;
                    }
                    updateRegistration(17, viewModelIncreaseIcon);


                    if (viewModelIncreaseIcon != null) {
                        // read viewModel.increaseIcon.get()
                        viewModelIncreaseIconGet = viewModelIncreaseIcon.get();
                    }
            }

            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionVisibility
                        viewModelActionVisibility = viewModel.actionVisibility;
                    }
                    updateRegistration(18, viewModelActionVisibility);


                    if (viewModelActionVisibility != null) {
                        // read viewModel.actionVisibility.get()
                        viewModelActionVisibilityGet = viewModelActionVisibility.get();
                    }
            }
            // Listeners depend only on the model, not on any observable, so they are rebuilt only
            // when bit 19 or bit 20 is set. Each expression creates its listener on first use and
            // otherwise reuses the field, and setValue then points it at the current model.
            if ((dirtyFlags & 0x180000L) != 0) {

                    // With a null model these locals stay null, so the write phase clears every
                    // click listener on the row.
                    if (viewModel != null) {
                        // read viewModel::onToggleSelect
                        viewModelOnToggleSelectListener = (((mViewModelOnToggleSelectListener == null) ? (mViewModelOnToggleSelectListener = new OnToggleSelectListener()) : mViewModelOnToggleSelectListener).setValue(viewModel));
                        // read viewModel::onOpenDetail
                        viewModelOnOpenDetailListener = (((mViewModelOnOpenDetailListener == null) ? (mViewModelOnOpenDetailListener = new OnOpenDetailListener()) : mViewModelOnOpenDetailListener).setValue(viewModel));
                        // read viewModel::onEditClick
                        viewModelOnEditClickListener = (((mViewModelOnEditClickListener == null) ? (mViewModelOnEditClickListener = new OnEditClickListener()) : mViewModelOnEditClickListener).setValue(viewModel));
                        // read viewModel::onDecrease
                        viewModelOnDecreaseListener = (((mViewModelOnDecreaseListener == null) ? (mViewModelOnDecreaseListener = new OnDecreaseListener()) : mViewModelOnDecreaseListener).setValue(viewModel));
                        // read viewModel::onIncrease
                        viewModelOnIncreaseListener = (((mViewModelOnIncreaseListener == null) ? (mViewModelOnIncreaseListener = new OnIncreaseListener()) : mViewModelOnIncreaseListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180001L) != 0) {
            // api target 1

            this.selectButton.setImageDrawable(viewModelSelectIconGet);
        }
        // Visibility ints go to setVisibility unchanged, so the model has to hold View.VISIBLE,
        // INVISIBLE or GONE; an ObservableInt that was never set reads 0, which shows the view.
        if ((dirtyFlags & 0x180002L) != 0) {
            // api target 1

            this.selectButton.setVisibility(viewModelBuyVisibilityGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            // api target 1

            this.unavailableText.setVisibility(viewModelUnavailableVisibilityGet);
        }
        // A null picUrl, whether from a null model or an unset field, is still passed on to the
        // helper.
        if ((dirtyFlags & 0x180008L) != 0) {
            // api target 1

            CartItemViewModel.loadShoppingCarImg(this.productImage, viewModelPicUrlGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // api target 1

            this.labelImage.setImageDrawable(viewModelLabelIconGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // api target 1

            this.labelImage.setVisibility(viewModelLabelVisibilityGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.skuNameText, viewModelSkuNameGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.priceText, viewModelPriceTextGet);
        }
        // The text and the visibility of origPrice are written in separate steps, and either step
        // can run without the other.
        if ((dirtyFlags & 0x180200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.origPrice, viewModelOriginalPriceTextGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            // api target 1

            this.origPrice.setVisibility(viewModelOriginalPriceVisibilityGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // api target 1

            this.extraLayout.setVisibility(viewModelExtraVisibilityGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.limitText, viewModelLimitTextGet);
        }
        // editLayout is shown or hidden here and also given its click listener at the end of the
        // pass; hiding it does not remove that listener.
        if ((dirtyFlags & 0x182000L) != 0) {
            // api target 1

            this.editLayout.setVisibility(viewModelEditVisibilityGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // api target 1

            this.bottomLayout.setVisibility(viewModelBottomVisibilityGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            // api target 1

            this.decreaseButton.setImageDrawable(viewModelDecreaseIconGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.quantityText, viewModelQuantityTextGet);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // api target 1

            this.increaseButton.setImageDrawable(viewModelIncreaseIconGet);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            // api target 1

            this.actionLayout.setVisibility(viewModelActionVisibilityGet);
        }
        // Runs only with bit 19 or 20, after all value writes, and assigns every handler, null
        // included. Switching between a null model and a real one therefore removes or restores
        // all five handlers.
        if ((dirtyFlags & 0x180000L) != 0) {
            // api target 1

            this.selectButton.setOnClickListener(viewModelOnToggleSelectListener);
            // productImage and infoLayout share one listener instance, so a tap on either calls
            // the model's onOpenDetail.
            this.productImage.setOnClickListener(viewModelOnOpenDetailListener);
            this.infoLayout.setOnClickListener(viewModelOnOpenDetailListener);
            this.editLayout.setOnClickListener(viewModelOnEditClickListener);
            this.decreaseButton.setOnClickListener(viewModelOnDecreaseListener);
            this.increaseButton.setOnClickListener(viewModelOnIncreaseListener);
        }
    }
    // Listener Stub Implementations
    public static class OnToggleSelectListener implements View.OnClickListener {
        /**
         * The model this listener forwards to; each model pass replaces it while the same instance
         * stays attached to selectButton.
         */
        private CartItemViewModel value;
        /**
         * Returns null for a null viewModel, so setOnClickListener clears the handler.
         */
        public OnToggleSelectListener setValue(CartItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to the model. value is non-null whenever this listener is
            // attached, because for a null model setValue gives the view null instead of this
            // listener.
            this.value.onToggleSelect(arg0);
        }
    }
    public static class OnOpenDetailListener implements View.OnClickListener {
        /**
         * Model for the detail handler; this one instance serves both productImage and infoLayout.
         */
        private CartItemViewModel value;
        /**
         * Returns null for a null viewModel, so setOnClickListener clears the handler.
         */
        public OnOpenDetailListener setValue(CartItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // arg0 is whichever of productImage or infoLayout was tapped.
            this.value.onOpenDetail(arg0);
        }
    }
    public static class OnEditClickListener implements View.OnClickListener {
        /**
         * Model for the handler attached to editLayout.
         */
        private CartItemViewModel value;
        /**
         * Returns null for a null viewModel, so setOnClickListener clears the handler.
         */
        public OnEditClickListener setValue(CartItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Same forwarding as the other listeners; it only fires while editLayout is attached
            // with a non-null model.
            this.value.onEditClick(arg0);
        }
    }
    public static class OnDecreaseListener implements View.OnClickListener {
        /**
         * Model for the handler attached to decreaseButton.
         */
        private CartItemViewModel value;
        /**
         * Returns null for a null viewModel, so setOnClickListener clears the handler.
         */
        public OnDecreaseListener setValue(CartItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the stepper tap; changing the quantity and the quantityText that shows it
            // is left to the model.
            this.value.onDecrease(arg0);
        }
    }
    public static class OnIncreaseListener implements View.OnClickListener {
        /**
         * Model for the handler attached to increaseButton.
         */
        private CartItemViewModel value;
        /**
         * Returns null for a null viewModel, so setOnClickListener clears the handler.
         */
        public OnIncreaseListener setValue(CartItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the stepper tap; the quantity shown comes back through quantityText and its
            // bit 16.
            this.value.onIncrease(arg0);
        }
    }
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.selectIcon
        flag 1 (0x2L): viewModel.buyVisibility
        flag 2 (0x4L): viewModel.unavailableVisibility
        flag 3 (0x8L): viewModel.picUrl
        flag 4 (0x10L): viewModel.labelIcon
        flag 5 (0x20L): viewModel.labelVisibility
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.skuName
        flag 8 (0x100L): viewModel.priceText
        flag 9 (0x200L): viewModel.originalPriceText
        flag 10 (0x400L): viewModel.originalPriceVisibility
        flag 11 (0x800L): viewModel.extraVisibility
        flag 12 (0x1000L): viewModel.limitText
        flag 13 (0x2000L): viewModel.editVisibility
        flag 14 (0x4000L): viewModel.bottomVisibility
        flag 15 (0x8000L): viewModel.decreaseIcon
        flag 16 (0x10000L): viewModel.quantityText
        flag 17 (0x20000L): viewModel.increaseIcon
        flag 18 (0x40000L): viewModel.actionVisibility
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
    //end

    public static ItemShoppingCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShoppingCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_shopping_car and builds this binding. With attachToRoot
        // true the row is added to root at once; otherwise root only supplies the layout
        // parameters.
        return DataBindingUtil.<ItemShoppingCarBinding>inflate(inflater, R.layout.item_shopping_car, root, attachToRoot, bindingComponent);
    }

    public static ItemShoppingCarBinding inflate(LayoutInflater inflater) {
        // Same as the overload below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShoppingCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the row's root are not turned into
        // layout params, then goes through the tag-checked bind.
        return bind(inflater.inflate(R.layout.item_shopping_car, null, false), bindingComponent);
    }

    public static ItemShoppingCarBinding bind(View view) {
        // Binds an already inflated row using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged "layout/item_shopping_car_0" is accepted; any other view throws.
     */
    public static ItemShoppingCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The string is the marker tag that item_shopping_car places on its root. A view from
        // another layout fails here, and so does a row that is already bound, because the
        // constructor clears its tag and it no longer equals the marker.
        if (!"layout/item_shopping_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShoppingCarBinding(bindingComponent, view);
    }
}
