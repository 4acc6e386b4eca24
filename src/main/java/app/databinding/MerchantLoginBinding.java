/*
 * Binds the activity_merchant_login layout to a LoginViewModel in both directions. One way,
 * executeBindings pushes password, loginName and shopName into three EditTexts, buttonColor and
 * loginEnabled onto the submit button, and contactVisibility onto formLayout, and it attaches
 * loginTextWatcher to all three inputs. The other way, the three InverseBindingListener fields
 * copy typed text back into the matching ObservableField, whose change comes back through
 * onFieldChange as a dirty bit and a rebind. Local ids 0 to 5 map to bits 0x1 to 0x20. Each read
 * block is gated by its own bit plus 0x40 (new model) and 0x80 (invalidateAll).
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevio.R;

import app.merchant.ui.LoginViewModel;

public class MerchantLoginBinding extends ViewDataBinding {
    /**
     * Read by executeBindings and by the three inverse listeners. While it is null, those
     * listeners drop what the user types.
     */
    private LoginViewModel viewModel;
    // One bit per observed field (0x1-0x20), 0x40 for the view model, 0x80 for invalidateAll
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x80 is in every mask below, so the next pass refreshes all six
            // fields, the text watchers and every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero, including the starting -1L, means a pass is still owed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 25 is accepted; it runs to the end of the switch and leaves variableSet
        // true. Any other id returns false.
        boolean variableSet = true;
            switch(variableId) {
                default:
                    variableSet = false;
                    break;
                case 25:
                    setViewModel((LoginViewModel) variable);
        }
        return variableSet;
    }

    /**
     * Sets 0x40, which every read mask contains, including 0xc0. The next pass therefore
     * re-registers all fields of the new model and reattaches its loginTextWatcher. A null model
     * leaves the inputs with null text, formLayout at visibility 0, and the button disabled with a
     * color-0 background.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Tells property-change callbacks on this binding that variable 25 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 password, 1 loginName, 2
        // buttonColor, 3 contactVisibility, 4 shopName, 5 loginEnabled. Each handler sets the bit
        // for its id, whatever its name. Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onAccountChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onLoginFlagChanged((ObservableInt) object, fieldId);
            case 3 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 4 :
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onPasswordChanged(ObservableField<String> PasswordModel, int fieldId) {
        // Only fieldId 0, which set() on these observables reports, sets bit 0x1 and returns true
        // so a rebind follows. The five handlers below repeat this for bits 0x2 to 0x20.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAccountChanged(ObservableField<String> AccountModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 2 is viewModel.buttonColor, so bit 0x4 repaints the submit button background.
     */
    private boolean onLoginFlagChanged(ObservableInt LoginFlagModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt VisibilityModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 4 is viewModel.shopName, which phoneInput shows.
     */
    private boolean onPhoneChanged(ObservableField<String> PhoneModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean EnabledModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass schedule another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewTextPasswordInput = null;
        String shopNameModelGet = null;
        boolean enabledModelGet = false;
        ObservableInt ButtonColorModel = null;
        int buttonColorModelGet = 0;
        TextViewBindingAdapter.AfterTextChanged viewModelTextWatcher = null;
        ObservableField<String> PasswordModel = null;
        // Copied once so the whole pass reads from one model.
        LoginViewModel viewModel = this.viewModel;
        String viewTextAccountInput = null;
        ObservableBoolean EnabledModel = null;
        int visibilityModelGet = 0;
        ObservableField<String> ShopNameModel = null;
        ObservableField<String> AccountModel = null;
        ObservableInt VisibilityModel = null;

        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc1 = 0x80 | 0x40 | 0x01. For example, typing in passwordInput makes the
                // listener set password, onPasswordChanged sets 0x1, and the pass re-reads only
                // password. setViewModel alone (0x40) runs all seven blocks.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            PasswordModel = viewModel.password;
                        }
                        // Moves the listener for id 0 onto the current observable; null
                        // unregisters it, so an old model stops driving the binding.
                        updateRegistration(0, PasswordModel);

                        if (PasswordModel != null) {
                            viewTextPasswordInput = PasswordModel.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            AccountModel = viewModel.loginName;
                        }
                        updateRegistration(1, AccountModel);

                        if (AccountModel != null) {
                            viewTextAccountInput = AccountModel.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // The int from buttonColor is used below as a color, not as a
                            // flag.
                            ButtonColorModel = viewModel.buttonColor;
                        }
                        updateRegistration(2, ButtonColorModel);

                        if (ButtonColorModel != null) {
                            buttonColorModelGet = ButtonColorModel.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            VisibilityModel = viewModel.contactVisibility;
                        }
                        updateRegistration(3, VisibilityModel);

                        if (VisibilityModel != null) {
                            visibilityModelGet = VisibilityModel.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            ShopNameModel = viewModel.shopName;
                        }
                        updateRegistration(4, ShopNameModel);

                        if (ShopNameModel != null) {
                            shopNameModelGet = ShopNameModel.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            EnabledModel = viewModel.loginEnabled;
                        }
                        updateRegistration(5, EnabledModel);

                        if (EnabledModel != null) {
                            enabledModelGet = EnabledModel.get();
                        }
                }

                // loginTextWatcher is a plain field with no bit of its own, so it is re-read only
                // for a new model or invalidateAll.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            viewModelTextWatcher = viewModel.loginTextWatcher;
                        }
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The int is wrapped in a ColorDrawable that replaces the whole background; with no
            // model it is color 0.
            ViewBindingAdapter.setBackground(this.submitButton, Converters.convertColorToDrawable(buttonColorModelGet));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // With no model or a null loginEnabled the value stays false, so the button is
            // disabled.
            this.submitButton.setEnabled(enabledModelGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // contactVisibility shows or hides the whole formLayout; the default 0 is
            // View.VISIBLE.
            this.formLayout.setVisibility(visibilityModelGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The adapter's setText skips the write when the content already matches, so an echo
            // of the user's own typing does not reset the text.
            TextViewBindingAdapter.setText(this.phoneInput, shopNameModelGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Each call installs one TextWatcher that combines the model's after-text callback
            // with the inverse listener. The adapter removes the watcher it installed earlier, so
            // repeated passes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelTextWatcher, accountInputandroidTextAttrChanged);
        }
        // This runs after the watchers are attached, so when setText does change the text, both
        // viewModelTextWatcher and the inverse listener see it.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewTextPasswordInput);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.accountInput, viewTextAccountInput);
        }
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // welcomeTitle and forgetPwd have no binding expressions; mapBindings puts them in slots 6
        // and 7 by id.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.welcomeTitle, 6);
                sViewsWithIds.put(R.id.forgetPwd, 7);
    }
    // views
    public final TextView forgotPasswordText;
    public final EditText accountInput;
    public final EditText passwordInput;
    public final EditText phoneInput;
    public final Button submitButton;
    private final RelativeLayout formLayout;
    private final RelativeLayout rootLayout;
    public final TextView welcomeTitle;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fired by the watcher installed in executeBindings after accountInput's text changes.
            // It reads the text as a String to store in loginName.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            boolean viewModelAccountJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelAccount1 = null;
            LoginViewModel viewModel = MerchantLoginBinding.this.viewModel;


            // With no model, or a null loginName, the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAccount1 = viewModel.loginName;

                viewModelAccountJavaLangObjectNull = (viewModelAccount1) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    // set() fires local id 1, so onAccountChanged sets 0x2 and the next pass
                    // writes the value back, where setText finds it unchanged.
                    viewModelAccount1.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the account listener, from passwordInput into password (local id 0, bit
            // 0x1).
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            boolean viewModelPasswordJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelPassword1 = null;
            LoginViewModel viewModel = MerchantLoginBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword1 = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword1) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword1.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the account listener, writing viewModel.shopName, which is local field 4.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            boolean viewModelShopNameJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelShopName1 = null;
            LoginViewModel viewModel = MerchantLoginBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelShopName1 = viewModel.shopName;

                viewModelShopNameJavaLangObjectNull = (viewModelShopName1) != (null);
                if (viewModelShopNameJavaLangObjectNull) {




                    viewModelShopName1.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public MerchantLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the count of local observable ids, 0 to 5; it must match the ids used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // 8 slots: 0 to 5 from binding tags in the layout, 6 and 7 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.forgotPasswordText = (TextView) bindings[7];
        this.accountInput = (EditText) bindings[2];
        // Clears the binding marker tag once mapBindings has matched the view.
        this.accountInput.setTag(null);
        this.passwordInput = (EditText) bindings[3];
        this.passwordInput.setTag(null);
        this.phoneInput = (EditText) bindings[1];
        this.phoneInput.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.formLayout = (RelativeLayout) bindings[5];
        this.formLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.welcomeTitle = (TextView) bindings[6];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // The first pass is what attaches the text watchers and inverse listeners, since that
        // block runs only on 0x80 or 0x40.
        invalidateAll();
    }

    public static MerchantLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class for the layout id; the cast holds only while
        // that layout maps to this class.
        return (MerchantLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_merchant_login, root, attachToRoot, bindingComponent);
    }

    public static MerchantLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_merchant_login, null, false), bindingComponent);
    }

    public static MerchantLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's tagged root view passes. Any other view, or one with no tag, throws
        // before the constructor's casts run.
        if (!"layout/activity_merchant_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantLoginBinding(bindingComponent, view);
    }

}
