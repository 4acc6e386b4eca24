/*
 * Binds a list screen header to an EmployeeAccountListModel: the model's merchantName observable
 * is shown in titleText, while the employeeContainer layout is exposed for callers and not touched
 * here. setViewModel, the merchantName callback and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits and rewrites the title.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tortevio.R;

public class MerchantAccountManagerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the employeeList id to bindings slot 2, so that view is found by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.employeeList, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout employeeContainer;
    @NonNull
    private final android.widget.ScrollView scrollContainer;
    private final android.widget.TextView titleText;
    // variables
    @Nullable
    private app.merchant.ui.EmployeeAccountListModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One observable slot, merchantName, but three view slots: 0 root, 1 titleText, 2
     * employeeContainer.
     */
    public MerchantAccountManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // No setTag(null) here, since this view was located through sViewsWithIds rather than a
        // binding tag.
        this.employeeContainer = (android.widget.LinearLayout) bindings[2];
        this.scrollContainer = (android.widget.ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4; the mask 0x7 in executeBindings includes it, forcing a refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled; any other id returns false with nothing changed.
        if (30 == variableId) {
            setViewModel((app.merchant.ui.EmployeeAccountListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 records a model change. Null is allowed and leads to a null title and no registered
     * observable.
     */
    public void setViewModel(@Nullable app.merchant.ui.EmployeeAccountListModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public app.merchant.ui.EmployeeAccountListModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is merchantName. A whole-value change (fieldId 0) sets bit 0x1; other field ids are
     * ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return flagDirtyFromField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean flagDirtyFromField(android.databinding.ObservableField<java.lang.String> localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Any of the three bits triggers the same work: reread merchantName and set the title.
     * Example: with flags 0x1, 0x7 & 0x1 is nonzero, so the title is refreshed from the current
     * merchantName.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during this pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name declarations
        java.lang.String viewModelMerchantNameGet = null;
        app.merchant.ui.EmployeeAccountListModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMerchantName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.merchantName
                    viewModelMerchantName = viewModel.merchantName;
                }
                // Rebinding slot 0 follows the current model's merchantName and drops the listener
                // on any previous one.
                updateRegistration(0, viewModelMerchantName);


                if (viewModelMerchantName != null) {
                    // read viewModel.merchantName.get()
                    viewModelMerchantNameGet = viewModelMerchantName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMerchantNameGet);
        }
    }
    @NonNull
    public static MerchantAccountManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MerchantAccountManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MerchantAccountManagerBinding>inflate(inflater, R.layout.activity_merchant_account_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MerchantAccountManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MerchantAccountManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_merchant_account_manager, null, false), bindingComponent);
    }
    @NonNull
    public static MerchantAccountManagerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag isn't this layout's root tag, throwing RuntimeException.
     */
    @NonNull
    public static MerchantAccountManagerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_merchant_account_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantAccountManagerBinding(bindingComponent, view);
    }
}
