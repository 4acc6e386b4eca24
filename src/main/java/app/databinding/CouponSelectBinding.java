/*
 * Connects a CouponSelectViewModel2 to the coupon selection screen. The view model's coupon list
 * goes to the RecyclerView through its static bindCoupons method. Two Integer observables set the
 * visibility of the bottom and selected layouts, and onRetryClick handles taps on the confirm
 * button. Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose mask overlaps them. Observables are registered again each time they are read, so replacing
 * the view model moves the change listeners to the new object's fields.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevio.R;
import com.tortevio.eden.common.dto.CouponDTO;
import app.viewmodel.CouponSelectViewModel2;

import java.util.List;

/**
 * Binds a CouponSelectViewModel2 to the activity_coupon_select layout. Bits of mDirtyFlags: 0x1
 * coupons, 0x2 noCouponVisibility, 0x4 loadingVisibility, 0x8 the view model itself, 0x10 a full
 * invalidation.
 */
public class CouponSelectBinding extends ViewDataBinding {
	
    /**
     * There are no included layouts. viewsWithIds puts the icon, found by its resource id, in slot
     * 5 of the array that mapBindings returns; the other slots are found through their binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 5);
    }
    public final RecyclerView couponList;
    public final LinearLayout bottomLayout;
    public final TextView confirmButton;
    public final ImageView icon;
    private final RelativeLayout rootLayout;
    public final RelativeLayout selectedLayout;
    // variables
    private CouponSelectViewModel2 viewModel;
    // listeners
    private CouponSelectClickListener clickListener;
    /**
     * Starts as all ones, so a pending rebind is reported before the constructor's invalidateAll
     * narrows it to 0x10. Any nonzero value means at least one view is stale.
     */
    private long mDirtyFlags = -1L;

