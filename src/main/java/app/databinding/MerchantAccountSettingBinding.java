/*
 * Binds a merchant header row to a MerchantHeaderModel: shopName goes to primaryText, userName to
 * secondaryText, and managementVisibility controls whether rippleLayout is shown. Observable
 * changes, setViewModel and invalidateAll each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings clears the flags and updates only the views whose bits are set. actionButton is
 * exposed publicly and is not bound to any model value here.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tortevio.R;

public class MerchantAccountSettingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the button id to slot 4, so actionButton is located by id, not by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootContainer;
    private final android.widget.TextView primaryText;
    private final android.widget.TextView secondaryText;
    public final android.widget.Button actionButton;
    private final com.balysv.materialripple.MaterialRippleLayout rippleLayout;
    // variables
    @Nullable
    private app.merchant.ui.MerchantHeaderModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Three observable slots (managementVisibility, userName, shopName) and five view slots: root,
     * primaryText, secondaryText, rippleLayout and actionButton.
     */
    public MerchantAccountSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Unlike the tagged views below, actionButton keeps its tag, since it was found through
        // sViewsWithIds.
        this.actionButton = (android.widget.Button) bindings[4];
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.rippleLayout = (com.balysv.materialripple.MaterialRippleLayout) bindings[3];
        this.rippleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which every mask in executeBindings includes, so all three bound views
     * are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 31 is handled; any other id returns false.
        if (31 == variableId) {
            setViewModel((app.merchant.ui.MerchantHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks the model as replaced. A null model yields null texts and visibility 0
     * (View.VISIBLE) for rippleLayout.
     */
    public void setViewModel(@Nullable app.merchant.ui.MerchantHeaderModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public app.merchant.ui.MerchantHeaderModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot to bit mapping: 0 managementVisibility 0x1, 1 userName 0x2, 2 shopName 0x4. Each
     * callback reacts only to fieldId 0 and returns false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return flagDirtyFromInt(((android.databinding.ObservableInt) object), fieldId);
            case 1 :
                return flagDirtyFromPrimaryField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return flagDirtyFromSecondaryField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean flagDirtyFromInt(android.databinding.ObservableInt localFieldRef, int fieldId) {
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
     * Slot 1 is registered with userName, so this bit ends up refreshing secondaryText.
     */
    private boolean flagDirtyFromPrimaryField(android.databinding.ObservableField<java.lang.String> localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Slot 2 is registered with shopName, so this bit refreshes primaryText.
     */
    private boolean flagDirtyFromSecondaryField(android.databinding.ObservableField<java.lang.String> localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Each read mask combines one field bit with the model bit 0x8 and the full-refresh bit 0x10.
     * Example: userName changes and the flags become 0x2. Since 0x1a & 0x2 is nonzero,
     * secondaryText is reset, while 0x19 and 0x1c miss and the other views stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass schedules a further
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name declarations
        int managementVisibilityGet = 0;
        java.lang.String shopNameGet = null;
        java.lang.String userNameGet = null;
        android.databinding.ObservableField<java.lang.String> shopName = null;
        app.merchant.ui.MerchantHeaderModel viewModel = mViewModel;
        android.databinding.ObservableInt managementVisibility = null;
        android.databinding.ObservableField<java.lang.String> userName = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.managementVisibility
                        managementVisibility = viewModel.managementVisibility;
                    }
                    // Re-registering slot 0 tracks the current model's observable and drops any
                    // previous one; with null it just stops listening.
                    updateRegistration(0, managementVisibility);


                    if (managementVisibility != null) {
                        // read viewModel.managementVisibility.get()
                        managementVisibilityGet = managementVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        userName = viewModel.userName;
                    }
                    updateRegistration(1, userName);


                    if (userName != null) {
                        // read viewModel.userName.get()
                        userNameGet = userName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopName
                        shopName = viewModel.shopName;
                    }
                    updateRegistration(2, shopName);


                    if (shopName != null) {
                        // read viewModel.shopName.get()
                        shopNameGet = shopName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, shopNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, userNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // managementVisibility must hold a View visibility constant, since it goes straight to
            // setVisibility.
            this.rippleLayout.setVisibility(managementVisibilityGet);
        }
    }
    @NonNull
    public static MerchantAccountSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MerchantAccountSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding.
        return android.databinding.DataBindingUtil.<MerchantAccountSettingBinding>inflate(inflater, R.layout.activity_merchant_account_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MerchantAccountSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MerchantAccountSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the result.
        return bind(inflater.inflate(R.layout.activity_merchant_account_setting, null, false), bindingComponent);
    }
    @NonNull
    public static MerchantAccountSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag isn't this layout's root tag is refused with a RuntimeException.
     */
    @NonNull
    public static MerchantAccountSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_merchant_account_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantAccountSettingBinding(bindingComponent, view);
    }
}
