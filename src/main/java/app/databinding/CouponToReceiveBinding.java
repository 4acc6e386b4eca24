/*
 * Ties a ReceivedCouponViewModel to the receive-coupon screen. Its emptyVisibility and
 * loadingVisibility Integer observables drive the bottom and selected layouts, and its
 * onRetryClick handles the confirm button. The XRecyclerView is exposed as couponList but gets no
 * bound data here. Setters and change callbacks only set bits in mDirtyFlags and request a rebind:
 * 0x1 is emptyVisibility, 0x2 loadingVisibility, 0x4 the view model and 0x8 a full invalidation.
 * executeBindings then takes those bits and updates only the views they concern.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import app.viewmodel.ReceivedCouponViewModel;

/**
 * Binding for the activity_coupon_to_receive layout.
 */
public class CouponToReceiveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Two views are found by id rather than by tag: the receive list in slot 4 and the icon in
        // slot 5. That is why neither has its tag cleared in the constructor.
        viewsWithIds.put(R.id.coupon_receive_list, 4);
        viewsWithIds.put(R.id.icon, 5);
    }

    // Field values
    public final XRecyclerView couponList;
    public final LinearLayout bottomLayout;
    public final TextView confirmButton;
    public final ImageView icon;
    private final RelativeLayout rootLayout;
    public final RelativeLayout selectedLayout;

    // Variables
    private ReceivedCouponViewModel viewModel;

    // Listeners
    private CouponToReceiveBinding.CouponToReceiveClickListener clickListener;

    /**
     * Nonzero means stale views. The initial all-ones value is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CouponToReceiveBinding(DataBindingComponent bindingComponent,
                                  View root) {
        // Two observable slots, matching localFieldId 0 and 1 in onFieldChange and in the
        // updateRegistration calls.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        // couponList is kept as a field for callers only; executeBindings never writes to it.
        this.couponList = (XRecyclerView) bindings[4];
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        this.icon = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedLayout = (RelativeLayout) bindings[2];
        this.selectedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask that executeBindings tests (0xf, 0xc, 0xd, 0xe). So this
            // refreshes the listener and both visibilities, and registers both observables again.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 10 maps to this binding's view model. Any other id returns false.
            case 10 :
                setViewModel((ReceivedCouponViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ReceivedCouponViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 marks the view model as replaced. It is in every mask, so the listener and
            // both visibility values are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public ReceivedCouponViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is emptyVisibility and slot 1 is loadingVisibility, as assigned by
        // updateRegistration in executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisibility(android.databinding.ObservableField<java.lang.Integer> field, int fieldId) {
        // Only fieldId 0, the field's whole-value change, sets bit 0x1 and returns true, which
        // requests a rebind. Other ids are ignored. The loadingVisibility callback below does the
        // same with bit 0x2.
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
    private boolean onChangeViewModelLoadingVisibility(android.databinding.ObservableField<java.lang.Integer> field, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so bits set by a concurrent
            // change are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceivedCouponViewModel viewModel = this.viewModel;
        CouponToReceiveClickListener viewModelCouponToReceiveClickListener = null;
        int viewModelEmptyVisibilityValue;
        int viewModelLoadingVisibilityValue;

        // For example, an emptyVisibility-only change gives dirtyFlags 0x1. It enters here, fails
        // 0xc so the listener stays null and unapplied, passes 0xd so emptyVisibility is read and
        // applied, and fails 0xe so loadingVisibility is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // one listener instance is reused across rebinds
                if (clickListener == null) {
                    clickListener = new CouponToReceiveClickListener();
                }
                // setValue returns the shared listener. With a null view model the else branch
                // keeps null, and the button loses its click handler below.
                viewModelCouponToReceiveClickListener = clickListener.setValue(viewModel);
            } else {
                viewModelCouponToReceiveClickListener = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.emptyVisibility
                ObservableField<Integer> viewModelEmptyVisibility = (viewModel != null) ? viewModel.emptyVisibility : null;
                // Registering on each read keeps slot 0 pointed at the current view model's field.
                // Passing null drops the old registration.
                updateRegistration(0, viewModelEmptyVisibility);
                // read viewModel.emptyVisibility.get()
                viewModelEmptyVisibilityValue = DynamicUtil.safeUnbox((viewModelEmptyVisibility != null) ? viewModelEmptyVisibility.get() : null);
            } else {
                viewModelEmptyVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.loadingVisibility
                ObservableField<Integer> viewModelLoadingVisibility = (viewModel != null) ? viewModel.loadingVisibility : null;
                // As with emptyVisibility, safeUnbox maps a null Integer to 0, which is
                // View.VISIBLE. So with no view model both layouts are shown.
                updateRegistration(1, viewModelLoadingVisibility);
                // read viewModel.loadingVisibility.get()
                viewModelLoadingVisibilityValue = DynamicUtil.safeUnbox((viewModelLoadingVisibility != null) ? viewModelLoadingVisibility.get() : null);
            } else {
                viewModelLoadingVisibilityValue = 0;
            }
        } else {
            // Nothing is dirty, so these defaults are never applied: each set step below is
            // guarded by the same masks.
            viewModelEmptyVisibilityValue = 0;
            viewModelLoadingVisibilityValue = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // bottomLayout follows emptyVisibility, and selectedLayout below follows
            // loadingVisibility.
            this.bottomLayout.setVisibility(viewModelEmptyVisibilityValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Applied only when the view model was replaced or everything was invalidated.
            this.confirmButton.setOnClickListener(viewModelCouponToReceiveClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.selectedLayout.setVisibility(viewModelLoadingVisibilityValue);
        }
    }
    // Listener Stub Implementations
    public static class CouponToReceiveClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that taps are forwarded to. The single instance is retargeted by
         * setValue each time the view model is rebound.
         */
        private ReceivedCouponViewModel value;
        public CouponToReceiveClickListener setValue(ReceivedCouponViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each tap goes to onRetryClick with the clicked view.
            this.value.onRetryClick(arg0);
        }
    }
    // Static Methods
    /**
     * Inflates the layout into {@code root} and binds to it using the default component.
     */
    public static CouponToReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root} and binds to it using the given component.
     */
    public static CouponToReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CouponToReceiveBinding>inflate(layoutInflater, R.layout.activity_coupon_to_receive, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout in {@code layoutInflater} and binds to it.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     */
    public static CouponToReceiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code layoutInflater} and binds to it using a
     * {@link DataBindingComponent}.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The {@link DataBindingComponent} to be used for
     * this binding.
     */
    public static CouponToReceiveBinding inflate(LayoutInflater layoutInflater,
                                                 DataBindingComponent bindingComponent) {
        // Passing a null parent leaves the root without parent layout params; bind then validates
        // its tag.
        return bind(layoutInflater.inflate(R.layout.activity_coupon_to_receive, null, false), bindingComponent);
    }

    /**
     * Binds to an already inflated view using the default component.
     */
    public static CouponToReceiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view.
     *
     * @param view The root view of the activity_coupon_to_receive layout.
     * @param bindingComponent The DataBindingComponent to be used.
     * @return The binding for {@code view}.
     * @throws RuntimeException if the view's tag does not belong to this layout.
     */
    public static CouponToReceiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag also fails this check instead
        // of throwing a NullPointerException.
        if (!"layout/activity_coupon_to_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponToReceiveBinding(bindingComponent, view);
    }
}
