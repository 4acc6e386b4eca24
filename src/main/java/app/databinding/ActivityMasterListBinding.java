/*
 * Binds the activity_master_list layout's root and its list view through the data binding base
 * class while keeping a MasterListPresenter reference. No view reads from the presenter:
 * setViewModel only stores it, and executeBindings only takes and clears the dirty flags. The
 * binding thus gives typed access to masterList, and the presenter is read back through
 * getViewModel.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;

import app.viewmodel.MasterListPresenter;

public class ActivityMasterListBinding extends ViewDataBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // masterList is found by id and stored in slot 1; the root takes slot 0.
        sViewsWithIds.put(R.id.masterList, 1);
    }

    public final com.jcodecraeer.xrecyclerview.XRecyclerView masterList;
    private final android.widget.RelativeLayout root;
    // variables
    private MasterListPresenter viewModel;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public ActivityMasterListBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The bindings array has two slots: the root and masterList.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.masterList = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[1];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the only flag this class uses, and it is cleared by the next
                // executeBindings.
                mDirtyFlags = 0x2L;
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
            // variable id of viewModel
            case 28 :
                // Only id 28 is recognised; any other id returns false and leaves the presenter as
                // it was.
                setViewModel((MasterListPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Storing the presenter marks nothing dirty and requests no rebind, because no view depends on
     * it.
     */
    public void setViewModel(MasterListPresenter viewModel) {
        this.viewModel = viewModel;
    }
    public MasterListPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; nothing else is bound, so this pass only
        // ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMasterListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMasterListBinding>inflate(inflater, com.tortevio.R.layout.activity_master_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityMasterListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(com.tortevio.R.layout.activity_master_list, null, false), bindingComponent);
    }
    public static ActivityMasterListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root without this layout's tag with a RuntimeException before the constructor
        // casts any views.
        if (!"layout/activity_master_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMasterListBinding(bindingComponent, view);
    }
}
