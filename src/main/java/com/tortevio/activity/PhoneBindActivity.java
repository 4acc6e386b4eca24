/*
 * Binds a phone number to the current account, or with bind type 3 registers a new account from
 * the wx credentials plus the phone. The user first requests an SMS code, which starts a countdown
 * on the code button, then submits the number and code. The request callbacks re-enable buttons on
 * failure and finish the screen on success. The counting flag links the countdown to the
 * TextWatchers so the code button stays disabled while a countdown runs.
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

import countdown.CountdownListener;

import callback.RequestCallback;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.DialogHelper;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.timer.TorteVioCounter;
import com.tortevio.sdk.util.ValidateUtil;

public class PhoneBindActivity extends BaseActivity {

	/**
	 * 2 binds a phone and 3 registers through registerWeChat. The value comes from the bind_type
	 * extra, defaults to 2, and is also sent with getVerifyCode.
	 */
	private int bindType = 2;

	TorteVioCounter counter;
	/**
	 * True from a successful code request until the countdown ends or a reset; while true,
	 * updateVerifyButtonState keeps the code button disabled.
	 */
	private boolean counting;

	@Bind(R.id.getVerificationCode)
	Button getVerificationCode;

	@Bind(R.id.phoneNumber)
	EditText phoneNumber;

	@Bind(R.id.bind)
	Button bind;

	@Bind(R.id.verifyCode)
	EditText verifyCode;

	/** 从微信传递过来的相关信息 */
	private String wxAccessToken;
	private String wxOpenId;
	private String wxUnionId;

	/**
	 * Failure re-enables the bind button for another try; success finishes the screen without
	 * calling setResult.
	 */
	RequestCallback<Boolean> bindPhoneCallback = new RequestCallback<Boolean>(
			this) {

		@Override
		protected void onFailure(ErrorCode errorCode) {
			bind.setEnabled(true);
		};

		@Override
		protected void onSuccess(Boolean data) {
			finish();
		}
	};
	RequestCallback<UserDTO> registerWeChatCallback = new RequestCallback<UserDTO>(
			this) {

		@Override
		protected void onFailure(ErrorCode errorCode) {
			bind.setEnabled(true);
		};

		@Override
		protected void onSuccess(UserDTO data) {

			// Returns the registered user to the caller with result code 256, attached to the
			// intent that started this screen.
			setResult(256, getIntent().putExtra("register_wecaht_user", data));
			finish();
		}
	};

	RequestCallback<String> verifyCodeCallback = new RequestCallback<String>(
			this) {

		@Override
		protected void onFailure(ErrorCode errorCode) {
			// Code 1105 shows a dialog with the server message. With bind type 2 only
			// resetClickListener is passed; otherwise closeClickListener is passed too. Every
			// failure ends by resetting the code button.
			int code = errorCode.getCode();

			switch (code) {
			case 1105:
				if (bindType == 2) {
					DialogHelper.showDialog(PhoneBindActivity.this, null,
							errorCode.getMessage(), null, "换个手机号",
							resetClickListener, null);
				} else {
					DialogHelper.showDialog(PhoneBindActivity.this, null,
							errorCode.getMessage(), "去登录", "换个手机号",
							resetClickListener, closeClickListener);
				}

				break;

			default:
				break;
			}

			resetVerifyButton();
		};

		/* 错误码 1105 不在此显示，由 onFailure 中的对话框处理 */
		@Override
		public void showError(ErrorCode errorCode) {
			// A null errorCode becomes -1, so it still goes to the default error display.
			if ((errorCode == null ? -1 : errorCode.getCode()) != 1105) {
				super.showError(errorCode);
			}
		};

		@Override
		protected void onSuccess(String data) {

			// The counter is stopped first so that a repeated success does not run two countdowns;
			// the new one counts down from the server's sendCodeBlockSecond to 0, and each tick
			// goes to counterListener.
			if (counter != null) {
				counting = true;
				counter.stop();// 先停止之前的操作
				counter.start(Config.ServerConfig.getInstance().sendCodeBlockSecond, 0,
						TorteVioCounter.CounterType.DECREASE, 1000,
						counterListener);
			}

			// The button is already disabled by requestVerifyCode; only its color changes here.
			getVerificationCode.setTextColor(getResources().getColor(
					R.color.sms_login_get_verify_code_btn_disable_font_color));
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_bind);
		ButterKnife.bind(this);
		init();
		// Extras are read after init, so bindType keeps its default of 2 until this call.
		readIntentExtras();
	}

	private void init() {

		setupHeader();
		initCounterAndWatchers();
	}

	/**
	 * 初始化Intent附加信息
	 */
	private void readIntentExtras() {

		Intent intent = getIntent();

		if (intent != null) {

			wxAccessToken = intent.getStringExtra("wx_access_token");
			wxOpenId = intent.getStringExtra("wx_open_id");
			wxUnionId = intent.getStringExtra("wx_union_id");
			// 绑定类型， 2-绑定手机号，3-通过微信第三方登陆， 绑定手机号并注册
			bindType = intent.getIntExtra("bind_type", 2);

		}

	}

	/**
	 * 配置和初始化Header
	 */
	private void setupHeader() {

		setCenterTitle("绑定手机号");

		setHeaderDividerVisible(View.GONE);
	}

	/**
	 * 初始化计时器和监听器
	 */
	private void initCounterAndWatchers() {

		counter = new TorteVioCounter(this, false);

		phoneNumber.addTextChangedListener(phoneNumberWatcher);
		verifyCode.addTextChangedListener(verifyCodeWatcher);
	}

	@OnClick({ R.id.getVerificationCode, R.id.bind })
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.getVerificationCode: {
			requestVerifyCode();
		}
			break;

		case R.id.bind:
			submitBind();
			break;

		default:
			break;
		}
	}

	/**
	 * 提交注册或绑定
	 */
	private void submitBind() {

		// Only the number format is checked; the code is sent as typed.
		if (ValidateUtil.validateMobile(phoneNumber.getText().toString())) {

			if (bindType == 2) {
				// 2-绑定手机号
				UserModule.getInstance().bindPhone(
						phoneNumber.getText().toString(),
						verifyCode.getText().toString(), bindPhoneCallback);

			} else if (bindType == 3) {
				// 3-通过微信第三方登陆， 绑定手机号并注册
				UserModule.getInstance().registerWeChat(wxAccessToken,
						wxOpenId, wxUnionId,
						phoneNumber.getText().toString(),
						verifyCode.getText().toString(), registerWeChatCallback);
			}

			showProgressDialog();

			// Stays disabled until a callback's onFailure re-enables it, which blocks duplicate
			// submits.
			bind.setEnabled(false);

		} else {
			showMessage("请输入正确的手机号");
		}

	}

	private void requestVerifyCode() {
		if (ValidateUtil.validateMobile(phoneNumber.getText().toString())) {
			showProgressDialog();
			// Re-enabled by resetVerifyButton on failure or when the countdown reaches 0.
			getVerificationCode.setEnabled(false);
			UserModule.getInstance().getVerifyCode(
					phoneNumber.getText().toString(), null, bindType,
					verifyCodeCallback);
		} else {
			showMessage("请输入正确的手机号");
		}
	}

	CountdownListener counterListener = new CountdownListener() {

		@Override
		public void onTick(long currentValue) {
			updateCountdown(currentValue);
		}
	};

	private void updateCountdown(long currentValue) {
		// For example, a tick of 42 shows "42" followed by the seconds string, and a tick of 0
		// restores the button through resetVerifyButton.
		if (currentValue != 0) {
			StringBuffer text = new StringBuffer();
			text.append(currentValue).append(getString(R.string.seconds));
			getVerificationCode.setText(text.toString());
		} else {
			resetVerifyButton();
		}
	}

	private void resetVerifyButton() {
		counting = false;
		getVerificationCode.setTextColor(getResources().getColor(
				R.color.sms_login_get_verify_code_btn_enable_font_color));
		getVerificationCode.setEnabled(true);
		getVerificationCode.setText(getString(R.string.retry_again));
	}

	private void updateVerifyButtonState() {
		// The code button is enabled only when a number is typed and no countdown is running.
		if (!TextUtils.isEmpty(phoneNumber.getText()) && !counting) {
			getVerificationCode
					.setTextColor(getResources()
							.getColor(
									R.color.sms_login_get_verify_code_btn_enable_font_color));
			getVerificationCode.setEnabled(true);
		} else {
			getVerificationCode
					.setTextColor(getResources()
							.getColor(
									R.color.sms_login_get_verify_code_btn_disable_font_color));
			getVerificationCode.setEnabled(false);
		}
	}

	private void updateBindButtonState() {
		// Bind is enabled only when both the number and the code are non-empty.
		if (!TextUtils.isEmpty(verifyCode.getText())
				&& !TextUtils.isEmpty(phoneNumber.getText())) {
			bind.setEnabled(true);
		} else {
			bind.setEnabled(false);
		}
	}

	private TextWatcher verifyCodeWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateBindButtonState();
		}
	};

	private TextWatcher phoneNumberWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateVerifyButtonState();
		}
	};
	private View.OnClickListener closeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			finish();
		}
	};
	/**
	 * Clears both fields, stops the countdown and disables bind, so the user can start over with
	 * another number.
	 */
	private View.OnClickListener resetClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			getVerificationCode.setTextColor(getResources().getColor(
					R.color.sms_login_get_verify_code_btn_enable_font_color));
			getVerificationCode.setEnabled(true);
			getVerificationCode.setText(getString(R.string.get_verify_code));
			// Clearing the fields fires the TextWatchers, so updateVerifyButtonState runs here
			// with an empty number and disables the code button again.
			phoneNumber.setText("");
			verifyCode.setText("");
			counter.stop();
			bind.setEnabled(false);
			counting = false;
		}
	};
}
