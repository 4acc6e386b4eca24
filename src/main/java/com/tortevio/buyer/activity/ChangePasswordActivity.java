/*
 * Lets a user set a new password or change an existing one. The launching intent must carry a
 * UserDTO under "user"; without it the screen returns 257 and closes. When the user already has a
 * password, the old-password row is shown and required. Three TextWatchers recompute whether the
 * submit button is enabled after every edit. On submit, the new and confirmation entries must
 * match and be at least six characters long; then the values go to UserModule.changePwd, and a
 * true result returns 256 and closes the screen.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.user.UserModule;

import app.base.LoginRedirectCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ChangePasswordActivity.class.getSimpleName();


    /**
     * Length is counted in chars of the new password, so "abc12" (5) is rejected and "abc123" (6)
     * passes.
     */
    private final static int MIN_PASSWORD_LENGTH = 6;

    @Bind(R.id.change_password_old_area)
    RelativeLayout changePasswordOldArea;
    @Bind(R.id.edit_password_new_content)
    ClearEditText editPasswordNewContent;
    @Bind(R.id.edit_password_confirm_content)
    ClearEditText editPasswordConfirmContent;
    @Bind(R.id.edit_password_btn)
    Button editPasswordBtn;
    @Bind(R.id.edit_password_old_content)
    ClearEditText editPasswordOldContent;
    @Bind(R.id.divider)
    View divider;

    /**
     * Read once in initData; isHavePassword on it decides both the visible fields and which
     * entries are required.
     */
    private UserDTO user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setHeaderDividerVisible(View.GONE);
        setTitle("修改密码");
        initData();
    }

    protected void initData() {
        user = (UserDTO) (getIntent().getSerializableExtra("user"));
        if (user == null) {
            // 257 tells the caller no user was passed; the return stops the watchers and
            // visibility setup from dereferencing a null user.
            setResult(257);
            finish();
            return;
        }
        // The button starts disabled and is enabled only by updateSubmitButton once the required
        // fields are non-empty.
        editPasswordBtn.setEnabled(false);
        editPasswordOldContent.addTextChangedListener(oldPasswordWatcher);
        editPasswordNewContent.addTextChangedListener(newPasswordWatcher);
        editPasswordConfirmContent.addTextChangedListener(confirmPasswordWatcher);
        if (user.isHavePassword()) {
            changePasswordOldArea.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            changePasswordOldArea.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * All three watchers do the same thing: after any edit they re-run updateSubmitButton, which
     * looks at all fields, not only the one that changed.
     */
    private TextWatcher oldPasswordWatcher = new TextWatcher() {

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

    private TextWatcher newPasswordWatcher = new TextWatcher() {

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
    private TextWatcher confirmPasswordWatcher = new TextWatcher() {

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_password_btn:
                submitChangePassword();
                break;
        }
    }


    private void submitChangePassword() {
        // Mismatch is checked before length, so "abc" with "abd" reports the mismatch message
        // rather than the length one.
        if (!editPasswordNewContent.getText().toString().equals(editPasswordConfirmContent.getText().toString())) {
            showMessage("两次输入密码不一致，请确认");
        } else if (editPasswordNewContent.getText().toString().length() < MIN_PASSWORD_LENGTH) {
            showMessage("为了您的安全，密码请设置至少六位");
        } else {
            // changePwd receives the new password first and the old one second, and the old one is
            // added only when the user already has a password.
            List<String> values = new ArrayList<String>();
            values.add(editPasswordNewContent.getText().toString());
            if (user.isHavePassword()) {
                values.add(editPasswordOldContent.getText().toString());
            }
            showProgressDialog("正在提交...");
            // Making the button unclickable blocks a second submit while the request is pending;
            // only handleErrorCode and onFailure make it clickable again.
            editPasswordBtn.setClickable(false);
            changePassword(values);
        }
    }


    /**
     * 修改密码的请求
     */
    private void changePassword(List<String> values) {
        LoginRedirectCallback<Boolean> callback = new LoginRedirectCallback<Boolean>(this) {
            @Override
            protected void onSuccess(Boolean data) {
                // Only a true result returns 256 and finishes; a false result leaves the screen
                // open.
                if (data) {
                    setResult(256);
                    finish();
                }
            }

            @Override
            public void handleErrorCode(ErrorCode code) {
                super.handleErrorCode(code);
                editPasswordBtn.setClickable(true);
            }

            @Override
            public void onFailure(Call<Result<Boolean>> call, Throwable t) {
                // The base class handles the failure first; then the button is made clickable
                // again and the throwable's message is shown.
                super.onFailure(call, t);
                editPasswordBtn.setClickable(true);
                showMessage(t.getMessage());
            }
        };
        UserModule.getInstance().changePwd(callback, values);
    }

    /**
     * With an existing password, all three fields must be non-empty; otherwise only new and
     * confirm are needed. E.g. a user without a password who has filled only the new field still
     * sees a disabled button.
     */
    private void updateSubmitButton() {
        if (user != null) {
            if (user.isHavePassword()) {
                if (!TextUtils.isEmpty(editPasswordOldContent.getText()) && !TextUtils.isEmpty(editPasswordNewContent.getText()) && !TextUtils.isEmpty(editPasswordConfirmContent.getText())) {
                    editPasswordBtn.setEnabled(true);
                } else {
                    editPasswordBtn.setEnabled(false);
                }
            } else {
                if (!TextUtils.isEmpty(editPasswordNewContent.getText()) && !TextUtils.isEmpty(editPasswordConfirmContent.getText())) {
                    editPasswordBtn.setEnabled(true);
                } else {
                    editPasswordBtn.setEnabled(false);
                }
            }
        }
    }

}
