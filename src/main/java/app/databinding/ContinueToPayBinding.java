/*
 * Connects the views of the activity_continue_to_pay layout to a ContinuePayViewModel. The
 * constructor pulls 25 views out of the inflated tree. executeBindings copies eighteen observable
 * fields of the model into text, visibility and enabled state, and routes clicks on three views
 * back to the model. Changes are tracked in one long bitmask, mDirtyFlags: onFieldChange sets bits
 * 0–17 when the matching registered observable fires, setViewModel sets bit 18 and invalidateAll
 * sets bit 19. Each of these schedules a rebind. executeBindings then takes and clears the mask
 * and rewrites only the views whose masks meet the set bits.
 */
package app.databinding;

import android.databinding.ViewDataBinding;

import com.tortevio.R;

/**
 * Only views that carry a binding marker tag are written by executeBindings. The four views
 * located purely by id (slots 21–24) are exposed as fields but are never touched after
 * construction.
 */
public class ContinueToPayBinding extends ViewDataBinding {

    /**
     * Null means the layout includes no nested binding layouts, so mapBindings resolves views of
     * this layout only.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps a view id to a slot in the bindings array for views that have an id but no binding
     * marker tag. The slots start at 21 because slots 0–20 are filled from marker tags, giving the
     * array size of 25 passed to mapBindings.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The four id-only entries are scrollView, receiverInfoRow, skuContainer and
        // totalPriceContainer, which the constructor casts from slots 21, 22, 23 and 24.
        viewIdMap.put(R.id.scrollView, 21);
        viewIdMap.put(R.id.order_detail_receiver_info, 22);
        viewIdMap.put(R.id.skuContainer, 23);
        viewIdMap.put(R.id.total_price, 24);
    }
    /**
     * Slot 1. executeBindings sets its visibility from viewModel.addressVisibility whenever bit 3
     * or a global bit is dirty.
     */
    public final android.widget.LinearLayout addressRow;
    /**
     * Slot 3. Its text comes from viewModel.addressName (observable slot 5).
     */
    public final android.widget.TextView receiverNameText;
    /**
     * Slot 5. Its text comes from viewModel.secondTens (observable slot 16, mask 0xd0000).
     */
    public final android.widget.TextView orderTimeText;
    /**
     * Slot 7. Its text comes from viewModel.hourOnes (observable slot 4).
     */
    public final android.widget.TextView productNameText;
    /**
     * Slot 10. Its visibility comes from viewModel.countDownVisibility (observable slot 6).
     */
    public final android.widget.RelativeLayout goodsRow;
    /**
     * Slot 0, the root of the layout. It only has its marker tag cleared and is not otherwise
     * bound.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 12. Its text comes from viewModel.hourTens (observable slot 0).
     */
    private final android.widget.TextView orderSnText;
    /**
     * Slot 13. Its text comes from viewModel.payFeeCent (observable slot 12).
     */
    private final android.widget.TextView amountText;
    /**
     * Slot 14. Its visibility comes from viewModel.statusVisibility (observable slot 9).
     */
    private final android.widget.RelativeLayout skuRow;
    /**
     * Slot 15. A click is forwarded to the model's onCancelClick through the cached
     * SubmitClickListener.
     */
    private final android.widget.Button submitButton;
    /**
     * Slot 16. Its text comes from viewModel.addressPhone (observable slot 15).
     */
    private final android.widget.TextView phoneText;
    /**
     * Slot 17. Its text comes from viewModel.minuteOnes (observable slot 13).
     */
    private final android.widget.TextView shippingText;
    /**
     * Slot 18. A click goes to the model's openPayTypeChooser, and the view is enabled only while
     * viewModel.counting holds true.
     */
    private final android.widget.Button payButton;
    /**
     * Slot 2. Its visibility comes from viewModel.countDownLayoutVisibility (observable slot 10).
     */
    private final android.widget.LinearLayout couponRow;
    /**
     * Slot 9. Its text comes from viewModel.addressDetail (observable slot 7).
     */
    private final android.widget.TextView addressText;
    /**
     * Slot 11. Its text comes from the model's own statusText observable (observable slot 11).
     */
    public final android.widget.TextView statusText;
    /**
     * Id-only view in slot 22. It is never written by executeBindings.
     */
    public final android.widget.RelativeLayout receiverInfoRow;
    /**
     * Slot 20. A click is forwarded to the model's onRefreshClick.
     */
    public final android.widget.TextView orderButton;
    /**
     * Slot 19. Its visibility comes from viewModel.errorVisibility (observable slot 2).
     */
    public final android.widget.RelativeLayout discountRow;
    /**
     * Id-only view in slot 21. It is left unbound.
     */
    public final android.widget.ScrollView scrollView;
    /**
     * Slot 4. Its text comes from viewModel.payFeeYuan (observable slot 8).
     */
    public final android.widget.TextView totalPriceText;
    /**
     * Slot 6. Its text comes from viewModel.secondOnes (observable slot 17, mask 0xe0000).
     */
    public final android.widget.TextView deadlineText;
    /**
     * Slot 8. Its text comes from viewModel.minuteTens (observable slot 14).
     */
    public final android.widget.TextView contactText;
    /**
     * Id-only view in slot 23. It is left unbound.
     */
    public final android.widget.LinearLayout skuContainer;
    /**
     * Id-only view in slot 24. It is left unbound.
     */
    public final android.widget.LinearLayout totalPriceContainer;
    // variables
    private app.viewmodel.ContinuePayViewModel mViewModel;
    // listeners
    private app.databinding.ContinueToPayBinding.PayClickListener mAndroidViewViewOnClickListenerExtraPay;
    /**
     * These listener fields start null and are created lazily in executeBindings the first time a
     * non-null model is bound. Later passes reuse the same instance and only repoint it at the
     * current model through setValue, so a model swap does not allocate new listeners.
     */
    private app.databinding.ContinueToPayBinding.OrderClickListener mAndroidViewViewOnClickListenerExtraOrder;
    private app.databinding.ContinueToPayBinding.SubmitClickListener mAndroidViewViewOnClickListenerExtraCancelOrder;

