/*
 * Binds a TextViewModel's single observable text to the TextView inside a row layout. setViewModel
 * or a change to that observable sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * then re-reads the text, re-registers it in slot 0 and writes it to the TextView. The bits are
 * 0x1 text, 0x2 the model and 0x4 full invalidation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;
import app.viewmodel.TextViewModel;

public class ItemTagBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    private TextViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ItemTagBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which holds viewModel.text.
        super(bindingComponent, root, 1);

        // Array layout: 0 rootLayout, 1 titleView; both views are private and not reachable by
        // callers.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x7 mask, so the first pass writes the text, null when no model
            // is set.
            mDirtyFlags = 4L;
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
        switch(variableId) {
        // 6 matches the id setViewModel passes to notifyPropertyChanged; other ids return false.
        case 6:
            setViewModel((TextViewModel) variable);
        return true;
        }
        return false;
    }

    public void setViewModel(TextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings re-read text from the new model and move the slot 0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public TextViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so any other localFieldId returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> TitleObservableField, int fieldId) {
        // Only fieldId 0, the observable's whole-value change, sets 0x1; other ids are ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a change that lands during the write is kept for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        TextViewModel viewModel = mViewModel;

        // With a single bound property, any of the three bits means the text must be re-read, so
        // the read and the write below share mask 0x7.
        if ((dirtyFlags & 0x7L) != 0) {


                    // read viewModel.text
                    viewModelText = viewModel != null ? viewModel.text : null;

                    // Replaces what slot 0 watched, so a new model's text drives later updates and
                    // the old model's text no longer does.
                    updateRegistration(0, viewModelText);
            if (viewModelText != null) {
                // read viewModel.text.get()
                viewModelTextGet = viewModelText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no model or no text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTextGet);
        }
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for R.layout.item_tag.
        return (ItemTagBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_tag, root, attachToRoot, bindingComponent);
    }

    public static ItemTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.item_tag, null, false), bindingComponent);
    }

    public static ItemTagBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTagBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_tag_0" is accepted; anything else throws before a
        // binding is built.
        if (!"layout/item_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTagBinding(bindingComponent, view);
    }
}
