/*
 * Binds an EmployeeItemViewModel to item_merchant_employee_account. accountName shows the model's
 * name and sends clicks to onItemClick, and accountBadge's visibility follows the model's
 * visibility value. A model change or a field change sets bits in mDirtyFlags under
 * synchronized(this) and requests a rebind. executeBindings then clears the bits, re-registers the
 * named fields and rewrites only the affected views. The click listener is a single reused
 * OnClickListenerImpl that is repointed whenever the model or a full rebind is dirty.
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

import app.merchant.ui.EmployeeItemViewModel;

import com.tortevio.R;

/**
 * Dirty bits: 0x1 name, 0x2 visibility, 0x4 the data variable, 0x8 a full rebind. Each field mask
 * adds 0xc to its own bit, so visibility uses 0xe.
 */
public class MerchantEmployeeAccountItemBinding extends ViewDataBinding {

    /**
     * The layout root; it is cleared of its tag, and no value is ever bound to it.
     */
    private final LinearLayout root;

    private final TextView accountName;

    private final TextView accountBadge;

    private EmployeeItemViewModel data;
    /**
     * Created on the first rebind that has a non-null model, then reused and repointed.
     */
    private OnClickListenerImpl dataClickListener;
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the layout has a binding, so no views need to be looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public MerchantEmployeeAccountItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots, for name and visibility.
        super(bindingComponent, root, 2);
        // Three views: the root, then the two bound TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.root = (LinearLayout) bindings[0];

        this.root.setTag(null);
        this.accountName = (TextView) bindings[1];

        this.accountName.setTag(null);
        this.accountBadge = (TextView) bindings[2];

        this.accountBadge.setTag(null);
        setRootTag(root);
        // Bit 0x8 matches every mask, so the first pass sets the name, the listener and the badge.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 14, the same id that setData notifies, is handled.
            case 14:
                setData((EmployeeItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(EmployeeItemViewModel data) {
        this.data = data;
        synchronized (this) {
            // 0x4 is inside masks 0xd, 0xc and 0xe, so a new model refreshes every view.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public EmployeeItemViewModel getData() {
        return data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is data.name and slot 1 is data.visibility, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> oldValue, int fieldId) {
        // Only fieldId 0, sent when the value is set, marks the field; returning true triggers a
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableInt oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together, so changes made during the pass start a new one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dataName = null;
        int dataVisibility = 0;
        EmployeeItemViewModel data = this.data;
        View.OnClickListener dataClick = null;

        // Example: if only visibility changed, dirty is 0x2. 0x2 matches 0xe but neither 0xd nor
        // 0xc, so only the badge's visibility is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> name = null;

                if (data != null) {
                    // read data.name
                    name = data.name;
                }
                updateRegistration(0, name);
                if (name != null) {
                    dataName = name.get();
                }
            }
            // A null model skips this block, so dataClick stays null and the name loses its
            // listener below.
            if ((dirtyFlags & 0xcL) != 0 && data != null) {
                OnClickListenerImpl listener;
                if (this.dataClickListener == null) {
                    listener = new OnClickListenerImpl();
                    this.dataClickListener = listener;
                } else {
                    listener = this.dataClickListener;
                }
                // read data::onItemClick
                dataClick = listener.setModel(data);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableInt visibility = null;

                if (data != null) {
                    // read data.visibility
                    visibility = data.visibility;
                }
                // Moves the listener to this model's visibility field, and drops it when the field
                // is null.
                updateRegistration(1, visibility);
                if (visibility != null) {
                    // With data or visibility null, dataVisibility stays 0, which is View.VISIBLE,
                    // so the badge shows.
                    dataVisibility = visibility.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.accountName, dataName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Set after the text; each of the three writes depends only on its own mask.
            this.accountName.setOnClickListener((View.OnClickListener) dataClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value is used directly as a visibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.accountBadge.setVisibility(dataVisibility);
        }
    }

    public static MerchantEmployeeAccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantEmployeeAccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil from the layout id, with root as the source
        // of layout params and as the parent only when attachToRoot is true.
        return (MerchantEmployeeAccountItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_merchant_employee_account, root, attachToRoot, bindingComponent);
    }

    public static MerchantEmployeeAccountItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantEmployeeAccountItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        final View view = inflater.inflate(R.layout.item_merchant_employee_account, null, false);
        return bind(view, bindingComponent);
    }

    public static MerchantEmployeeAccountItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantEmployeeAccountItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/item_merchant_employee_account_0". The constructor
        // clears that tag, so a second bind on the same view throws.
        if (!"layout/item_merchant_employee_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantEmployeeAccountItemBinding(bindingComponent, view);
    }
    /**
     * The same forwarder pattern as in the other item bindings: setModel returns null for a null
     * model, so only an instance that holds a model is ever attached to a view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EmployeeItemViewModel model;

        public OnClickListenerImpl setModel(EmployeeItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            model.onItemClick(arg0);
        }
    }
}