    public ContinueToPayBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 18 tells the base class how many observable slots to keep for updateRegistration.
        // These are ids 0–17, exactly the cases onFieldChange handles.
        super(bindingComponent, root, 18);
        // Walks the view tree once and returns 25 entries. Tagged views land at the index encoded
        // in their marker tag, and id-only views land at the index given by viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap);
        this.addressRow = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tag that mapBindings used to find this view. The same is done for
        // every tagged view, but not for the id-only ones, which never had such a tag.
        this.addressRow.setTag(null);
        this.receiverNameText = (android.widget.TextView) bindings[3];
        this.receiverNameText.setTag(null);
        this.orderTimeText = (android.widget.TextView) bindings[5];
        this.orderTimeText.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[7];
        this.productNameText.setTag(null);
        this.goodsRow = (android.widget.RelativeLayout) bindings[10];
        this.goodsRow.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderSnText = (android.widget.TextView) bindings[12];
        this.orderSnText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[13];
        this.amountText.setTag(null);
        this.skuRow = (android.widget.RelativeLayout) bindings[14];
        this.skuRow.setTag(null);
        this.submitButton = (android.widget.Button) bindings[15];
        this.submitButton.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[16];
        this.phoneText.setTag(null);
        this.shippingText = (android.widget.TextView) bindings[17];
        this.shippingText.setTag(null);
        this.payButton = (android.widget.Button) bindings[18];
        this.payButton.setTag(null);
        this.couponRow = (android.widget.LinearLayout) bindings[2];
        this.couponRow.setTag(null);
        this.addressText = (android.widget.TextView) bindings[9];
        this.addressText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[11];
        this.statusText.setTag(null);
        this.receiverInfoRow = (android.widget.RelativeLayout) bindings[22];
        this.orderButton = (android.widget.TextView) bindings[20];
        this.orderButton.setTag(null);
        this.discountRow = (android.widget.RelativeLayout) bindings[19];
        this.discountRow.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[21];
        this.totalPriceText = (android.widget.TextView) bindings[4];
        this.totalPriceText.setTag(null);
        this.deadlineText = (android.widget.TextView) bindings[6];
        this.deadlineText.setTag(null);
        this.contactText = (android.widget.TextView) bindings[8];
        this.contactText.setTag(null);
        this.skuContainer = (android.widget.LinearLayout) bindings[23];
        this.totalPriceContainer = (android.widget.LinearLayout) bindings[24];
        // Links the root view back to this binding object.
        setRootTag(root);
        // Forces the first full pass. Until executeBindings runs, no view shows model data and no
        // observable is registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is shared with the change callbacks and executeBindings, which may run on other
        // threads, so every access to it takes the same lock.
        synchronized (this) {
                mDirtyFlags = 0x80000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setViewModel((app.viewmodel.ContinuePayViewModel) variable);
                return true;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Sets bit 18 (0x40000), which is in every mask in executeBindings. Swapping the model
     * therefore makes the next pass re-register all eighteen observables against the new model,
     * re-read them, and repoint the three click listeners. Passing null clears all bound texts and
     * listeners on that pass.
     */
    public void setViewModel(app.viewmodel.ContinuePayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        // Reports the change of the binding's own variable id 8 to anything observing this
        // binding, separate from scheduling the view update below.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public app.viewmodel.ContinuePayViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderSnChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCanPayChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onDiscountVisibleChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onAddressVisibleChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onProductNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onReceiverNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onGoodsVisibleChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onAddressTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onTotalPriceTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onSkuVisibleChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onCouponVisibleChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onStatusTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onAmountTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onShippingTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onContactTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onPhoneTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onOrderTimeTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onDeadlineTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0 (0x1) answers observable slot 0, which executeBindings fills with viewModel.hourTens.
     * fieldId 0 is the id an ObservableField reports when its whole value changes; any other id
     * leaves the mask alone and returns false.
     */
    private boolean onOrderSnChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 (0x2) for slot 1, holding viewModel.counting. It drives payButton's enabled state.
     */
    private boolean onCanPayChanged(android.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 (0x4) for slot 2, holding viewModel.errorVisibility, which feeds discountRow.
     */
    private boolean onDiscountVisibleChanged(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 (0x8) for slot 3, holding viewModel.addressVisibility, which feeds addressRow.
     */
    private boolean onAddressVisibleChanged(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 4 (0x10) for slot 4, holding viewModel.hourOnes, which feeds productNameText.
     */
    private boolean onProductNameChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 (0x20) for slot 5, holding viewModel.addressName, which feeds receiverNameText.
     */
    private boolean onReceiverNameChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 6 (0x40) for slot 6, holding viewModel.countDownVisibility, which feeds goodsRow.
     */
    private boolean onGoodsVisibleChanged(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 7 (0x80) for slot 7, holding viewModel.addressDetail, which feeds addressText.
     */
    private boolean onAddressTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 (0x100) for slot 8, holding viewModel.payFeeYuan, which feeds totalPriceText.
     */
    private boolean onTotalPriceTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 9 (0x200) for slot 9, holding viewModel.statusVisibility, which feeds skuRow.
     */
    private boolean onSkuVisibleChanged(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 10 (0x400) for slot 10, holding viewModel.countDownLayoutVisibility, which feeds
     * couponRow.
     */
    private boolean onCouponVisibleChanged(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 11 (0x800) for slot 11, holding viewModel.statusText, which feeds the statusText view.
     */
    private boolean onStatusTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) for slot 12, holding viewModel.payFeeCent, which feeds amountText.
     */
    private boolean onAmountTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) for slot 13, holding viewModel.minuteOnes, which feeds shippingText.
     */
    private boolean onShippingTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) for slot 14, holding viewModel.minuteTens, which feeds contactText.
     */
    private boolean onContactTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) for slot 15, holding viewModel.addressPhone, which feeds phoneText.
     */
    private boolean onPhoneTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) for slot 16, holding viewModel.secondTens, which feeds orderTimeText.
     */
    private boolean onOrderTimeTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) for slot 17, holding viewModel.secondOnes, which feeds deadlineText.
     */
    private boolean onDeadlineTextChanged(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Taking a copy and zeroing the mask under the lock means a change that fires while
            // this pass runs sets a fresh bit and causes another pass, instead of being wiped out
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelHourTens = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerExtraOrderViewModelOnRefreshClickAndroidViewViewOnClickListenerExtraOrder = null;
        // Reads the model once so the whole pass works against one model even if setViewModel runs
        // concurrently.
        app.viewmodel.ContinuePayViewModel viewModel = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerExtraPayViewModelOpenPayTypeChooserAndroidViewViewOnClickListenerExtraPay = null;
        java.lang.String viewModelHourTensGet = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerExtraCancelOrderViewModelOnCancelClickAndroidViewViewOnClickListenerExtraCancelOrder = null;
        boolean viewModelCountingGet = false;
        int viewModelErrorVisibilityGet = 0;
        int viewModelAddressVisibilityGet = 0;
        java.lang.String viewModelHourOnesGet = null;
        java.lang.String viewModelAddressNameGet = null;
        int viewModelCountDownVisibilityGet = 0;
        java.lang.String viewModelAddressDetailGet = null;
        java.lang.String viewModelPayFeeYuanGet = null;
        int viewModelStatusVisibilityGet = 0;
        int viewModelCountDownLayoutVisibilityGet = 0;
        java.lang.String viewModelStatusTextGet = null;
        java.lang.String viewModelPayFeeCentGet = null;
        java.lang.String viewModelMinuteOnesGet = null;
        java.lang.String viewModelMinuteTensGet = null;
        java.lang.String viewModelAddressPhoneGet = null;
        java.lang.String viewModelSecondTensGet = null;
        java.lang.String viewModelSecondOnesGet = null;

        // 0xfffff covers bits 0–19, every bit this class ever sets, so this only skips the reads
        // when the mask was already empty.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // 0xc0001 is bit 0 plus bits 18 and 19. hourTens is re-read when it fired, when the
            // model was replaced, or after invalidateAll. Every later block follows the same
            // pattern of one slot bit or'ed with 0xc0000.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hourTens
                        viewModelHourTens = viewModel.hourTens;
                    }
                    // Registering even when the observable is null lets slot 0 stop listening to a
                    // previous model's field, so a replaced model can no longer dirty this
                    // binding.
                    updateRegistration(0, viewModelHourTens);

                    if (viewModelHourTens != null) {
                        // read viewModel.hourTens.get()
                        viewModelHourTensGet = viewModelHourTens.get();
                    }
            }
            // 0xc0002 is bit 1 plus the two global bits.
            if ((dirtyFlags & 0xc0002L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelCounting = null;

                    if (viewModel != null) {
                        // read viewModel.counting
                        viewModelCounting = viewModel.counting;
                    }
                    updateRegistration(1, viewModelCounting);

                    // read viewModel.counting.get()
                    viewModelCountingGet = android.databinding.DynamicUtil.safeUnbox(viewModelCounting != null ? viewModelCounting.get() : null);
            }
            // Only the global bits rebuild listeners, because they depend solely on which model is
            // bound. With a null model the three locals stay null and the views below get their
            // click listeners cleared.
            if ((dirtyFlags & 0xc0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::openPayTypeChooser
                        androidViewViewOnClickListenerExtraPayViewModelOpenPayTypeChooserAndroidViewViewOnClickListenerExtraPay = (((mAndroidViewViewOnClickListenerExtraPay == null) ? (mAndroidViewViewOnClickListenerExtraPay = new app.databinding.ContinueToPayBinding.PayClickListener()) : mAndroidViewViewOnClickListenerExtraPay).setValue(viewModel));
                        // read viewModel::onRefreshClick
                        androidViewViewOnClickListenerExtraOrderViewModelOnRefreshClickAndroidViewViewOnClickListenerExtraOrder = (((mAndroidViewViewOnClickListenerExtraOrder == null) ? (mAndroidViewViewOnClickListenerExtraOrder = new app.databinding.ContinueToPayBinding.OrderClickListener()) : mAndroidViewViewOnClickListenerExtraOrder).setValue(viewModel));
                        // read viewModel::onCancelClick
                        androidViewViewOnClickListenerExtraCancelOrderViewModelOnCancelClickAndroidViewViewOnClickListenerExtraCancelOrder = (((mAndroidViewViewOnClickListenerExtraCancelOrder == null) ? (mAndroidViewViewOnClickListenerExtraCancelOrder = new app.databinding.ContinueToPayBinding.SubmitClickListener()) : mAndroidViewViewOnClickListenerExtraCancelOrder).setValue(viewModel));
                    }
            }
            // 0xc0004 is bit 2 plus the global bits.
            if ((dirtyFlags & 0xc0004L) != 0) {
                    android.databinding.ObservableField<java.lang.Integer> viewModelErrorVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.errorVisibility;
                    }
                    updateRegistration(2, viewModelErrorVisibility);

                    // read viewModel.errorVisibility.get()
                    viewModelErrorVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelErrorVisibility != null ? viewModelErrorVisibility.get() : null);
            }
            // 0xc0008 is bit 3 plus the global bits. As above, a null value yields 0, making
            // addressRow visible.
            if ((dirtyFlags & 0xc0008L) != 0) {
                    android.databinding.ObservableField<java.lang.Integer> viewModelAddressVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.addressVisibility
                        viewModelAddressVisibility = viewModel.addressVisibility;
                    }
                    updateRegistration(3, viewModelAddressVisibility);

