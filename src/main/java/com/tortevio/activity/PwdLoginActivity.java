/*
 * Logs a user in with a phone number and password. Text watchers on both fields enable the login
 * button only while neither field is empty. A click validates the phone number, calls
 * UserModule.loginByPwd, and shows a progress dialog with the button disabled until the callback
 * answers. On success the returned user is saved as the latest login and the activity finishes
 * with result code 256. On failure or error the dialog closes and the button is enabled again.
 */
package com.tortevio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import request.RequestCallback;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.util.ValidateUtil;

public class PwdLoginActivity extends BaseActivity {
    @Bind(R.id.phoneNumber)
    EditText phoneNumber;
    @Bind(R.id.verifyCode)
    EditText password;
    @Bind(R.id.login)
    Button login;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
        ButterKnife.bind(this);
        initUi();

    }

    private void initUi() {
        hideHeaderDivider();
        addTextWatchers();
    }


    /**
     * Validation runs before any request is made. An invalid number only shows a message and
     * leaves the button and dialog as they were.
     */
    private void doLogin() {

        RequestCallback<UserDTO> requestCallback = new RequestCallback<UserDTO>(this) {
            @Override
            protected void onFailure(int errorCode) {
                PwdLoginActivity.this.cancelProgressDialog();
                login.setEnabled(true);
            }

            @Override
            protected void onError(ErrorCode errorCode) {
                PwdLoginActivity.this.cancelProgressDialog();
                login.setEnabled(true);
                if (errorCode != null) {
                    PwdLoginActivity.this.showMessage(errorCode.getMessage());
                }
            }

            @Override
            protected void onSuccess(UserDTO userDTO) {
                UserModule.getInstance().saveLatestLoginUser(userDTO);
                PwdLoginActivity.this.setResult(256);
                PwdLoginActivity.this.finish();
                PwdLoginActivity.this.cancelProgressDialog();
            }
        };
        if (ValidateUtil.validateMobile(phoneNumber.getText().toString())) {
            UserModule.getInstance().loginByPwd(phoneNumber.getText().toString(), password.getText().toString(), requestCallback);
            // The dialog and the disabled button are set after the request call. Every callback
            // path cancels the dialog; the failure and error paths re-enable the button, and the
            // success path finishes the activity instead.
            showProgressDialog();
            login.setEnabled(false);
        } else {
            showMessage("请输入正确的手机号");
        }
    }


    private void hideHeaderDivider() {
        setHeaderDividerVisible(View.GONE);
    }


    private void addTextWatchers() {
        phoneNumber.addTextChangedListener(textWatcher);
        password.addTextChangedListener(textWatcher);
    }


    /**
     * One watcher serves both fields. On each change it rereads both fields rather than using the
     * edited text it is passed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButtonState();
        }

    };

    @OnClick(R.id.login)
    public void onClick() {
        doLogin();
    }

    /**
     * This runs only after a text change, so before any typing the button keeps whatever state the
     * layout gives it.
     */
    private void updateLoginButtonState() {
        if (!TextUtils.isEmpty(password.getText()) && !TextUtils.isEmpty(phoneNumber.getText())) {
            login.setBackgroundResource(R.drawable.black_btn_select_item);
            login.setEnabled(true);
        } else {
            login.setBackgroundResource(R.color.sms_login_login_btn_disable_bg_color);
            login.setEnabled(false);

        }
    }
}
