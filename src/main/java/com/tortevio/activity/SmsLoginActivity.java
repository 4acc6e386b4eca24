/*
 * Runs a phone login screen. A mobile number and an SMS code log in through UserModule; one button
 * requests the code and then shows a countdown, and other buttons switch to PwdLoginActivity or to
 * WeChat login through ShareManager. Text watchers keep each button enabled only when its inputs
 * allow it, and codeCountingDown keeps the code button off during a countdown. Every success path
 * saves the user, calls setLoginSuccess(true), sets result 256 and finishes. A WeChat login the
 * server rejects with code 1111 goes to PhoneBindActivity, and its result comes back through
 * onActivityResult.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import share.ShareManager;

import listener.LoginCallback;
import listener.CountdownListener;

import request.RequestCallback;

import factory.ShareManagerFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.timer.TorteVioCounter;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.sdk.util.ValidateUtil;

import java.util.Map;

import retrofit2.Callback;

/**
 * 登录页面
 */
public class SmsLoginActivity extends BaseActivity {
    private String              TAG             = SmsLoginActivity.class.getSimpleName();
    private boolean             loginSuccess    = false;
    /**
     * Created in initListeners and stopped in onDestroy; the null checks cover any use before it
     * exists.
     */
    private TorteVioCounter       counter         = null;
    /**
     * True from a successful code request until the countdown reaches 0 or a request fails. While
     * it is true, updateVerifyCodeButton keeps the code button disabled even when the phone number
     * is edited.
     */
    private boolean             codeCountingDown = false;

    /**
     * Filled from the WeChat login data before loginByWeiChat is called, so wechatLoginCallback
     * can forward them to PhoneBindActivity.
     */
    private String              wxAccessToken;
    private String              wxOpenId;
    private String              wxUnionId;