    public CouponSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots this binding watches. It matches local field ids
        // 0 to 2 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // Six views are mapped. The setTag(null) calls below clear the binding tags used to find
        // them; icon was found by id, so it has no tag to clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.couponList = (RecyclerView) bindings[1];
        this.couponList.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.confirmButton = (TextView) bindings[4];
        this.confirmButton.setTag(null);
        this.icon = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedLayout = (RelativeLayout) bindings[3];
        this.selectedLayout.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then queues the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here: 0x10 appears in every mask that executeBindings tests
                // (0x1f, 0x18, 0x19, 0x1a, 0x1c), so every view is refreshed and every observable
                // is registered again.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 12 is handled. Any other id returns false, so a caller can tell
            // that the variable does not belong to this layout.
            case 12 :
                setViewModel((CouponSelectViewModel2) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(CouponSelectViewModel2 viewModel) {
        // The field is stored before the flag is set, and executeBindings reads it later, so the
        // last view model set before the rebind runs is the one that gets bound.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public CouponSelectViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes. localFieldId is the slot given to
        // updateRegistration: 0 is coupons, 1 is noCouponVisibility, 2 is loadingVisibility.
        // Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCoupons((android.databinding.ObservableField<java.util.List<CouponDTO>>) object, fieldId);
            case 1 :
                return onChangeNoCouponVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLoadingVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupons(android.databinding.ObservableField<java.util.List<CouponDTO>> field, int fieldId) {
        // Only fieldId 0, which is the field's whole-value change, sets the bit and returns true.
        // Any other id is ignored without a rebind. The two callbacks below follow the same rule
        // with bits 0x2 and 0x4.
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
    private boolean onChangeNoCouponVisibility(android.databinding.ObservableField<java.lang.Integer> field, int fieldId) {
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
    private boolean onChangeLoadingVisibility(android.databinding.ObservableField<java.lang.Integer> field, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponSelectViewModel2 viewModel = this.viewModel;
        int viewModelNoCouponVisibilityValue;
        CouponSelectClickListener viewModelClickListener;
        List<CouponDTO> viewModelCouponsGet;
        int viewModelLoadingVisibilityValue;

        // 0x1f is the union of all five bits. When none of them is set, nothing is read and no
        // view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The listener depends only on the view model, so it is refreshed on 0x8 or 0x10 and
            // never on a field change. For example, with dirtyFlags 0x4 the local is null here,
            // but the setOnClickListener step is also skipped (0x4 & 0x18 is 0), so the button
            // keeps its old listener.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // one listener instance is reused across rebinds
                if (clickListener == null) {
                    clickListener = new CouponSelectClickListener();
                }
                // setValue returns the shared listener for a non-null view model. A null view
                // model takes the else branch, which clears the button's listener.
                viewModelClickListener = clickListener.setValue(viewModel);
            } else {
                viewModelClickListener = null;
            }
            // 0x19 is the coupons bit plus the view-model and full-invalidation bits.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.coupons
                ObservableField<List<CouponDTO>> viewModelCoupons = (viewModel != null) ? viewModel.coupons : null;
                // Registering slot 0 against the current field moves the change listener off any
                // earlier view model's field. Passing null just removes the listener.
                updateRegistration(0, viewModelCoupons);
                // read viewModel.coupons.get()
                viewModelCouponsGet = (viewModelCoupons != null) ? viewModelCoupons.get() : null;
            } else {
                viewModelCouponsGet = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.noCouponVisibility
                ObservableField<Integer> viewModelNoCouponVisibility = (viewModel != null) ? viewModel.noCouponVisibility : null;
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. So a missing view
                // model or value shows the bottom layout; loadingVisibility below is handled the
                // same way for selectedLayout.
                updateRegistration(1, viewModelNoCouponVisibility);
                // read viewModel.noCouponVisibility.get()
                viewModelNoCouponVisibilityValue = DynamicUtil.safeUnbox((viewModelNoCouponVisibility != null) ? viewModelNoCouponVisibility.get() : null);
            } else {
                viewModelNoCouponVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.loadingVisibility
                ObservableField<Integer> viewModelLoadingVisibility = (viewModel != null) ? viewModel.loadingVisibility : null;
                updateRegistration(2, viewModelLoadingVisibility);
                // read viewModel.loadingVisibility.get()
                viewModelLoadingVisibilityValue = DynamicUtil.safeUnbox((viewModelLoadingVisibility != null) ? viewModelLoadingVisibility.get() : null);
            } else {
                viewModelLoadingVisibilityValue = 0;
            }
        } else {
            // Nothing is dirty, so these defaults are never used: every apply step below is
            // guarded by the same masks and is skipped.
            viewModelLoadingVisibilityValue = 0;
            viewModelClickListener = null;
            viewModelNoCouponVisibilityValue = 0;
            viewModelCouponsGet = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // bindCoupons may receive null when the view model or its coupons field is null.
            CouponSelectViewModel2.bindCoupons(this.couponList, viewModelCouponsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.bottomLayout.setVisibility(viewModelNoCouponVisibilityValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener removes the click handler, so the button does nothing until a view
            // model is set.
            this.confirmButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.selectedLayout.setVisibility(viewModelLoadingVisibilityValue);
        }
    }
    // Listener Stub Implementations
    public static class CouponSelectClickListener implements android.view.View.OnClickListener{
        /**
         * One instance is kept in clickListener and retargeted by setValue on each rebind rather
         * than created again.
         */
        private CouponSelectViewModel2 value;
        public CouponSelectClickListener setValue(CouponSelectViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each tap is forwarded to the view model's onRetryClick along with the clicked view.
            this.value.onRetryClick(arg0); 
        }
    }
    public static CouponSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CouponSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The given parent supplies the layout params for the root, and attachToRoot decides
        // whether the inflated view is also added to that parent.
        return android.databinding.DataBindingUtil.<CouponSelectBinding>inflate(inflater, R.layout.activity_coupon_select, root, attachToRoot, bindingComponent);
    }
    public static CouponSelectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CouponSelectBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root without parent layout params; bind then checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_coupon_select, null, false), bindingComponent);
    }
    public static CouponSelectBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CouponSelectBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of activity_coupon_select. A view from any other layout, or
        // one with a null tag, fails with a RuntimeException before any view is cast.
        if (!"layout/activity_coupon_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponSelectBinding(bindingComponent, view);
    }
}
