/*
 * Backs an employee account form through data binding. bindAccount copies an EmployeeAccountDTO
 * into observable fields, and the form edits those fields. createAccount, updateAccount or
 * deleteEmployeeAccount then send the values through MerchantModule and report back through
 * EmployeeAccountListener. The submit button's enabled state and text color are recomputed
 * whenever text changes, the button is attached or an account is bound. Permissions two and three
 * are held as two booleans and rebuilt into a list of integers on each create or update, while
 * separate flags stop a second create or update from starting while one is pending.
 */
package app.merchant.ui;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.session.ForceLogoutCallback;
import app.util.AppInfoUtils;

import com.tortevio.R;
import com.tortevio.base.ui.widget.ActionBarButton;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;
import com.tortevio.sdk.module.merchant.user.MerchantModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EmployeeAccountEditModel {
    private BaseActivity activity;
    private EmployeeAccountListener listener;
    private EmployeeAccountDTO account;
    /**
     * Selects the submit rule in refreshSubmitButton; only bindAccount sets it, so it stays false
     * until an account is bound.
     */
    private boolean editMode = false;
    public ObservableField<String> accountName = new ObservableField<>();
    public ObservableField<String> accountPassword = new ObservableField<>();
    public ObservableBoolean permissionTwoEnabled = new ObservableBoolean(false);
    public ObservableBoolean permissionThreeEnabled = new ObservableBoolean(false);
    public ObservableField<String> note = new ObservableField<>();
    public ObservableInt deleteVisibility = new ObservableInt(View.GONE);
    /**
     * Set before an update request and cleared by that request's callback, on success or on a
     * handled error code.
     */
    private AtomicBoolean updating = new AtomicBoolean(false);
    /**
     * Same guard for createAccount: set before the request, then cleared on success, on a handled
     * error code, or at once when name or password is null.
     */
    private AtomicBoolean creating = new AtomicBoolean(false);
    /**
     * Starts as the login password prompt string from resources; maskPassword replaces it.
     */
    public ObservableField<String> passwordDisplay = new ObservableField<>(AppInfoUtils.appContext.getResources().getString(R.string.input_login_pwd));

    public ActionBarButton submitButton;

    public EmployeeAccountEditModel (BaseActivity activity) {
        this.activity = activity;
    }

    public void setDeleteVisibility(int visibility) {
        deleteVisibility.set(visibility);
    }

    /**
     * Hooked to the form's text fields, so every edit re-runs the submit button check against the
     * current name and password.
     */
    public TextViewBindingAdapter.AfterTextChanged textWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @Override
        public void afterTextChanged(Editable s) {
            refreshSubmitButton();
        }
    };

    /**
     * Applies the current state at once, so a button attached after bindAccount still reflects
     * that binding.
     */
    public void setSubmitButton(ActionBarButton submitButton) {
        this.submitButton = submitButton;
        refreshSubmitButton();
    }

    /**
     * When editMode is false the button is always enabled. When it is true, both name and password
     * must be non-empty; otherwise the button is disabled and drawn with the lower-alpha color
     * (alpha 0x60 instead of 0xdd). Does nothing until a button is set.
     */
    private void refreshSubmitButton() {
        if (submitButton != null) {
            if (!editMode) {
                submitButton.setEnabled(true);
                submitButton.setButtonTextColor(Color.parseColor("#dd000000"));
            } else {
                if (!TextUtils.isEmpty(accountName.get()) && !TextUtils.isEmpty(accountPassword.get())) {
                    submitButton.setEnabled(true);
                    submitButton.setButtonTextColor(Color.parseColor("#dd000000"));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setButtonTextColor(Color.parseColor("#60000000"));
                }
            }
        }
    }

    /**
     * Copies name, password and note from the DTO; a null account only updates the mode.
     * Permission flags are only switched on here, never off, and null entries and values other
     * than 2 and 3 are ignored. For example, [3, null, 5] turns on permissionThreeEnabled and
     * leaves permissionTwoEnabled as it was.
     */
    public void bindAccount(boolean editMode, EmployeeAccountDTO account) {
        this.account = account;
        this.editMode = editMode;
        if (account != null) {
            accountName.set(account.getName());
            accountPassword.set(account.getPassword());
            note.set(account.getNote());
            List<Integer> permissions = account.getPermissions();
            int permissionCount = permissions == null ? 0 : permissions.size();
            for (int i=0; i<permissionCount; i++) {
                if (permissions.get(i) != null) {
                    switch (permissions.get(i)) {
                        case 2:
                            permissionTwoEnabled.set(true);
                            break;
                        case 3:
                            permissionThreeEnabled.set(true);
                            break;
                    }
                }
            }
        }
        refreshSubmitButton();
    }

    /**
     * Shows a fixed row of asterisks in place of the prompt held in passwordDisplay.
     */
    public void maskPassword() {
        passwordDisplay.set("**********");
    }

    /**
     * Drops the call while another create is pending. Name and password are trimmed before sending
     * and the note is sent as is. The request is skipped when either is null, but empty strings
     * are still sent.
     */
    public void createAccount() {
        if (creating.get()) {
            return;
        }
        creating.set(true);

        ForceLogoutCallback<EmployeeAccountDTO> forceLogoutCallback = new ForceLogoutCallback<EmployeeAccountDTO>(activity) {
            @Override
            protected void onSuccess(EmployeeAccountDTO result) {
                creating.set(false);
                if (listener != null) {
                    listener.onCreated(result);
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                creating.set(false);
            }
        };

        // Permission 3 is added before 2, so with both flags on the list is [3, 2].
        List<Integer> permissions = new ArrayList<>();
        if (permissionThreeEnabled.get()) {
            permissions.add(3);
        }
        if (permissionTwoEnabled.get()) {
            permissions.add(2);
        }

        if (accountName.get() != null && accountPassword.get() != null) {
            MerchantModule.getInstance().createEmployeeAccount(
                    accountName.get().trim(),
                    accountPassword.get().trim(),
                    permissions,
                    note.get(),
                    forceLogoutCallback
            );
        } else {
            creating.set(false);
        }
    }

    /**
     * Needs a bound account; with none it returns without touching the flag.
     */
    public void updateAccount() {
        if (account == null) {
            return;
        }
        // Drops repeat taps while an update request is pending. The flag is cleared on success and
        // when an error code is handled.
        if (updating.get()) {
            return;
        }

        updating.set(true);

        ForceLogoutCallback<ActionDTO> forceLogoutCallback = new ForceLogoutCallback<ActionDTO>(activity){
            @Override
            protected void onSuccess(ActionDTO result) {
                updating.set(false);
                // onUpdated is skipped when the result is null, though the flag has already been
                // cleared.
                if (listener != null && result != null) {
                    listener.onUpdated(result);
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                updating.set(false);
            }
        };

        List<Integer> permissions = new ArrayList<>();
        if (permissionThreeEnabled.get()) {
            permissions.add(3);
        }
        if (permissionTwoEnabled.get()) {
            permissions.add(2);
        }
        // The form values are written into the bound DTO itself before the request, so that object
        // holds the edits even if the request fails. Unlike createAccount, name and password are
        // not trimmed.
        account.setName(accountName.get());
        account.setPassword(accountPassword.get());
        account.setNote(note.get());
        account.setPermissions(permissions);
        MerchantModule.getInstance().updateEmployeeAccount(
                account,
                forceLogoutCallback
        );
    }

    /**
     * Needs a bound account and has no pending guard, so each call sends a request. onDeleted
     * fires only for a non-null result.
     */
    public void deleteEmployeeAccount() {
        if (account == null) {
            return;
        }
        ForceLogoutCallback<ActionDTO> forceLogoutCallback = new ForceLogoutCallback<ActionDTO>(activity){
            @Override
            protected void onSuccess(ActionDTO result) {
                if (result != null && listener != null) {
                    listener.onDeleted();
                }
            }
        };
        MerchantModule.getInstance().deletEmployeeAccount(account.getId(), forceLogoutCallback);
    }

    public void setPermissionThreeEnabled(boolean enabled) {
        permissionThreeEnabled.set(enabled);
    }

    public void setPermissionTwoEnabled(boolean enabled) {
        permissionTwoEnabled.set(enabled);
    }

    public void setListener(EmployeeAccountListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen hosting the form, to react to finished create, update and delete
     * requests.
     */
    public interface EmployeeAccountListener {
        void onCreated(EmployeeAccountDTO result);
        void onUpdated(ActionDTO result);
        void onDeleted();
    }

}
