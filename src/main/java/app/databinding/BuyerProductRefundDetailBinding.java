/*
 * Binds a refund-detail screen layout to a RefundDetailViewModel. The constructor pulls 24 views
 * out of the inflated tree, and each observable field the view model exposes is watched in one of
 * 27 numbered slots. A change in slot N sets bit N of mDirtyFlags, setViewModel sets bit 27 and
 * invalidateAll sets bit 28. requestRebind then leads the base class to call executeBindings,
 * which takes and clears the flags under the object's lock and rewrites only the views whose masks
 * match. Bits from 29 upward exist only inside one executeBindings pass and record which side of a
 * step-visibility test was taken. This lets the second-step, third-step, show-detail and
 * show-refund-action fields be read only when a result depends on them.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

import app.viewmodel.RefundDetailViewModel;

public class BuyerProductRefundDetailBinding extends ViewDataBinding {
    /**
     * Both are null, so mapBindings gets no included layouts and no views looked up by id; every
     * view comes from the layout's own binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.balysv.materialripple.MaterialRippleLayout actionRippleLayout;
    /**
     * Its visibility follows secondStepVisible. Its right margin and its align-parent-right rule
     * follow the third-step state worked out in executeBindings.
     */
    public final com.balysv.materialripple.MaterialRippleLayout applyRippleLayout;
    /**
     * Shows viewModel.skuName; the pairing of views to fields is set in executeBindings, not by
     * these field names.
     */
    private final TextView amountView;
    /**
     * Loaded from viewModel.mainPic through RefundDetailViewModel.setRefundDetailImage.
     */
    private final com.facebook.drawee.view.SimpleDraweeView badgeImage;
    /**
     * Shows viewModel.reasonType.
     */
    private final TextView detailView;
    /**
     * Its visibility follows viewModel.picsContainerVisible and so hides or shows the three
     * pictures together.
     */
    private final LinearLayout footerLayout;
    /**
     * Picture slots 1 to 3; each has its own visibility field and its own URL field, bound under
     * separate dirty bits.
     */
    private final com.facebook.drawee.view.SimpleDraweeView imageView1;
    private final com.facebook.drawee.view.SimpleDraweeView imageView2;
    private final com.facebook.drawee.view.SimpleDraweeView imageView3;
    /**
     * Shows viewModel.showNo.
     */
    private final TextView labelView;
    /**
     * Shows viewModel.logisticsInfo.
     */
    private final TextView noteView;
    /**
     * Shows the refund fee followed by a space and a fixed unit suffix.
     */
    private final TextView priceView;
    /**
     * Shows viewModel.descMemo.
     */
    private final TextView productView;
    /**
     * Its visibility is the raw value of viewModel.thirdStepVisible.
     */
    public final com.balysv.materialripple.MaterialRippleLayout rippleLayout;
    /**
     * Shows viewModel.reason.
     */
    private final TextView reasonView;
    /**
     * Its visibility follows viewModel.reasonVisible.
     */
    private final LinearLayout refundInfoLayout;
    /**
     * Entry 0 of the bindings array, the root of the layout.
     */
    private final ScrollView scrollView;
    /**
     * Its visibility follows firstStepVisible, while its margin and right alignment follow the
     * combined second- and third-step state.
     */
    private final com.balysv.materialripple.MaterialRippleLayout secondaryRippleLayout;
    /**
     * Its visibility follows viewModel.cancelButtonVisible.
     */
    private final RelativeLayout headerLayout;
    /**
     * Clicking it calls openProductDetail on the current view model through ClickHandler.
     */
    private final LinearLayout clickableLayout;
    /**
     * Shows viewModel.title.
     */
    private final TextView hintView;
    /**
     * Shows viewModel.descTitle.
     */
    private final TextView subtitleView;
    /**
     * Its visibility follows viewModel.logisticsVisible.
     */
    private final LinearLayout statusLayout;
    /**
     * Shows viewModel.refundTypeName.
     */
    private final TextView titleView;
    // variables
    private RefundDetailViewModel mViewModel;

    // listeners
    private ClickHandler mViewModelOpenProductDetailAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with bit 28
     * alone. Bits 0 to 26 belong to the observable slots, bit 27 to the view model variable and
     * bit 28 to a full invalidation. Every view mask in executeBindings contains bits 27 and 28,
     * so either one rewrites every view.
     */
    private long mDirtyFlags = -1L;
    public BuyerProductRefundDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 27 is the number of observable slots, numbered 0 to 26 as in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 27);
        // Returns an array of 24 views indexed 0 to 23; the assignments below use every index
        // once.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.actionRippleLayout = (com.balysv.materialripple.MaterialRippleLayout) bindings[23];
        // Each view's tag is cleared after lookup so that the binding tag mapBindings used to find
        // it is not left on the view.
        this.actionRippleLayout.setTag(null);
        this.applyRippleLayout = (com.balysv.materialripple.MaterialRippleLayout) bindings[5];
        this.applyRippleLayout.setTag(null);
        this.amountView = (TextView) bindings[10];
        this.amountView.setTag(null);
        this.badgeImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.badgeImage.setTag(null);
        this.detailView = (TextView) bindings[13];
        this.detailView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[19];
        this.footerLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.imageView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[20];
        this.imageView1.setTag(null);
        this.imageView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[21];
        this.imageView2.setTag(null);
        this.imageView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[22];
        this.imageView3.setTag(null);
        this.labelView = (TextView) bindings[18];
        this.labelView.setTag(null);
        this.noteView = (TextView) bindings[17];
        this.noteView.setTag(null);
        this.priceView = (TextView) bindings[12];
        this.priceView.setTag(null);
        this.productView = (TextView) bindings[2];
        this.productView.setTag(null);
        this.rippleLayout = (com.balysv.materialripple.MaterialRippleLayout) bindings[4];
        this.rippleLayout.setTag(null);
        this.reasonView = (TextView) bindings[15];
        this.reasonView.setTag(null);
        this.refundInfoLayout = (LinearLayout) bindings[14];
        this.refundInfoLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.secondaryRippleLayout = (com.balysv.materialripple.MaterialRippleLayout) bindings[6];
        this.secondaryRippleLayout.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[7];
        this.clickableLayout.setTag(null);
        this.hintView = (TextView) bindings[9];
        this.hintView.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.statusLayout = (LinearLayout) bindings[16];
        this.statusLayout.setTag(null);
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first full bind; without it no view would get a value until some field
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Pending slot bits are dropped, but bit 28 alone already matches
        // every mask.
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only slot, variable and invalidation bits are ever stored in this field; branch bits
            // live in executeBindings' local copy. Any nonzero value therefore means a real
            // pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 47 is the one variable id this binding accepts. Any other id leaves everything
            // untouched and returns false so the caller knows the variable was not taken.
            case 47 :
                setViewModel((RefundDetailViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RefundDetailViewModel ViewModel) {
        // The old view model's fields stay registered until the next executeBindings pass calls
        // updateRegistration with the new fields. A null view model makes every read there fall
        // back to null, 0 or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Uses the same id 47 that setVariable accepts, so listeners on this binding learn that
        // the view model was replaced.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public RefundDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Slot 2, for example, is
        // registered with viewModel.pic3Visible, whatever the handler's name says.
        switch (localFieldId) {
            case 0 :
                return onReasonChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onProductChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onQuantityChanged((ObservableInt) object, fieldId);
            case 3 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 5 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 6 :
                return onAmountChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onSecondaryVisibilityChanged((ObservableInt) object, fieldId);
            case 8 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onTertiaryVisibilityChanged((ObservableInt) object, fieldId);
            case 10 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onPhotoVisibilityChanged((ObservableInt) object, fieldId);
            case 13 :
                return onInfoVisibilityChanged((ObservableInt) object, fieldId);
            case 14 :
                return onStatusVisibilityChanged((ObservableInt) object, fieldId);
            case 15 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 16 :
                return onNoteChanged((ObservableField<String>) object, fieldId);
            case 17 :
                return onFooterVisibilityChanged((ObservableInt) object, fieldId);
            case 18 :
                return onFlagAChanged((ObservableBoolean) object, fieldId);
            case 19 :
                return onPriceSuffixChanged((ObservableField<String>) object, fieldId);
            case 20 :
                return onNoteTextChanged((ObservableField<String>) object, fieldId);
            case 21 :
                return onFlagBChanged((ObservableBoolean) object, fieldId);
            case 22 :
                return onActionVisibilityChanged((ObservableInt) object, fieldId);
            case 23 :
                return onImageVisibilityChanged((ObservableInt) object, fieldId);
            case 24 :
                return onDetailChanged((ObservableField<String>) object, fieldId);
            case 25 :
                return onImageTextChanged((ObservableField<String>) object, fieldId);
            case 26 :
                return onHintTextChanged((ObservableField<String>) object, fieldId);
        }
        // A slot number outside 0 to 26 requests no rebind.
        return false;
    }
    /**
     * Slot 0 watches viewModel.reason. Each handler below works the same way: fieldId 0 ORs in the
     * slot's own bit, equal to 1L << slot, and returns true so the base class requests a rebind,
     * while any other fieldId changes nothing. For example, slot 5 sets 0x20.
     */
    private boolean onReasonChanged(ObservableField<String> mViewModelReason, int fieldId) {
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
     * Slot 1 watches viewModel.descMemo, shown in productView.
     */
    private boolean onProductChanged(ObservableField<String> mViewModelProduct, int fieldId) {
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
     * Slot 2 watches viewModel.pic3Visible, the visibility of imageView3.
     */
    private boolean onQuantityChanged(ObservableInt mViewModelQuantity, int fieldId) {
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
     * Slot 3 watches viewModel.pic1Url, loaded into imageView1.
     */
    private boolean onPriceChanged(ObservableField<String> mViewModelPrice, int fieldId) {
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
     * Slot 4 watches viewModel.cancelButtonVisible, the visibility of headerLayout.
     */
    private boolean onCountChanged(ObservableInt mViewModelCount, int fieldId) {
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
     * Slot 5 watches viewModel.thirdStepVisible. Its bit 0x20 appears in every mask that depends
     * on the third step, including the alignment and margin of both ripple layouts.
     */
    private boolean onVisibilityChanged(ObservableInt mViewModelVisibility, int fieldId) {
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
     * Slot 6 watches viewModel.skuName, shown in amountView.
     */
    private boolean onAmountChanged(ObservableField<String> mViewModelAmount, int fieldId) {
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
     * Slot 7 watches viewModel.firstStepVisible, the visibility of secondaryRippleLayout.
     */
    private boolean onSecondaryVisibilityChanged(ObservableInt mViewModelSecondaryVisibility, int fieldId) {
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
     * Slot 8 watches viewModel.title, shown in hintView.
     */
    private boolean onHintChanged(ObservableField<String> mViewModelHint, int fieldId) {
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
     * Slot 9 watches viewModel.logisticsFormVisible, the visibility of actionRippleLayout.
     */
    private boolean onTertiaryVisibilityChanged(ObservableInt mViewModelTertiaryVisibility, int fieldId) {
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
     * Slot 10 watches viewModel.refundTypeName, shown in titleView.
     */
    private boolean onTitleChanged(ObservableField<String> mViewModelTitle, int fieldId) {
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
     * Slot 11 watches viewModel.descTitle, shown in subtitleView.
     */
    private boolean onSubtitleChanged(ObservableField<String> mViewModelSubtitle, int fieldId) {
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
     * Slot 12 watches viewModel.pic1Visible, the visibility of imageView1.
     */
    private boolean onPhotoVisibilityChanged(ObservableInt mViewModelPhotoVisibility, int fieldId) {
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
     * Slot 13 watches viewModel.reasonVisible, the visibility of refundInfoLayout.
     */
    private boolean onInfoVisibilityChanged(ObservableInt mViewModelInfoVisibility, int fieldId) {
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
     * Slot 14 watches viewModel.pic2Visible, the visibility of imageView2.
     */
    private boolean onStatusVisibilityChanged(ObservableInt mViewModelStatusVisibility, int fieldId) {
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
     * Slot 15 watches viewModel.showNo, shown in labelView.
     */
    private boolean onLabelChanged(ObservableField<String> mViewModelLabel, int fieldId) {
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
    /**
     * Slot 16 watches viewModel.pic3Url, loaded into imageView3.
     */
    private boolean onNoteChanged(ObservableField<String> mViewModelNote, int fieldId) {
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
    /**
     * Slot 17 watches viewModel.logisticsVisible, the visibility of statusLayout.
     */
    private boolean onFooterVisibilityChanged(ObservableInt mViewModelFooterVisibility, int fieldId) {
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
    /**
     * Slot 18 watches viewModel.showDetail. Its bit 0x40000 sits in the third-step masks, so a
     * change re-runs the test that decides whether showDetail is used at all.
     */
    private boolean onFlagAChanged(ObservableBoolean mViewModelFlagA, int fieldId) {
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
     * Slot 19 watches viewModel.refundFee, shown with its unit suffix in priceView.
     */
    private boolean onPriceSuffixChanged(ObservableField<String> mViewModelPriceSuffix, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 20 watches viewModel.logisticsInfo, shown in noteView.
     */
    private boolean onNoteTextChanged(ObservableField<String> mViewModelNoteText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 21 watches viewModel.showRefundAction. Like slot 18, its bit 0x200000 is in the
     * third-step masks, so the alignment choice is recomputed when it changes.
     */
    private boolean onFlagBChanged(ObservableBoolean mViewModelFlagB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 22 watches viewModel.secondStepVisible. It drives applyRippleLayout's visibility and
     * the combined second/third-step tests for secondaryRippleLayout.
     */
    private boolean onActionVisibilityChanged(ObservableInt mViewModelActionVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 23 watches viewModel.picsContainerVisible, the visibility of footerLayout.
     */
    private boolean onImageVisibilityChanged(ObservableInt mViewModelImageVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 24 watches viewModel.reasonType, shown in detailView.
     */
    private boolean onDetailChanged(ObservableField<String> mViewModelDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 25 watches viewModel.pic2Url, loaded into imageView2.
     */
    private boolean onImageTextChanged(ObservableField<String> mViewModelImageText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 26 watches viewModel.mainPic, loaded into badgeImage.
     */
    private boolean onHintTextChanged(ObservableField<String> mViewModelHintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field that changes while this pass
        // runs sets fresh bits in mDirtyFlags, which lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals get defaults here because the blocks that set them have no else branch; a
        // skipped block leaves them at null or 0.
        ObservableField<String> viewModelReason = null;
        int viewModelThirdStepVisibleGet = 0;
        int viewModelPic3VisibilityGet = 0;
        String viewModelReasonGet = null;
        String viewModelDescribeMemoGet = null;
        int viewModelCancelButtonVisibleGet = 0;
        String viewModelPic1UrlGet = null;
        // Read once so that every check in this pass sees the same view model even if setViewModel
        // runs meanwhile.
        RefundDetailViewModel viewModel = mViewModel;
        int viewModelSecondStepVisibleGet;
        String viewModelPic3UrlGet;
        int viewModelLogisticsVisibleGet;
        String viewModelRefundTypeNameGet;
        String viewModelDescribeTitleGet;
        float thirdStepGoneMarginRight;
        String viewModelLogisticsInfoGet;
        int viewModelPic2VisibilityGet;
        String viewModelShowNoGet;
        String viewModelTitleGet;
        String viewModelSkuNameGet;
        String viewModelReasonTypeGet;
        int viewModelPicsContainerVisibleGet;
        int viewModelShowReasonGet;
        String viewModelRefundFeeWithUnit;
        ClickHandler viewModelOpenProductDetailListener;
        String viewModelPic2UrlGet;
        int viewModelFirstStepVisibleGet;
        int viewModelLogisticsFormVisibleGet;
        String viewModelMainPicGet;
        ObservableInt viewModelThirdStepVisible;
        boolean secondStepGone;
        boolean thirdStepGone;
        boolean secondStepVisible;
        int viewModelPic1VisibilityGet;

        // bits from 0x20000000 upwards record which branch a derived condition took
        if ((dirtyFlags & 0x1fffffffL) != 0) {
            // Each block's mask is 0x18000000 plus the bit of the slot it reads. A new view model
            // or invalidateAll therefore re-reads every field, while a single slot change re-reads
            // only that field.
            if ((dirtyFlags & 0x18000001L) != 0) {
                    // read viewModelReason
                    viewModelReason = viewModel != null ? viewModel.reason : null;
                    // Moves slot 0 onto the current field. The field of a replaced view model
                    // stops being watched, and a null field leaves the slot empty.
                    updateRegistration(0, viewModelReason);
                    viewModelReasonGet = viewModelReason != null ? viewModelReason.get() : null;
            }
            if ((dirtyFlags & 0x18000002L) != 0) {
                    // read viewModelDescribeMemo
                    ObservableField<String> viewModelDescribeMemo = viewModel != null ? viewModel.descMemo : null;
                    updateRegistration(1, viewModelDescribeMemo);
                    viewModelDescribeMemoGet = viewModelDescribeMemo != null ? viewModelDescribeMemo.get() : null;
            }
            if ((dirtyFlags & 0x18000004L) != 0) {
                    // read viewModelPic3Visibility
                    ObservableInt viewModelPic3Visibility = viewModel != null ? viewModel.pic3Visible : null;
                    updateRegistration(2, viewModelPic3Visibility);
                    viewModelPic3VisibilityGet = viewModelPic3Visibility != null ? viewModelPic3Visibility.get() : 0;
            }
            if ((dirtyFlags & 0x18000008L) != 0) {
                    // read viewModelPic1Url
                    ObservableField<String> viewModelPic1Url = viewModel != null ? viewModel.pic1Url : null;
                    updateRegistration(3, viewModelPic1Url);
                    viewModelPic1UrlGet = viewModelPic1Url != null ? viewModelPic1Url.get() : null;
            }
            if ((dirtyFlags & 0x18000010L) != 0) {
                    // read viewModelCancelButtonVisible
                    ObservableInt viewModelCancelButtonVisible = viewModel != null ? viewModel.cancelButtonVisible : null;
                    updateRegistration(4, viewModelCancelButtonVisible);
                    viewModelCancelButtonVisibleGet = viewModelCancelButtonVisible != null ? viewModelCancelButtonVisible.get() : 0;
            }
            // The mask also holds slots 18 and 21. Whether showDetail or showRefundAction aligns
            // applyRippleLayout depends on this test, so a change in either of those fields must
            // recompute it.
            if ((dirtyFlags & 0x18240020L) != 0) {
                    // read viewModelThirdStepVisible
                    viewModelThirdStepVisible = viewModel != null ? viewModel.thirdStepVisible : null;
                    updateRegistration(5, viewModelThirdStepVisible);
                    if (viewModelThirdStepVisible != null) {
                        viewModelThirdStepVisibleGet = viewModelThirdStepVisible.get();
                    }
                    // 8 is View.GONE, as passed to setVisibility below.
                    thirdStepGone = viewModelThirdStepVisibleGet == 8;
                if((dirtyFlags & 0x18240020L) != 0) {
                    // Bit 32 (gone) later makes showDetail be read and bit 31 (not gone) makes
                    // showRefundAction be read. Only the field the alignment choice needs is
                    // fetched and registered.
                    if(thirdStepGone) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x18000020L) != 0) {
                    // Bits 36 and 35 record the same outcome for the margin-only mask.
                    if(thirdStepGone) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    if ((dirtyFlags & 0x18000020L) != 0) {
                        // read viewModelThirdStepVisible.get() == 8 ? @dimen/merchant_refund_detail_right_btn_margin_reight : @dimen/merchant_refund_detail_margin_right
                        thirdStepGoneMarginRight = thirdStepGone ? applyRippleLayout.getResources().getDimension(R.dimen.merchant_refund_detail_right_btn_margin_reight) : applyRippleLayout.getResources().getDimension(R.dimen.merchant_refund_detail_margin_right);
                    } else {
                        thirdStepGoneMarginRight = 0f;
                    }
            } else {
                    // With the third-step block skipped, thirdStepGone is false here; the later
                    // block at 848 can still set it when the second-step test needs it.
                    viewModelThirdStepVisible = null;
                    thirdStepGone = false;
                    thirdStepGoneMarginRight = 0f;
            }
            if ((dirtyFlags & 0x18000040L) != 0) {
                    // read viewModelSkuName
                    ObservableField<String> viewModelSkuName = viewModel != null ? viewModel.skuName : null;
                    updateRegistration(6, viewModelSkuName);
                    viewModelSkuNameGet = viewModelSkuName != null ? viewModelSkuName.get() : null;
            } else {
                    viewModelSkuNameGet = null;
            }
            // The listener is rebuilt only for a new view model or a full invalidation, and only
            // when the view model is non-null. The one ClickHandler instance is kept and pointed
            // at the current view model.
            if ((dirtyFlags & 0x18000000L) != 0 && viewModel != null) {
                    if (mViewModelOpenProductDetailAndroidViewViewOnClickListener == null) {
                        mViewModelOpenProductDetailAndroidViewViewOnClickListener = new ClickHandler();
                    }
                    viewModelOpenProductDetailListener = mViewModelOpenProductDetailAndroidViewViewOnClickListener.setViewModel(viewModel);
            } else {
                    viewModelOpenProductDetailListener = null;
            }
            if ((dirtyFlags & 0x18000080L) != 0) {
                    // read viewModelFirstStepVisible
                    ObservableInt viewModelFirstStepVisible = viewModel != null ? viewModel.firstStepVisible : null;
                    updateRegistration(7, viewModelFirstStepVisible);
                    viewModelFirstStepVisibleGet = viewModelFirstStepVisible != null ? viewModelFirstStepVisible.get() : 0;
            } else {
                    viewModelFirstStepVisibleGet = 0;
            }
            if ((dirtyFlags & 0x18000100L) != 0) {
                    // read viewModelTitle
                    ObservableField<String> viewModelTitle = viewModel != null ? viewModel.title : null;
                    updateRegistration(8, viewModelTitle);
                    viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            } else {
                    viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x18000200L) != 0) {
                    // read viewModelLogisticsFormVisible
                    ObservableInt viewModelLogisticsFormVisible = viewModel != null ? viewModel.logisticsFormVisible : null;
                    updateRegistration(9, viewModelLogisticsFormVisible);
                    viewModelLogisticsFormVisibleGet = viewModelLogisticsFormVisible != null ? viewModelLogisticsFormVisible.get() : 0;
            } else {
                    viewModelLogisticsFormVisibleGet = 0;
            }
            if ((dirtyFlags & 0x18000400L) != 0) {
                    // read viewModelRefundTypeName
                    ObservableField<String> viewModelRefundTypeName = viewModel != null ? viewModel.refundTypeName : null;
                    updateRegistration(10, viewModelRefundTypeName);
                    viewModelRefundTypeNameGet = viewModelRefundTypeName != null ? viewModelRefundTypeName.get() : null;
            } else {
                    viewModelRefundTypeNameGet = null;
            }
            if ((dirtyFlags & 0x18000800L) != 0) {
                    // read viewModelDescribeTitle
                    ObservableField<String> viewModelDescribeTitle = viewModel != null ? viewModel.descTitle : null;
                    updateRegistration(11, viewModelDescribeTitle);
                    viewModelDescribeTitleGet = viewModelDescribeTitle != null ? viewModelDescribeTitle.get() : null;
            } else {
                    viewModelDescribeTitleGet = null;
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                    // read viewModelPic1Visibility
                    ObservableInt viewModelPic1Visibility = viewModel != null ? viewModel.pic1Visible : null;
                    updateRegistration(12, viewModelPic1Visibility);
                    viewModelPic1VisibilityGet = viewModelPic1Visibility != null ? viewModelPic1Visibility.get() : 0;
            } else {
                    viewModelPic1VisibilityGet = 0;
            }
            if ((dirtyFlags & 0x18002000L) != 0) {
                    // read viewModelShowReason
                    ObservableInt viewModelShowReason = viewModel != null ? viewModel.reasonVisible : null;
                    updateRegistration(13, viewModelShowReason);
                    viewModelShowReasonGet = viewModelShowReason != null ? viewModelShowReason.get() : 0;
            } else {
                    viewModelShowReasonGet = 0;
            }
            if ((dirtyFlags & 0x18004000L) != 0) {
                    // read viewModelPic2Visibility
                    ObservableInt viewModelPic2Visibility = viewModel != null ? viewModel.pic2Visible : null;
                    updateRegistration(14, viewModelPic2Visibility);
                    viewModelPic2VisibilityGet = viewModelPic2Visibility != null ? viewModelPic2Visibility.get() : 0;
            } else {
                    viewModelPic2VisibilityGet = 0;
            }
            if ((dirtyFlags & 0x18008000L) != 0) {
                    // read viewModelShowNo
                    ObservableField<String> viewModelShowNo = viewModel != null ? viewModel.showNo : null;
                    updateRegistration(15, viewModelShowNo);
                    viewModelShowNoGet = viewModelShowNo != null ? viewModelShowNo.get() : null;
            } else {
                    viewModelShowNoGet = null;
            }
            if ((dirtyFlags & 0x18010000L) != 0) {
                    // read viewModelPic3Url
                    ObservableField<String> viewModelPic3Url = viewModel != null ? viewModel.pic3Url : null;
                    updateRegistration(16, viewModelPic3Url);
                    viewModelPic3UrlGet = viewModelPic3Url != null ? viewModelPic3Url.get() : null;
            } else {
                    viewModelPic3UrlGet = null;
            }
            if ((dirtyFlags & 0x18020000L) != 0) {
                    // read viewModelLogisticsVisible
                    ObservableInt viewModelLogisticsVisible = viewModel != null ? viewModel.logisticsVisible : null;
                    updateRegistration(17, viewModelLogisticsVisible);
                    viewModelLogisticsVisibleGet = viewModelLogisticsVisible != null ? viewModelLogisticsVisible.get() : 0;
            } else {
                    viewModelLogisticsVisibleGet = 0;
            }
            if ((dirtyFlags & 0x18080000L) != 0) {
                    // read viewModelRefundFee
                    ObservableField<String> viewModelRefundFee = viewModel != null ? viewModel.refundFee : null;
                    updateRegistration(19, viewModelRefundFee);
                    // read ((viewModelRefundFee.get()) + (" ")) + ("\u5143")
                    String viewModelRefundFeeWithSpace = (viewModelRefundFee != null ? viewModelRefundFee.get() : null) + " ";
                    viewModelRefundFeeWithUnit = viewModelRefundFeeWithSpace + "\u5143";
            } else {
                    viewModelRefundFeeWithUnit = null;
            }
            if ((dirtyFlags & 0x18100000L) != 0) {
                    // read viewModelLogisticsInfo
                    ObservableField<String> viewModelLogisticsInfo = viewModel != null ? viewModel.logisticsInfo : null;
                    updateRegistration(20, viewModelLogisticsInfo);
                    viewModelLogisticsInfoGet = viewModelLogisticsInfo != null ? viewModelLogisticsInfo.get() : null;
            } else {
                    viewModelLogisticsInfoGet = null;
            }
            // The mask holds slots 5, 18, 21 and 22 because both combined tests and the
            // secondaryRippleLayout alignment depend on the second step.
            if ((dirtyFlags & 0x18640020L) != 0) {
                    // read viewModelSecondStepVisible
                    ObservableInt viewModelSecondStepVisible = viewModel != null ? viewModel.secondStepVisible : null;
                    updateRegistration(22, viewModelSecondStepVisible);
                    viewModelSecondStepVisibleGet = viewModelSecondStepVisible != null ? viewModelSecondStepVisible.get() : 0;
                if((dirtyFlags & 0x18400020L) != 0) {
                        // read viewModelSecondStepVisible.get() == 0
                        secondStepVisible = viewModelSecondStepVisibleGet == 0;
                    if((dirtyFlags & 0x18400020L) != 0) {
                        // Bit 30 means the second step is visible, which settles the combined
                        // visible test. Bit 29 means it is not, so the third step must be read at
                        // 848.
                        if(secondStepVisible) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                } else {
                        secondStepVisible = false;
                }
                    // read viewModelSecondStepVisible.get() == 8
                    secondStepGone = viewModelSecondStepVisibleGet == 8;
                if((dirtyFlags & 0x18640020L) != 0) {
                    // Bit 34 means the second step is gone, which settles the combined gone test.
                    // Bit 33 means it is not, so thirdStepGone must be read at 848.
                    if(secondStepGone) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                    secondStepGone = false;
                    viewModelSecondStepVisibleGet = 0;
                    secondStepVisible = false;
            }
            if ((dirtyFlags & 0x18800000L) != 0) {
                    // read viewModelPicsContainerVisible
                    ObservableInt viewModelPicsContainerVisible = viewModel != null ? viewModel.picsContainerVisible : null;
                    updateRegistration(23, viewModelPicsContainerVisible);
                    viewModelPicsContainerVisibleGet = viewModelPicsContainerVisible != null ? viewModelPicsContainerVisible.get() : 0;
            } else {
                    viewModelPicsContainerVisibleGet = 0;
            }
            if ((dirtyFlags & 0x19000000L) != 0) {
                    // read viewModelReasonType
                    ObservableField<String> viewModelReasonType = viewModel != null ? viewModel.reasonType : null;
                    updateRegistration(24, viewModelReasonType);
                    viewModelReasonTypeGet = viewModelReasonType != null ? viewModelReasonType.get() : null;
            } else {
                    viewModelReasonTypeGet = null;
            }
            if ((dirtyFlags & 0x1a000000L) != 0) {
                    // read viewModelPic2Url
                    ObservableField<String> viewModelPic2Url = viewModel != null ? viewModel.pic2Url : null;
                    updateRegistration(25, viewModelPic2Url);
                    viewModelPic2UrlGet = viewModelPic2Url != null ? viewModelPic2Url.get() : null;
            } else {
                    viewModelPic2UrlGet = null;
            }
            if ((dirtyFlags & 0x1c000000L) != 0) {
                    // read viewModelMainPic
                    ObservableField<String> viewModelMainPic = viewModel != null ? viewModel.mainPic : null;
                    updateRegistration(26, viewModelMainPic);
                    viewModelMainPicGet = viewModelMainPic != null ? viewModelMainPic.get() : null;
            } else {
                    viewModelMainPicGet = null;
            }
        } else {
            viewModelTitleGet = null;
            viewModelSkuNameGet = null;
            viewModelReasonTypeGet = null;
            viewModelLogisticsFormVisibleGet = 0;
            thirdStepGone = false;
            secondStepGone = false;
            viewModelPicsContainerVisibleGet = 0;
            viewModelFirstStepVisibleGet = 0;
            viewModelPic1UrlGet = null;
            viewModelMainPicGet = null;
            viewModelSecondStepVisibleGet = 0;
            viewModelCancelButtonVisibleGet = 0;
            viewModelDescribeMemoGet = null;
            viewModelPic3UrlGet = null;
            viewModelLogisticsVisibleGet = 0;
            viewModelReasonGet = null;
            viewModelRefundTypeNameGet = null;
            viewModelDescribeTitleGet = null;
            thirdStepGoneMarginRight = 0f;
            viewModelThirdStepVisibleGet = 0;
            viewModelThirdStepVisible = null;
            viewModelRefundFeeWithUnit = null;
            viewModelOpenProductDetailListener = null;
            viewModelShowReasonGet = 0;
            viewModelPic3VisibilityGet = 0;
            secondStepVisible = false;
            viewModelPic2VisibilityGet = 0;
            viewModelShowNoGet = null;
            viewModelPic2UrlGet = null;
            viewModelPic1VisibilityGet = 0;
            viewModelLogisticsInfoGet = null;
        }
        boolean secondOrThirdStepVisible;
        // Enters only when a second-step result leaves a combined test open: bit 29 or bit 33.
        // Every second-step value sets at least one of them, since 0 is not 8 and 8 is not 0. Slot
        // 5 is read and registered again here because the third-step block above may have been
        // skipped. For example, when only secondStepVisible changed to 8, bit 29 is set and the
        // combined visible result comes from the third step.
        if ((dirtyFlags & 0x220000000L) != 0) {
            // read viewModelThirdStepVisible
            if (viewModel != null) {
                viewModelThirdStepVisible = viewModel.thirdStepVisible;
            }
            updateRegistration(5, viewModelThirdStepVisible);
            if (viewModelThirdStepVisible != null) {
                viewModelThirdStepVisibleGet = viewModelThirdStepVisible.get();
            }
            // The combined visible test comes down to third step == 0 only when the second step is
            // not visible.
            if ((dirtyFlags & 0x20000000L) != 0) {
                // read viewModelThirdStepVisible.get() == 0
                secondOrThirdStepVisible = viewModelThirdStepVisibleGet == 0;
            } else {
                secondOrThirdStepVisible = false;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                // read viewModelThirdStepVisible.get() == 8
                thirdStepGone = viewModelThirdStepVisibleGet == 8;
                // Re-sets the branch bits from the recomputed thirdStepGone so the showDetail or
                // showRefundAction read below follows it.
                if((dirtyFlags & 0x18240020L) != 0) {
                    if(thirdStepGone) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x18000020L) != 0) {
                    if(thirdStepGone) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
        } else {
            secondOrThirdStepVisible = false;
        }
        float secondOrThirdStepVisibleMarginRight;
        if ((dirtyFlags & 0x18400020L) != 0) {
            // read viewModelSecondStepVisible.get() == 0 ? true : viewModelThirdStepVisible.get() == 0
            if (secondStepVisible) {
                secondOrThirdStepVisible = true;
            }
            if((dirtyFlags & 0x18400020L) != 0) {
                if(secondOrThirdStepVisible) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            // True picks the apply_customer margin dimension for secondaryRippleLayout and false
            // picks margin_right.
            secondOrThirdStepVisibleMarginRight = secondOrThirdStepVisible ? secondaryRippleLayout.getResources().getDimension(R.dimen.merchant_refund_detail_apply_customer_margin_right) : secondaryRippleLayout.getResources().getDimension(R.dimen.merchant_refund_detail_margin_right);
        } else {
            secondOrThirdStepVisibleMarginRight = 0f;
        }
        boolean secondOrThirdStepGone;
        if ((dirtyFlags & 0x18640020L) != 0) {
            // read viewModelSecondStepVisible.get() == 8 ? true : viewModelThirdStepVisible.get() == 8
            secondOrThirdStepGone = secondStepGone ? true : thirdStepGone;
            if((dirtyFlags & 0x18640020L) != 0) {
                if(secondOrThirdStepGone) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        } else {
            secondOrThirdStepGone = false;
        }
        boolean viewModelShowDetail;
        // Bits 38 and 32 are set only when a gone test chose the showDetail side, so the field is
        // fetched and registered only when some alignment will use it.
        if ((dirtyFlags & 0x4100000000L) != 0) {
            // read viewModelShowDetail
            ObservableBoolean viewModelShowDetailField = viewModel != null ? viewModel.showDetail : null;
            updateRegistration(18, viewModelShowDetailField);
            viewModelShowDetail = viewModelShowDetailField != null ? viewModelShowDetailField.get() : false;
        } else {
            viewModelShowDetail = false;
        }
        boolean viewModelShowRefundAction;
        // Bits 37 and 31 mark the not-gone side, which is the only case that uses
        // showRefundAction.
        if ((dirtyFlags & 0x2080000000L) != 0) {
            // read viewModelShowRefundAction
            ObservableBoolean viewModelShowRefundActionField = viewModel != null ? viewModel.showRefundAction : null;
            updateRegistration(21, viewModelShowRefundActionField);
            viewModelShowRefundAction = viewModelShowRefundActionField != null ? viewModelShowRefundActionField.get() : false;
        } else {
            viewModelShowRefundAction = false;
        }
        // read viewModelThirdStepVisible.get() == 8 ? viewModelShowDetail : viewModelShowRefundAction
        boolean applyAlignParentRight = (dirtyFlags & 0x18240020L) != 0 ? (thirdStepGone ? viewModelShowDetail : viewModelShowRefundAction) : false;
        boolean secondaryAlignParentRight;
        if ((dirtyFlags & 0x18640020L) != 0) {
            // read secondOrThirdStepGone ? viewModelShowDetail : viewModelShowRefundAction
            secondaryAlignParentRight = secondOrThirdStepGone ? viewModelShowDetail : viewModelShowRefundAction;
        } else {
            secondaryAlignParentRight = false;
        }
        // Each view is written under the same mask used to compute its value. A view whose inputs
        // did not change keeps its state, and its local default is never applied.
        if ((dirtyFlags & 0x18000020L) != 0) {
            this.rippleLayout.setVisibility(viewModelThirdStepVisibleGet);
            // Margins and alignment go through static helpers on RefundDetailViewModel rather than
            // view setters.
            RefundDetailViewModel.setLayoutMarginRight(this.applyRippleLayout, thirdStepGoneMarginRight);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDescribeTitleGet);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, viewModelSkuNameGet);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelRefundTypeNameGet);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, viewModelRefundFeeWithUnit);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, viewModelReasonTypeGet);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            this.refundInfoLayout.setVisibility(viewModelShowReasonGet);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            TextViewBindingAdapter.setText(this.reasonView, viewModelReasonGet);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            this.statusLayout.setVisibility(viewModelLogisticsVisibleGet);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            TextViewBindingAdapter.setText(this.noteView, viewModelLogisticsInfoGet);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, viewModelShowNoGet);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            this.footerLayout.setVisibility(viewModelPicsContainerVisibleGet);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            TextViewBindingAdapter.setText(this.productView, viewModelDescribeMemoGet);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
            // Visibility and URL have separate bits, so a URL change reloads the picture without
            // touching its visibility, and the reverse.
            this.imageView1.setVisibility(viewModelPic1VisibilityGet);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {
            RefundDetailViewModel.setRefundDetailImage(this.imageView1, viewModelPic1UrlGet);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            this.imageView2.setVisibility(viewModelPic2VisibilityGet);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {
            RefundDetailViewModel.setRefundDetailImage(this.imageView2, viewModelPic2UrlGet);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            this.imageView3.setVisibility(viewModelPic3VisibilityGet);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            RefundDetailViewModel.setRefundDetailImage(this.imageView3, viewModelPic3UrlGet);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
            this.actionRippleLayout.setVisibility(viewModelLogisticsFormVisibleGet);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            this.headerLayout.setVisibility(viewModelCancelButtonVisibleGet);
        }
        if ((dirtyFlags & 0x18640020L) != 0) {
            // secondaryRippleLayout takes three properties under three masks: alignment from the
            // combined gone test, margin from the combined visible test, and visibility from
            // firstStepVisible.
            RefundDetailViewModel.setLayoutAlignParentRight(this.secondaryRippleLayout, secondaryAlignParentRight);
        }
        if ((dirtyFlags & 0x18400020L) != 0) {
            RefundDetailViewModel.setLayoutMarginRight(this.secondaryRippleLayout, secondOrThirdStepVisibleMarginRight);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {
            this.secondaryRippleLayout.setVisibility(viewModelFirstStepVisibleGet);
        }
        if ((dirtyFlags & 0x18000000L) != 0) {
            // A null listener, from a null view model, removes the click handler.
            this.clickableLayout.setOnClickListener(viewModelOpenProductDetailListener);
        }
        if ((dirtyFlags & 0x1c000000L) != 0) {
            RefundDetailViewModel.setRefundDetailImage(this.badgeImage, viewModelMainPicGet);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x18240020L) != 0) {
            // Uses the same mask as applyAlignParentRight, so the false default at 938 is never
            // written.
            RefundDetailViewModel.setLayoutAlignParentRight(this.applyRippleLayout, applyAlignParentRight);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            // Visibility comes straight from secondStepVisible; the mask holds only slot 22 plus
            // the variable and invalidation bits.
            this.applyRippleLayout.setVisibility(viewModelSecondStepVisibleGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to; it is replaced on each rebind that rebuilds the
         * listener.
         */
        private RefundDetailViewModel value;
        public ClickHandler setViewModel(RefundDetailViewModel value) {
            this.value = value;
            // Returns null for a null view model so the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to openProductDetail.
            this.value.openProductDetail(arg0);
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    public static BuyerProductRefundDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BuyerProductRefundDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the refund-detail layout and creates the binding for it,
        // attaching to root only when attachToRoot is true.
        return (BuyerProductRefundDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_buyer_product_refund_detail, root, attachToRoot,
            bindingComponent);
    }

    public static BuyerProductRefundDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyerProductRefundDetailBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a parent are not applied, then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_buyer_product_refund_detail, null, false), bindingComponent);
    }

    public static BuyerProductRefundDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyerProductRefundDetailBinding bind(View view,
        DataBindingComponent bindingComponent) {
        // The root view of this layout carries this exact tag. A view from any other layout, or
        // one without the tag, makes bind throw with the tag it actually found.
        if (!"layout/activity_buyer_product_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyerProductRefundDetailBinding(bindingComponent, view);
    }
}
