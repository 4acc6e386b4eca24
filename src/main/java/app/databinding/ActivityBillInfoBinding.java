/*
 * Connects the views of the activity_bill_info layout to a BillPayViewModel held as the presenter
 * variable. It copies the presenter's sixteen observable fields into text, visibility, enabled
 * state and a checkbox listener, and routes the clicks of four views back to presenter methods. A
 * dirty mask shared by all methods records what changed: bits 0 to 15 stand for the observable
 * slots, 0x10000 for the presenter and 0x20000 for a full refresh. setPresenter and the per-slot
 * handlers only set bits and ask for a rebind; executeBindings later takes and clears the mask,
 * re-reads only flagged sources, re-registers observers and writes only the affected views.
 * Instances come from the static inflate and bind methods, and the constructor's invalidateAll
 * makes the first pass write every view.
 */
package app.databinding;

import app.viewmodel.BillPayViewModel;
import com.tortevio.R;

/**
 * ViewDataBinding supplies the observer slots and rebind scheduling; this subclass supplies the
 * slot handlers, the dirty mask and the pass that writes the views.
 */
public class ActivityBillInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings only resolves views of this layout itself.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed indices 18 to 21 of the bindings array, for views that carry an
        // id but take no bound value; mapBindings places them there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.skuContainer, 19);
        sViewsWithIds.put(R.id.coupon_area, 20);
        sViewsWithIds.put(R.id.total_price, 21);
    }
    // views
    public final android.widget.TextView badgeView;
    public final android.widget.CheckBox agreeCheckBox;
    public final android.widget.RelativeLayout couponArea;
    public final android.widget.RelativeLayout detailArea;
    /**
     * Private views are written only by executeBindings; code outside reaches only the public
     * ones.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout priceBar;
    private final android.widget.TextView line1Text;
    private final android.widget.TextView line2Text;
    private final android.widget.TextView line3Text;
    private final android.widget.TextView line4Text;
    private final android.widget.Button submitButton;
    private final android.widget.TextView line5Text;
    private final android.widget.TextView line6Text;
    private final android.widget.TextView line7Text;
    public final android.widget.RelativeLayout sectionOne;
    public final android.widget.TextView amountText;
    public final android.widget.RelativeLayout sectionTwo;
    public final android.widget.TextView couponText;
    public final android.widget.RelativeLayout sectionThree;
    public final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout skuContainer;
    public final android.widget.LinearLayout totalPrice;
    // click listeners, created lazily and reused
    private DetailClickListener mDetailListener;
    /**
     * The four listener objects are each created on first need in executeBindings and then only
     * re-pointed at the current presenter, so a new presenter does not allocate new listeners.
     */
    private ContactClickListener mContactListener;
    private SubmitClickListener mSubmitListener;
    private CouponClickListener mCouponListener;
    /**
     * The single bindable variable; executeBindings reads it once into a local so a whole pass
     * works against one presenter.
     */
    private BillPayViewModel mPresenter;
    /**
     * Stores the presenter, marks it dirty, and asks for a rebind; the views themselves change
     * only in the next executeBindings.
     */
    public void setPresenter(BillPayViewModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Every source mask in executeBindings includes 0x10000, so this one bit makes the
            // next pass re-read all sixteen fields and rebuild the click listeners.
            mDirtyFlags |= 0x10000L;
        }
        // 3 is the same variable id that setVariable accepts, so observers of this binding hear of
        // the presenter change under that id.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public BillPayViewModel getPresenter() {
        return mPresenter;
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20000 before
     * any pass reads it, and only the low 18 bits are ever tested.
     */
    private long mDirtyFlags = -1L;

    public ActivityBillInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 16 is the number of observer slots, matching the cases 0 to 15 handled in onFieldChange
        // and the slots passed to updateRegistration.
        super(bindingComponent, root, 16);
        // 22 is the size of the bindings array, covering indices 0 to 21 used below.
        final Object[] bindings = mapBindings(bindingComponent,  root, 22, sIncludes, sViewsWithIds);
        // Views reached by binding index have their tag cleared once found; the four found only by
        // id (indices 18 to 21) keep their tags.
        this.badgeView = (android.widget.TextView) bindings[2];;
        this.badgeView.setTag(null);
        this.agreeCheckBox = (android.widget.CheckBox) bindings[8];;
        this.agreeCheckBox.setTag(null);
        this.couponArea = (android.widget.RelativeLayout) bindings[20];;
        this.detailArea = (android.widget.RelativeLayout) bindings[1];;
        this.detailArea.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];;
        this.rootLayout.setTag(null);
        this.priceBar = (android.widget.LinearLayout) bindings[10];;
        this.priceBar.setTag(null);
        this.line1Text = (android.widget.TextView) bindings[11];;
        this.line1Text.setTag(null);
        this.line2Text = (android.widget.TextView) bindings[12];;
        this.line2Text.setTag(null);
        this.line3Text = (android.widget.TextView) bindings[13];;
        this.line3Text.setTag(null);
        this.line4Text = (android.widget.TextView) bindings[14];;
        this.line4Text.setTag(null);
        this.submitButton = (android.widget.Button) bindings[15];;
        this.submitButton.setTag(null);
        this.line5Text = (android.widget.TextView) bindings[5];;
        this.line5Text.setTag(null);
        this.line6Text = (android.widget.TextView) bindings[6];;
        this.line6Text.setTag(null);
        this.line7Text = (android.widget.TextView) bindings[9];;
        this.line7Text.setTag(null);
        this.sectionOne = (android.widget.RelativeLayout) bindings[7];;
        this.sectionOne.setTag(null);
        this.amountText = (android.widget.TextView) bindings[4];;
        this.amountText.setTag(null);
        this.sectionTwo = (android.widget.RelativeLayout) bindings[3];;
        this.sectionTwo.setTag(null);
        this.couponText = (android.widget.TextView) bindings[17];;
        this.couponText.setTag(null);
        this.sectionThree = (android.widget.RelativeLayout) bindings[16];;
        this.sectionThree.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[18];;
        this.skuContainer = (android.widget.LinearLayout) bindings[19];;
        this.totalPrice = (android.widget.LinearLayout) bindings[21];;
        // Stores this binding on the root view so the root can later lead back to it.
        setRootTag(root);
        // Sets only the full-refresh bit, which lies in every write mask, so the first pass fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: any bits already pending are covered anyway because
            // 0x20000 is part of every mask.
            mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change that has not been bound yet, counts
            // as pending.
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
            // id of the presenter variable
            case 3 :
                setPresenter((BillPayViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAgreeChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onBadgeCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onAmountChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onHintChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onCouponChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onDetailVisibilityChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onLabelChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onNoteChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onListenerChanged((android.databinding.ObservableField<android.widget.CompoundButton.OnCheckedChangeListener>) object, fieldId);
            case 11 :
                return onSectionOneVisibilityChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onPriceBarVisibilityChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onAmountVisibilityChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onBadgeVisibilityChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onBadgeTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds presenter.couponName (registered at 391). Only fieldId 0, the whole-value
     * change id, sets bit 0x1; other ids are ignored and return false so no rebind follows.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
     * Slot 1 holds presenter.discountText; a whole-value change sets bit 0x2, which drives
     * line2Text.
     */
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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
     * Slot 2 holds presenter.hasItems; bit 0x4 leads to the submit button's enabled state.
     */
    private boolean onAgreeChanged(android.databinding.ObservableField<java.lang.Boolean> ViewModelAgree, int fieldId) {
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
     * Slot 3 holds presenter.couponEntryVisible; bit 0x8 leads to sectionOne's visibility.
     */
    private boolean onBadgeCountChanged(android.databinding.ObservableField<java.lang.Integer> ViewModelBadgeCount, int fieldId) {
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
     * Slot 4 holds presenter.payFeeYuan; bit 0x10 leads to line3Text.
     */
    private boolean onAmountChanged(android.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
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
     * Slot 5 holds presenter.payFeeCent; bit 0x20 leads to line4Text.
     */
    private boolean onHintChanged(android.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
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
     * Slot 6 holds presenter.fullAddress; bit 0x40 leads to line6Text.
     */
    private boolean onCouponChanged(android.databinding.ObservableField<java.lang.String> ViewModelCoupon, int fieldId) {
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
     * Slot 7 holds presenter.logisticsVisible; bit 0x80 leads to detailArea's visibility.
     */
    private boolean onDetailVisibilityChanged(android.databinding.ObservableField<java.lang.Integer> ViewModelDetailVisibility, int fieldId) {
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
     * Slot 8 holds presenter.totalFeeText; bit 0x100 leads to line1Text.
     */
    private boolean onLabelChanged(android.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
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
    /**
     * Slot 9 holds presenter.receiverPhone; bit 0x200 leads to line5Text.
     */
    private boolean onNoteChanged(android.databinding.ObservableField<java.lang.String> ViewModelNote, int fieldId) {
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
     * Slot 10 holds presenter.couponCheckListener; bit 0x400 re-installs the checkbox listener.
     */
    private boolean onListenerChanged(android.databinding.ObservableField<android.widget.CompoundButton.OnCheckedChangeListener> ViewModelListener, int fieldId) {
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
    /**
     * Slot 11 holds presenter.emptyViewVisible; bit 0x800 leads to sectionThree's visibility.
     */
    private boolean onSectionOneVisibilityChanged(android.databinding.ObservableField<java.lang.Integer> ViewModelSectionOneVisibility, int fieldId) {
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
    /**
     * Slot 12 holds presenter.couponDiscountVisible; bit 0x1000 leads to priceBar's visibility.
     */
    private boolean onPriceBarVisibilityChanged(android.databinding.ObservableField<java.lang.Integer> ViewModelPriceBarVisibility, int fieldId) {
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
     * Slot 13 holds presenter.addressInfoVisible; bit 0x2000 leads to sectionTwo's visibility.
     */
    private boolean onAmountVisibilityChanged(android.databinding.ObservableField<java.lang.Integer> ViewModelAmountVisibility, int fieldId) {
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
    /**
     * Slot 14 holds presenter.noAddressVisible; bit 0x4000 leads to badgeView's visibility.
     */
    private boolean onBadgeVisibilityChanged(android.databinding.ObservableField<java.lang.Integer> ViewModelBadgeVisibility, int fieldId) {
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
    /**
     * Slot 15 holds presenter.receiverName; bit 0x8000, the highest slot bit, leads to amountText.
     */
    private boolean onBadgeTextChanged(android.databinding.ObservableField<java.lang.String> ViewModelBadgeText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> presenterCouponName = null;
        int couponEntryVisibleValue = 0;
        // Read outside the lock; a presenter set during the pass also sets 0x10000 again, so a
        // later pass picks it up.
        BillPayViewModel presenterValue = mPresenter;
        java.lang.String payFeeYuanValue = null;
        java.lang.String couponNameValue = null;
        java.lang.String discountTextValue = null;
        boolean hasItemsValue = false;
        java.lang.String payFeeCentValue;
        SubmitClickListener presenterSubmitAndroidViewViewOnClickListener;
        int emptyViewVisibleValue;
        int couponDiscountVisibleValue;
        int addressInfoVisibleValue;
        java.lang.String receiverPhoneValue;
        CouponClickListener presenterRefreshAndroidViewViewOnClickListener;
        java.lang.String receiverNameValue;
        DetailClickListener presenterAddressAndroidViewViewOnClickListener;
        android.widget.CompoundButton.OnCheckedChangeListener listenerValue;
        java.lang.String totalFeeTextValue;
        ContactClickListener presenterCouponEntryAndroidViewViewOnClickListener;
        int logisticsVisibleValue;
        int noAddressVisibilityValue;
        java.lang.String fullAddressValue;

        // 0x3ffff is all 18 bits; with none set, the else branch assigns defaults and no view
        // write below runs, since each write mask lies inside these bits.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each mask is the source bit plus 0x30000. For example, a couponName change sets only
            // 0x1, so this block and the line7Text write run, while every other field is left
            // unread.
            if ((dirtyFlags & 0x30001L) != 0) {
                if (presenterValue != null) {
                    // read presenter.couponName
                    presenterCouponName = presenterValue.couponName;
                }
                // Moves slot 0's observer to the current field object; with null it drops the
                // observer, so the fields of a replaced presenter no longer trigger rebinds.
                updateRegistration(0, presenterCouponName);
                if (presenterCouponName != null) {
                    couponNameValue = presenterCouponName.get();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterDiscountText;
                if (presenterValue != null) {
                    // read presenter.discountText
                    presenterDiscountText = presenterValue.discountText;
                } else {
                    // A missing presenter leaves the field null, which unregisters the slot and
                    // yields a null value below.
                    presenterDiscountText = null;
                }
                updateRegistration(1, presenterDiscountText);
                if (presenterDiscountText != null) {
                    discountTextValue = presenterDiscountText.get();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> presenterHasItems;
                if (presenterValue != null) {
                    // read presenter.hasItems
                    presenterHasItems = presenterValue.hasItems;
                } else {
                    presenterHasItems = null;
                }
                updateRegistration(2, presenterHasItems);
                // safeUnbox turns a null Boolean into false, so with no presenter or no value the
                // submit button ends up disabled.
                hasItemsValue = android.databinding.DynamicUtil.safeUnbox(presenterHasItems != null ? presenterHasItems.get() : null);
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> presenterCouponEntryVisible;
                if (presenterValue != null) {
                    // read presenter.couponEntryVisible
                    presenterCouponEntryVisible = presenterValue.couponEntryVisible;
                } else {
                    presenterCouponEntryVisible = null;
                }
                updateRegistration(3, presenterCouponEntryVisible);
                // A null Integer unboxes to 0, which setVisibility treats as View.VISIBLE, so an
                // unset visibility field shows its view.
                couponEntryVisibleValue = android.databinding.DynamicUtil.safeUnbox(presenterCouponEntryVisible != null ? presenterCouponEntryVisible.get() : null);
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterPayFeeYuan;
                if (presenterValue != null) {
                    // read presenter.payFeeYuan
                    presenterPayFeeYuan = presenterValue.payFeeYuan;
                } else {
                    presenterPayFeeYuan = null;
                }
                updateRegistration(4, presenterPayFeeYuan);
                if (presenterPayFeeYuan != null) {
                    payFeeYuanValue = presenterPayFeeYuan.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterPayFeeCent;
                if (presenterValue != null) {
                    // read presenter.payFeeCent
                    presenterPayFeeCent = presenterValue.payFeeCent;
                } else {
                    presenterPayFeeCent = null;
                }
                updateRegistration(5, presenterPayFeeCent);
                if (presenterPayFeeCent != null) {
                    payFeeCentValue = presenterPayFeeCent.get();
                } else {
                    // Locals declared without a value get one on every path so Java accepts them
                    // as assigned; values from skipped branches are never written because the
                    // matching write check uses the same mask.
                    payFeeCentValue = null;
                }
            } else {
                payFeeCentValue = null;
            }
            // Listeners depend only on the presenter, so they are rebuilt on presenter or full
            // changes; with no presenter all four stay null and the views lose their click
            // handlers.
            if ((dirtyFlags & 0x30000L) != 0 && presenterValue != null) {
                // read presenter::onCouponEntryClick
                presenterCouponEntryAndroidViewViewOnClickListener = (((mContactListener == null) ? (mContactListener = new ContactClickListener()) : mContactListener).setPresenter(presenterValue));
                // read presenter::onAddressClick
                presenterAddressAndroidViewViewOnClickListener = (((mDetailListener == null) ? (mDetailListener = new DetailClickListener()) : mDetailListener).setPresenter(presenterValue));
                // read presenter::onRefreshClick
                presenterRefreshAndroidViewViewOnClickListener = (((mCouponListener == null) ? (mCouponListener = new CouponClickListener()) : mCouponListener).setPresenter(presenterValue));
                // read presenter::onSubmitClick
                presenterSubmitAndroidViewViewOnClickListener = (((mSubmitListener == null) ? (mSubmitListener = new SubmitClickListener()) : mSubmitListener).setPresenter(presenterValue));
            } else {
                presenterSubmitAndroidViewViewOnClickListener = null;
                presenterAddressAndroidViewViewOnClickListener = null;
                presenterRefreshAndroidViewViewOnClickListener = null;
                presenterCouponEntryAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterFullAddress;
                if (presenterValue != null) {
                    // read presenter.fullAddress
                    presenterFullAddress = presenterValue.fullAddress;
                } else {
                    presenterFullAddress = null;
                }
                updateRegistration(6, presenterFullAddress);
                if (presenterFullAddress != null) {
                    fullAddressValue = presenterFullAddress.get();
                } else {
                    fullAddressValue = null;
                }
            } else {
                fullAddressValue = null;
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> presenterLogisticsVisible;
                if (presenterValue != null) {
                    // read presenter.logisticsVisible
                    presenterLogisticsVisible = presenterValue.logisticsVisible;
                } else {
                    presenterLogisticsVisible = null;
                }
                updateRegistration(7, presenterLogisticsVisible);
                // logisticsVisible null or missing gives 0, so detailArea is shown.
                logisticsVisibleValue = android.databinding.DynamicUtil.safeUnbox(presenterLogisticsVisible != null ? presenterLogisticsVisible.get() : null);
            } else {
                logisticsVisibleValue = 0;
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterTotalFeeText;
                if (presenterValue != null) {
                    // read presenter.totalFeeText
                    presenterTotalFeeText = presenterValue.totalFeeText;
                } else {
                    presenterTotalFeeText = null;
                }
                updateRegistration(8, presenterTotalFeeText);
                if (presenterTotalFeeText != null) {
                    totalFeeTextValue = presenterTotalFeeText.get();
                } else {
                    totalFeeTextValue = null;
                }
            } else {
                totalFeeTextValue = null;
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterReceiverPhone;
                if (presenterValue != null) {
                    // read presenter.receiverPhone
                    presenterReceiverPhone = presenterValue.receiverPhone;
                } else {
                    presenterReceiverPhone = null;
                }
                updateRegistration(9, presenterReceiverPhone);
                if (presenterReceiverPhone != null) {
                    receiverPhoneValue = presenterReceiverPhone.get();
                } else {
                    receiverPhoneValue = null;
                }
            } else {
                receiverPhoneValue = null;
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                android.databinding.ObservableField<android.widget.CompoundButton.OnCheckedChangeListener> presenterCouponCheckListener;
                if (presenterValue != null) {
                    // read presenter.couponCheckListener
                    presenterCouponCheckListener = presenterValue.couponCheckListener;
                } else {
                    presenterCouponCheckListener = null;
                }
                // Registered like the value fields, so assigning a new listener to
                // presenter.couponCheckListener re-installs it on the checkbox.
                updateRegistration(10, presenterCouponCheckListener);
                if (presenterCouponCheckListener != null) {
                    listenerValue = presenterCouponCheckListener.get();
                } else {
                    listenerValue = null;
                }
            } else {
                listenerValue = null;
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> presenterEmptyViewVisible;
                if (presenterValue != null) {
                    // read presenter.emptyViewVisible
                    presenterEmptyViewVisible = presenterValue.emptyViewVisible;
                } else {
                    presenterEmptyViewVisible = null;
                }
                updateRegistration(11, presenterEmptyViewVisible);
                // An unset emptyViewVisible gives 0, leaving sectionThree shown.
                emptyViewVisibleValue = android.databinding.DynamicUtil.safeUnbox(presenterEmptyViewVisible != null ? presenterEmptyViewVisible.get() : null);
            } else {
                emptyViewVisibleValue = 0;
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> presenterCouponDiscountVisible;
                if (presenterValue != null) {
                    // read presenter.couponDiscountVisible
                    presenterCouponDiscountVisible = presenterValue.couponDiscountVisible;
                } else {
                    presenterCouponDiscountVisible = null;
                }
                updateRegistration(12, presenterCouponDiscountVisible);
                couponDiscountVisibleValue = android.databinding.DynamicUtil.safeUnbox(presenterCouponDiscountVisible != null ? presenterCouponDiscountVisible.get() : null);
            } else {
                couponDiscountVisibleValue = 0;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> presenterAddressInfoVisible;
                if (presenterValue != null) {
                    // read presenter.addressInfoVisible
                    presenterAddressInfoVisible = presenterValue.addressInfoVisible;
                } else {
                    presenterAddressInfoVisible = null;
                }
                updateRegistration(13, presenterAddressInfoVisible);
                addressInfoVisibleValue = android.databinding.DynamicUtil.safeUnbox(presenterAddressInfoVisible != null ? presenterAddressInfoVisible.get() : null);
            } else {
                addressInfoVisibleValue = 0;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> presenterNoAddressVisibility;
                if (presenterValue != null) {
                    // read presenter.noAddressVisible
                    presenterNoAddressVisibility = presenterValue.noAddressVisible;
                } else {
                    presenterNoAddressVisibility = null;
                }
                updateRegistration(14, presenterNoAddressVisibility);
                // noAddressVisible feeds badgeView; null gives 0 and the badge is shown.
                noAddressVisibilityValue = android.databinding.DynamicUtil.safeUnbox(presenterNoAddressVisibility != null ? presenterNoAddressVisibility.get() : null);
            } else {
                noAddressVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                android.databinding.ObservableField<java.lang.String> presenterReceiverName;
                if (presenterValue != null) {
                    // read presenter.receiverName
                    presenterReceiverName = presenterValue.receiverName;
                } else {
                    presenterReceiverName = null;
                }
                // The last slot; after this every flagged source has its observer in the current
                // field object.
                updateRegistration(15, presenterReceiverName);
                if (presenterReceiverName != null) {
                    receiverNameValue = presenterReceiverName.get();
                } else {
                    receiverNameValue = null;
                }
            } else {
                receiverNameValue = null;
            }
        } else {
            // No relevant bit set: these defaults satisfy definite assignment and are not written
            // to any view.
            presenterSubmitAndroidViewViewOnClickListener = null;
            couponDiscountVisibleValue = 0;
            addressInfoVisibleValue = 0;
            payFeeCentValue = null;
            emptyViewVisibleValue = 0;
            hasItemsValue = false;
            discountTextValue = null;
            fullAddressValue = null;
            couponNameValue = null;
            payFeeYuanValue = null;
            logisticsVisibleValue = 0;
            noAddressVisibilityValue = 0;
            receiverPhoneValue = null;
            couponEntryVisibleValue = 0;
            presenterRefreshAndroidViewViewOnClickListener = null;
            receiverNameValue = null;
            presenterAddressAndroidViewViewOnClickListener = null;
            listenerValue = null;
            totalFeeTextValue = null;
            presenterCouponEntryAndroidViewViewOnClickListener = null;
        }

        // Each view is written only when its source bit, the presenter bit or the invalidate-all
        // bit is set. badgeView follows presenter.noAddressVisible (slot 14).
        if ((dirtyFlags & 0x34000L) != 0) {
            this.badgeView.setVisibility(noAddressVisibilityValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            // Passing a null InverseBindingListener installs only the presenter's checked-change
            // listener, with no value flowing back; a null listener removes the previous one.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, listenerValue, (android.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // Clicks on detailArea reach onAddressClick, the submit button onSubmitClick,
            // line7Text onCouponEntryClick, and couponText onRefreshClick, each on the presenter
            // captured at bind time.
            this.detailArea.setOnClickListener(presenterAddressAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
            this.line7Text.setOnClickListener(presenterCouponEntryAndroidViewViewOnClickListener);
            this.couponText.setOnClickListener(presenterRefreshAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // detailArea takes both a click listener and a visibility, under separate masks, so a
            // logisticsVisible change leaves its listener alone.
            this.detailArea.setVisibility(logisticsVisibleValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // priceBar's visibility follows couponDiscountVisible (slot 12).
            this.priceBar.setVisibility(couponDiscountVisibleValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // line1Text shows totalFeeText; a null value passes through to the adapter as null
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.line1Text, totalFeeTextValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // line2Text shows discountText (slot 1).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.line2Text, discountTextValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // line3Text and line4Text show payFeeYuan and payFeeCent under separate bits, so
            // either part can change alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.line3Text, payFeeYuanValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.line4Text, payFeeCentValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // Submit stays disabled until presenter.hasItems holds true.
            this.submitButton.setEnabled(hasItemsValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            // line5Text shows receiverPhone (slot 9).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.line5Text, receiverPhoneValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // line6Text shows fullAddress (slot 6).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.line6Text, fullAddressValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // line7Text shows couponName and, from the click block above, also opens the coupon
            // entry.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.line7Text, couponNameValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // sectionOne's visibility follows couponEntryVisible (slot 3).
            this.sectionOne.setVisibility(couponEntryVisibleValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // amountText shows receiverName (slot 15).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, receiverNameValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // sectionTwo's visibility follows addressInfoVisible (slot 13).
            this.sectionTwo.setVisibility(addressInfoVisibleValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // sectionThree's visibility follows emptyViewVisible (slot 11).
            this.sectionThree.setVisibility(emptyViewVisibleValue);
        }
    }
    // callback impls
    public static class DetailClickListener implements android.view.View.OnClickListener{
        /**
         * Static, so the listener holds the presenter but no reference to the binding or its
         * views.
         */
        private BillPayViewModel value;
        /**
         * Returning null for a null presenter lets the caller set no listener at all instead of
         * one with nothing to call.
         */
        public DetailClickListener setPresenter(BillPayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's address handler.
            this.value.onAddressClick(arg0);
        }
    }
    /**
     * Same pattern as DetailClickListener, forwarding to onCouponEntryClick; attached to
     * line7Text.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener{
        private BillPayViewModel value;
        public ContactClickListener setPresenter(BillPayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCouponEntryClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onRefreshClick; attached to couponText.
     */
    public static class CouponClickListener implements android.view.View.OnClickListener{
        private BillPayViewModel value;
        public CouponClickListener setPresenter(BillPayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefreshClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onSubmitClick; attached to the submit button, whose enabled
     * state follows hasItems.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private BillPayViewModel value;
        public SubmitClickListener setPresenter(BillPayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }
    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    public static ActivityBillInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBillInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_bill_info under the given parent; attachToRoot decides whether the new
        // view is added to it.
        return (ActivityBillInfoBinding)android.databinding.DataBindingUtil.<ActivityBillInfoBinding>inflate(inflater, R.layout.activity_bill_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityBillInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBillInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind, so the root tag
        // check applies.
        return bind(inflater.inflate(R.layout.activity_bill_info, null, false), bindingComponent);
    }
    public static ActivityBillInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBillInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_bill_info_0; a view inflated from any other
        // layout has a different tag and gets a RuntimeException naming that tag.
        if (!"layout/activity_bill_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds the binding straight from the view; the constructor maps the child views and
        // schedules the first full pass.
        return new ActivityBillInfoBinding(bindingComponent, view);
    }
}
