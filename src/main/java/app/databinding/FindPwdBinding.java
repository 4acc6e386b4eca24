/*
 * Eleven observables of the view model drive eight views of the password-reset screen through a
 * bit set of dirty flags. Each observable owns one bit and one registration slot, the view model
 * itself owns 0x800, and a full rebind owns 0x1000. A change sets its bit and requests a rebind.
 * executeBindings then reads and applies only the values whose masks match. The three text inputs
 * also feed the model back through inverse listeners, attached together with the model's single
 * textWatcher each time the model is set.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortevio.R;

import app.merchant.ui.PasswordResetViewModel;

/**
 * Binds activity_find_pwd to a PasswordResetViewModel. Phone, code and password inputs write
 * back into the model; the get-code and submit buttons follow its enabled, colour and text
 * fields. Their clicks go to the activity's onClickGetVerifyCode and onClickRestPwd, declared in
 * the layout.
 */
public class FindPwdBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no includes, and every bound view is located by its binding
     * tag, which the constructor clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final EditText codeInput;
    /**
     * countdownVisibility and errorVisibility are ints passed straight to setVisibility on these
     * two hints.
     */
    public final TextView countdownHint;
    public final TextView errorHint;
    /**
     * The label, text colour and enabled state of this button each come from their own observable
     * and update independently.
     */
    public final Button getCodeButton;
    public final EditText passwordInput;
    public final EditText phoneInput;
    /**
     * Bound only so that its binding tag can be cleared.
     */
    private final LinearLayout rootLayout;
    public final Button submitButton;
    // variables
    private PasswordResetViewModel mViewModel;
    // values
    private TextViewBindingAdapter.AfterTextChanged mViewModelTextWatcher;
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is attached. With no view model, or a null
        // phoneNumber field, the typed text is dropped.
        @Override
        public void onChange() {
            // Writes the text typed into phoneInput back into viewModel.phoneNumber.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            PasswordResetViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhoneNumber = viewModel.phoneNumber;
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same pattern for the code input: a missing view model or verifyCode field
        // drops the text.
        @Override
        public void onChange() {
            // Writes the text typed into codeInput back into viewModel.verifyCode.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            PasswordResetViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelVerifyCode = viewModel.verifyCode;
                if (viewModelVerifyCode != null) {
                    viewModelVerifyCode.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same pattern for the password. The model receives exactly what getTextString
        // returns, with no trimming.
        @Override
        public void onChange() {
            // Writes the text typed into passwordInput back into viewModel.password.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            PasswordResetViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    public FindPwdBinding(DataBindingComponent bindingComponent, View root) {
        // There are 11 observable slots, numbered 0 to 10 in onFieldChange. mapBindings looks for
        // 8 views, with the root at index 0.
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The remaining indices are: phone 1, code 2, get-code button 3, countdown hint 4,
        // password 5, error hint 6, submit 7.
        this.codeInput = (EditText) bindings[2];
        this.codeInput.setTag(null);
        this.countdownHint = (TextView) bindings[4];
        this.countdownHint.setTag(null);
        this.errorHint = (TextView) bindings[6];
        this.errorHint.setTag(null);
        this.getCodeButton = (Button) bindings[3];
        this.getCodeButton.setTag(null);
        this.passwordInput = (EditText) bindings[5];
        this.passwordInput.setTag(null);
        this.phoneInput = (EditText) bindings[1];
        this.phoneInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills all eight views even when no model has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is in every mask that executeBindings tests, so replacing the pending bits,
            // rather than adding to them, loses nothing.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1 with all bits set, so a rebind is reported as pending until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 15 is the id that setViewModel announces through notifyPropertyChanged. Any other id
            // returns false.
            case 15 :
                setViewModel((PasswordResetViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(PasswordResetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every read mask, so a new model causes every one of its fields to
            // be read again and re-registered.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public PasswordResetViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // marks bit 1 << n. For example, slot 10, submitColor, marks 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneEditable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelGetCodeEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelGetCodeTextColor((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelCountdownVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelErrorVisibility((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSubmitColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; any other fieldId returns false and leaves the flags alone.
     * Every handler below follows this rule.
     */
    private boolean onChangeViewModelPhoneNumber(ObservableField<String> viewModelPhoneNumber, int fieldId) {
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
    /**
     * phoneEditable marks 0x2, which only the 0x1802 mask tests.
     */
    private boolean onChangeViewModelPhoneEditable(ObservableBoolean viewModelPhoneEditable, int fieldId) {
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
    /**
     * verifyCode marks 0x4. It is both written by codeInput's inverse listener and read back into
     * codeInput.
     */
    private boolean onChangeViewModelVerifyCode(ObservableField<String> viewModelVerifyCode, int fieldId) {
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
    /**
     * buttonText marks 0x8, so a change to the label alone leaves the button's colour and enabled
     * state untouched.
     */
    private boolean onChangeViewModelButtonText(ObservableField<String> viewModelButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGetCodeEnabled(ObservableBoolean viewModelGetCodeEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * getCodeTextColor marks 0x20, which only the 0x1820 mask tests.
     */
    private boolean onChangeViewModelGetCodeTextColor(ObservableInt viewModelGetCodeTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCountdownVisibility(ObservableInt viewModelCountdownVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * password marks 0x80. It is written by passwordInput's inverse listener.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> viewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(ObservableInt viewModelErrorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean viewModelSubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * submitColor marks 0x400, the highest field bit. The model and full-rebind bits sit above it.
     */
    private boolean onChangeViewModelSubmitColor(ObservableInt viewModelSubmitColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so bits set by changes during this
            // pass stay for the next one.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelPhoneNumber = null;
        String viewModelPhoneNumberGet = null;
        ObservableBoolean viewModelPhoneEditable = null;
        boolean viewModelPhoneEditableGet = false;
        ObservableField<String> viewModelVerifyCode = null;
        String viewModelVerifyCodeGet = null;
        ObservableField<String> viewModelButtonText = null;
        String viewModelButtonTextGet = null;
        ObservableBoolean viewModelGetCodeEnabled = null;
        boolean viewModelGetCodeEnabledGet = false;
        ObservableInt viewModelGetCodeTextColor = null;
        int viewModelGetCodeTextColorGet = 0;
        ObservableInt viewModelCountdownVisibility = null;
        int viewModelCountdownVisibilityGet = 0;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        ObservableInt viewModelErrorVisibility = null;
        int viewModelErrorVisibilityGet = 0;
        ObservableBoolean viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledGet = false;
        ObservableInt viewModelSubmitColor = null;
        int viewModelSubmitColorGet = 0;
        TextViewBindingAdapter.AfterTextChanged viewModelTextWatcher = null;
        PasswordResetViewModel viewModel = mViewModel;

        // 0x1fff is the OR of all thirteen bits, so everything below is skipped only when nothing
        // is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask is one field bit plus 0x1800, the model and full-rebind bits. For example,
            // a typed phone number sets 0x1: 0x1 & 0x1801 is nonzero but 0x1 & 0x1802 is 0, so
            // only the phone text is read and applied again.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    }
                    // Ties slot 0 to the phoneNumber just read, so its later changes reach
                    // onFieldChange as localFieldId 0.
                    updateRegistration(0, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }

            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneEditable
                        viewModelPhoneEditable = viewModel.phoneEditable;
                    }
                    // A missing phoneEditable leaves false, so the phone input is disabled.
                    updateRegistration(1, viewModelPhoneEditable);


                    if (viewModelPhoneEditable != null) {
                        // read viewModel.phoneEditable.get()
                        viewModelPhoneEditableGet = viewModelPhoneEditable.get();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    // Slot 2 follows verifyCode, so the code written back by codeInput sets 0x4
                    // and is read again on the next pass.
                    updateRegistration(2, viewModelVerifyCode);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }

            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                    // A missing buttonText leaves null as the get-code button's label.
                    updateRegistration(3, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }

            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeEnabled
                        viewModelGetCodeEnabled = viewModel.getCodeEnabled;
                    }
                    // A missing getCodeEnabled leaves false, so the get-code button is disabled.
                    updateRegistration(4, viewModelGetCodeEnabled);


                    if (viewModelGetCodeEnabled != null) {
                        // read viewModel.getCodeEnabled.get()
                        viewModelGetCodeEnabledGet = viewModelGetCodeEnabled.get();
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeTextColor
                        viewModelGetCodeTextColor = viewModel.getCodeTextColor;
                    }
                    // A missing getCodeTextColor leaves 0, which setTextColor takes as fully
                    // transparent text.
                    updateRegistration(5, viewModelGetCodeTextColor);


                    if (viewModelGetCodeTextColor != null) {
                        // read viewModel.getCodeTextColor.get()
                        viewModelGetCodeTextColorGet = viewModelGetCodeTextColor.get();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdownVisibility
                        viewModelCountdownVisibility = viewModel.countdownVisibility;
                    }
                    // A missing countdownVisibility leaves 0, which is View.VISIBLE, so the
                    // countdown hint shows.
                    updateRegistration(6, viewModelCountdownVisibility);


                    if (viewModelCountdownVisibility != null) {
                        // read viewModel.countdownVisibility.get()
                        viewModelCountdownVisibilityGet = viewModelCountdownVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Slot 7 follows password, so text written back by the inverse listener sets
                    // 0x80.
                    updateRegistration(7, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }

            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.errorVisibility;
                    }
                    // A missing errorVisibility likewise leaves 0, View.VISIBLE, so the error hint
                    // shows.
                    updateRegistration(8, viewModelErrorVisibility);


                    if (viewModelErrorVisibility != null) {
                        // read viewModel.errorVisibility.get()
                        viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                    }
            }

            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    // A missing submitEnabled leaves false, so the submit button is disabled.
                    updateRegistration(9, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                    }
            }

            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitColor
                        viewModelSubmitColor = viewModel.submitColor;
                    }
                    // A missing submitColor leaves 0, which becomes a fully transparent
                    // background.
                    updateRegistration(10, viewModelSubmitColor);


                    if (viewModelSubmitColor != null) {
                        // read viewModel.submitColor.get()
                        viewModelSubmitColorGet = viewModelSubmitColor.get();
                    }
            }
            // textWatcher is a plain field with no slot, so it is read only when the model changes
            // or a full rebind is pending.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumberGet);
        }
        // Enables or disables phone editing. The text above is set regardless of this state.
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            this.phoneInput.setEnabled(viewModelPhoneEditableGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.codeInput, viewModelVerifyCodeGet);
        }
        // This runs only when buttonText or the model changed, so a label change by itself does
        // not re-apply the enabled state or colour.
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.getCodeButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 1

            this.getCodeButton.setEnabled(viewModelGetCodeEnabledGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            this.getCodeButton.setTextColor(viewModelGetCodeTextColorGet);
        }
        // The countdown hint's visibility is driven directly by the model's int.
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            this.countdownHint.setVisibility(viewModelCountdownVisibilityGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        // The error hint's visibility is driven directly by the model's int.
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            this.errorHint.setVisibility(viewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            this.submitButton.setEnabled(viewModelSubmitEnabledGet);
        }
        // convertColorToDrawable wraps the colour int in a drawable, which becomes the submit
        // button's background.
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.submitButton, Converters.convertColorToDrawable(viewModelSubmitColorGet));
        }
        // All three inputs share the model's single afterTextChanged watcher, each paired with its
        // own inverse listener, so the watcher sees edits from any of them while each input writes
        // back to its own field.
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, codeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, passwordInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel.phoneEditable
        flag 2 (0x4L): viewModel.verifyCode
        flag 3 (0x8L): viewModel.buttonText
        flag 4 (0x10L): viewModel.getCodeEnabled
        flag 5 (0x20L): viewModel.getCodeTextColor
        flag 6 (0x40L): viewModel.countdownVisibility
        flag 7 (0x80L): viewModel.password
        flag 8 (0x100L): viewModel.errorVisibility
        flag 9 (0x200L): viewModel.submitEnabled
        flag 10 (0x400L): viewModel.submitColor
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    //end

    public static FindPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the activity_find_pwd layout id.
        return DataBindingUtil.<FindPwdBinding>inflate(inflater, R.layout.activity_find_pwd, root, attachToRoot, bindingComponent);
    }

    public static FindPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FindPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // binds it.
        return bind(inflater.inflate(R.layout.activity_find_pwd, null, false), bindingComponent);
    }

    public static FindPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged "layout/activity_find_pwd_0" is accepted; any other view throws.
     */
    public static FindPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check runs before the constructor, which casts the bound views to this layout's
        // eight view types.
        if (!"layout/activity_find_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindPwdBinding(bindingComponent, view);
    }
}
