/*
 * Keeps the two text views of the logistics-info layout in step with a LogisticsPresenter's name
 * and logisticsId observable strings. Changes arrive through setViewModel or through onFieldChange
 * callbacks from the observables. Each one ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and rewrites only the text views whose bits
 * are set. Instances come from the static inflate and bind methods, which require the root view to
 * carry this layout's tag.
 */
package app.databinding;

import android.view.View;

import com.tortevio.R;

import app.viewmodel.LogisticsPresenter;

public class LogisticsInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by resource id rather than by binding tag. logisticsList lands at
     * index 3 of the bindings array, after the root and the two text views at 0 to 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logisticsList, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView logisticsIdText;
    public final com.jcodecraeer.xrecyclerview.XRecyclerView logisticsList;
    // variables
    private LogisticsPresenter mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LogisticsInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 reserves observable slots 0 and 1, which executeBindings fills through
        // updateRegistration with name and logisticsId.
        super(bindingComponent, root, 2);
        // Collects 4 views: the tagged root and text views at indices 0 to 2, and logisticsList at
        // 3 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.logisticsList = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tagged views have their tag reset to null once mapped; logisticsList, located by id,
        // keeps whatever tag it has.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.logisticsIdText = (android.widget.TextView) bindings[2];
        this.logisticsIdText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so both texts are filled from the presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing replaces any pending bits with 0x8, which both masks
                // in executeBindings include, so both texts are recomputed.
                mDirtyFlags = 0x8L;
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
        switch (variableId) {
                // Only variable id 58 is accepted and routed to setViewModel; any other id returns
                // false and changes nothing.
                case 58 :
                    setViewModel((LogisticsPresenter) variable);
                    break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LogisticsPresenter ViewModel) {
        // The reference is stored outside the lock. Bit 0x4 then makes both sections reread from
        // the new presenter and move their observable registrations to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public LogisticsPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelNameObservableField, int fieldId) {
        // Only field id 0 marks the name dirty; any other id returns false and leaves the flags as
        // they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true after setting bit 0x1 tells the base class that a rebind is needed; that
        // rebind touches only nameText.
        return true;
    }
    private boolean onChangeViewModelNumber(android.databinding.ObservableField<java.lang.String> ViewModelNumberObservableField, int fieldId) {
        // Same rule as for the name, but the bit set is 0x2, which drives logisticsIdText.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a change arriving while the
            // views are written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLogisticsIdGet = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        LogisticsPresenter viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelLogisticsId = null;

        // 0xf covers all four bits. For example, a name change alone leaves 0x1, which passes 0xd
        // but not 0xe, so only nameText is recomputed and set.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        // Attaches a listener to the current name observable in slot 0, replacing
                        // any earlier one; with no presenter the null argument drops the
                        // registration.
                        updateRegistration(0, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.logisticsId
                            viewModelLogisticsId = viewModel.logisticsId;
                        }
                        // Slot 1 follows logisticsId, and its callbacks arrive as localFieldId 1
                        // in onFieldChange.
                        updateRegistration(1, viewModelLogisticsId);


                        if (viewModelLogisticsId != null) {
                            // read viewModel.logisticsId.get()
                            viewModelLogisticsIdGet = viewModelLogisticsId.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null presenter or null observable leaves viewModelNameGet null, which blanks the
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsIdText, viewModelLogisticsIdGet);
        }
    }
	public static LogisticsInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

	public static LogisticsInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<LogisticsInfoBinding>inflate(inflater, R.layout.activity_view_logistics_info, root, attachToRoot, bindingComponent);
    }

	public static LogisticsInfoBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static LogisticsInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent and then goes through bind, so the tag check still applies.
		return bind(inflater.inflate(R.layout.activity_view_logistics_info, null, false), bindingComponent);
    }

	public static LogisticsInfoBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

	public static LogisticsInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		 // Throws unless the root's tag equals this layout's tag string, which rejects views
		 // inflated from any other layout.
		 if(!"layout/activity_view_logistics_info_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
			return new LogisticsInfoBinding(bindingComponent, view);
	}
}
