/*
 * Signs a buyer in with a phone number and a password. One shared TextWatcher on both inputs
 * enables the login button only while both are non-empty. A click checks the phone number, calls
 * UserModule.loginByPwd, and shows a progress dialog with the button disabled until the callback
 * answers. On success the returned buyer is cached, result code 256 is set and the screen closes;
 * status or business errors dismiss the dialog and re-enable the button.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoginRedirectCallback;
import app.util.PhoneValidator;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.sdk.module.user.UserModule;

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

        initViews();
    }

    private void initViews() {
        hideHeaderDivider();
        addTextWatchers();
    }

    private void submitLogin() {
        LoginRedirectCallback<BuyerDTO> callback = new LoginRedirectCallback<BuyerDTO>(this) {
            @Override
            protected void onStatusError(int httpStatus) {
                PwdLoginActivity.this.cancelProgressDialog();
                PwdLoginActivity.this.login.setEnabled(true);
            }

            @Override
            protected void onBusinessError(ErrorCode errorCode) {
                PwdLoginActivity.this.cancelProgressDialog();
                PwdLoginActivity.this.login.setEnabled(true);
                // The text shown comes from the returned error code; a null code just restores the
                // controls silently.
                if (errorCode != null) {
                    PwdLoginActivity.this.showMessage(errorCode.getMessage());
                }
            }

            @Override
            protected void onSuccess(BuyerDTO data) {
                // 缓存信息
                UserModule.getInstance().saveLatestLoginUser(data);

                // 完成登陆
                PwdLoginActivity.this.setResult(256);
                // The caller receives result code 256 set just above; the dialog is cancelled
                // after finish is requested.
                finish();
                PwdLoginActivity.this.cancelProgressDialog();
                StatisticsEvents.trackPwdLogin();
            }
        };

        // Only the phone number is checked here; the password is sent as typed.
        if (PhoneValidator.isValid(phoneNumber.getText().toString())) {
            UserModule.getInstance().loginByPwd(phoneNumber.getText().toString(), password.getText().toString(), callback);
            // The dialog and disabled button are set after the request is issued; the error
            // callbacks undo both, and success closes the screen instead.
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

    @OnClick(R.id.login)
    public void onClick() {
        submitLogin();
    }

    /**
     * Field initializers run before onCreate, so this watcher already exists when addTextWatchers
     * attaches it.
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
            updateLoginButton();
        }
    };

    @OnClick(R.id.forgetPwd)
    public void onClickForgetPwd() {
        startActivity(new Intent(this ,FindBuyerPwdActivity.class));
    }

    /**
     * Runs after each edit of either field; until the first edit the button keeps its layout
     * state.
     */
    private void updateLoginButton() {
        if (TextUtils.isEmpty(password.getText()) || TextUtils.isEmpty(phoneNumber.getText())) {
            login.setBackgroundResource(R.color.sms_login_login_btn_disable_bg_color);
            login.setEnabled(false);
        } else {
            login.setBackgroundResource(R.drawable.black_btn_select_item);
            login.setEnabled(true);
        }
    }
}
