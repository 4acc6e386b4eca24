/*
 * Fills six text views from six String observables of a RefundDetailViewModel2. The amount is
 * shown with a space and 元 appended. Each observable has a local slot from 0 to 5 and its own
 * dirty bit. setViewModel and invalidateAll set the shared bits, while a change callback sets only
 * its own field's bit. executeBindings takes the flags under the lock. For each field whose mask
 * matches, it registers the observable again, reads its value, and then writes the text through
 * TextViewBindingAdapter.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortevio.R;
import app.viewmodel.RefundDetailViewModel2;

/**
 * Binds the six string fields of a RefundDetailViewModel2 to six text views. Bits of mDirtyFlags:
 * 0x1 showNo, 0x2 createTime, 0x4 descTitle, 0x8 refundFee, 0x10 number, 0x20 descMemo, 0x40 the view
 * model, 0x80 a full invalidation. Each view's mask is its own bit plus 0xc0.
 */
public class ElectronRefundDetailBinding extends ViewDataBinding {
	
    /**
     * No views are looked up by id. All seven are found through binding tags, which is why each
     * has its tag cleared in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    private final ScrollView scrollView;
    private final TextView amountText;
    private final TextView orderNoText;
    private final TextView reasonText;
    private final TextView refundTimeText;
    private final TextView remarkText;
    private final TextView statusText;
    // variables
    private RefundDetailViewModel2 viewModel;
    /**
     * Nonzero means some text is stale. The initial all-ones value is replaced by 0x80 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ElectronRefundDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, one for each String field read in executeBindings.
        super(bindingComponent, root, 6);
        // Seven views: the scroll view in slot 0 and the six text views in slots 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.reasonText = (TextView) bindings[3];
        this.reasonText.setTag(null);
        this.refundTimeText = (TextView) bindings[2];
        this.refundTimeText.setTag(null);
        this.remarkText = (TextView) bindings[6];
        this.remarkText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in 0xff and in every per-field mask (0xc0 plus the field's bit). So all
                // six texts are rewritten and all six registrations are refreshed.
                mDirtyFlags = 0x80L;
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
        switch(variableId) {
            // Only id 47 maps to the view model. Any other id returns false.
            case 47 :
                setViewModel((RefundDetailViewModel2) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(RefundDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every per-field mask, so replacing the view model rereads all six fields
            // from the new object.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public RefundDetailViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 showNo, 1 createTime, 2 descTitle, 3
        // refundFee, 4 number, 5 descMemo. Each callback is named after the view its slot feeds.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderNo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRefundTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelReason((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRemark((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderNo(android.databinding.ObservableField<java.lang.String> viewModel, int fieldId) {
        // Only fieldId 0, the field's whole-value change, sets bit 0x1 and returns true, which
        // requests a rebind. Any other id is ignored. The five callbacks below apply the same rule
        // to bits 0x2 through 0x20.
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
    private boolean onChangeViewModelRefundTime(android.databinding.ObservableField<java.lang.String> viewModel, int fieldId) {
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
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<java.lang.String> viewModel, int fieldId) {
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
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<java.lang.String> viewModel, int fieldId) {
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
    private boolean onChangeViewModelReason(android.databinding.ObservableField<java.lang.String> viewModel, int fieldId) {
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
    private boolean onChangeViewModelRemark(android.databinding.ObservableField<java.lang.String> viewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives mid-pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null. A field that is not read on this pass keeps null, and its
        // setText step is skipped by the same mask, so the null is never written.
        java.lang.String viewModelRefundFeeGetStringViewModelRefundFeeGetString2 = null;
        android.databinding.ObservableField<java.lang.String> viewModelRefundFee = null;
        java.lang.String viewModelRefundFeeGetString = null;
        android.databinding.ObservableField<java.lang.String> viewModelShowNo = null;
        java.lang.String viewModelShowNoGet = null;
        RefundDetailViewModel2 viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNumber = null;
        java.lang.String viewModelDescTitleGet = null;
        java.lang.String viewModelCreateTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescTitle = null;
        java.lang.String viewModelDescMemoGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescMemo = null;
        java.lang.String viewModelNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;

        // 0xff covers all eight bits. With no flags set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, a change to showNo alone gives dirtyFlags 0x1. 0x1 & 0xc1 is nonzero,
            // so this block and the orderNoText update run. 0x1 ANDed with 0xc2, 0xc4, 0xc8, 0xd0
            // and 0xe0 is 0 in every case, so the other five texts are left as they are.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNo
                        viewModelShowNo = viewModel.showNo;
                    }
                    // When the view model is null, null is registered, which drops the listener on
                    // the previously watched showNo field.
                    updateRegistration(0, viewModelShowNo);


                    if (viewModelShowNo != null) {
                        // read viewModel.showNo.get()
                        viewModelShowNoGet = viewModelShowNo.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createTime
                        viewModelCreateTime = viewModel.createTime;
                    }
                    // Registered again on every matching pass, so slot 1 follows the current view
                    // model's createTime.
                    updateRegistration(1, viewModelCreateTime);


                    if (viewModelCreateTime != null) {
                        // read viewModel.createTime.get()
                        viewModelCreateTimeGet = viewModelCreateTime.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descTitle
                        viewModelDescTitle = viewModel.descTitle;
                    }
                    updateRegistration(2, viewModelDescTitle);


                    if (viewModelDescTitle != null) {
                        // read viewModel.descTitle.get()
                        viewModelDescTitleGet = viewModelDescTitle.get();
                    }
            }
            // The amount is built in two steps. For example, a refundFee value of 12.50 becomes
            // "12.50 " and then "12.50 元".
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundFee
                        viewModelRefundFee = viewModel.refundFee;
                    }
                    updateRegistration(3, viewModelRefundFee);


                    if (viewModelRefundFee != null) {
                        // read viewModel.refundFee.get()
                        viewModelRefundFeeGetString = viewModelRefundFee.get();
                    }


                    // read viewModel.refundFee.get() + " "
                    viewModelRefundFeeGetStringViewModelRefundFeeGetString2 = viewModelRefundFeeGetString + " ";


                    // read viewModel.refundFee.get() + " " + "元"
                    viewModelRefundFeeGetStringViewModelRefundFeeGetString2 = viewModelRefundFeeGetStringViewModelRefundFeeGetString2 + "元";
            }
            // The number field feeds reasonText below.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.number;
                    }
                    updateRegistration(4, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read viewModel.number.get()
                        viewModelNumberGet = viewModelNumber.get();
                    }
            }
            // descMemo feeds remarkText below.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descMemo
                        viewModelDescMemo = viewModel.descMemo;
                    }
                    updateRegistration(5, viewModelDescMemo);


                    if (viewModelDescMemo != null) {
                        // read viewModel.descMemo.get()
                        viewModelDescMemoGet = viewModelDescMemo.get();
                    }
            }
        }
        // Texts are written only after every value has been read. Each write uses the same mask
        // that gated its read, so only the fields refreshed on this pass are pushed to the views.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.orderNoText, viewModelShowNoGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.refundTimeText, viewModelCreateTimeGet);
        }
        // reasonText shows number and statusText shows descTitle, matching the slots listed in
        // onFieldChange.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.reasonText, viewModelNumberGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelRefundFeeGetStringViewModelRefundFeeGetString2);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelDescTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, viewModelDescMemoGet);
        }
    }
    public static ElectronRefundDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ElectronRefundDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the given parent for the root's layout params, and attachToRoot decides whether the
        // view is added to that parent.
        return android.databinding.DataBindingUtil.<ElectronRefundDetailBinding>inflate(inflater, R.layout.activity_electorn_refund_detail, root, attachToRoot, bindingComponent);
    }
    public static ElectronRefundDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ElectronRefundDetailBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root without parent layout params; bind then
        // validates its tag.
        return bind(inflater.inflate(R.layout.activity_electorn_refund_detail, null, false), bindingComponent);
    }
    public static ElectronRefundDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ElectronRefundDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of activity_electorn_refund_detail. Any other tag, including
        // null, throws a RuntimeException before any view is cast.
        if (!"layout/activity_electorn_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ElectronRefundDetailBinding(bindingComponent, view);
    }
}
