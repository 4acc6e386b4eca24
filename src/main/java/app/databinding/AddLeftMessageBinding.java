/*
 * Binds the add-message layout to a RefundViewModel. Four observable fields drive the send
 * button's enabled state and background, the photo view's visibility and the message text, and
 * edits in the text box flow back into remarkText. Each change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads the bits, re-reads only the affected view-model
 * values and pushes them to the views. Observables are registered under local field ids 0 to 3,
 * and onFieldChange maps each id back to its dirty bit.
 */
package app.databinding;

import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.merchant.ui.RefundViewModel;

import com.tortevio.R;

public class AddLeftMessageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the photo select area's view id to binding index 4, so mapBindings finds it by id
        // rather than by a binding tag; indexes 0 to 3 come from tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_select_area, 4);
    }

    public final LinearLayout photoSelectArea;
    private final LinearLayout rootLayout;
    private final android.widget.EditText messageInput;
    private final android.widget.ImageView photoView;
    private final Button sendButton;
    /**
     * May be null; every read in executeBindings and in the change listener checks for that and
     * falls back to false, 0 or null.
     */
    private RefundViewModel viewModel;
    /**
     * Two-way path for the message text: after an edit, copies the EditText's current text into
     * viewModel.remarkText, and skips the write when either the view model or that field is null.
     * The set fires remarkText's change callback, which marks bit 0x8 dirty.
     */
    private android.databinding.InverseBindingListener changeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remarkText.get()
            java.lang.String textString = android.databinding.adapters.TextViewBindingAdapter.getTextString(messageInput);
            // viewModel
            RefundViewModel viewModel = AddLeftMessageBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.remarkText
                android.databinding.ObservableField<java.lang.String> remarkText = viewModel.remarkText;
                // viewModel.remarkText != null
                boolean viewModelRemarkTextJavaLangObjectNull = (remarkText) != (null);
                if (viewModelRemarkTextJavaLangObjectNull) {
                    remarkText.set(textString);
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 canSubmit, 0x2 addButtonVisibility, 0x4 submitButtonColor, 0x8
     * remarkText, 0x10 the viewModel variable and 0x20 a full invalidation. Starting at -1 sets
     * every bit, and all reads and writes happen under the instance lock.
     */
    private long mDirtyFlags = -1;

    public AddLeftMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable fields this binding registers (ids 0 to 3), and 5 the
        // number of views mapped.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Binding tags are cleared once each view is mapped; the photo select area is found by id,
        // so it has no tag to clear.
        this.rootLayout.setTag(null);
        this.messageInput = (android.widget.EditText) bindings[1];
        this.messageInput.setTag(null);
        this.photoView = (android.widget.ImageView) bindings[2];
        this.photoView.setTag(null);
        this.sendButton = (Button) bindings[3];
        this.sendButton.setTag(null);
        this.photoSelectArea = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; 0x20 is inside every mask in
            // executeBindings, so every view is rebound.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any change and the executeBindings pass that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids leave the state untouched and return false.
        boolean variableSet = true;
        switch (variableId) {
            // binding id of the viewModel variable
            case 59:
                setViewModel((RefundViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RefundViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings, so swapping the view model
            // re-reads all four observables and reinstalls the text watcher; a null view model
            // resets the views to the defaults.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.canSubmit
        android.databinding.ObservableBoolean viewModelCanSubmit = null;
        // viewModel.canSubmit.get()
        boolean viewModelCanSubmitGet = false;
        // viewModel.addButtonVisibility.get()
        int viewModelAddButtonVisibilityJavaLangObjectGet = 0;
        // viewModel.submitButtonColor
        android.databinding.ObservableInt viewModelSubmitButtonColor = null;
        // viewModel.submitButtonColor.get()
        int viewModelSubmitButtonColorJavaLangObjectGet = 0;
        // viewModel
        RefundViewModel viewModel = this.viewModel;
        // viewModel.remarkWatcher
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelRemarkWatcher = null;
        // viewModel.remarkText
        android.databinding.ObservableField<java.lang.String> viewModelRemarkText = null;
        // viewModel.remarkText.get()
        java.lang.String viewModelRemarkTextJavaLangObjectGet = null;
        // viewModel.addButtonVisibility
        android.databinding.ObservableInt viewModelAddButtonVisibility = null;

        // 0x3f covers all six bits. Each block below runs only when its own bit, 0x10 or 0x20 is
        // set. Example: a canSubmit change sets 0x1, so only the 0x31 block runs and only the send
        // button's enabled state is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel != null ? viewModel.canSubmit : null;
                    // updateRegistration moves the listener on local field 0 to the current
                    // canSubmit observable, so later changes come back through onFieldChange with
                    // id 0; a missing value leaves the button disabled.
                    updateRegistration(0, viewModelCanSubmit);


                    // read viewModel.canSubmit.get()
                    viewModelCanSubmitGet = viewModelCanSubmit != null ? viewModelCanSubmit.get() : false;
            }
            // The watcher is a plain field rather than an observable, so it is re-read only when
            // the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                    // read viewModel.remarkWatcher
                    viewModelRemarkWatcher = viewModel != null ? viewModel.remarkWatcher : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel.addButtonVisibility
                    viewModelAddButtonVisibility = viewModel != null ? viewModel.addButtonVisibility : null;
                    // Local field 1; a missing observable yields 0, which as a visibility value is
                    // View.VISIBLE.
                    updateRegistration(1, viewModelAddButtonVisibility);


                    // read viewModel.addButtonVisibility.get()
                    viewModelAddButtonVisibilityJavaLangObjectGet = viewModelAddButtonVisibility != null ? viewModelAddButtonVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel.submitButtonColor
                    viewModelSubmitButtonColor = viewModel != null ? viewModel.submitButtonColor : null;
                    // Local field 2; a missing color yields 0, which becomes a transparent
                    // ColorDrawable on the send button.
                    updateRegistration(2, viewModelSubmitButtonColor);


                    // read viewModel.submitButtonColor.get()
                    viewModelSubmitButtonColorJavaLangObjectGet = viewModelSubmitButtonColor != null ? viewModelSubmitButtonColor.get() : 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read viewModel.remarkText
                    viewModelRemarkText = viewModel != null ? viewModel.remarkText : null;
                    updateRegistration(3, viewModelRemarkText);


                    // read viewModel.remarkText.get()
                    viewModelRemarkTextJavaLangObjectGet = viewModelRemarkText != null ? viewModelRemarkText.get() : null;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, viewModelRemarkTextJavaLangObjectGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Installs remarkWatcher as the after-text-changed callback and changeListener as the
            // inverse listener, so each edit reaches the view model's watcher and also updates
            // remarkText.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelRemarkWatcher, changeListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.photoView.setVisibility(viewModelAddButtonVisibilityJavaLangObjectGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapter.setBackground(this.sendButton, Converters.convertColorToDrawable(viewModelSubmitButtonColorJavaLangObjectGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.sendButton.setEnabled(viewModelCanSubmitGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id matches the updateRegistration slot used in executeBindings; returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelCanSubmit((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelAddButtonVisibility((android.databinding.ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSubmitButtonColor((android.databinding.ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeViewModelRemarkText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelCanSubmit(android.databinding.ObservableBoolean ViewModelCanSubmit, int fieldId) {
        // Only field id 0, the change of the observable's whole value, marks bit 0x1; any other id
        // returns false and requests no rebind.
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

    private boolean onChangeViewModelAddButtonVisibility(android.databinding.ObservableInt ViewModelAddButtonVisibility, int fieldId) {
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

    private boolean onChangeViewModelSubmitButtonColor(android.databinding.ObservableInt ViewModelSubmitButtonColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRemarkText(android.databinding.ObservableField<java.lang.String> ViewModelRemarkText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public RefundViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Overloads without a component use the default DataBindingComponent. Overloads that take a
     * root inflate through DataBindingUtil, and those without a root inflate a detached view and
     * then go through bind.
     */
    public static AddLeftMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddLeftMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddLeftMessageBinding>inflate(inflater, R.layout.activity_add_left_message, root, attachToRoot, bindingComponent);
    }
    public static AddLeftMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddLeftMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_left_message, null, false), bindingComponent);
    }
    public static AddLeftMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddLeftMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with a null
        // tag, is rejected with a RuntimeException before construction.
        if (!"layout/activity_add_left_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddLeftMessageBinding(bindingComponent, view);
    }
}
