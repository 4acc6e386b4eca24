/*
 * Keeps the shopping-cart layout in step with a CartViewModel. Ten observables on the view model
 * drive the visibility of the bars and the empty image, the two price texts, the left drawable of
 * immediateBuyText, and the enabled state and background colour of settleButton and deleteButton.
 * Three nested listener classes forward clicks to view model methods. Every change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes the bits, rereads and re-registers
 * only the affected observables, and writes only the views whose masks match. Instances come from
 * the static inflate and bind methods, which check the root view's tag.
 */
package app.databinding;

import android.view.View;

import com.tortevio.R;

import app.viewmodel.CartViewModel;

public class ShoppingCarBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views reached by resource id rather than by binding tag; they fill indices 11 to
     * 18 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editBtnArea, 11);
        sViewsWithIds.put(R.id.titleBar, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.rightBtn, 14);
        sViewsWithIds.put(R.id.shoppingCarList, 15);
        sViewsWithIds.put(R.id.refreshView, 16);
        sViewsWithIds.put(R.id.refreshTxt, 17);
        sViewsWithIds.put(R.id.placeholder, 18);
    }
    // views
    public final android.widget.RelativeLayout bottomBar;
    public final com.balysv.materialripple.MaterialRippleLayout  settleRipple;
    public final android.widget.LinearLayout  editBtnArea;
    public final com.balysv.materialripple.MaterialRippleLayout  buyNowRipple;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView emptyImage;
    private final android.widget.LinearLayout totalLayout;
    private final android.widget.TextView priceIntegerText;
    private final android.widget.TextView priceDecimalText;
    private final android.widget.Button settleButton;
    private final android.widget.Button deleteButton;
    public final android.widget.ImageView placeholder;
    public final android.widget.TextView refreshText;
    public final android.widget.RelativeLayout refreshView;
    public final android.widget.TextView rightButton;
    public final android.widget.TextView immediateBuyText;
    public final com.jcodecraeer.xrecyclerview.XRecyclerView shoppingCarList;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout titleBar;
    // variables
    private CartViewModel mViewModel;
    /**
     * Listener instances are kept across passes. Each is created on the first pass that has a view
     * model and is then reused, with setViewModel pointing it at the current one.
     */
    private BuyNowClickListener mViewModelClearAllInCartKotlinAndroidViewViewOnClickListener;
    private CartClickListener mViewModelSettleCartKotlinAndroidViewViewOnClickListener;
    private SettleClickListener mViewModelSelectAllKotlinAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ShoppingCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 reserves observable slots 0 to 9, one for each observable registered in
        // executeBindings.
        super(bindingComponent, root, 10);
        // Collects 19 views: indices 0 to 10 come from binding tags and 11 to 18 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bottomBar = (android.widget.RelativeLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.settleRipple = (com.balysv.materialripple.MaterialRippleLayout ) bindings[8];
        this.settleRipple.setTag(null);
        // Views located by id, such as editBtnArea, keep their tags; only tagged views have their
        // tag reset to null.
        this.editBtnArea = (android.widget.LinearLayout ) bindings[11];
        this.buyNowRipple = (com.balysv.materialripple.MaterialRippleLayout ) bindings[6];
        this.buyNowRipple.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyImage = (android.widget.ImageView) bindings[10];
        this.emptyImage.setTag(null);
        this.totalLayout = (android.widget.LinearLayout) bindings[3];
        this.totalLayout.setTag(null);
        this.priceIntegerText = (android.widget.TextView) bindings[4];
        this.priceIntegerText.setTag(null);
        this.priceDecimalText = (android.widget.TextView) bindings[5];
        this.priceDecimalText.setTag(null);
        this.settleButton = (android.widget.Button) bindings[7];
        this.settleButton.setTag(null);
        this.deleteButton = (android.widget.Button) bindings[9];
        this.deleteButton.setTag(null);
        this.placeholder = (android.widget.ImageView) bindings[18];
        this.refreshText = (android.widget.TextView) bindings[17];
        this.refreshView = (android.widget.RelativeLayout) bindings[16];
        this.rightButton = (android.widget.TextView) bindings[14];
        this.immediateBuyText = (android.widget.TextView) bindings[2];
        this.immediateBuyText.setTag(null);
        this.shoppingCarList = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[15];
        this.titleText = (android.widget.TextView) bindings[13];
        this.titleBar = (android.widget.RelativeLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings, so a full invalidate rewrites
                // every bound view and all three click listeners.
                mDirtyFlags = 0x800L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
                // Only variable id 51 is accepted and routed to setViewModel; any other id returns
                // false.
                case 51 :
                    setViewModel((CartViewModel) variable);
                    break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 sits in every mask as well, so a new view model rereads all ten
            // observables and rebuilds the listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public CartViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the order of the updateRegistration calls in executeBindings, and
        // each handler only sets its slot's bit. Slot 0 holds allCheckIcon, 1 finishVisibility, 2
        // contentVisibility, 3 priceDecimal, 4 priceInteger, 5 emptyVisibility, 6 deleteEnabled, 7
        // settleEnabled, 8 totalVisibility and 9 editVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTotal((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelStock((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelQuantity((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelMinimum((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelImageObservableField, int fieldId) {
        // Every handler here keeps the same rule: only field id 0 sets the bit for slot n (1
        // shifted left by n) and returns true; any other id returns false with the flags
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCountObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 passes mask 0xc02, so a finishVisibility change updates only settleRipple.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelTotal(android.databinding.ObservableInt ViewModelTotalObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 passes mask 0xc04, so a contentVisibility change updates only bottomBar.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitleObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 passes mask 0xc08, which rewrites priceDecimalText.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelPrice(android.databinding.ObservableField<java.lang.CharSequence> ViewModelPriceObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 passes mask 0xc10, which rewrites priceIntegerText.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelStock(android.databinding.ObservableInt ViewModelStockObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelChecked(android.databinding.ObservableBoolean ViewModelCheckedObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x40 passes mask 0xc40, which recomputes deleteButton's colour and enabled state
            // together.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabledObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x80 passes mask 0xc80, which recomputes settleButton's colour and enabled state
            // together.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelQuantity(android.databinding.ObservableInt ViewModelQuantityObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x100 passes mask 0xd00, which updates totalLayout's visibility.
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeViewModelMinimum(android.databinding.ObservableInt ViewModelMinimumObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x200 passes mask 0xe00, which updates buyNowRipple's visibility.
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so changes made during the pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelImageGet = null;
        java.lang.String viewModelPriceDecimalGet = null;
        int viewModelFinishVisibilityInt = 0;
        int viewModelContentVisibilityInt = 0;
        boolean viewModelSettleEnabledGet = false;
        int viewModelEditVisibilityInt = 0;
        boolean viewModelDeleteEnabledGet = false;
        // Holds the colour chosen for deleteButton's background from deleteEnabled; it stays 0
        // unless mask 0xc40 matches.
        int androidDatabindingAdaptersViewBindingAdaptersBackgroundViewModelDeleteEnabledViewColorMerchantDefaultWholeLineBtnBgColorViewColorSmsLoginLoginBtnDisableBgColor = 0;
        int viewModelEmptyVisibilityInt = 0;
        int viewModelTotalVisibilityInt = 0;
        java.lang.CharSequence viewModelPriceIntegerGet = null;
        CartViewModel viewModel = mViewModel;
        int androidDatabindingAdaptersViewBindingAdaptersBackgroundViewModelSettleEnabledViewColorMerchantDefaultWholeLineBtnBgColorViewColorSmsLoginLoginBtnDisableBgColor = 0;
        BuyNowClickListener viewModelOnClickImmediatelyBuyKotlinAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelImage = null;
        CartClickListener viewModelOnClickSelectAllKotlinAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt viewModelFinishVisibility = null;
        android.databinding.ObservableField<java.lang.String> viewModelPriceDecimal = null;
        SettleClickListener viewModelOnClickDeleteKotlinAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt viewModelContentVisibility = null;
        android.databinding.ObservableBoolean viewModelSettleEnabled = null;
        android.databinding.ObservableInt viewModelTotalVisibility = null;
        android.databinding.ObservableInt viewModelEditVisibility = null;
        android.databinding.ObservableBoolean viewModelDeleteEnabled = null;
        android.databinding.ObservableInt viewModelEmptyVisibility = null;
        android.databinding.ObservableField<java.lang.CharSequence> viewModelPriceInteger = null;

        // 0xfff spans all twelve bits. Each section below tests its own slot bit plus 0xc00; for
        // example 0xc01 is 0x800 | 0x400 | 0x1, so allCheckIcon is reread on its own change, on a
        // new view model or on a full invalidate.
        if ((dirtyFlags & 0xfffL) != 0) {


                if ((dirtyFlags & 0xc01L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.allCheckIcon
                            viewModelImage = viewModel.allCheckIcon;
                        }
                        // Moves slot 0's listener to the current allCheckIcon observable; a null
                        // argument removes the registration when there is no view model.
                        updateRegistration(0, viewModelImage);


                        // The drawable read here ends up as the left drawable of immediateBuyText;
                        // a missing observable leaves it null, which clears that drawable.
                        if (viewModelImage != null) {
                            // read viewModel.allCheckIcon.get()
                            viewModelImageGet = viewModelImage.get();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.finishVisibility
                            viewModelFinishVisibility = viewModel.finishVisibility;
                        }
                        // The int read from finishVisibility is later passed to
                        // settleRipple.setVisibility.
                        updateRegistration(1, viewModelFinishVisibility);


                        if (viewModelFinishVisibility != null) {
                            // read viewModel.finishVisibility.get()
                            viewModelFinishVisibilityInt = viewModelFinishVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.contentVisibility
                            viewModelContentVisibility = viewModel.contentVisibility;
                        }
                        // The int read from contentVisibility is later passed to
                        // bottomBar.setVisibility.
                        updateRegistration(2, viewModelContentVisibility);


                        if (viewModelContentVisibility != null) {
                            // read viewModel.contentVisibility.get()
                            viewModelContentVisibilityInt = viewModelContentVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.priceDecimal
                            viewModelPriceDecimal = viewModel.priceDecimal;
                        }
                        // Slot 3 takes priceDecimal, a String field, which matches the
                        // ObservableField of String cast in its handler.
                        updateRegistration(3, viewModelPriceDecimal);


                        if (viewModelPriceDecimal != null) {
                            // read viewModel.priceDecimal.get()
                            viewModelPriceDecimalGet = viewModelPriceDecimal.get();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.priceInteger
                            viewModelPriceInteger = viewModel.priceInteger;
                        }
                        // Slot 4 takes priceInteger, a CharSequence field, whose value goes
                        // unchanged to priceIntegerText.
                        updateRegistration(4, viewModelPriceInteger);


                        if (viewModelPriceInteger != null) {
                            // read viewModel.priceInteger.get()
                            viewModelPriceIntegerGet = viewModelPriceInteger.get();
                        }
                }
                // Listeners depend only on the view model, so they are rebuilt only when 0x400 or
                // 0x800 is set, not when an observable changes.
                if ((dirtyFlags & 0xc00L) != 0) {
                        // With no view model all three listener locals stay null, so the later
                        // setOnClickListener calls clear the handlers.
                        if(viewModel != null) {
                            // read ViewModel::onClickImmediatelyBuy
                            viewModelOnClickImmediatelyBuyKotlinAndroidViewViewOnClickListener = (((mViewModelClearAllInCartKotlinAndroidViewViewOnClickListener == null) ? (mViewModelClearAllInCartKotlinAndroidViewViewOnClickListener = new BuyNowClickListener()) : mViewModelClearAllInCartKotlinAndroidViewViewOnClickListener).setViewModel(viewModel));
                            // read ViewModel::onClickDelete
                            viewModelOnClickDeleteKotlinAndroidViewViewOnClickListener = (((mViewModelSelectAllKotlinAndroidViewViewOnClickListener == null) ? (mViewModelSelectAllKotlinAndroidViewViewOnClickListener = new SettleClickListener()) : mViewModelSelectAllKotlinAndroidViewViewOnClickListener).setViewModel(viewModel));
                            // read ViewModel::onClickSelectAll
                            viewModelOnClickSelectAllKotlinAndroidViewViewOnClickListener = (((mViewModelSettleCartKotlinAndroidViewViewOnClickListener == null) ? (mViewModelSettleCartKotlinAndroidViewViewOnClickListener = new CartClickListener()) : mViewModelSettleCartKotlinAndroidViewViewOnClickListener).setViewModel(viewModel));
                        }

                }
                if ((dirtyFlags & 0xc20L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.emptyVisibility
                            viewModelEmptyVisibility = viewModel.emptyVisibility;
                        }
                        // The int read from emptyVisibility is later passed to
                        // emptyImage.setVisibility.
                        updateRegistration(5, viewModelEmptyVisibility);


                        if (viewModelEmptyVisibility != null) {
                            // read viewModel.emptyVisibility.get()
                            viewModelEmptyVisibilityInt = viewModelEmptyVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.deleteEnabled
                            viewModelDeleteEnabled = viewModel.deleteEnabled;
                        }
                        updateRegistration(6, viewModelDeleteEnabled);


                        // deleteEnabled decides both the colour and the enabled state. True picks
                        // merchant_default_whole_line_btn_bg_color; false, or a missing
                        // observable, picks sms_login_login_btn_disable_bg_color. Each colour is
                        // resolved through deleteButton.
                        if (viewModelDeleteEnabled != null) {
                            // read viewModel.deleteEnabled.get()
                            viewModelDeleteEnabledGet = viewModelDeleteEnabled.get();
                        }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelDeleteEnabledGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                        // read viewModel.deleteEnabled ? @color/merchant_default_whole_line_btn_bg_color : @color/sms_login_login_btn_disable_bg_color
                        androidDatabindingAdaptersViewBindingAdaptersBackgroundViewModelDeleteEnabledViewColorMerchantDefaultWholeLineBtnBgColorViewColorSmsLoginLoginBtnDisableBgColor = viewModelDeleteEnabledGet ? getColorFromResource(deleteButton, R.color.merchant_default_whole_line_btn_bg_color) : getColorFromResource(deleteButton, R.color.sms_login_login_btn_disable_bg_color);
                }
                if ((dirtyFlags & 0xc80L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.settleEnabled
                            viewModelSettleEnabled = viewModel.settleEnabled;
                        }
                        updateRegistration(7, viewModelSettleEnabled);


                        // settleEnabled is used the same way for settleButton. A missing
                        // observable leaves the flag false, so the disabled colour is used and the
                        // button is disabled.
                        if (viewModelSettleEnabled != null) {
                            // read viewModel.settleEnabled.get()
                            viewModelSettleEnabledGet = viewModelSettleEnabled.get();
                        }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelSettleEnabledGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read viewModel.settleEnabled ? @color/merchant_default_whole_line_btn_bg_color : @color/sms_login_login_btn_disable_bg_color
                        androidDatabindingAdaptersViewBindingAdaptersBackgroundViewModelSettleEnabledViewColorMerchantDefaultWholeLineBtnBgColorViewColorSmsLoginLoginBtnDisableBgColor = viewModelSettleEnabledGet ? getColorFromResource(settleButton, R.color.merchant_default_whole_line_btn_bg_color) : getColorFromResource(settleButton, R.color.sms_login_login_btn_disable_bg_color);
                }
                if ((dirtyFlags & 0xd00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.totalVisibility
                            viewModelTotalVisibility = viewModel.totalVisibility;
                        }
                        // Mask 0xd00 is 0xc00 | 0x100, so only totalVisibility's own bit or a
                        // view-model-wide change reaches here.
                        updateRegistration(8, viewModelTotalVisibility);


                        if (viewModelTotalVisibility != null) {
                            // read viewModel.totalVisibility.get()
                            viewModelTotalVisibilityInt = viewModelTotalVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xe00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.editVisibility
                            viewModelEditVisibility = viewModel.editVisibility;
                        }
                        // Mask 0xe00 is 0xc00 | 0x200, so only editVisibility's own bit or a
                        // view-model-wide change reaches here.
                        updateRegistration(9, viewModelEditVisibility);


                        if (viewModelEditVisibility != null) {
                            // read viewModel.editVisibility.get()
                            viewModelEditVisibilityInt = viewModelEditVisibility.get();
                        }
                }
        }
        // Visibility ints go straight to setVisibility. When the view model or the observable is
        // null the default 0 equals View.VISIBLE, so the view is shown.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.bottomBar.setVisibility(viewModelContentVisibilityInt);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.settleRipple.setVisibility(viewModelFinishVisibilityInt);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.buyNowRipple.setVisibility(viewModelEditVisibilityInt);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.emptyImage.setVisibility(viewModelEmptyVisibilityInt);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.totalLayout.setVisibility(viewModelTotalVisibilityInt);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceIntegerText, viewModelPriceIntegerGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceDecimalText, viewModelPriceDecimalGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The colour is wrapped as a ColorDrawable for the background, then the button is
            // enabled from the same flag, so its look and its state change together.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.settleButton, android.databinding.adapters.Converters.convertColorToDrawable(androidDatabindingAdaptersViewBindingAdaptersBackgroundViewModelSettleEnabledViewColorMerchantDefaultWholeLineBtnBgColorViewColorSmsLoginLoginBtnDisableBgColor));
            this.settleButton.setEnabled(viewModelSettleEnabledGet);
        }
        // settleButton calls onClickImmediatelyBuy, deleteButton calls onClickDelete and
        // immediateBuyText calls onClickSelectAll, through the listener classes below.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.settleButton.setOnClickListener(viewModelOnClickImmediatelyBuyKotlinAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(viewModelOnClickDeleteKotlinAndroidViewViewOnClickListener);
            this.immediateBuyText.setOnClickListener(viewModelOnClickSelectAllKotlinAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.deleteButton, android.databinding.adapters.Converters.convertColorToDrawable(androidDatabindingAdaptersViewBindingAdaptersBackgroundViewModelDeleteEnabledViewColorMerchantDefaultWholeLineBtnBgColorViewColorSmsLoginLoginBtnDisableBgColor));
            this.deleteButton.setEnabled(viewModelDeleteEnabledGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Puts the allCheckIcon drawable on the left of immediateBuyText, next to the click
            // handler that calls onClickSelectAll.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.immediateBuyText, viewModelImageGet);
        }
    }
    // Listener Stub Implementations
    public static class BuyNowClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; it is written only through
         * setViewModel.
         */
        private CartViewModel value;
        public BuyNowClickListener setViewModel(CartViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is read with no null check; executeBindings attaches this listener only after
            // setViewModel has returned this for a non-null view model.
            this.value.onClickImmediatelyBuy(view);
        }
    }
    /**
     * Forwards clicks to onClickSelectAll and is attached to immediateBuyText.
     */
    public static class CartClickListener implements android.view.View.OnClickListener{
        private CartViewModel value;
        public CartClickListener setViewModel(CartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSelectAll(view);
        }
    }
    /**
     * Forwards clicks to onClickDelete and is attached to deleteButton.
     */
    public static class SettleClickListener implements android.view.View.OnClickListener{
        private CartViewModel value;
        public SettleClickListener setViewModel(CartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickDelete(view);
        }
    }
	public static ShoppingCarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

	public static ShoppingCarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates activity_shopping_car into the given parent, attaching it only when
		// attachToRoot is true, and returns its binding.
		return android.databinding.DataBindingUtil.<ShoppingCarBinding>inflate(inflater, R.layout.activity_shopping_car, root, attachToRoot, bindingComponent);
    }

	public static ShoppingCarBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ShoppingCarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent and then goes through bind, so the tag check applies.
		return bind(inflater.inflate(R.layout.activity_shopping_car, null, false), bindingComponent);
    }

	public static ShoppingCarBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

	public static ShoppingCarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		 // Throws unless the root's tag equals this layout's tag string, so a view from another
		 // layout cannot be bound.
		 if(!"layout/activity_shopping_car_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
			return new ShoppingCarBinding(bindingComponent, view);
	}
}