    @Bind(R.id.getVerificationCode)
    Button                      getVerificationCode;
    @Bind(R.id.phoneNumber)
    EditText                    phoneNumber;
    @Bind(R.id.login)
    Button                      login;
    @Bind(R.id.pwdLogin)
    TextView                    pwdLogin;
    @Bind(R.id.verifyCode)
    EditText                    verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        // Binding must come before initViews, which attaches watchers to the bound EditTexts.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initActionBar();
        initListeners();

    }

    private void initActionBar() {
        setHeaderDividerVisible(View.GONE);
        setLeftImageResource(R.drawable.nav_close_default);
    }

    private void initListeners() {
        verifyCode.addTextChangedListener(verifyCodeWatcher);
        phoneNumber.addTextChangedListener(phoneWatcher);
        // The counter is only created here; it first starts after a code request succeeds.
        counter = new TorteVioCounter(this, false);
    }

    /**
     * All four click ids land here, including the ones routed by the generated binder.
     */
    @OnClick({R.id.wechatLogin, R.id.getVerificationCode, R.id.login, R.id.pwdLogin })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.wechatLogin:
            loginByWeChat();
            break;
        case R.id.getVerificationCode:
            requestVerifyCode();
            break;
        case R.id.login:
            doLoginByVerifyCode();
            break;
        case R.id.pwdLogin:
            openPwdLogin();
            break;
        default:
        }
    }

    /**
     * Builds the callback first, then sends the request only for a valid number. On success it
     * saves the user and closes the screen with result 256; on either error kind it removes the
     * dialog and restores the login button.
     */
    private void doLoginByVerifyCode() {
        RequestCallback<UserDTO> callback = new RequestCallback<UserDTO>(this) {
            @Override
            protected void onSuccess(UserDTO result) {
                setLoginSuccess(true);
                UserModule.getInstance().saveLatestLoginUser(result);
                // 256 is the success result this screen reports upward; onActivityResult checks
                // the same value from the screens it opens.
                setResult(256);
                finish();
            }

            @Override
            protected void onServerError(ErrorCode errorCode) {
                cancelProgressDialog();
                // Re-enabling undoes the disable done when the request was sent; on success the
                // activity finishes instead.
                login.setEnabled(true);
            }

            @Override
            protected void onHttpError(int errorCode) {
                cancelProgressDialog();
                login.setEnabled(true);
            }
        };
        // Only the phone number is validated. The code is sent as typed, and updateLoginButton
        // already requires it to be non-empty.
        if (ValidateUtil.validateMobile(phoneNumber.getText().toString())) {
            UserModule.getInstance().loginByVerifyCode(phoneNumber.getText().toString(), verifyCode.getText().toString(), callback);
            showProgressDialog("登录中...");
            // Disabled while the request is pending so a second login cannot be sent.
            login.setEnabled(false);
        } else {
            showMessage("请输入正确的手机号");
        }
    }

    /**
     * Disables the code button and sends the request. Success starts the countdown and greys the
     * text, and failure gives the button back right away with retry text.
     */
    private void requestVerifyCode() {

        RequestCallback<String> callback = new RequestCallback<String>(this) {
            @Override
            protected void onSuccess(String result) {
                // 倒计时
                if (counter != null) {
                    codeCountingDown = true;
                    // Any running countdown is stopped first. The new one starts from the
                    // configured block seconds toward 0 and reports each tick to counterListener.
                    counter.stop();
                    counter.start(Config.ServerConfig.getInstance().getSendCodeBlockSecond(), 0, TorteVioCounter.CounterType.DECREASE,
                            1000, counterListener);
                }

                getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
            }

            @Override
            protected void onServerError(ErrorCode errorCode) {
                resetVerifyCodeButton();
            }

            @Override
            protected void onHttpError(int errorCode) {
                resetVerifyCodeButton();
            }
        };

        if (ValidateUtil.validateMobile(phoneNumber.getText().toString())) {
            showProgressDialog();
            // From here the button stays disabled until the countdown ends or the request fails.
            getVerificationCode.setEnabled(false);
            UserModule.getInstance().getVerifyCode(phoneNumber.getText().toString(), null,
                    1, callback);
        } else {
            showMessage("请输入正确的手机号");
        }
    }

    /**
     * Forwards each tick value to updateCountdown on this activity.
     */
    CountdownListener counterListener = new CountdownListener() {

        @Override
        public void onTick(long value) {
            updateCountdown(value);
        }
    };

    /**
     * A nonzero value is shown as the number followed by R.string.seconds, so 45 gives "45" plus
     * that string. A value of 0 ends the countdown through resetVerifyCodeButton.
     */
    private void updateCountdown(long value) {
        if (value != 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(value).append(getString(R.string.seconds));
            getVerificationCode.setText(sb.toString());
        } else {
            resetVerifyCodeButton();
        }
    }

    private void resetVerifyCodeButton() {
        // The flag is cleared first so later phone edits go back to the normal enable rule in
        // updateVerifyCodeButton.
        codeCountingDown = false;
        getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
        getVerificationCode.setEnabled(true);
        getVerificationCode.setText(getString(R.string.retry_again));
    }

    private void openPwdLogin() {
        Intent loginIntent = new Intent(this, PwdLoginActivity.class);
        // Request code 33 is matched in onActivityResult to pass a successful password login back
        // up.
        startActivityForResult(loginIntent, 33);
    }

    private TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An edit to the code field only affects the login button.
            updateLoginButton();
        }
    };

    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A phone edit can change both buttons, since each one depends on the number being
            // non-empty.
            updateVerifyCodeButton();
            updateLoginButton();
        }
    };

    private void updateVerifyCodeButton() {
        // Disabled when the phone field is empty or a countdown is running. The number format is
        // checked only when the button is pressed.
        if (TextUtils.isEmpty(phoneNumber.getText()) || codeCountingDown) {
            getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
            getVerificationCode.setEnabled(false);
        } else {
            getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
            getVerificationCode.setEnabled(true);
        }
    }

    private void updateLoginButton() {
        // Login is enabled only when both fields hold text; for example, a filled phone field with
        // an empty code field leaves it disabled with the disabled background colour.
        if (!TextUtils.isEmpty(verifyCode.getText()) && !TextUtils.isEmpty(phoneNumber.getText())) {
            login.setBackgroundResource(R.drawable.black_btn_select_item);
            login.setEnabled(true);
        } else {
            login.setBackgroundResource(R.color.sms_login_login_btn_disable_bg_color);
            login.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 23 is the PhoneBindActivity request started by wechatLoginCallback, and 33 is the
        // PwdLoginActivity request from openPwdLogin.
        switch (requestCode) {
        case 23:
            if (resultCode == 256) {
                // A missing data Intent yields a null user, which is still passed to
                // saveLatestLoginUser.
                UserDTO userDTO = (data == null) ? null : (UserDTO) data.getSerializableExtra("register_wecaht_user");
                UserModule.getInstance().saveLatestLoginUser(userDTO);
                setLoginSuccess(true);
                setResult(256);
                finish();
                showMessage("亲，恭喜您注册成功，O(∩_∩)O~");
            } else {
                // Any other result from the bind screen leaves this screen open with a prompt.
                showMessage("亲，绑定手机号才能登录哦，O(∩_∩)O~");
            }
            break;
        case 33:
            // Only 256 from PwdLoginActivity closes this screen, and the same result is forwarded;
            // any other result leaves it open.
            if (resultCode == 256) {
                setResult(256);
                setLoginSuccess(true);
                finish();
            }
            break;
        default:

        }
    }

    private void loginByWeChat() {
        ShareManager manager = ShareManagerFactory.create(this);
        boolean support = manager.isSupported(this, 1);
        // When isSupported returns false for platform 1, the method returns without a dialog or a
        // message.
        if (!support)
            return;

        showProgressDialog("登录中...");
        manager.login(this, 1, new LoginCallback() {
            @Override
            public void onComplete(int platform, int action, Map<String, String> data) {
                LogManager.getInstance().println(TAG, "微信登录返回值:data=" + data);

                if (data == null) {
                    LogManager.getInstance().printError(TAG, "微信登录无返回值:data=" + data);
                    cancelProgressDialog();
                } else {
                    // Shown again because onStop cancels the dialog whenever this activity is
                    // stopped.
                    showProgressDialog("登录中...");

                    wxAccessToken = data.get("access_token");
                    wxOpenId = data.get("openid");
                    wxUnionId = data.get("unionid");

                    // The three values are stored in fields before the call, because onServerError
                    // reads them when binding is required.
                    UserModule.getInstance().loginByWeiChat(wxAccessToken, wxOpenId, wxUnionId, wechatLoginCallback);
                }
            }

            @Override
            public void onError(int platform, int action, Throwable t) {
                cancelProgressDialog();
            }

            @Override
            public void onCancel(int platform, int action) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * A field-held callback for the WeChat login request. It closes the screen on a non-null user
     * and turns error code 1111 into a phone-binding step instead of an error message.
     */
    private Callback<Result<UserDTO>> wechatLoginCallback = new RequestCallback<UserDTO>(this) {

        @Override
        protected void onSuccess(UserDTO result) {
            // A success carrying a null user is shown as a failed login and keeps the screen open.
            if (result == null) {
                showMessage("亲，微信登录失败，请重新登录，O(∩_∩)O~");
            } else {
                UserModule.getInstance().saveLatestLoginUser(result);
                setLoginSuccess(true);
                showMessage(getString(R.string.login_success));
                setResult(256);
                finish();
            }
        }

        @Override
        protected void showServerError(ErrorCode errorCode) {
            int code = -1;
            if (errorCode != null) {
                code = errorCode.getCode();
            }
            if (code != 1111) {
                super.showServerError(errorCode);
            }
        }

        @Override
        protected void onServerError(ErrorCode errorCode) {
            int code = -1;
            if (errorCode != null) {
                code = errorCode.getCode();
            }
            if (code == 1111) {
                // Passes the stored WeChat values and bind_type 3 under request code 23; the bind
                // screen's result is handled in onActivityResult.
                Intent intent = new Intent(SmsLoginActivity.this, PhoneBindActivity.class);
                intent.putExtra("wx_access_token", wxAccessToken);
                intent.putExtra("wx_open_id", wxOpenId);
                intent.putExtra("wx_union_id", wxUnionId);
                intent.putExtra("bind_type", 3);
                startActivityForResult(intent, 23);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Stopping always dismisses a progress dialog left open by a pending request.
        cancelProgressDialog();
    }

    /**
     * 登录是否成功，成功时发送登录成功广播
     * 
     * @param loginSuccess
     *            the loginSuccess to set
     */
    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
        if (loginSuccess) {
            // The broadcast carries no extras. A false argument only stores the flag.
            Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGIN");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        if (counter != null) {
            // The countdown is stopped before the activity is torn down.
            counter.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the exit transition: no enter animation, and this screen slides out with
        // base_slide_bottom_out.
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }

}
