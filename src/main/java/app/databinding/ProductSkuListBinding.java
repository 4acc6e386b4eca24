/*
 * Binds a product SKU panel layout to an OrderSkuViewModel. The constructor locates the views
 * once; after that, each observable the model exposes is registered in a numbered slot, and a
 * change in that observable sets the slot's bit in a dirty mask. setViewModel and invalidateAll
 * also set bits and request a rebind. executeBindings then takes and clears the mask, re-reads
 * only the observables whose bits are set, and writes their values into the matching views under
 * the same bit tests. Four nested listener classes forward clicks to the model, and the static
 * inflate and bind methods are the ways to create an instance.
 */
package app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tortevio.R;
import app.refundmodel.OrderSkuViewModel;

/**
 * Keeps typed references to the layout's views and a 20-bit dirty mask. Bits 0 to 17 follow the
 * registration slots, bit 18 marks a new view model and bit 19 a full invalidation. Every mask
 * tested in executeBindings includes bits 18 and 19, so either of those two bits causes a complete
 * re-read.
 */
public class ProductSkuListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the array that mapBindings returns, so those views are found
     * by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 14 ends up in headerLayout, 15 in barLayout and 16 in skuListView. These three are
        // the only view fields whose tag the constructor does not clear.
        sViewsWithIds.put(R.id.productInfo, 14);
        sViewsWithIds.put(R.id.bar, 15);
        sViewsWithIds.put(R.id.skuListView, 16);
    }
    // views
    public final android.widget.TextView addToCartView;
    /**
     * Public and never written by executeBindings, so callers may configure it without a rebind
     * undoing their changes.
     */
    public final android.widget.LinearLayout barLayout;
    public final android.widget.TextView quantityView;
    /**
     * Index 0 is the layout root, the same view that is passed to the constructor as root.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Receives its image only through OrderSkuViewModel.loadSkuImage, driven by the picUrl
     * observable in slot 13.
     */
    private final com.facebook.drawee.view.SimpleDraweeView productImageView;
    private final android.widget.LinearLayout skuLayout;
    /**
     * Despite its name, this view gets the decrease listener, the decreaseIcon background and the
     * decreaseEnabled state.
     */
    private final android.widget.TextView buyButton;
    private final android.widget.TextView nameView;
    /**
     * Despite its name, this view gets the increase listener, the increaseIcon background and the
     * increaseEnabled state.
     */
    private final android.widget.TextView cancelButton;
    private final android.widget.TextView descView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.LinearLayout priceLayout;
    /**
     * Shows quantityLeftText wrapped in parentheses, built in executeBindings from slot 2.
     */
    private final android.widget.TextView countView;
    /**
     * Text comes from originalPriceText (bit 15) and visibility from promotionVisibility (bit 10),
     * so each can change without the other.
     */
    public final android.widget.TextView skuView;
    public final android.widget.LinearLayout headerLayout;
    public final com.tortevio.business.reuse.widget.viewgroup.WordWrapLinerLayout skuListView;
    // variables
    private OrderSkuViewModel mViewModel;
    /**
     * Created lazily on the first pass that has a non-null model, then reused and re-pointed at
     * each new model through setValue.
     */
    private BuyClickListener mBuyListener;
    private IncreaseClickListener mIncreaseListener;
    private AddToCartClickListener mAddToCartListener;
    private DecreaseClickListener mDecreaseListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites this with bit 19
     * alone before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Call through bind or inflate, which check the root tag first.
     */
    public ProductSkuListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the number of observable registration slots, numbered 0 to 17, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 18);
        // Walks the view tree and fills a 17-entry array, indices 0 to 16. Views are placed by
        // their binding tag, and by sViewsWithIds for the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addToCartView = (android.widget.TextView) bindings[6];
        // Clears the tag that the lookup relied on, leaving the view's tag unset after
        // construction.
        this.addToCartView.setTag(null);
        this.barLayout = (android.widget.LinearLayout) bindings[15];
        this.quantityView = (android.widget.TextView) bindings[7];
        this.quantityView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.productImageView.setTag(null);
        this.skuLayout = (android.widget.LinearLayout) bindings[10];
        this.skuLayout.setTag(null);
        this.buyButton = (android.widget.TextView) bindings[11];
        this.buyButton.setTag(null);
        this.nameView = (android.widget.TextView) bindings[12];
        this.nameView.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[13];
        this.cancelButton.setTag(null);
        this.descView = (android.widget.TextView) bindings[2];
        this.descView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[8];
        this.priceLayout.setTag(null);
        this.countView = (android.widget.TextView) bindings[9];
        this.countView.setTag(null);
        this.skuView = (android.widget.TextView) bindings[4];
        this.skuView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[14];
        this.skuListView = (com.tortevio.business.reuse.widget.viewgroup.WordWrapLinerLayout) bindings[16];
        // Attaches this binding to the root view, so later lookups of the root's binding return
        // this instance.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, the views show only what the layout itself
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 19 alone already satisfies every mask
                // tested in executeBindings. For example, 0xc0001 & 0x80000 and 0xd0000 & 0x80000
                // are both non-zero.
                mDirtyFlags = 0x80000L;
        }
        // The pass runs later. Views do not change inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change or setter until executeBindings takes the mask and resets it to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not declare, so a generic caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 52 :
                setViewModel((OrderSkuViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OrderSkuViewModel viewModel) {
        // Stored before the bit is set, so a pass that sees bit 18 also sees the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 18 makes every read block run. That re-reads all observables from the new model
            // and moves each slot's registration off the old model's fields.
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that variable 52 changed. This is separate from updating
        // the views.
        notifyPropertyChanged(52);
        // Requests the pass that applies the new model. Calling setViewModel repeatedly before it
        // runs costs only one pass.
        super.requestRebind();
    }
    public OrderSkuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true makes the
        // base class schedule a rebind; false means nothing needs to be redrawn.
        switch (localFieldId) {
            // Slot 0 holds buyButtonVisibility, which drives quantityView's visibility.
            case 0 :
                return onChangeCountObservable((android.databinding.ObservableInt) object, fieldId);
            // Slot 1 holds title, shown in titleView.
            case 1 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 2 holds quantityLeftText, which feeds countView, not a subtitle.
            case 2 :
                return onChangeSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 3 holds decreaseEnabled for buyButton.
            case 3 :
                return onChangeEnabledFlag((android.databinding.ObservableBoolean) object, fieldId);
            // Slot 4 holds selectedBuyNumText, shown in nameView.
            case 4 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCountText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 6 holds buyButtonText, a resource id set on quantityView.
            case 6 :
                return onChangeStockCount((android.databinding.ObservableInt) object, fieldId);
            // Slot 7 holds limitText, shown in descView.
            case 7 :
                return onChangeDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeCancelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            // Slot 9 holds decreaseIcon, the background of buyButton.
            case 9 :
                return onChangeBuyBackground((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            // Slot 10 holds promotionVisibility, applied to skuView.
            case 10 :
                return onChangePriceVisibility((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeCancelBackground((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            // Slot 12 holds addCartVisibility, applied to addToCartView.
            case 12 :
                return onChangeStockVisibility((android.databinding.ObservableInt) object, fieldId);
            // Slot 13 holds picUrl, handed to loadSkuImage.
            case 13 :
                return onChangeAddText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 14 holds buyNumTextColor, applied to nameView's text color.
            case 14 :
                return onChangeSkuVisibility((android.databinding.ObservableInt) object, fieldId);
            // Slot 15 holds originalPriceText, shown in skuView.
            case 15 :
                return onChangePrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 16 holds quantityVisibility, applied to both skuLayout and priceLayout.
            case 16 :
                return onChangeSkuCountVisible((android.databinding.ObservableInt) object, fieldId);
            // Slot 17 holds priceText, shown in subtitleView.
            case 17 :
                return onChangeSubtitleText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the id these observable types report when their
     * whole value changes. It ORs in the bit equal to 1 shifted left by its slot, here 0x1 for
     * slot 0. Other field ids return false and leave the mask unchanged.
     */
    private boolean onChangeCountObservable(android.databinding.ObservableInt CountObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // ORs rather than assigns, so bits set by other changes before the next
                        // pass are kept.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<String> Title, int fieldId) {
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
    private boolean onChangeSubtitle(android.databinding.ObservableField<String> Subtitle, int fieldId) {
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
    private boolean onChangeEnabledFlag(android.databinding.ObservableBoolean EnabledFlag, int fieldId) {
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
    private boolean onChangeName(android.databinding.ObservableField<String> Name, int fieldId) {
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
    private boolean onChangeCountText(android.databinding.ObservableField<String> CountText, int fieldId) {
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
    private boolean onChangeStockCount(android.databinding.ObservableInt StockCount, int fieldId) {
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
    private boolean onChangeDesc(android.databinding.ObservableField<String> Desc, int fieldId) {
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
    private boolean onChangeCancelEnabled(android.databinding.ObservableBoolean CancelEnabled, int fieldId) {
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
    private boolean onChangeBuyBackground(android.databinding.ObservableField<Drawable> BuyBackground, int fieldId) {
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
    private boolean onChangePriceVisibility(android.databinding.ObservableInt PriceVisibility, int fieldId) {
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
    private boolean onChangeCancelBackground(android.databinding.ObservableField<Drawable> CancelBackground, int fieldId) {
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
    private boolean onChangeStockVisibility(android.databinding.ObservableInt StockVisibility, int fieldId) {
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
    private boolean onChangeAddText(android.databinding.ObservableField<String> AddText, int fieldId) {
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
    private boolean onChangeSkuVisibility(android.databinding.ObservableInt SkuVisibility, int fieldId) {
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
    private boolean onChangePrice(android.databinding.ObservableField<String> Price, int fieldId) {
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
    private boolean onChangeSkuCountVisible(android.databinding.ObservableInt SkuCountVisible, int fieldId) {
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
    private boolean onChangeSubtitleText(android.databinding.ObservableField<String> SubtitleText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the same lock the handlers use. A change arriving
        // mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSkuViewModel viewModel = mViewModel;
        // These defaults reach the views whenever the model or one of its observables is null: 0
        // for ints, null for text and drawables, false for enabled states.
        int viewModelBuyButtonVisibilityGet = 0;
        java.lang.String viewModelTitleGet = null;
        java.lang.String countText = null;
        BuyClickListener viewModelOnClickBuy = null;
        IncreaseClickListener viewModelOnClickIncrease = null;
        AddToCartClickListener viewModelOnClickAddShoppingCar = null;
        DecreaseClickListener viewModelOnClickDecrease = null;
        boolean viewModelDecreaseEnabledGet = false;
        java.lang.String viewModelSelectedBuyNumTextGet = null;
        int viewModelBuyButtonTextGet = 0;
        java.lang.String viewModelLimitTextGet = null;
        boolean viewModelIncreaseEnabledGet = false;
        Drawable viewModelDecreaseIconGet = null;
        int viewModelPromotionVisibilityGet = 0;
        Drawable viewModelIncreaseIconGet = null;
        int viewModelAddToCartVisibilityGet = 0;
        java.lang.String viewModelPicUrlGet = null;
        int viewModelBuyNumTextColorGet = 0;
        java.lang.String viewModelOriginalPriceTextGet = null;
        int viewModelQuantityVisibilityGet = 0;
        java.lang.String viewModelPriceTextGet = null;

        // 0xfffff covers all 20 bits. With no bit set, no observable is read.
        if ((dirtyFlags & 0xfffffL) != 0) {

                // 0xc0001 combines bit 0 with bits 18 and 19. A changed buyButtonVisibility, a new
                // model or a full invalidation all re-read it. Every block below follows this
                // pattern with its own slot bit.
                if ((dirtyFlags & 0xc0001L) != 0) {
                        ObservableInt viewModelBuyButtonVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.buyButtonVisibility
                            viewModelBuyButtonVisibility = viewModel.buyButtonVisibility;
                        }
                        // Moves slot 0's listener to the current observable and drops the previous
                        // one. With a null model this leaves the slot unregistered, so an old
                        // model's field no longer triggers rebinds.
                        updateRegistration(0, viewModelBuyButtonVisibility);
                        if (viewModelBuyButtonVisibility != null) {
                            // read viewModel.buyButtonVisibility.get()
                            viewModelBuyButtonVisibilityGet = viewModelBuyButtonVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc0002L) != 0) {
                        ObservableField<String> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Runs even when the model is null, so a cleared model also stops title
                        // changes from an earlier model reaching this binding.
                        updateRegistration(1, viewModelTitle);
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0xc0004L) != 0) {
                        ObservableField<String> viewModelQuantityLeftText = null;
                        if (viewModel != null) {
                            // read viewModel.quantityLeftText
                            viewModelQuantityLeftText = viewModel.quantityLeftText;
                        }
                        // Registration happens before the text is built, so later changes to this
                        // field still set bit 2.
                        updateRegistration(2, viewModelQuantityLeftText);
                        // read "(" + viewModel.quantityLeftText.get() + ")"
                        java.lang.String countPrefix = "(" + (viewModelQuantityLeftText != null ? viewModelQuantityLeftText.get() : null);
                        countText = countPrefix + ")";
                }
                // Runs only for a new model or a full invalidation, and only with a non-null
                // model. With a null model the four listener locals stay null, and the
                // setOnClickListener calls below remove click handling.
                if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                        if (mBuyListener == null) {
                            mBuyListener = new BuyClickListener();
                        }
                        // setValue returns the same cached instance, now forwarding to this model.
                        viewModelOnClickBuy = mBuyListener.setValue(viewModel);

                        if (mIncreaseListener == null) {
                            mIncreaseListener = new IncreaseClickListener();
                        }
                        viewModelOnClickIncrease = mIncreaseListener.setValue(viewModel);

                        if (mAddToCartListener == null) {
                            mAddToCartListener = new AddToCartClickListener();
                        }
                        viewModelOnClickAddShoppingCar = mAddToCartListener.setValue(viewModel);

                        if (mDecreaseListener == null) {
                            mDecreaseListener = new DecreaseClickListener();
                        }
                        viewModelOnClickDecrease = mDecreaseListener.setValue(viewModel);
                }
                if ((dirtyFlags & 0xc0008L) != 0) {
                        ObservableBoolean viewModelDecreaseEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.decreaseEnabled
                            viewModelDecreaseEnabled = viewModel.decreaseEnabled;
                        }
                        updateRegistration(3, viewModelDecreaseEnabled);
                        if (viewModelDecreaseEnabled != null) {
                            // read viewModel.decreaseEnabled.get()
                            viewModelDecreaseEnabledGet = viewModelDecreaseEnabled.get();
                        }
                }
                if ((dirtyFlags & 0xc0010L) != 0) {
                        ObservableField<String> viewModelSelectedBuyNumText = null;
                        if (viewModel != null) {
                            // read viewModel.selectedBuyNumText
                            viewModelSelectedBuyNumText = viewModel.selectedBuyNumText;
                        }
                        updateRegistration(4, viewModelSelectedBuyNumText);
                        if (viewModelSelectedBuyNumText != null) {
                            // read viewModel.selectedBuyNumText.get()
                            viewModelSelectedBuyNumTextGet = viewModelSelectedBuyNumText.get();
                        }
                }
                if ((dirtyFlags & 0xc0040L) != 0) {
                        ObservableInt viewModelBuyButtonText = null;
                        if (viewModel != null) {
                            // read viewModel.buyButtonText
                            viewModelBuyButtonText = viewModel.buyButtonText;
                        }
                        // buyButtonText is an ObservableInt, so this slot carries a resource id,
                        // not a string.
                        updateRegistration(6, viewModelBuyButtonText);
                        if (viewModelBuyButtonText != null) {
                            // read viewModel.buyButtonText.get()
                            viewModelBuyButtonTextGet = viewModelBuyButtonText.get();
                        }
                }
                if ((dirtyFlags & 0xc0080L) != 0) {
                        ObservableField<String> viewModelLimitText = null;
                        if (viewModel != null) {
                            // read viewModel.limitText
                            viewModelLimitText = viewModel.limitText;
                        }
                        updateRegistration(7, viewModelLimitText);
                        if (viewModelLimitText != null) {
                            // read viewModel.limitText.get()
                            viewModelLimitTextGet = viewModelLimitText.get();
                        }
                }
                if ((dirtyFlags & 0xc0100L) != 0) {
                        ObservableBoolean viewModelIncreaseEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.increaseEnabled
                            viewModelIncreaseEnabled = viewModel.increaseEnabled;
                        }
                        updateRegistration(8, viewModelIncreaseEnabled);
                        if (viewModelIncreaseEnabled != null) {
                            // read viewModel.increaseEnabled.get()
                            viewModelIncreaseEnabledGet = viewModelIncreaseEnabled.get();
                        }
                }
                if ((dirtyFlags & 0xc0200L) != 0) {
                        ObservableField<Drawable> viewModelDecreaseIcon = null;
                        if (viewModel != null) {
                            // read viewModel.decreaseIcon
                            viewModelDecreaseIcon = viewModel.decreaseIcon;
                        }
                        updateRegistration(9, viewModelDecreaseIcon);
                        if (viewModelDecreaseIcon != null) {
                            // read viewModel.decreaseIcon.get()
                            viewModelDecreaseIconGet = viewModelDecreaseIcon.get();
                        }
                }
                if ((dirtyFlags & 0xc0400L) != 0) {
                        ObservableInt viewModelPromotionVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.promotionVisibility
                            viewModelPromotionVisibility = viewModel.promotionVisibility;
                        }
                        updateRegistration(10, viewModelPromotionVisibility);
                        if (viewModelPromotionVisibility != null) {
                            // read viewModel.promotionVisibility.get()
                            viewModelPromotionVisibilityGet = viewModelPromotionVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                        ObservableField<Drawable> viewModelIncreaseIcon = null;
                        if (viewModel != null) {
                            // read viewModel.increaseIcon
                            viewModelIncreaseIcon = viewModel.increaseIcon;
                        }
                        updateRegistration(11, viewModelIncreaseIcon);
                        if (viewModelIncreaseIcon != null) {
                            // read viewModel.increaseIcon.get()
                            viewModelIncreaseIconGet = viewModelIncreaseIcon.get();
                        }
                }
                if ((dirtyFlags & 0xc1000L) != 0) {
                        ObservableInt viewModelAddToCartVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.addCartVisibility
                            viewModelAddToCartVisibility = viewModel.addCartVisibility;
                        }
                        updateRegistration(12, viewModelAddToCartVisibility);
                        if (viewModelAddToCartVisibility != null) {
                            // read viewModel.addCartVisibility.get()
                            viewModelAddToCartVisibilityGet = viewModelAddToCartVisibility.get();
                        }
                }
                // 0xc2000 is bit 13 plus bits 18 and 19, so the image is reloaded only when picUrl
                // changes or the model is rebound.
                if ((dirtyFlags & 0xc2000L) != 0) {
                        ObservableField<String> viewModelPicUrl = null;
                        if (viewModel != null) {
                            // read viewModel.picUrl
                            viewModelPicUrl = viewModel.picUrl;
                        }
                        updateRegistration(13, viewModelPicUrl);
                        if (viewModelPicUrl != null) {
                            // read viewModel.picUrl.get()
                            viewModelPicUrlGet = viewModelPicUrl.get();
                        }
                }
                if ((dirtyFlags & 0xc4000L) != 0) {
                        ObservableInt viewModelBuyNumTextColor = null;
                        if (viewModel != null) {
                            // read viewModel.buyNumTextColor
                            viewModelBuyNumTextColor = viewModel.buyNumTextColor;
                        }
                        updateRegistration(14, viewModelBuyNumTextColor);
                        if (viewModelBuyNumTextColor != null) {
                            // read viewModel.buyNumTextColor.get()
                            viewModelBuyNumTextColorGet = viewModelBuyNumTextColor.get();
                        }
                }
                if ((dirtyFlags & 0xc8000L) != 0) {
                        ObservableField<String> viewModelOriginalPriceText = null;
                        if (viewModel != null) {
                            // read viewModel.originalPriceText
                            viewModelOriginalPriceText = viewModel.originalPriceText;
                        }
                        updateRegistration(15, viewModelOriginalPriceText);
                        if (viewModelOriginalPriceText != null) {
                            // read viewModel.originalPriceText.get()
                            viewModelOriginalPriceTextGet = viewModelOriginalPriceText.get();
                        }
                }
                // 0xd0000 is bit 16 plus bits 18 and 19.
                if ((dirtyFlags & 0xd0000L) != 0) {
                        ObservableInt viewModelQuantityVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.quantityVisibility
                            viewModelQuantityVisibility = viewModel.quantityVisibility;
                        }
                        updateRegistration(16, viewModelQuantityVisibility);
                        if (viewModelQuantityVisibility != null) {
                            // read viewModel.quantityVisibility.get()
                            viewModelQuantityVisibilityGet = viewModelQuantityVisibility.get();
                        }
                }
                // 0xe0000 is bit 17 plus bits 18 and 19.
                if ((dirtyFlags & 0xe0000L) != 0) {
                        ObservableField<String> viewModelPriceText = null;
                        if (viewModel != null) {
                            // read viewModel.priceText
                            viewModelPriceText = viewModel.priceText;
                        }
                        updateRegistration(17, viewModelPriceText);
                        if (viewModelPriceText != null) {
                            // read viewModel.priceText.get()
                            viewModelPriceTextGet = viewModelPriceText.get();
                        }
                }
        }

            // Each write below is guarded by the same mask as its read. If only bit 1 is set,
            // buyButtonVisibility stays at its default of 0, but quantityView's visibility is left
            // alone because 0xc0001 does not match.
            if ((dirtyFlags & 0xc4000L) != 0) {
                // The model supplies the text color of the selected buy count.
                this.nameView.setTextColor(viewModelBuyNumTextColorGet);
            }
            // Listeners change only with the model, not with any observable field.
            if ((dirtyFlags & 0xc0000L) != 0) {
                this.addToCartView.setOnClickListener(viewModelOnClickAddShoppingCar);
                this.quantityView.setOnClickListener(viewModelOnClickBuy);
                this.buyButton.setOnClickListener(viewModelOnClickDecrease);
                this.cancelButton.setOnClickListener(viewModelOnClickIncrease);
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                this.addToCartView.setVisibility(viewModelAddToCartVisibilityGet);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                // TextView.setText(int) treats the value as a string resource id and looks it up
                // in the app's resources.
                this.quantityView.setText(viewModelBuyButtonTextGet);
            }
            if ((dirtyFlags & 0xc0001L) != 0) {
                this.quantityView.setVisibility(viewModelBuyButtonVisibilityGet);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                // The static helper receives the image view and the URL, which is null when there
                // is no model or picUrl. Loading and any handling of null are up to it.
                OrderSkuViewModel.loadSkuImage(this.productImageView, viewModelPicUrlGet);
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                // One value drives both layouts, so they always share the same visibility.
                this.skuLayout.setVisibility(viewModelQuantityVisibilityGet);
                this.priceLayout.setVisibility(viewModelQuantityVisibilityGet);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                // Applies the drawable as the view's background. A null drawable removes the
                // background.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.buyButton, viewModelDecreaseIconGet);
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                this.buyButton.setEnabled(viewModelDecreaseEnabledGet);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                // TextViewBindingAdapter.setText skips the write when the new text equals the
                // current text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelSelectedBuyNumTextGet);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.cancelButton, viewModelIncreaseIconGet);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                this.cancelButton.setEnabled(viewModelIncreaseEnabledGet);
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, viewModelLimitTextGet);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                // subtitleView shows priceText, not a subtitle string.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelPriceTextGet);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                // countView is written from the string built during the read phase, so it follows
                // quantityLeftText changes through bit 2.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countText);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.skuView, viewModelOriginalPriceTextGet);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                // Visibility comes from bit 10 while the text comes from bit 15, so a promotion
                // toggle never resets the price text.
                this.skuView.setVisibility(viewModelPromotionVisibilityGet);
            }
    }
    // Listener Stub Implementations
    public static class DecreaseClickListener implements android.view.View.OnClickListener{
        /**
         * Attached to buyButton. Holds the model whose onClickDecrease receives the click.
         */
        private OrderSkuViewModel value;
        /**
         * Returns null for a null model, so the view ends up with no listener. Otherwise it
         * returns this, ready to pass straight to setOnClickListener.
         */
        public DecreaseClickListener setValue(OrderSkuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is always non-null here, because the binding installs this listener only after
            // setValue received a non-null model.
            this.value.onClickDecrease(view);
        }
    }
    /**
     * Attached to addToCartView, forwarding clicks to the model's onClickAddShoppingCar.
     */
    public static class AddToCartClickListener implements android.view.View.OnClickListener{
        private OrderSkuViewModel value;
        public AddToCartClickListener setValue(OrderSkuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickAddShoppingCar(view);
        }
    }
    /**
     * Attached to cancelButton, forwarding clicks to the model's onClickIncrease.
     */
    public static class IncreaseClickListener implements android.view.View.OnClickListener{
        private OrderSkuViewModel value;
        public IncreaseClickListener setValue(OrderSkuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickIncrease(view);
        }
    }
    /**
     * Attached to quantityView, forwarding clicks to the model's onClickBuy.
     */
    public static class BuyClickListener implements android.view.View.OnClickListener{
        private OrderSkuViewModel value;
        public BuyClickListener setValue(OrderSkuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBuy(view);
        }
    }
    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    public static ProductSkuListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductSkuListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates layout_product_sku_list through DataBindingUtil and casts the result. With
        // attachToRoot true, the inflated views are added to root.
        return (ProductSkuListBinding) android.databinding.DataBindingUtil.inflate(inflater, com.tortevio.R.layout.layout_product_sku_list, root, attachToRoot, bindingComponent);
    }
    public static ProductSkuListBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductSkuListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against any container. bind then checks the tag and builds the binding.
        return bind(inflater.inflate(com.tortevio.R.layout.layout_product_sku_list, null, false), bindingComponent);
    }
    public static ProductSkuListBinding bind(android.view.View view) {
        // Uses the default binding component set on DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProductSkuListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view inflated from this layout carries this tag. Any other view, including
        // one whose tag is null, is rejected with a RuntimeException that names the tag it found.
        if (!"layout/layout_product_sku_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductSkuListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.buyButtonVisibility
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.quantityLeftText
        flag 3 (0x8L): viewModel.decreaseEnabled
        flag 4 (0x10L): viewModel.selectedBuyNumText
        flag 5 (0x20L): not used
        flag 6 (0x40L): viewModel.buyButtonText
        flag 7 (0x80L): viewModel.limitText
        flag 8 (0x100L): viewModel.increaseEnabled
        flag 9 (0x200L): viewModel.decreaseIcon
        flag 10 (0x400L): viewModel.promotionVisibility
        flag 11 (0x800L): viewModel.increaseIcon
        flag 12 (0x1000L): viewModel.addCartVisibility
        flag 13 (0x2000L): viewModel.picUrl
        flag 14 (0x4000L): viewModel.buyNumTextColor
        flag 15 (0x8000L): viewModel.originalPriceText
        flag 16 (0x10000L): viewModel.quantityVisibility
        flag 17 (0x20000L): viewModel.priceText
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): invalidateAll
    flag mapping end*/
}
