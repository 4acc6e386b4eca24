/*
 * Lets a merchant change their password by entering the old password, a new one and a
 * confirmation. onCreate sets the layout and binds the annotated view fields with ButterKnife.
 * setupInputs then disables submit and attaches a watcher to each input, and each watcher calls
 * updateSubmitButton. A submit click is checked in submitPasswordChange and sent by updatePassword
 * to MerchantModule. Its ForceLogoutCallback finishes the screen on success or makes the button
 * clickable again on error.
 */
package com.tortevio.merchant.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.session.ForceLogoutCallback;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.ChangePasswordActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.sdk.module.merchant.user.MerchantModule;

public class MerchantModifyPwdActivity extends BaseActivity {
    // === Constant ===
    private static final String TAG = ChangePasswordActivity.class.getSimpleName();
    
    /**
     * Minimum length of the new password; it is checked only on submit, after the match check.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;
    
    @Bind(R.id.edit_password_old_content)
    ClearEditText editPasswordOldContent;
    @Bind(R.id.change_password_old_area)
    RelativeLayout changePasswordOldArea;
    @Bind(R.id.edit_password_new_content)
    ClearEditText editPasswordNewContent;
    @Bind(R.id.edit_password_confirm_content)
    ClearEditText editPasswordConfirmContent;
    @Bind(R.id.edit_password_btn)
    Button editPasswordBtn;
    @Bind(R.id.divider)
    View divider;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it.
        setContentView(R.layout.activity_change_password);
        
        ButterKnife.bind(this);
        
        setHeaderDividerVisible(View.GONE);
        setTitle("修改密码");

        setupInputs();
    }
    
    /**
     * Watchers are attached after the initial disable, so the button stays off until every field
     * has text.
     */
    protected void setupInputs() {
        // 设置提交按钮状态
        editPasswordBtn.setEnabled(false);
        
        // 设置绑定
        editPasswordOldContent.addTextChangedListener(oldPwdWatcher);
        editPasswordNewContent.addTextChangedListener(newPwdWatcher);
        editPasswordConfirmContent.addTextChangedListener(confirmPwdWatcher);
        
        // The old-password area and its divider are made visible because the old password is
        // always sent.
        changePasswordOldArea.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches by view id; only the submit button's id triggers submission, and any other view
     * is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.edit_password_btn:
            submitPasswordChange();
            break;
        default:
            break;
        }
    }

    // === Helper Method ===
    private void submitPasswordChange() {
        // Checks run in order: mismatch first, then length. Example: new and confirm both "abc12"
        // match but have 5 characters, under 6, so the length message shows and nothing is sent.
        // "abc123" in both goes on to submission.
        if (!editPasswordNewContent.getText().toString().equals(editPasswordConfirmContent.getText().toString())) {
            showMessage("两次输入密码不一致，请确认");
        } else if (editPasswordNewContent.getText().toString().length() < MIN_PASSWORD_LENGTH) {
            showMessage("为了您的安全，密码请设置至少六位");
        } else {
            showProgressDialog("正在提交...");
            // Clickable, not enabled, is turned off to block repeat submits. The watchers only
            // toggle enabled, so typing does not undo this; handleErrorCode turns it back on.
            editPasswordBtn.setClickable(false);
            // 提交
            updatePassword();
        }
    }

    private void updatePassword() {
        // onSuccess finishes only for non-null data; a null result leaves the screen open with the
        // button still unclickable.
        ForceLogoutCallback<ActionDTO> callback = new ForceLogoutCallback<ActionDTO>(this) {
            @Override
            protected void onSuccess(ActionDTO data) {
                if (data != null) {
                    finish();
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // The parent's error handling runs first, then the button is made clickable again
                // so the user can retry.
                super.handleErrorCode(errorCode);

                editPasswordBtn.setClickable(true);
            }
        };

        // The old and new passwords are read at call time. The confirmation is not sent, since it
        // was already checked equal to the new one.
        MerchantModule.getInstance().updateMerchantPwd(editPasswordOldContent.getText().toString(),
                editPasswordNewContent.getText().toString(), callback);
    }

    // === Text Change Handler ===
    private void updateSubmitButton() {
        // TextUtils.isEmpty treats null and zero-length text alike, so any blank field disables
        // submit.
        if (TextUtils.isEmpty(editPasswordOldContent.getText()) || TextUtils.isEmpty(editPasswordNewContent.getText())
                || TextUtils.isEmpty(editPasswordConfirmContent.getText())) {
            editPasswordBtn.setEnabled(false);
        } else {
            editPasswordBtn.setEnabled(true);
        }
    }
    
    /**
     * The three watchers are identical and act only in afterTextChanged, so each edit re-evaluates
     * the button once.
     */
    private TextWatcher oldPwdWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
    
    private TextWatcher newPwdWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
    
    private TextWatcher confirmPwdWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
}
