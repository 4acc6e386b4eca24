/*
 * Binds an account edit form to an EmployeeAccountEditModel: three EditTexts, two CheckBoxes and a
 * Button are filled from the model's observable fields, and text typed into the EditTexts is
 * written back into those fields. setViewModel, the observable callbacks and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and touches just the views whose bits are set. The three InverseBindingListener fields are the
 * return path: executeBindings attaches them as text watchers, and they fire on edits. The static
 * inflate and bind methods are the entry points, and bind refuses a view whose tag doesn't match
 * this layout.
 */
package app.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tortevio.R;

public class MerchantAccountDmlBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has nothing to bind from nested layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each view kept here is found through its binding tag rather than through a
     * resource id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Writes the current text of nameInput back into viewModel.accountName; each step checks for
     * null, so with no model or no accountName field the edit is dropped and nothing throws.
     */
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accountName.get()
            String accountNameGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel.accountName != null
            boolean viewModelAccountNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.accountName
            android.databinding.ObservableField<java.lang.String> viewModelAccountName = null;
            // viewModel
            app.merchant.ui.EmployeeAccountEditModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccountName = viewModel.accountName;

                viewModelAccountNameJavaLangObjectNull = (viewModelAccountName) != (null);
                if (viewModelAccountNameJavaLangObjectNull) {




                    viewModelAccountName.set(((java.lang.String) (accountNameGet)));
                }
            }
        }
    };
    /**
     * Same write-back as nameChangeListener, but it reads phoneInput and stores the text into
     * viewModel.accountPassword.
     */
    private InverseBindingListener bankChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accountPassword.get()
            String accountPasswordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.accountPassword != null
            boolean viewModelAccountPasswordJavaLangObjectNull = false;
            // viewModel.accountPassword
            android.databinding.ObservableField<java.lang.String> viewModelAccountPassword = null;
            // viewModel
            app.merchant.ui.EmployeeAccountEditModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccountPassword = viewModel.accountPassword;

                viewModelAccountPasswordJavaLangObjectNull = (viewModelAccountPassword) != (null);
                if (viewModelAccountPasswordJavaLangObjectNull) {




                    viewModelAccountPassword.set(((java.lang.String) (accountPasswordGet)));
                }
            }
        }
    };
    /**
     * Reads bankInput and stores the text into viewModel.note, with the same null checks;
     * executeBindings attaches it only on a full invalidation, because it depends on no model
     * state.
     */
    private InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.note.get()
            String noteGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(bankInput);
            // viewModel.note != null
            boolean viewModelNoteJavaLangObjectNull = false;
            // viewModel.note
            android.databinding.ObservableField<java.lang.String> viewModelNote = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.merchant.ui.EmployeeAccountEditModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNote = viewModel.note;

                viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                if (viewModelNoteJavaLangObjectNull) {




                    viewModelNote.set(((java.lang.String) (noteGet)));
                }
            }
        }
    };
    // views
    public final android.widget.EditText nameInput;
    @NonNull
    private final android.widget.ScrollView scrollContainer;
    private final android.widget.EditText phoneInput;
    private final android.widget.Button submitButton;
    public final android.widget.EditText bankInput;
    public final android.widget.CheckBox enabledCheckBox;
    public final android.widget.CheckBox defaultCheckBox;
    // variables
    @Nullable
    private app.merchant.ui.EmployeeAccountEditModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 7 to the superclass as the count of observable slots, matching cases 0 to 6 in
     * onFieldChange, and asks mapBindings for 7 view slots, one per bound view index.
     */
    public MerchantAccountDmlBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        // bindings[i] holds the view whose binding tag carries index i; each cast below must agree
        // with the layout's view type or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.nameInput = (android.widget.EditText) bindings[1];
        // The tag held only the marker mapBindings uses to find the view, so it is cleared once
        // the view has been captured.
        this.nameInput.setTag(null);
        this.scrollContainer = (android.widget.ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[2];
        this.phoneInput.setTag(null);
        this.submitButton = (android.widget.Button) bindings[6];
        this.submitButton.setTag(null);
        this.bankInput = (android.widget.EditText) bindings[5];
        this.bankInput.setTag(null);
        this.enabledCheckBox = (android.widget.CheckBox) bindings[3];
        this.enabledCheckBox.setTag(null);
        this.defaultCheckBox = (android.widget.CheckBox) bindings[4];
        this.defaultCheckBox.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x100 instead of OR-ing. Every mask in executeBindings includes
     * that bit, so one pass rereads and redraws all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or an observable change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 29, forwarding the value to setViewModel and returning true; any
     * other id changes nothing and returns false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((app.merchant.ui.EmployeeAccountEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next executeBindings unregisters every observable and writes null text,
     * unchecked boxes and visibility 0 (View.VISIBLE) into the views.
     */
    public void setViewModel(@Nullable app.merchant.ui.EmployeeAccountEditModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 marks the model itself as replaced; every per-field mask in executeBindings
            // includes it, so all model-derived views refresh.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 29 changed, then schedules the rebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public app.merchant.ui.EmployeeAccountEditModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change;
     * localFieldId is the slot it was registered under. Each slot sets its own bit: 0
     * deleteVisibility 0x1, 1 passwordDisplay 0x2, 2 note 0x4, 3 accountName 0x8, 4
     * accountPassword 0x10, 5 permissionThreeEnabled 0x20, 6 permissionTwoEnabled 0x40. Returning
     * true lets the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return flagDirtyFromInt(((android.databinding.ObservableInt) object), fieldId);
            case 1 :
                return flagDirtyFromNameField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return flagDirtyFromPhoneField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return flagDirtyFromBankField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return flagDirtyFromEnabledField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 5 :
                return flagDirtyFromDefaultBoolean(((android.databinding.ObservableBoolean) object), fieldId);
            case 6 :
                return flagDirtyFromEnabledBoolean(((android.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change of the observable, marks the binding dirty; any other
     * id returns false and leaves the flags unchanged.
     */
    private boolean flagDirtyFromInt(android.databinding.ObservableInt localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered with passwordDisplay, so bit 0x2 leads executeBindings to reset
     * phoneInput's hint.
     */
    private boolean flagDirtyFromNameField(android.databinding.ObservableField<java.lang.String> localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Slot 2 (note) sets 0x4, which redraws bankInput's text.
     */
    private boolean flagDirtyFromPhoneField(android.databinding.ObservableField<java.lang.String> localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Slot 3 (accountName) sets 0x8, which redraws nameInput's text.
     */
    private boolean flagDirtyFromBankField(android.databinding.ObservableField<java.lang.String> localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Slot 4 (accountPassword) sets 0x10, which redraws phoneInput's text.
     */
    private boolean flagDirtyFromEnabledField(android.databinding.ObservableField<java.lang.String> localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Slot 5 (permissionThreeEnabled) sets 0x20, which redraws defaultCheckBox.
     */
    private boolean flagDirtyFromDefaultBoolean(android.databinding.ObservableBoolean localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Slot 6 (permissionTwoEnabled) sets 0x40, which redraws enabledCheckBox.
     */
    private boolean flagDirtyFromEnabledBoolean(android.databinding.ObservableBoolean localFieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the model once per pass and writes only the views whose bits are set. Example: code
     * sets the model's note, slot 2 fires and dirtyFlags is 0x4. Since 0x184 & 0x4 is nonzero,
     * note is reread and bankInput gets its text. Every other mask misses, so the other views are
     * left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name declarations
        boolean viewModelPermissionThreeEnabledGet = false;
        // These defaults stand when the model or a field is null: false, 0 and null.
        boolean viewModelPermissionTwoEnabledGet = false;
        int deleteVisibilityGet = 0;
        java.lang.String passwordDisplayGet = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged textWatcherImpl = null;
        android.databinding.ObservableInt deleteVisibility = null;
        app.merchant.ui.EmployeeAccountEditModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> passwordDisplay = null;
        java.lang.String noteGet = null;
        android.databinding.ObservableBoolean viewModelPermissionThreeEnabled = null;
        android.databinding.ObservableBoolean viewModelPermissionTwoEnabled = null;
        java.lang.String accountNameGet = null;
        android.databinding.ObservableField<java.lang.String> note = null;
        android.databinding.ObservableField<java.lang.String> accountName = null;
        java.lang.String accountPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> accountPassword = null;

        // 0x1ff is the OR of all nine bits, so the reads below are skipped entirely when nothing
        // is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // textWatcher depends only on the model reference, so its mask holds just the model
            // bit 0x80 and the full-refresh bit 0x100.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        textWatcherImpl = viewModel.textWatcher;
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteVisibility
                        deleteVisibility = viewModel.deleteVisibility;
                    }
                    // Re-registering slot 0 on each pass keeps this binding listening to the
                    // current deleteVisibility object. With null it stops listening to the old
                    // one, so a replaced model's fields no longer trigger rebinds.
                    updateRegistration(0, deleteVisibility);


                    if (deleteVisibility != null) {
                        // read viewModel.deleteVisibility.get()
                        deleteVisibilityGet = deleteVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordDisplay
                        passwordDisplay = viewModel.passwordDisplay;
                    }
                    // Each slot number here must match its case in onFieldChange, or a change
                    // would set the wrong bit and refresh the wrong view.
                    updateRegistration(1, passwordDisplay);


                    if (passwordDisplay != null) {
                        // read viewModel.passwordDisplay.get()
                        passwordDisplayGet = passwordDisplay.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.note
                        note = viewModel.note;
                    }
                    updateRegistration(2, note);


                    if (note != null) {
                        // read viewModel.note.get()
                        noteGet = note.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountName
                        accountName = viewModel.accountName;
                    }
                    updateRegistration(3, accountName);


                    if (accountName != null) {
                        // read viewModel.accountName.get()
                        accountNameGet = accountName.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountPassword
                        accountPassword = viewModel.accountPassword;
                    }
                    updateRegistration(4, accountPassword);


                    if (accountPassword != null) {
                        // read viewModel.accountPassword.get()
                        accountPasswordGet = accountPassword.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.permissionThreeEnabled
                        viewModelPermissionThreeEnabled = viewModel.permissionThreeEnabled;
                    }
                    updateRegistration(5, viewModelPermissionThreeEnabled);


                    if (viewModelPermissionThreeEnabled != null) {
                        // read viewModel.permissionThreeEnabled.get()
                        viewModelPermissionThreeEnabledGet = viewModelPermissionThreeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.permissionTwoEnabled
                        viewModelPermissionTwoEnabled = viewModel.permissionTwoEnabled;
                    }
                    updateRegistration(6, viewModelPermissionTwoEnabled);


                    if (viewModelPermissionTwoEnabled != null) {
                        // read viewModel.permissionTwoEnabled.get()
                        viewModelPermissionTwoEnabledGet = viewModelPermissionTwoEnabled.get();
                    }
            }
        }
        // In this second phase each condition repeats the mask of the read that produced its
        // value, so no view is written with a value that wasn't read in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, accountNameGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // nameInput and phoneInput both get the model's AfterTextChanged callback plus their
            // inverse listener. Rebinding on 0x180 swaps in the new model's textWatcher whenever
            // the model is replaced.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcherImpl, nameChangeListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcherImpl, bankChangeListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // passwordDisplay feeds the hint of phoneInput, not its text.
            this.phoneInput.setHint(passwordDisplayGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, accountPasswordGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // deleteVisibility goes straight to setVisibility, so it must hold a View visibility
            // constant; 0, the value used when the model is null, is View.VISIBLE.
            this.submitButton.setVisibility(deleteVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankInput, noteGet);
        }
        // bankInput's watcher has no model callback and depends on no model state, so it is
        // attached only under 0x100 from invalidateAll and survives model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneChangeListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // One-way only: neither CheckBox gets an inverse listener, so ticking them does not
            // update permissionTwoEnabled or permissionThreeEnabled.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, viewModelPermissionTwoEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultCheckBox, viewModelPermissionThreeEnabledGet);
        }
    }
    /**
     * Uses the default DataBindingComponent; root and attachToRoot have their usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static MerchantAccountDmlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MerchantAccountDmlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it.
        return android.databinding.DataBindingUtil.<MerchantAccountDmlBinding>inflate(inflater, R.layout.activity_merchant_account_dml, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MerchantAccountDmlBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the result directly.
     */
    @NonNull
    public static MerchantAccountDmlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_merchant_account_dml, null, false), bindingComponent);
    }
    @NonNull
    public static MerchantAccountDmlBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check ensures the view is the root of this layout; any other view, including one
     * with no tag, throws RuntimeException.
     */
    @NonNull
    public static MerchantAccountDmlBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_merchant_account_dml_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantAccountDmlBinding(bindingComponent, view);
    }
}
