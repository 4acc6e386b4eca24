/*
 * Runs the SMS-code login screen, which also links to password login and WeChat login. Text
 * watchers on the phone and code fields enable the send-code and login buttons. Sending a code
 * starts a countdown that keeps the send button disabled until the countdown ends or the request
 * fails. Code login, WeChat login and a 256 result from the password or phone-bind screen all
 * broadcast a login action, set result 256 and finish. A WeChat login the server answers with code
 * 1111 hands the WeChat tokens to the phone-bind screen, whose result comes back through
 * onActivityResult under request code 23.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoginRedirectCallback;
import app.integration.SdkHandler;

import app.integration.callback.EventCallback;
import app.integration.callback.TimeCallback;

import app.util.FileLogger;
import app.util.PhoneValidator;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;
import com.tortevio.sdk.timer.TorteVioCounter;

import java.util.Map;

import retrofit2.Callback;

/**
 * 短信登录
 */
public class SmsLoginActivity extends BaseActivity {

    @Bind(R.id.getVerificationCode)
    Button getVerificationCode;

    @Bind(R.id.phoneNumber)
    EditText phoneNumber;

    @Bind(R.id.login)
    Button login;

    @Bind(R.id.pwdLogin)
    TextView pwdLogin;

    @Bind(R.id.verifyCode)
    EditText verifyCode;

    private String tag = SmsLoginActivity.class.getSimpleName();
    /**
     * Set through setLoginSuccess, which also sends the login broadcast.
     */
    private boolean loginSuccess = false;
    private TorteVioCounter counter = null;
    /**
     * True from a successful code send until resetVerifyButton runs. While it is true, phone edits
     * cannot re-enable the send button.
     */
    private boolean codeSending = false;

    /**
     * Filled from the WeChat result just before each WeChat login request. wechatLoginCallback
     * reads these when it opens the phone-bind screen.
     */
    private String wxAccessToken;
    private String wxOpenId;
    private String wxUnionId;

    /**
     * Receives each countdown tick. updateCountdown either shows the value or, at 0, re-enables
     * the button.
     */
    TimeCallback countdownListener = new TimeCallback() {
        @Override
        public void onTick(long millisUntilFinished) {
            updateCountdown(millisUntilFinished);
        }
    };

