/*
 * Binds a phone number to the current account, or, when bind_type is 3, registers a user through
 * registerWeChat with that phone. It works in two steps: request an SMS verification code, then
 * submit the number with the code. After a code request succeeds, codeCallback starts a countdown
 * that keeps the code button disabled until updateCountdown reaches zero and calls
 * resetCodeButton. submitBind calls bindPhone or registerWeChat; the matching callback returns
 * result 256 with the phone or the new buyer and closes the screen. Text watchers and the codeSent
 * flag decide when each button is enabled.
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

import app.base.LoginRedirectCallback;
import app.integration.callback.TimeCallback;
import app.util.PhoneValidator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.ConfirmDialog;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.timer.TorteVioCounter;

public class PhoneBindActivity extends BaseActivity {
    @Bind(R.id.getVerificationCode)
    Button getVerificationCode;
    @Bind(R.id.phoneNumber)
    EditText phoneNumber;
    @Bind(R.id.bind)
    Button bind;
    @Bind(R.id.verifyCode)
    EditText verifyCode;
    /**
     * Created in setupCounter during onCreate. resetListener calls stop on it without a null
     * check, so it must exist before any dialog can appear.
     */
    TorteVioCounter counter;
    /**
     * 2 binds to the logged-in account and 3 registers through registerWeChat. The value is also
     * sent with getVerifyCode and decides which dialog buttons appear on error 1105.
     */
    private int bindType = 2;
    /**
     * True from a successful code request until resetCodeButton or resetListener runs. While it is
     * true, updateCodeButtonState keeps the code button disabled even if the phone field changes.
     */
    private boolean codeSent;
    /**
     * Credentials from the starting intent, used only when bindType is 3.
     */
    private String wxAccessToken;
    private String wxOpenId;
    private String wxUnionId;

    LoginRedirectCallback<Boolean> bindCallback = new LoginRedirectCallback<Boolean>(this) {
        @Override
        protected void handleErrorCode(ErrorCode errorCode) {
            // Only re-enables the bind button that submitBind disabled; it does not call the base
            // handleErrorCode.
            bind.setEnabled(true);
        }

        @Override
        protected void onSuccess(Boolean content) {
            // The phone is read from the field at the moment the answer arrives, and
            // PersonalInfoActivity parses this string as a long under request 23.
            setResult(256, getIntent().putExtra("phone_bind", phoneNumber.getText().toString()));
            finish();
        }
    };

    LoginRedirectCallback<BuyerDTO> registerCallback = new LoginRedirectCallback<BuyerDTO>(this) {
        @Override
        protected void handleErrorCode(ErrorCode errorCode) {
            bind.setEnabled(true);
        }

        @Override
        protected void onSuccess(BuyerDTO buyerDTO) {
            setResult(256, getIntent().putExtra("register_wecaht_user", buyerDTO));
            finish();
        }
    };
    LoginRedirectCallback<String> codeCallback = new LoginRedirectCallback<String>(this) {
        @Override
        protected void handleErrorCode(ErrorCode errorCode) {
            switch (errorCode.getCode()) {
                case 1105:// 该手机号已被绑定
                    // With bindType 2 the dialog offers only the reset button; otherwise it also
                    // offers a button that closes this screen. Every error path, 1105 or not, ends
                    // in resetCodeButton so the user can ask again.
                    if (bindType == 2)
                        ConfirmDialog.show(PhoneBindActivity.this, null, errorCode.getMessage(), null, "换个手机号", resetListener, null);
                    else
                        ConfirmDialog.show(PhoneBindActivity.this, null, errorCode.getMessage(), "去登录", "换个手机号", resetListener, finishListener);
                    break;
                default:
                    break;
            }
            resetCodeButton();
        }

        @Override
        public void showErrorMessage(ErrorCode errorCode) {
            // A null error code becomes -1 and gets the base message. 1105 is silenced here
            // because handleErrorCode already shows its message in a dialog.
            int code = -1;
            if (null != errorCode)
                code = errorCode.getCode();
            switch (code) {
                case 1105:
                    break;
                default:
                    super.showErrorMessage(errorCode);
                    break;
            }

        }

        @Override
        protected void onSuccess(String content) {
            // Without a counter, no countdown runs and codeSent stays false.
            if (null != counter) {
                codeSent = true;
                counter.stop();
                // Counts down from the server-configured sendCodeBlockSecond to 0, with 1000 as
                // the tick interval; each tick reaches updateCountdown through counterListener.
                // Calling stop first discards any countdown that is already running.
                counter.start(Config.ServerConfig.getInstance().sendCodeBlockSecond, 0L, TorteVioCounter.CounterType.DECREASE,
                        1000,
                        counterListener);
            }
            // The button has been disabled since requestVerifyCode; only its color changes here.
            getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
        }
    };
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Attached to verifyCode in setupCounter, so it runs when the code text changes.
            updateBindButtonState();
        }
    };

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Attached to phoneNumber in setupCounter, so edits to the number refresh the code
            // button.
            updateCodeButtonState();
        }
    };


    TimeCallback counterListener = new TimeCallback() {

        @Override
        public void onTick(final long restSeconds) {
            updateCountdown(restSeconds);
        }

    };
    private View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    private View.OnClickListener resetListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The code button is enabled first, but clearing phoneNumber two lines later fires
            // codeWatcher, which disables it again because the field is empty. It becomes enabled
            // once a number is typed, by which time codeSent has been set to false below.
            getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
            getVerificationCode.setEnabled(true);
            getVerificationCode.setText(getString(R.string.get_verify_code));
            phoneNumber.setText("");
            verifyCode.setText("");
            counter.stop();
            bind.setEnabled(false);
            codeSent = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        ButterKnife.bind(this);
        initViews();
        // Runs after the views are set up; a missing bind_type keeps the default of 2.
        readIntentExtras();

    }

    private void initViews() {
        setupHeader();
        setupCounter();
    }

    private void readIntentExtras() {
        Intent extras = getIntent();
        if (null != extras) {
            wxAccessToken = extras.getStringExtra("wx_access_token");
            wxOpenId = extras.getStringExtra("wx_open_id");
            wxUnionId = extras.getStringExtra("wx_union_id");
            bindType = extras.getIntExtra("bind_type", 2);
        }

    }

    private void setupHeader() {
        setTitle("绑定手机号");
        setHeaderDividerVisible(View.GONE);
    }

    private void setupCounter() {
        counter = new TorteVioCounter(this, false);
        // Edits to phoneNumber update the code button and edits to verifyCode update the bind
        // button, so changing only the phone does not re-evaluate the bind button.
        phoneNumber.addTextChangedListener(codeWatcher);
        verifyCode.addTextChangedListener(phoneWatcher);
    }


    @OnClick({R.id.getVerificationCode, R.id.bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getVerificationCode:
                requestVerifyCode();
                break;
            case R.id.bind:
                submitBind();
                break;
        }

    }

    private void submitBind() {
        // Only the phone format is checked here; the code is sent as typed, and the bind button's
        // enabled state is what normally requires it to be non-empty.
        if (PhoneValidator.isValid(phoneNumber.getText().toString())) {
            if (bindType == 2)
                UserModule.getInstance().bindPhone(phoneNumber.getText().toString(), verifyCode.getText().toString(), bindCallback);
            else if (bindType == 3)
                UserModule.getInstance().registerWeChat(wxAccessToken, wxOpenId, wxUnionId, phoneNumber.getText().toString(), verifyCode.getText().toString(), registerCallback);
            showProgressDialog();
            bind.setEnabled(false);

        } else {
            showMessage("请输入正确的手机号");
        }
    }


    private void requestVerifyCode() {
        if (PhoneValidator.isValid(phoneNumber.getText().toString())) {
            showProgressDialog();
            getVerificationCode.setEnabled(false);
            // The null argument and bindType are passed to UserModule unchanged. The button stays
            // disabled until codeCallback's error path or the end of the countdown calls
            // resetCodeButton.
            UserModule.getInstance().getVerifyCode(phoneNumber.getText().toString(), null, bindType, codeCallback);
        } else {
            showMessage("请输入正确的手机号");
        }

    }

    private void updateCountdown(long restSeconds) {
        // Example: restSeconds 45 shows "45" followed by the seconds string, and 0 restores the
        // button through resetCodeButton.
        if (restSeconds != 0) {
            final StringBuffer sf = new StringBuffer();
            sf.append(restSeconds).append(getString(R.string.seconds));
            getVerificationCode.setText(sf.toString());
        } else {
            resetCodeButton();
        }

    }

    private void resetCodeButton() {
        codeSent = false;
        getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
        getVerificationCode.setEnabled(true);
        // Shows the retry text rather than the initial get-code text that resetListener sets.
        getVerificationCode.setText(getString(R.string.retry_again));
    }

    private void updateCodeButtonState() {
        // Disabled while the phone field is empty or while a sent code is still counting down.
        if (TextUtils.isEmpty(phoneNumber.getText()) || codeSent) {
            getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_disable_font_color));
            getVerificationCode.setEnabled(false);
        } else {
            getVerificationCode.setTextColor(getResources().getColor(R.color.sms_login_get_verify_code_btn_enable_font_color));
            getVerificationCode.setEnabled(true);
        }
    }

    private void updateBindButtonState() {
        // Both fields must be non-empty; their contents are checked only in submitBind.
        if (TextUtils.isEmpty(verifyCode.getText()) || TextUtils.isEmpty(phoneNumber.getText())) {
            bind.setEnabled(false);
        } else {
            bind.setEnabled(true);
        }
    }
}
