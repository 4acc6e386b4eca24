/*
 * Holds a SubjectDetailPresenter and exposes the container view, but pushes nothing into the
 * views: executeBindings only clears the dirty flags. The flag scheme has just two bits, one for a
 * new view model and one for a full rebind, and no observable slots are registered. The view model
 * is kept only to be handed back through getViewModel.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tortevio.R;

import app.viewmodel.SubjectDetailPresenter;

/**
 * Binds activity_know_detail. The presenter has no observables; it adds one view per subject
 * block to container, which is found by id.
 */
public class ActivityKnowDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the container id to bindings index 1, so mapBindings finds this view by id rather
        // than by tag.
        sViewsWithIds.put(R.id.container, 1);
    }
    // views
    public final LinearLayout container;
    private final ScrollView rootLayout;
    // variables
    private SubjectDetailPresenter mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityKnowDetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are 0 observable slots, so onFieldChange never has anything to dispatch.
        // mapBindings looks for 2 views: the root at index 0 and container at index 1.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        // Only the root's binding tag is cleared here. container is located by id.
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings covers it together with
            // the view-model bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1 with all bits set, so a rebind counts as pending until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 23 is the id that setViewModel announces through notifyPropertyChanged. Any other id
            // returns false.
            case 23 :
                setViewModel((SubjectDetailPresenter) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(SubjectDetailPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the view model only marks 0x1 and requests a rebind, which clears the flags
            // without writing to any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public SubjectDetailPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is what ends hasPendingBindings. The 0x3 block that follows reads
            // nothing.
            mDirtyFlags = 0;
        }
        SubjectDetailPresenter viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    public static ActivityKnowDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKnowDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityKnowDetailBinding>inflate(inflater, R.layout.activity_know_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityKnowDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKnowDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // binds it.
        return bind(inflater.inflate(R.layout.activity_know_detail, null, false), bindingComponent);
    }

    public static ActivityKnowDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged "layout/activity_know_detail_0" is accepted; any other view throws.
     */
    public static ActivityKnowDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check runs before the constructor, which casts the root to a ScrollView.
        if (!"layout/activity_know_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKnowDetailBinding(bindingComponent, view);
    }
}