    /**
     * Only afterTextChanged acts: any edit to the code field re-checks whether login may be
     * enabled.
     */
    private TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButtonState();
        }
    };

    /**
     * Phone edits affect both buttons, because sending a code needs a phone number and login needs
     * both the phone number and the code.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateVerifyButtonState();
            updateLoginButtonState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        // Must run before initViews, because setupListeners adds watchers to the bound phone and
        // code fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    private void initViews() {
        setupHeader();
        setupListeners();
    }

    private void setupHeader() {
        setHeaderDividerVisible(View.GONE);
        setLeftButtonImage(R.drawable.nav_close_default);
    }

    private void setupListeners() {
        verifyCode.addTextChangedListener(verifyCodeWatcher);
        phoneNumber.addTextChangedListener(phoneWatcher);
        // Created once here and reused by every code send; onDestroy stops it.
        counter = new TorteVioCounter(this, false);
    }

    @OnClick({R.id.login, R.id.wechatLogin, R.id.getVerificationCode, R.id.pwdLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCode:
                sendVerifyCode();
                break;
            case R.id.login:
                doLogin();
                break;
            case R.id.pwdLogin:
                openPwdLogin();
                break;
            case R.id.wechatLogin:
                loginByWechat();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the phone number, then sends the phone and code. On a business or status error the
     * dialog closes and the login button is enabled again so the user can retry.
     */
    private void doLogin() {
        // On success the callback marks success (which broadcasts), stores the user, sets result
        // 256 and finishes.
        LoginRedirectCallback<UserDTO> callback = new LoginRedirectCallback<UserDTO>(this) {
            @Override
            protected void onSuccess(UserDTO userDTO) {
                setLoginSuccess(true);
                UserModule.getInstance().saveLatestLoginUser(userDTO);
                setResult(256);
                finish();
                StatisticsEvents.trackSmsLogin();
            }

            @Override
            protected void onBusinessError(ErrorCode error) {
                cancelProgressDialog();
                login.setEnabled(true);
            }

            @Override
            protected void onStatusError(int eventCode) {
                cancelProgressDialog();
                login.setEnabled(true);
            }
        };
        if (PhoneValidator.isValidPhone(phoneNumber.getText().toString())) {
            // The double cast through the raw Callback type lets a callback typed for UserDTO be
            // passed where Callback<Result<BuyerDTO>> is declared. Because of generic erasure, no
            // type check happens at this point.
            UserModule.getInstance().loginByVerifyCode(phoneNumber.getText().toString(),verifyCode.getText().toString(), (Callback<Result<BuyerDTO>>) (Callback) callback);
            showProgressDialog("登录中...");
            // Disabling login blocks a second request while the first is pending. Only the two
            // error paths re-enable it, since success finishes the screen.
            login.setEnabled(false);
        } else {
            showMessage("请输入正确的手机号");
        }
    }

    private void sendVerifyCode() {
        // On success the countdown takes over the button text; on either error the button is reset
        // so the user can ask again.
        LoginRedirectCallback<String> callback = new LoginRedirectCallback<String>(this) {
            @Override
            protected void onSuccess(String s) {
                if (counter != null) {
                    codeSending = true;
                    // Ends any countdown still running before a new one starts.
                    counter.stop();
                    // Starts from the server-configured block value and counts down toward 0,
                    // reporting ticks to countdownListener.
                    counter.start(Config.ServerConfig.getInstance().getSendCodeBlockSecond(), 0,
                        TorteVioCounter.CounterType.DECREASE,
                            1000, countdownListener);
                }
                getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
            }

            @Override
            protected void onBusinessError(ErrorCode error) {
                resetVerifyButton();
            }

            @Override
            protected void onStatusError(int eventCode) {
                resetVerifyButton();
            }
        };
        if (PhoneValidator.isValidPhone(phoneNumber.getText().toString())) {
            showProgressDialog();
            // Disabled for the request; success keeps it disabled through the countdown, and
            // errors re-enable it.
            getVerificationCode.setEnabled(false);
            UserModule.getInstance().getVerifyCode(phoneNumber.getText().toString(), null, 1, callback);
        } else {
            showMessage("请输入正确的手机号");
        }
    }

    /**
     * A nonzero tick shows the value followed by the seconds string, so 42 gives "42" plus that
     * suffix. A tick of 0 ends the countdown by resetting the button.
     */
    private void updateCountdown(long millisUntilFinished) {
        if (millisUntilFinished != 0) {
            StringBuffer text = new StringBuffer();
            text.append(millisUntilFinished).append(getString(R.string.seconds));
            getVerificationCode.setText(text.toString());
        } else {
            resetVerifyButton();
        }
    }

    /**
     * Clears codeSending first so later phone edits are judged again, then shows the retry text in
     * the enabled color.
     */
    private void resetVerifyButton() {
        codeSending = false;
        getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
        getVerificationCode.setEnabled(true);
        getVerificationCode.setText(getString(R.string.retry_again));
    }

    /**
     * Request code 33 lets onActivityResult also finish this screen when the password screen
     * reports 256.
     */
    private void openPwdLogin() {
        Intent intent = new Intent(SmsLoginActivity.this, PwdLoginActivity.class);
        startActivityForResult(intent, 33);
    }

    /**
     * Disabled while the phone field is empty or a countdown is running. The number's format is
     * checked only on click.
     */
    private void updateVerifyButtonState() {
        if (TextUtils.isEmpty(phoneNumber.getText()) || codeSending) {
            getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
            getVerificationCode.setEnabled(false);
        } else {
            getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
            getVerificationCode.setEnabled(true);
        }
    }

    /**
     * Enabled only when both fields have text. For example, a filled phone with an empty code
     * keeps login disabled with the disabled background.
     */
    private void updateLoginButtonState() {
        if (TextUtils.isEmpty(verifyCode.getText()) || TextUtils.isEmpty(phoneNumber.getText())) {
            login.setBackgroundResource(R.color.sms_login_login_btn_disable_bg_color);
            login.setEnabled(false);
        } else {
            login.setBackgroundResource(R.drawable.black_btn_select_item);
            login.setEnabled(true);
        }
    }

    /**
     * Handles results from the phone-bind screen (23) and the password screen (33); other request
     * codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 23:
                if (resultCode == 256) {
                    // If data is null, a null user is passed to saveLatestLoginUser.
                    UserDTO dto = null;
                    if (data != null) {
                        dto = (UserDTO) data.getSerializableExtra("register_wecaht_user");
                    }
                    UserModule.getInstance().saveLatestLoginUser(dto);
                    setLoginSuccess(true);
                    setResult(256);
                    finish();
                    showMessage("亲，恭喜您注册成功，O(∩_∩)O~");
                } else {
                    // Any other result from the bind screen leaves the user here, with a message
                    // that a bound phone is required.
                    showMessage("亲，绑定手机号才能登录哦，O(∩_∩)O~");
                }
                break;
            case 33:
                // Any result other than 256 from the password screen leaves this screen open.
                if (resultCode == 256) {
                    setResult(256);
                    setLoginSuccess(true);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * If isAvailable returns false, the click does nothing and shows no message. Otherwise the
     * progress dialog is closed by onStatus, onError, a null result or onStop.
     */
    private void loginByWechat() {
        SdkHandler shareHandler = ServiceProvider.getShareService(this);
        if (shareHandler.isAvailable(this, 1)) {
            showProgressDialog("登录中...");
            shareHandler.startRequest(this, 1, new EventCallback() {

                @Override
                public void onResult(int type, int state, Map<String, String> data) {
                    // 只记录返回的键，不记录令牌等值
                    FileLogger.getInstance().logInfo(tag, "微信登录返回值:data=" + (data == null ? null : data.keySet()));
                    if (data == null) {
                        FileLogger.getInstance().logError(tag, "微信登录无返回值:data=null");
                        cancelProgressDialog();
                    } else {
                        showProgressDialog("登录中...");
                        // Stored in fields, not locals, because wechatLoginCallback.onBusinessError reads
                        // them to open the bind screen.
                        wxAccessToken = data.get("access_token");
                        wxOpenId = data.get("openid");
                        wxUnionId = data.get("unionid");
                        // The server's answer arrives in wechatLoginCallback.
                        UserModule.getInstance().loginByWeiChat(wxAccessToken,wxOpenId,wxUnionId,wechatLoginCallback);
                        StatisticsEvents.trackWechatLogin();
                    }
                }

                // Status and error reports only close the dialog; no message is shown.
                @Override
                public void onStatus(int i, int i1) {
                    cancelProgressDialog();
                }

                @Override
                public void onError(int i, int i1, Throwable throwable) {
                    cancelProgressDialog();
                }
            });
        }
    }

    /**
     * Created once with the activity. Its onBusinessError depends on the wx fields set just before each
     * request.
     */
    private Callback<Result<BuyerDTO>> wechatLoginCallback = new LoginRedirectCallback<BuyerDTO>(this) {

        // A null body counts as failure. Otherwise it runs the same success steps as code login,
        // plus a success message.
        @Override
        protected void onSuccess(BuyerDTO userDTO) {
            if (userDTO == null) {
                showMessage("亲，微信登录失败，请重新登录，O(∩_∩)O~");
            } else {
                UserModule.getInstance().saveLatestLoginUser(userDTO);
                setLoginSuccess(true);
                showMessage(getString(R.string.login_success));
                setResult(256);
                finish();
            }
        }

        @Override
        protected void showErrorMessage(ErrorCode error) {
            // A null error maps to -1. Code 1111 means a phone number must be bound, so its
            // message is suppressed and onBusinessError opens the bind screen instead.
            int result = error == null ? -1 : error.getCode();
            if (result != 1111) {
                super.showErrorMessage(error);
            }
        }

        // Only code 1111 acts here. It opens PhoneBindActivity with the three stored WeChat values
        // and bind_type 3, under request code 23 so the result reaches onActivityResult. Any other
        // code, or a null error (mapped to -1), does nothing here.
        @Override
        protected void onBusinessError(ErrorCode error) {
            int result = error == null ? -1 : error.getCode();
            // 需要绑定手机号
            if (result == 1111) {
                Intent intent = new Intent(SmsLoginActivity.this, PhoneBindActivity.class);
                intent.putExtra("wx_access_token", wxAccessToken);
                intent.putExtra("wx_open_id", wxOpenId);
                intent.putExtra("wx_union_id", wxUnionId);
                intent.putExtra("bind_type", 3);
                startActivityForResult(intent, 23);
            }
        }
    };

    /**
     * Closes any progress dialog whenever another screen covers this one, such as the bind or
     * password screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelProgressDialog();
    }

    /**
     * Only true sends the USER_LOGIN broadcast; false just stores the flag.
     */
    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;

        // 发送登录成功广播
        if (loginSuccess) {
            Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGIN");
            sendBroadcast(intent);
        }
    }

    /**
     * Stopping the counter before teardown keeps ticks from reaching updateCountdown after the
     * views are gone.
     */
    @Override
    public void onDestroy() {
        if (counter != null) {
            counter.stop();
        }
        super.onDestroy();
    }

    /**
     * Leaves with the slide-to-bottom exit animation and no enter animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }
}