                    // read viewModel.addressVisibility.get()
                    viewModelAddressVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelAddressVisibility != null ? viewModelAddressVisibility.get() : null);
            }
            // 0xc0010 is bit 4 plus the global bits. Text sources stay null when absent and are
            // passed on as null.
            if ((dirtyFlags & 0xc0010L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelHourOnes = null;

                    if (viewModel != null) {
                        // read viewModel.hourOnes
                        viewModelHourOnes = viewModel.hourOnes;
                    }
                    updateRegistration(4, viewModelHourOnes);

                    if (viewModelHourOnes != null) {
                        // read viewModel.hourOnes.get()
                        viewModelHourOnesGet = viewModelHourOnes.get();
                    }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelAddressName = null;

                    if (viewModel != null) {
                        // read viewModel.addressName
                        viewModelAddressName = viewModel.addressName;
                    }
                    updateRegistration(5, viewModelAddressName);

                    if (viewModelAddressName != null) {
                        // read viewModel.addressName.get()
                        viewModelAddressNameGet = viewModelAddressName.get();
                    }
            }
            // 0xc0040 is bit 6 plus the global bits. Missing values show goodsRow through the 0
            // default.
            if ((dirtyFlags & 0xc0040L) != 0) {
                    android.databinding.ObservableField<java.lang.Integer> viewModelCountDownVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.countDownVisibility
                        viewModelCountDownVisibility = viewModel.countDownVisibility;
                    }
                    updateRegistration(6, viewModelCountDownVisibility);

                    // read viewModel.countDownVisibility.get()
                    viewModelCountDownVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelCountDownVisibility != null ? viewModelCountDownVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelAddressDetail = null;

                    if (viewModel != null) {
                        // read viewModel.addressDetail
                        viewModelAddressDetail = viewModel.addressDetail;
                    }
                    updateRegistration(7, viewModelAddressDetail);

                    if (viewModelAddressDetail != null) {
                        // read viewModel.addressDetail.get()
                        viewModelAddressDetailGet = viewModelAddressDetail.get();
                    }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelPayFeeYuan = null;

                    if (viewModel != null) {
                        // read viewModel.payFeeYuan
                        viewModelPayFeeYuan = viewModel.payFeeYuan;
                    }
                    updateRegistration(8, viewModelPayFeeYuan);

                    if (viewModelPayFeeYuan != null) {
                        // read viewModel.payFeeYuan.get()
                        viewModelPayFeeYuanGet = viewModelPayFeeYuan.get();
                    }
            }
            // 0xc0200 is bit 9 plus the global bits, for skuRow's visibility.
            if ((dirtyFlags & 0xc0200L) != 0) {
                    android.databinding.ObservableField<java.lang.Integer> viewModelStatusVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.statusVisibility
                        viewModelStatusVisibility = viewModel.statusVisibility;
                    }
                    updateRegistration(9, viewModelStatusVisibility);

                    // read viewModel.statusVisibility.get()
                    viewModelStatusVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelStatusVisibility != null ? viewModelStatusVisibility.get() : null);
            }
            // 0xc0400 is bit 10 plus the global bits, for couponRow's visibility.
            if ((dirtyFlags & 0xc0400L) != 0) {
                    android.databinding.ObservableField<java.lang.Integer> viewModelCountDownLayoutVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.countDownLayoutVisibility
                        viewModelCountDownLayoutVisibility = viewModel.countDownLayoutVisibility;
                    }
                    updateRegistration(10, viewModelCountDownLayoutVisibility);

                    // read viewModel.countDownLayoutVisibility.get()
                    viewModelCountDownLayoutVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelCountDownLayoutVisibility != null ? viewModelCountDownLayoutVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelStatusText = null;

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    updateRegistration(11, viewModelStatusText);

                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelPayFeeCent = null;

                    if (viewModel != null) {
                        // read viewModel.payFeeCent
                        viewModelPayFeeCent = viewModel.payFeeCent;
                    }
                    updateRegistration(12, viewModelPayFeeCent);

                    if (viewModelPayFeeCent != null) {
                        // read viewModel.payFeeCent.get()
                        viewModelPayFeeCentGet = viewModelPayFeeCent.get();
                    }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelMinuteOnes = null;

                    if (viewModel != null) {
                        // read viewModel.minuteOnes
                        viewModelMinuteOnes = viewModel.minuteOnes;
                    }
                    updateRegistration(13, viewModelMinuteOnes);

                    if (viewModelMinuteOnes != null) {
                        // read viewModel.minuteOnes.get()
                        viewModelMinuteOnesGet = viewModelMinuteOnes.get();
                    }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelMinuteTens = null;

                    if (viewModel != null) {
                        // read viewModel.minuteTens
                        viewModelMinuteTens = viewModel.minuteTens;
                    }
                    updateRegistration(14, viewModelMinuteTens);

                    if (viewModelMinuteTens != null) {
                        // read viewModel.minuteTens.get()
                        viewModelMinuteTensGet = viewModelMinuteTens.get();
                    }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelAddressPhone = null;

                    if (viewModel != null) {
                        // read viewModel.addressPhone
                        viewModelAddressPhone = viewModel.addressPhone;
                    }
                    updateRegistration(15, viewModelAddressPhone);

                    if (viewModelAddressPhone != null) {
                        // read viewModel.addressPhone.get()
                        viewModelAddressPhoneGet = viewModelAddressPhone.get();
                    }
            }
            // 0xd0000 is bit 16 (0x10000) plus the two global bits 0x40000 and 0x80000.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelSecondTens = null;

                    if (viewModel != null) {
                        // read viewModel.secondTens
                        viewModelSecondTens = viewModel.secondTens;
                    }
                    updateRegistration(16, viewModelSecondTens);

                    if (viewModelSecondTens != null) {
                        // read viewModel.secondTens.get()
                        viewModelSecondTensGet = viewModelSecondTens.get();
                    }
            }
            // 0xe0000 is bit 17 (0x20000) plus the two global bits.
            if ((dirtyFlags & 0xe0000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelSecondOnes = null;

                    if (viewModel != null) {
                        // read viewModel.secondOnes
                        viewModelSecondOnes = viewModel.secondOnes;
                    }
                    updateRegistration(17, viewModelSecondOnes);

                    if (viewModelSecondOnes != null) {
                        // read viewModel.secondOnes.get()
                        viewModelSecondOnesGet = viewModelSecondOnes.get();
                    }
            }
        }
        // Write phase. Each test repeats the mask of the read block that filled its local, so no
        // view is set from a value that was not read in this pass.
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.addressRow.setVisibility(viewModelAddressVisibilityGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNameText, viewModelAddressNameGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            // orderTimeText shows the secondTens value read under the same 0xd0000 mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTimeText, viewModelSecondTensGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, viewModelHourOnesGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            this.goodsRow.setVisibility(viewModelCountDownVisibilityGet);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderSnText, viewModelHourTensGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelPayFeeCentGet);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            this.skuRow.setVisibility(viewModelStatusVisibilityGet);
        }
        // Same global-only mask as the listener block, so the three assignments run exactly when
        // the listeners were recomputed, possibly to null.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.submitButton.setOnClickListener(androidViewViewOnClickListenerExtraCancelOrderViewModelOnCancelClickAndroidViewViewOnClickListenerExtraCancelOrder);
            this.payButton.setOnClickListener(androidViewViewOnClickListenerExtraPayViewModelOpenPayTypeChooserAndroidViewViewOnClickListenerExtraPay);
            this.orderButton.setOnClickListener(androidViewViewOnClickListenerExtraOrderViewModelOnRefreshClickAndroidViewViewOnClickListenerExtraOrder);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelAddressPhoneGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingText, viewModelMinuteOnesGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            // Enabled follows counting, unboxed to false when absent.
            this.payButton.setEnabled(viewModelCountingGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.couponRow.setVisibility(viewModelCountDownLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelAddressDetailGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // discountRow takes the errorVisibility value, not a separately named discount field.
            this.discountRow.setVisibility(viewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, viewModelPayFeeYuanGet);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            // deadlineText is set from secondOnes under the 0xe0000 mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineText, viewModelSecondOnesGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, viewModelMinuteTensGet);
        }
    }

    /**
     * Uses the process-wide default binding component.
     */
    public static app.databinding.ContinueToPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates the layout into root when attachToRoot is true
     * and returns the binding it creates for that layout.
     */
    public static app.databinding.ContinueToPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (app.databinding.ContinueToPayBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_continue_to_pay, root, attachToRoot, bindingComponent);
    }
    public static app.databinding.ContinueToPayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static app.databinding.ContinueToPayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_continue_to_pay, null, false), bindingComponent);
    }
    public static app.databinding.ContinueToPayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static app.databinding.ContinueToPayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout. The exception message includes
        // the tag actually found.
        if (!"layout/activity_continue_to_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new app.databinding.ContinueToPayBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.ContinuePayViewModel value;
        /**
         * Returns null for a null model so a caller assigning the result clears the click
         * listener. Otherwise it returns this, allowing the cached instance to be reused.
         */
        public SubmitClickListener setValue(app.viewmodel.ContinuePayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onCancelClick using the model set last by
            // setValue.
            this.value.onCancelClick(arg0); 
        }
    }
    public static class PayClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.ContinuePayViewModel value;
        /**
         * Same contract as SubmitClickListener.setValue: null in gives null out, otherwise the
         * reused instance.
         */
        public PayClickListener setValue(app.viewmodel.ContinuePayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's openPayTypeChooser.
            this.value.openPayTypeChooser(arg0); 
        }
    }
    public static class OrderClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.ContinuePayViewModel value;
        /**
         * Same null-or-this contract, for the listener bound to orderButton.
         */
        public OrderClickListener setValue(app.viewmodel.ContinuePayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onRefreshClick.
            this.value.onRefreshClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderSn
        flag 1 (0x2L): canPay
        flag 2 (0x4L): discountVisibility
        flag 3 (0x8L): addressVisibility
        flag 4 (0x10L): productName
        flag 5 (0x20L): receiverName
        flag 6 (0x40L): goodsVisibility
        flag 7 (0x80L): addressText
        flag 8 (0x100L): totalPriceText
        flag 9 (0x200L): skuVisibility
        flag 10 (0x400L): couponVisibility
        flag 11 (0x800L): statusText
        flag 12 (0x1000L): amountText
        flag 13 (0x2000L): shippingText
        flag 14 (0x4000L): contactText
        flag 15 (0x8000L): phoneText
        flag 16 (0x10000L): orderTimeText
        flag 17 (0x20000L): deadlineText
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
