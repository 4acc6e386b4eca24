/*
 * Binds a RefundDetailModel to the twenty views of the activity_merchant_refund_detail layout,
 * keeping texts, visibilities, three images and one top margin in step with the model's observable
 * fields. Each of the 25 observables it reads gets a local id and a bit in mDirtyFlags, while
 * setViewModel and invalidateAll set two higher bits that mark every group dirty. Observable
 * callbacks arrive in onFieldChange, which only sets bits; the library later calls
 * executeBindings, which snapshots and clears the bits, re-reads and re-registers each dirty
 * observable, and then pushes the values to the views. The static inflate and bind methods create
 * an instance from the layout, and the constructor ends with invalidateAll so the first pass fills
 * every view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

import app.merchant.ui.RefundDetailModel;

/**
 * Extends the data binding base class, which supplies mapBindings, updateRegistration,
 * requestRebind and the scheduling that eventually calls executeBindings on this class.
 */
public class MerchantRefundDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is located by id alone; every view is found through the binding tags
     * that mapBindings reads.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * One bit per source of change: bits 0 to 24 follow observable ids 0 to 24, bit 25 (0x2000000)
     * marks a new view model and bit 26 (0x4000000) a full invalidation. It is read and written
     * only inside synchronized(this), and the -1 start value is replaced by invalidateAll at the
     * end of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public ripple at binding index 6; its visibility follows viewModel.actionOneVisibility
     * through local id 22.
     */
    public final MaterialRippleLayout refundRipple;
    /**
     * Root of the layout at binding index 0; every mboundView field is named after its binding
     * index, so mboundViewN always holds bindings[N].
     */
    private final ScrollView mboundView0;

    private final TextView mboundView1;

    private final TextView mboundView10;

    private final TextView mboundView11;

    private final LinearLayout mboundView12;

    private final TextView mboundView13;

    private final LinearLayout mboundView14;

    private final TextView mboundView15;

    private final LinearLayout mboundView16;

    private final SimpleDraweeView mboundView17;

    private final SimpleDraweeView mboundView18;

    private final SimpleDraweeView mboundView19;

    private final TextView mboundView2;

    private final TextView mboundView3;

    private final TextView mboundView4;

    /**
     * Index 5; only its visibility is bound, from viewModel.actionFourVisibility through local id
     * 5.
     */
    private final RelativeLayout mboundView5;
    /**
     * Public ripple at binding index 7; its visibility follows viewModel.actionTwoVisibility
     * through local id 15.
     */
    public final MaterialRippleLayout submitRipple;
    /**
     * Index 8; only its visibility is bound, from viewModel.actionThreeVisibility through local id
     * 7.
     */
    private final MaterialRippleLayout mboundView8;

    private final TextView mboundView9;

    /**
     * Current model, possibly null; executeBindings reads it once per pass, and when it is null
     * the texts bind as null (the refund fee excepted) and the visibilities as 0.
     */
    private RefundDetailModel mViewModel;

    /**
     * Passes 25 as the number of observable slots, matching local ids 0 to 24 used by
     * onFieldChange and by updateRegistration in executeBindings.
     */
    public MerchantRefundDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 25);
        // Walks the inflated tree and fills a 20-slot array, one slot per tagged view; each cast
        // below must match the view type the layout declares at that index, otherwise a
        // ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.refundRipple = (MaterialRippleLayout) bindings[6];
        // Clears the tag mapBindings used to find this view; the same is done for every view
        // below.
        this.refundRipple.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (SimpleDraweeView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (SimpleDraweeView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (SimpleDraweeView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (MaterialRippleLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.submitRipple = (MaterialRippleLayout) bindings[7];
        this.submitRipple.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so all views receive their model
        // values even before any observable changes.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 26 alone already matches every group mask in executeBindings,
     * since each mask includes 0x6000000, so any individual bits pending before are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the bits set by setViewModel
     * and invalidateAll; the pass in executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the library with a variable id; only id 47 is accepted here and
     * routed to setViewModel, and any other id returns false so the caller learns the variable is
     * not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 47 :
                setViewModel((RefundDetailModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the model and sets bit 25, which every group mask in executeBindings contains, so
     * the next pass re-reads all 25 observables from the new model and re-registers the listeners
     * on its fields. If the new model is null, each registration is given null and removed.
     * notifyPropertyChanged(47) informs listeners of this binding that the variable changed, and
     * requestRebind schedules the pass.
     */
    public void setViewModel(RefundDetailModel viewModel) {
        // Assigned outside the lock; executeBindings reads mViewModel once, after it has taken its
        // flag snapshot.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public RefundDetailModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the library when an observable registered under localFieldId notifies; the id
     * picks the handler that sets the matching dirty bit. The cast must match the type registered
     * under that id in executeBindings. Unknown ids return false, and then no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHintText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelReasonText((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelDescMemo((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelPicture3Visibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPicture1Url((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelActionVisibility((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelRemarkText((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelActionThreeVisibility((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelActionThreeText((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelDescTitle((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelPicture1Visibility((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelReasonVisibility((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelPicture2Visibility((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelPicture3Url((ObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelLogisticsVisibility((ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelActionTwoVisibility((ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelRefundFee((ObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelDescMemoVisibility((ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelLogisticsText((ObservableField) object, fieldId);
            case 19 :
                return onChangeViewModelRemarkVisibility((ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelHintVisibility((ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelPicturesVisibility((ObservableInt) object, fieldId);
            case 22 :
                return onChangeViewModelActionOneVisibility((ObservableInt) object, fieldId);
            case 23 :
                return onChangeViewModelRefundTypeName((ObservableField) object, fieldId);
            case 24 :
                return onChangeViewModelPicture2Url((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is registered to viewModel.agreeHint, whatever the handler's name says; bit 0x1
     * makes the next pass re-read it into mboundView3's text. Only fieldId 0, the id an observable
     * reports when its whole value changes, counts, and returning true makes the library request a
     * rebind. The handlers below follow this same pattern.
     */
    private boolean onChangeViewModelHintText(ObservableField<String> viewModelHintText, int fieldId) {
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
     * Id 1, viewModel.reasonText: bit 0x2 refreshes the text of mboundView13.
     */
    private boolean onChangeViewModelReasonText(ObservableField<String> viewModelReasonText, int fieldId) {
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
     * Id 2, viewModel.descMemo: bit 0x4 refreshes the text of mboundView2, whose visibility is
     * driven separately by id 17.
     */
    private boolean onChangeViewModelDescMemo(ObservableField<String> viewModelDescMemo, int fieldId) {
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
     * Id 3, viewModel.picture3Visibility: bit 0x8 refreshes the visibility of image view
     * mboundView19.
     */
    private boolean onChangeViewModelPicture3Visibility(ObservableInt viewModelPicture3Visibility, int fieldId) {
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
     * Id 4, viewModel.picture1Url: bit 0x10 makes the next pass pass the new URL and mboundView17
     * to RefundDetailModel.loadRefundImage.
     */
    private boolean onChangeViewModelPicture1Url(ObservableField<String> viewModelPicture1Url, int fieldId) {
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
     * Id 5 is registered to viewModel.actionFourVisibility: bit 0x20 refreshes the visibility of
     * the RelativeLayout mboundView5.
     */
    private boolean onChangeViewModelActionVisibility(ObservableInt viewModelActionVisibility, int fieldId) {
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
     * Id 6 is registered to viewModel.rejectHint: bit 0x40 refreshes the text of mboundView4,
     * which also gets its visibility from id 19 and its top margin from id 20.
     */
    private boolean onChangeViewModelRemarkText(ObservableField<String> viewModelRemarkText, int fieldId) {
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
     * Id 7, viewModel.actionThreeVisibility: bit 0x80 refreshes the visibility of the ripple
     * mboundView8.
     */
    private boolean onChangeViewModelActionThreeVisibility(ObservableInt viewModelActionThreeVisibility, int fieldId) {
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
     * Id 8 is registered to viewModel.reasonType: bit 0x100 refreshes the text of mboundView9.
     */
    private boolean onChangeViewModelActionThreeText(ObservableField<String> viewModelActionThreeText, int fieldId) {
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
     * Id 9, viewModel.descTitle: bit 0x200 refreshes the text of mboundView1.
     */
    private boolean onChangeViewModelDescTitle(ObservableField<String> viewModelDescTitle, int fieldId) {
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
     * Id 10, viewModel.picture1Visibility: bit 0x400 refreshes the visibility of image view
     * mboundView17.
     */
    private boolean onChangeViewModelPicture1Visibility(ObservableInt viewModelPicture1Visibility, int fieldId) {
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
     * Id 11, viewModel.reasonVisibility: bit 0x800 shows or hides the LinearLayout mboundView12.
     */
    private boolean onChangeViewModelReasonVisibility(ObservableInt viewModelReasonVisibility, int fieldId) {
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
     * Id 12, viewModel.picture2Visibility: bit 0x1000 refreshes the visibility of image view
     * mboundView18.
     */
    private boolean onChangeViewModelPicture2Visibility(ObservableInt viewModelPicture2Visibility, int fieldId) {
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
     * Id 13, viewModel.picture3Url: bit 0x2000 makes the next pass reload mboundView19 through
     * RefundDetailModel.loadRefundImage.
     */
    private boolean onChangeViewModelPicture3Url(ObservableField<String> viewModelPicture3Url, int fieldId) {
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
     * Id 14, viewModel.logisticsVisibility: bit 0x4000 shows or hides the LinearLayout
     * mboundView14.
     */
    private boolean onChangeViewModelLogisticsVisibility(ObservableInt viewModelLogisticsVisibility, int fieldId) {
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
     * Id 15, viewModel.actionTwoVisibility: bit 0x8000 refreshes the visibility of submitRipple.
     */
    private boolean onChangeViewModelActionTwoVisibility(ObservableInt viewModelActionTwoVisibility, int fieldId) {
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
     * Id 16, viewModel.refundFeeText: bit 0x10000 rebuilds the suffixed fee text shown in
     * mboundView10.
     */
    private boolean onChangeViewModelRefundFee(ObservableField<String> viewModelRefundFee, int fieldId) {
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
     * Id 17, viewModel.descMemoVisibility: bit 0x20000 refreshes the visibility of mboundView2.
     */
    private boolean onChangeViewModelDescMemoVisibility(ObservableInt viewModelDescMemoVisibility, int fieldId) {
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
    /**
     * Id 18, viewModel.logisticsText: bit 0x40000 refreshes the text of mboundView15.
     */
    private boolean onChangeViewModelLogisticsText(ObservableField<String> viewModelLogisticsText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 19 is registered to viewModel.noticeVisibility: bit 0x80000 refreshes the visibility of
     * mboundView4.
     */
    private boolean onChangeViewModelRemarkVisibility(ObservableInt viewModelRemarkVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 20 is registered to viewModel.actionOneVisibility: bit 0x100000 refreshes mboundView3's
     * visibility and recomputes mboundView4's top margin. The same observable is also registered
     * under id 22.
     */
    private boolean onChangeViewModelHintVisibility(ObservableInt viewModelHintVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 21, viewModel.picturesVisibility: bit 0x200000 shows or hides the LinearLayout
     * mboundView16.
     */
    private boolean onChangeViewModelPicturesVisibility(ObservableInt viewModelPicturesVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 22 is the second registration of viewModel.actionOneVisibility: bit 0x400000 refreshes
     * refundRipple's visibility. Each registration has its own listener, so one change to that
     * field reaches both this handler and the id 20 one.
     */
    private boolean onChangeViewModelActionOneVisibility(ObservableInt viewModelActionOneVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 23, viewModel.refundTypeName: bit 0x800000 refreshes the text of mboundView11.
     */
    private boolean onChangeViewModelRefundTypeName(ObservableField<String> viewModelRefundTypeName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 24, viewModel.picture2Url: bit 0x1000000 makes the next pass reload mboundView18 through
     * RefundDetailModel.loadRefundImage.
     */
    private boolean onChangeViewModelPicture2Url(ObservableField<String> viewModelPicture2Url, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases: first each dirty group re-reads its observable from the current model
     * into a local, then each view whose group is dirty receives that value. A group is dirty when
     * its own bit or bit 25 or 26 is set, so after setViewModel or invalidateAll every group runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the same lock the handlers use, so a change arriving during
            // this pass sets a fresh bit and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Defaults used when the model or an observable is null: null text, and 0 for
        // visibilities, which is View.VISIBLE, so without a model the bound views end up shown.
        String viewModelAgreeHintJavaLangString = null;
        String viewModelReasonTextJavaLangString = null;
        String viewModelDescMemoJavaLangString = null;
        int viewModelPicture3Visibility = 0;
        String viewModelPicture1UrlJavaLangString = null;
        int viewModelActionFourVisibility = 0;
        String viewModelRejectHintJavaLangString = null;
        int viewModelActionThreeVisibility = 0;
        String viewModelReasonTypeJavaLangString = null;
        String viewModelDescTitleJavaLangString = null;
        int viewModelPicture1Visibility = 0;
        int viewModelReasonVisibility = 0;
        int viewModelPicture2Visibility = 0;
        String viewModelPicture3UrlJavaLangString = null;
        int viewModelLogisticsVisibility = 0;
        int viewModelActionTwoVisibility = 0;
        String viewModelRefundFeeText = null;
        int viewModelDescMemoVisibility = 0;
        String viewModelLogisticsTextJavaLangString = null;
        int viewModelNoticeVisibility = 0;
        int viewModelActionOneVisibility1 = 0;
        float remarkMarginTop = 0.0F;
        int viewModelPicturesVisibility = 0;
        int viewModelActionOneVisibility = 0;
        String viewModelRefundTypeNameJavaLangString = null;
        String viewModelPicture2UrlJavaLangString = null;
        // Read once so the whole pass works from one model even if setViewModel runs meanwhile.
        RefundDetailModel viewModel = mViewModel;

        // 0x7ffffff covers bits 0 to 26; when none is set, no observable is re-read, and no write
        // in the second phase fires either because all its masks lie within these bits.
        if ((dirtyFlags & 0x7ffffffL) != 0L) {
            // Mask 0x6000001 is bit 0 plus bits 25 and 26, and every block below follows this
            // pattern with its own id's bit. Example: after setViewModel the flags hold 0x2000000,
            // 0x2000000 & 0x6000001 is nonzero, so agreeHint is read even though it never changed.
            if ((dirtyFlags & 0x6000001L) != 0L) {
                ObservableField<String> viewModelAgreeHint = viewModel != null ? viewModel.agreeHint : null;
                // Registers a listener on this observable under id 0, replacing the one on any
                // earlier object; with no model the argument is null and the registration is
                // removed.
                updateRegistration(0, viewModelAgreeHint);
                if (viewModelAgreeHint != null) {
                    viewModelAgreeHintJavaLangString = viewModelAgreeHint.get();
                }
            }
            if ((dirtyFlags & 0x6000002L) != 0L) {
                ObservableField<String> viewModelReasonText = viewModel != null ? viewModel.reasonText : null;
                updateRegistration(1, viewModelReasonText);
                if (viewModelReasonText != null) {
                    viewModelReasonTextJavaLangString = viewModelReasonText.get();
                }
            }
            if ((dirtyFlags & 0x6000004L) != 0L) {
                ObservableField<String> viewModelDescMemo = viewModel != null ? viewModel.descMemo : null;
                updateRegistration(2, viewModelDescMemo);
                if (viewModelDescMemo != null) {
                    viewModelDescMemoJavaLangString = viewModelDescMemo.get();
                }
            }
            if ((dirtyFlags & 0x6000008L) != 0L) {
                ObservableInt viewModelPicture3VisibilityField = viewModel != null ? viewModel.picture3Visibility : null;
                updateRegistration(3, viewModelPicture3VisibilityField);
                if (viewModelPicture3VisibilityField != null) {
                    viewModelPicture3Visibility = viewModelPicture3VisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6000010L) != 0L) {
                ObservableField<String> viewModelPicture1Url = viewModel != null ? viewModel.picture1Url : null;
                updateRegistration(4, viewModelPicture1Url);
                if (viewModelPicture1Url != null) {
                    viewModelPicture1UrlJavaLangString = viewModelPicture1Url.get();
                }
            }
            if ((dirtyFlags & 0x6000020L) != 0L) {
                ObservableInt viewModelActionFourVisibilityField = viewModel != null ? viewModel.actionFourVisibility : null;
                updateRegistration(5, viewModelActionFourVisibilityField);
                if (viewModelActionFourVisibilityField != null) {
                    viewModelActionFourVisibility = viewModelActionFourVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6000040L) != 0L) {
                ObservableField<String> viewModelRejectHint = viewModel != null ? viewModel.rejectHint : null;
                updateRegistration(6, viewModelRejectHint);
                if (viewModelRejectHint != null) {
                    viewModelRejectHintJavaLangString = viewModelRejectHint.get();
                }
            }
            if ((dirtyFlags & 0x6000080L) != 0L) {
                ObservableInt viewModelActionThreeVisibilityField = viewModel != null ? viewModel.actionThreeVisibility : null;
                updateRegistration(7, viewModelActionThreeVisibilityField);
                if (viewModelActionThreeVisibilityField != null) {
                    viewModelActionThreeVisibility = viewModelActionThreeVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6000100L) != 0L) {
                ObservableField<String> viewModelReasonType = viewModel != null ? viewModel.reasonType : null;
                updateRegistration(8, viewModelReasonType);
                if (viewModelReasonType != null) {
                    viewModelReasonTypeJavaLangString = viewModelReasonType.get();
                }
            }
            if ((dirtyFlags & 0x6000200L) != 0L) {
                ObservableField<String> viewModelDescTitle = viewModel != null ? viewModel.descTitle : null;
                updateRegistration(9, viewModelDescTitle);
                if (viewModelDescTitle != null) {
                    viewModelDescTitleJavaLangString = viewModelDescTitle.get();
                }
            }
            if ((dirtyFlags & 0x6000400L) != 0L) {
                ObservableInt viewModelPicture1VisibilityField = viewModel != null ? viewModel.picture1Visibility : null;
                updateRegistration(10, viewModelPicture1VisibilityField);
                if (viewModelPicture1VisibilityField != null) {
                    viewModelPicture1Visibility = viewModelPicture1VisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6000800L) != 0L) {
                ObservableInt viewModelReasonVisibilityField = viewModel != null ? viewModel.reasonVisibility : null;
                updateRegistration(11, viewModelReasonVisibilityField);
                if (viewModelReasonVisibilityField != null) {
                    viewModelReasonVisibility = viewModelReasonVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6001000L) != 0L) {
                ObservableInt viewModelPicture2VisibilityField = viewModel != null ? viewModel.picture2Visibility : null;
                updateRegistration(12, viewModelPicture2VisibilityField);
                if (viewModelPicture2VisibilityField != null) {
                    viewModelPicture2Visibility = viewModelPicture2VisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6002000L) != 0L) {
                ObservableField<String> viewModelPicture3Url = viewModel != null ? viewModel.picture3Url : null;
                updateRegistration(13, viewModelPicture3Url);
                if (viewModelPicture3Url != null) {
                    viewModelPicture3UrlJavaLangString = viewModelPicture3Url.get();
                }
            }
            if ((dirtyFlags & 0x6004000L) != 0L) {
                ObservableInt viewModelLogisticsVisibilityField = viewModel != null ? viewModel.logisticsVisibility : null;
                updateRegistration(14, viewModelLogisticsVisibilityField);
                if (viewModelLogisticsVisibilityField != null) {
                    viewModelLogisticsVisibility = viewModelLogisticsVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6008000L) != 0L) {
                ObservableInt viewModelActionTwoVisibilityField = viewModel != null ? viewModel.actionTwoVisibility : null;
                updateRegistration(15, viewModelActionTwoVisibilityField);
                if (viewModelActionTwoVisibilityField != null) {
                    viewModelActionTwoVisibility = viewModelActionTwoVisibilityField.get();
                }
            }
            // The text is refundFeeText's value, a space and a fixed suffix. When the model or the
            // field is null, the concatenation still produces the word null before the suffix,
            // because Java prints a null reference that way.
            if ((dirtyFlags & 0x6010000L) != 0L) {
                ObservableField viewModelRefundFee = viewModel != null ? viewModel.refundFeeText : null;
                updateRegistration(16, viewModelRefundFee);
                // read viewModel.refundFeeText.get() + " " + yuan sign
                viewModelRefundFeeText = (viewModelRefundFee != null ? (String) viewModelRefundFee.get() : null) + " " + "\u5143";
            }
            if ((dirtyFlags & 0x6020000L) != 0L) {
                ObservableInt viewModelDescMemoVisibilityField = viewModel != null ? viewModel.descMemoVisibility : null;
                updateRegistration(17, viewModelDescMemoVisibilityField);
                if (viewModelDescMemoVisibilityField != null) {
                    viewModelDescMemoVisibility = viewModelDescMemoVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6040000L) != 0L) {
                ObservableField<String> viewModelLogisticsText = viewModel != null ? viewModel.logisticsText : null;
                updateRegistration(18, viewModelLogisticsText);
                if (viewModelLogisticsText != null) {
                    viewModelLogisticsTextJavaLangString = viewModelLogisticsText.get();
                }
            }
            if ((dirtyFlags & 0x6080000L) != 0L) {
                ObservableInt viewModelNoticeVisibilityField = viewModel != null ? viewModel.noticeVisibility : null;
                updateRegistration(19, viewModelNoticeVisibilityField);
                if (viewModelNoticeVisibilityField != null) {
                    viewModelNoticeVisibility = viewModelNoticeVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6100000L) != 0L) {
                // Reads actionOneVisibility under id 20; the value sets mboundView3's visibility
                // and chooses which dimension becomes mboundView4's top margin.
                ObservableInt viewModelActionOneVisibility1Field = viewModel != null ? viewModel.actionOneVisibility : null;
                updateRegistration(20, viewModelActionOneVisibility1Field);
                if (viewModelActionOneVisibility1Field != null) {
                    viewModelActionOneVisibility1 = viewModelActionOneVisibility1Field.get();
                }
                // read viewModel.actionOneVisibility.get() == View.VISIBLE
                boolean hintVisible = viewModelActionOneVisibility1 == 0;
                // hintVisible is true only for the value 0, View.VISIBLE. Example:
                // actionOneVisibility 8 (View.GONE) gives false, so the margin comes from
                // merchant_refund_detail_none_first_refund_btn_remark_margin_top; a null model
                // leaves 0 and picks the first-refund dimension. Both dimensions are read through
                // mboundView4's resources.
                if ((dirtyFlags & 0x6100000L) != 0L) {
                    if (hintVisible) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // the remark's top margin depends on whether the hint above it is shown
                remarkMarginTop = hintVisible
                        ? mboundView4.getResources().getDimension(R.dimen.merchant_refund_detail_first_refund_btn_remark_margin_top)
                        : mboundView4.getResources().getDimension(R.dimen.merchant_refund_detail_none_first_refund_btn_remark_margin_top);
            }
            if ((dirtyFlags & 0x6200000L) != 0L) {
                ObservableInt viewModelPicturesVisibilityField = viewModel != null ? viewModel.picturesVisibility : null;
                updateRegistration(21, viewModelPicturesVisibilityField);
                if (viewModelPicturesVisibilityField != null) {
                    viewModelPicturesVisibility = viewModelPicturesVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6400000L) != 0L) {
                // Same observable as id 20, registered again under id 22; here its value drives
                // only refundRipple.
                ObservableInt viewModelActionOneVisibilityField = viewModel != null ? viewModel.actionOneVisibility : null;
                updateRegistration(22, viewModelActionOneVisibilityField);
                if (viewModelActionOneVisibilityField != null) {
                    viewModelActionOneVisibility = viewModelActionOneVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x6800000L) != 0L) {
                ObservableField<String> viewModelRefundTypeName = viewModel != null ? viewModel.refundTypeName : null;
                updateRegistration(23, viewModelRefundTypeName);
                if (viewModelRefundTypeName != null) {
                    viewModelRefundTypeNameJavaLangString = viewModelRefundTypeName.get();
                }
            }
            // Mask 0x7000000 is bit 24 together with bits 25 and 26.
            if ((dirtyFlags & 0x7000000L) != 0L) {
                ObservableField<String> viewModelPicture2Url = viewModel != null ? viewModel.picture2Url : null;
                updateRegistration(24, viewModelPicture2Url);
                if (viewModelPicture2Url != null) {
                    viewModelPicture2UrlJavaLangString = viewModelPicture2Url.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6400000L) != 0L) {
            // Second phase: each view is written only when its group is dirty, under the same mask
            // as in the read phase, so no default left in a local that was not refreshed is ever
            // pushed to a view.
            this.refundRipple.setVisibility(viewModelActionOneVisibility);
        }
        if ((dirtyFlags & 0x6000200L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDescTitleJavaLangString);
        }
        if ((dirtyFlags & 0x6010000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelRefundFeeText);
        }
        if ((dirtyFlags & 0x6800000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelRefundTypeNameJavaLangString);
        }
        if ((dirtyFlags & 0x6000800L) != 0L) {
            this.mboundView12.setVisibility(viewModelReasonVisibility);
        }
        if ((dirtyFlags & 0x6000002L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelReasonTextJavaLangString);
        }
        if ((dirtyFlags & 0x6004000L) != 0L) {
            this.mboundView14.setVisibility(viewModelLogisticsVisibility);
        }
        if ((dirtyFlags & 0x6040000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelLogisticsTextJavaLangString);
        }
        if ((dirtyFlags & 0x6200000L) != 0L) {
            this.mboundView16.setVisibility(viewModelPicturesVisibility);
        }
        if ((dirtyFlags & 0x6000400L) != 0L) {
            this.mboundView17.setVisibility(viewModelPicture1Visibility);
        }
        if ((dirtyFlags & 0x6000010L) != 0L) {
            // The helper receives the view and the URL, which is null when the model or the field
            // is null.
            RefundDetailModel.loadRefundImage(this.mboundView17, viewModelPicture1UrlJavaLangString);
        }
        if ((dirtyFlags & 0x6001000L) != 0L) {
            this.mboundView18.setVisibility(viewModelPicture2Visibility);
        }
        if ((dirtyFlags & 0x7000000L) != 0L) {
            RefundDetailModel.loadRefundImage(this.mboundView18, viewModelPicture2UrlJavaLangString);
        }
        if ((dirtyFlags & 0x6000008L) != 0L) {
            this.mboundView19.setVisibility(viewModelPicture3Visibility);
        }
        if ((dirtyFlags & 0x6002000L) != 0L) {
            RefundDetailModel.loadRefundImage(this.mboundView19, viewModelPicture3UrlJavaLangString);
        }
        if ((dirtyFlags & 0x6020000L) != 0L) {
            // mboundView2 takes its visibility from id 17 and its text from id 2; the two writes
            // are independent, and either may happen alone.
            this.mboundView2.setVisibility(viewModelDescMemoVisibility);
        }
        if ((dirtyFlags & 0x6000004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDescMemoJavaLangString);
        }
        if ((dirtyFlags & 0x6000001L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAgreeHintJavaLangString);
        }
        // Both writes come from actionOneVisibility (id 20): the hint in mboundView3 is shown or
        // hidden, and mboundView4's top margin follows through
        // RefundDetailModel.setLayoutMarginTop.
        if ((dirtyFlags & 0x6100000L) != 0L) {
            this.mboundView3.setVisibility(viewModelActionOneVisibility1);
            RefundDetailModel.setLayoutMarginTop(this.mboundView4, remarkMarginTop);
        }
        // mboundView4 is written by three groups: top margin from id 20 above, text from id 6 here
        // and visibility from id 19 below.
        if ((dirtyFlags & 0x6000040L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelRejectHintJavaLangString);
        }
        if ((dirtyFlags & 0x6080000L) != 0L) {
            this.mboundView4.setVisibility(viewModelNoticeVisibility);
        }
        if ((dirtyFlags & 0x6000020L) != 0L) {
            this.mboundView5.setVisibility(viewModelActionFourVisibility);
        }
        if ((dirtyFlags & 0x6000080L) != 0L) {
            this.mboundView8.setVisibility(viewModelActionThreeVisibility);
        }
        if ((dirtyFlags & 0x6000100L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelReasonTypeJavaLangString);
        }
        if ((dirtyFlags & 0x6008000L) != 0L) {
            // Visibility comes from actionTwoVisibility (id 15), so the two public ripples can be
            // shown or hidden independently.
            this.submitRipple.setVisibility(viewModelActionTwoVisibility);
        }
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static MerchantRefundDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is true,
     * and returns the binding for this layout, which is cast here.
     */
    public static MerchantRefundDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MerchantRefundDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_merchant_refund_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default DataBindingComponent and no parent.
     */
    public static MerchantRefundDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params are applied to the root, then checks
     * and binds the result through bind.
     */
    public static MerchantRefundDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_merchant_refund_detail, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view with the default DataBindingComponent.
     */
    public static MerchantRefundDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check refuses views from other layouts: this layout's root carries
     * layout/activity_merchant_refund_detail_0, and any other tag, null included, throws a
     * RuntimeException naming the tag found.
     */
    public static MerchantRefundDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_merchant_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantRefundDetailBinding(bindingComponent, view);
    }
}
