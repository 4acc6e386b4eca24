/*
 * Binds the refund flow list screen, where one view model's observable progressVisibility sets the
 * visibility of a single button. Setting the view model, a change of that observable, or
 * invalidateAll each sets a bit in a mask and requests a rebind. executeBindings then takes and
 * clears the mask, re-registers the listener and writes the visibility. The static inflate and
 * bind methods create instances after checking the root view's tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortevio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.refundmodel.RefundFlowViewModel;

public class RefundFlowListActivityBinding extends ViewDataBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // addLeftMsg and refundFlowList are found by id and placed in slots 2 and 3. Slots 0 and 1
        // are the root and the button, both found by binding tag.
        sViewsWithIds = (SparseIntArray) new SparseIntArray();
        sViewsWithIds.put(R.id.addLeftMsg, 2);
        sViewsWithIds.put(R.id.refundFlowList, 3);
    }

    // views
    public final MaterialRippleLayout addLeftMsg;
    private final RelativeLayout mboundView0;
    private final Button mboundView1;
    // variables
    private RefundFlowViewModel mRefundFlowData;
    public final XRecyclerView refundFlowList;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RefundFlowListActivityBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observable slot, matching the single case in onFieldChange and updateRegistration(0,
        // ...) in executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addLeftMsg = (MaterialRippleLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.refundFlowList = (XRecyclerView) bindings[3];
        this.setRootTag(root);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 49 is the variable id for refundFlowData. Any other id returns false and changes
        // nothing.
        if (49 == variableId) {
            setRefundFlowData((RefundFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets 0x2 and requests a rebind. The button is rewritten only in the
     * next pass.
     */
    public void setRefundFlowData(RefundFlowViewModel RefundFlowData) {
        this.mRefundFlowData = RefundFlowData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public RefundFlowViewModel getRefundFlowData() {
        return mRefundFlowData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onVisibilityChanged((ObservableInt) object, fieldId);
            }
        return false;
    }
    /**
     * Slot 0 is progressVisibility. A whole-value change, fieldId 0, sets 0x1 and returns true so
     * that a rebind follows.
     */
    private boolean onVisibilityChanged(ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundFlowViewModel refundFlowData = mRefundFlowData;
        android.databinding.ObservableInt progressVisibility = null;
        int refundFlowDataProgressVisibilityViewVISIBLEViewGONE = 0;

        // 0x7 covers all three bits, so any dirty bit leads to a re-read of the model. A null
        // model or field leaves the value at 0, View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (refundFlowData != null) {
                    // read refundFlowData.progressVisibility
                    progressVisibility = refundFlowData.progressVisibility;
                }
                // Moves the slot 0 listener to the current progressVisibility, or drops it when
                // that is null, so a replaced model's field no longer marks this binding dirty.
                updateRegistration(0, progressVisibility);


                if (progressVisibility != null) {
                    // read refundFlowData.progressVisibility.get()
                    refundFlowDataProgressVisibilityViewVISIBLEViewGONE = progressVisibility.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int from the observable is passed straight to setVisibility on the button.
            this.mboundView1.setVisibility(refundFlowDataProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    public static RefundFlowListActivityBinding inflate(final LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RefundFlowListActivityBinding inflate(final LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (RefundFlowListActivityBinding)DataBindingUtil.<RefundFlowListActivityBinding>inflate(inflater, R.layout.activity_refund_flow_list, root, attachToRoot, bindingComponent);
    }
    public static RefundFlowListActivityBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RefundFlowListActivityBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_refund_flow_list, null, false), bindingComponent);
    }
    public static RefundFlowListActivityBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RefundFlowListActivityBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout's root; any other view throws. The
        // constructor clears that tag on mboundView0, the root.
        if (!"layout/activity_refund_flow_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefundFlowListActivityBinding(bindingComponent, view);
    }
}
