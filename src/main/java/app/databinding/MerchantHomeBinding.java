/*
 * Binds the activity_merchant_home layout to a MerchantInfoModel: two text views show its userName
 * and shopName, and three ripple containers take their visibility from its three permission ints.
 * Each observable field of the model is registered under a local id from 0 to 4. A change to one
 * reaches onFieldChange, which sets that field's bit in dirtyFlags, while setViewModel and
 * invalidateAll set the higher bits. requestRebind then leads the framework to call
 * executeBindings, which takes and clears the flags, re-reads and re-registers only the fields
 * whose bit or a higher bit is set, and pushes those values to the views. Every inflate and bind
 * factory ends in the constructor, which starts with a full pass.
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
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortevio.R;

import app.merchant.ui.MerchantInfoModel;

public class MerchantHomeBinding extends ViewDataBinding {
    /**
     * Read once per pass by executeBindings. A model swapped while a pass is running is picked up
     * on the next pass through the 0x20 bit.
     */
    private MerchantInfoModel viewModel;
    // One bit per observed field (0x1-0x10), 0x20 for the view model, 0x40 for invalidateAll
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x40 is in every mask executeBindings tests, so the
            // next pass refreshes every field and view and the field bits would add nothing.
            dirtyFlags = 0x40L;
        }
        // The flag is written first, under the same lock the pass uses to take the flags, so the
        // scheduled pass cannot miss it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including the starting -1L before the
            // constructor's invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 32 is accepted; that case runs to the end of the switch and leaves
        // variableSet true. Any other id returns false and changes nothing.
        boolean variableSet = true;
            switch(variableId) {
                default:
                    variableSet = false;
                    break;
                case 32:
                    setViewModel((MerchantInfoModel) variable);
        }
        return variableSet;
    }

    /**
     * Sets 0x20, which is in all five field masks, so the next pass re-reads and re-registers
     * every field of the new model. A null model unregisters all fields and leaves the texts null
     * and all three ripples at visibility 0, which is View.VISIBLE.
     */
    public void setViewModel(MerchantInfoModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells property-change callbacks on this binding that variable 32 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public MerchantInfoModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0
        // permissionOneVisibility, 1 userName, 2 shopName, 3 permissionTwoVisibility, 4
        // permissionThreeVisibility. Each handler sets the bit for its id, whatever its name.
        // Returning true makes the framework schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onOrderChanged((ObservableInt) object, fieldId);
            case 4 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt CountModel, int fieldId) {
        // Only fieldId 0, which a set() on these observables reports, sets bit 0x1 and returns
        // true. The four handlers below repeat this for bits 0x2 to 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> NameModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableField<String> PhoneModel, int fieldId) {
        // Local id 2 is viewModel.shopName, so bit 0x4 refreshes phoneText.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOrderChanged(ObservableInt OrderModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt VisibilityModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int permissionThreeVisibilityModelGet = 0;
        // Snapshot and clear under the lock. A change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being wiped when this one ends.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int permissionTwoVisibilityModelGet = 0;
        String viewTextNameView = null;
        ObservableInt PermissionOneVisibilityModel = null;
        // Copied once so every field read in this pass comes from the same model.
        MerchantInfoModel viewModel = this.viewModel;
        String shopNameModelGet = null;
        ObservableField<String> ShopNameModel = null;
        ObservableInt PermissionThreeVisibilityModel = null;
        ObservableInt PermissionTwoVisibilityModel = null;
        int permissionOneVisibilityModelGet = 0;
        ObservableField<String> NameModel = null;

        // 0x7f covers every bit, so a pass with no bits set reads nothing.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 = 0x40 (invalidateAll) | 0x20 (new model) | 0x01 (this field). For example,
                // setViewModel alone (0x20) runs all five blocks, while shopName firing alone
                // (0x4) runs only the 0x64 block.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            PermissionOneVisibilityModel = viewModel.permissionOneVisibility;
                        }
                        // Moves the listener for id 0 onto the current observable. Passing null
                        // unregisters it, so a replaced model stops driving this binding.
                        updateRegistration(0, PermissionOneVisibilityModel);

                        // A null observable leaves the value at 0, which setVisibility treats as
                        // View.VISIBLE.
                        if (PermissionOneVisibilityModel != null) {
                            permissionOneVisibilityModelGet = PermissionOneVisibilityModel.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            NameModel = viewModel.userName;
                        }
                        updateRegistration(1, NameModel);

                        if (NameModel != null) {
                            viewTextNameView = NameModel.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            ShopNameModel = viewModel.shopName;
                        }
                        updateRegistration(2, ShopNameModel);

                        if (ShopNameModel != null) {
                            shopNameModelGet = ShopNameModel.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            PermissionTwoVisibilityModel = viewModel.permissionTwoVisibility;
                        }
                        updateRegistration(3, PermissionTwoVisibilityModel);

                        if (PermissionTwoVisibilityModel != null) {
                            permissionTwoVisibilityModelGet = PermissionTwoVisibilityModel.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            PermissionThreeVisibilityModel = viewModel.permissionThreeVisibility;
                        }
                        updateRegistration(4, PermissionThreeVisibilityModel);

                        if (PermissionThreeVisibilityModel != null) {
                            permissionThreeVisibilityModelGet = PermissionThreeVisibilityModel.get();
                        }
                }
        }
        // This uses the same mask as the read step. The view is written only when the value was
        // just recomputed; otherwise the local would still hold its null default.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewTextNameView);
        }
        // phoneText is fed from shopName.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, shopNameModelGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // permissionTwoVisibility goes straight to setVisibility, so it must hold VISIBLE, INVISIBLE
            // or GONE. The same holds for permissionOneVisibility and permissionThreeVisibility below.
            this.orderRipple.setVisibility(permissionTwoVisibilityModelGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.accountRipple.setVisibility(permissionOneVisibilityModelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.logoutRipple.setVisibility(permissionThreeVisibilityModelGet);
        }
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 6 to 8 carry no binding expressions. mapBindings finds them by id and stores each
        // in the slot given here, which the constructor then reads.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.manager_order, 6);
                sViewsWithIds.put(R.id.verifyCode, 7);
                sViewsWithIds.put(R.id.account_manager, 8);
    }
    // views
    public final TextView accountLabel;
    public final TextView managerOrderText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView verifyCodeText;
    private final LinearLayout rootLayout;
    private final MaterialRippleLayout accountRipple;
    private final MaterialRippleLayout logoutRipple;
    private final MaterialRippleLayout orderRipple;

    public MerchantHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the count of local observable ids (0 to 4) used by updateRegistration and
        // onFieldChange, so it has to grow with them.
        super(bindingComponent, root, 5);
        // Walks the view tree once into 9 slots: 0 to 5 hold views tagged for binding in the
        // layout, and 6 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.accountLabel = (TextView) bindings[8];
        this.nameText = (TextView) bindings[2];
        // Clears the binding marker tag once mapBindings has matched the view.
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[1];
        this.phoneText.setTag(null);
        this.managerOrderText = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderRipple = (MaterialRippleLayout) bindings[3];
        this.orderRipple.setTag(null);
        this.accountRipple = (MaterialRippleLayout) bindings[4];
        this.accountRipple.setTag(null);
        this.logoutRipple = (MaterialRippleLayout) bindings[5];
        this.logoutRipple.setTag(null);
        this.verifyCodeText = (TextView) bindings[7];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the starting -1L with 0x40 and schedules the first full pass.
        invalidateAll();
    }

    public static MerchantHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class for the layout id; the cast holds only while
        // that layout maps to this class.
        return (MerchantHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_merchant_home, root, attachToRoot, bindingComponent);
    }

    public static MerchantHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_merchant_home, null, false), bindingComponent);
    }

    public static MerchantHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag. Any other view, or one with no tag, fails here
        // before the constructor's casts run.
        if (!"layout/activity_merchant_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantHomeBinding(bindingComponent, view);
    }

}
