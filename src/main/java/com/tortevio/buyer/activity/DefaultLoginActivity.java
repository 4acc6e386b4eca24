/*
 * Login entry screen that offers WeChat login, an SMS login screen and an agreement page, with the
 * base activity's header and divider hidden. Taps reach onClick through the generated view binder.
 * WeChat login first goes through the share SDK handler, then the returned values are sent to
 * UserModule.loginByWeiChat with loginCallback. A successful login ends this screen with result
 * 256, whether it succeeds here or is reported back from SmsLoginActivity. The progress dialog is
 * cancelled in each callback shown and again in onStop.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.integration.SdkHandler;
import app.integration.callback.EventCallback;
import app.util.FileLogger;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class DefaultLoginActivity extends BaseActivity {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.welcomeTitle)
    TextView welcomeTitle;
    @Bind(R.id.subWelecomeTitle)
    TextView subWelecomeTitle;
    @Bind(R.id.wechatLogin)
    TextView wechatLogin;
    @Bind(R.id.phoneNumberLogin)
    TextView phoneNumberLogin;
    @Bind(R.id.agreementTitle)
    TextView agreementTitle;

    private final String tag = DefaultLoginActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_default_login);

        // This must come after setContentView, because the generated binder looks the views up in
        // the content that is already set.
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        hideViews();
        initListeners();
    }

    private void hideViews() {
        setScreenVisible(View.GONE);
        setHeaderDividerVisible(View.GONE);
    }

    private void initListeners() {
    }


    /**
     * The annotation is turned into the listeners in the ViewBinder, so this id list and the
     * switch cases below must name the same views.
     */
    @OnClick({R.id.close, R.id.wechatLogin, R.id.phoneNumberLogin, R.id.agreementTitle})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.close:
                finish();
                break;

            case R.id.wechatLogin:
                loginWeChat();
                break;

            case R.id.phoneNumberLogin:
                openPhoneLogin();
                break;

            case R.id.agreementTitle:
                openAgreement();
                break;
        }
    }

    private void openAgreement() {
        Intent intent = new Intent(this, H5WebviewActivity.class);
        intent.putExtra("h5_url",
                "https://img.example/pic-activity-detail-25-19468dd3110b437a829c1a2d7d90f907.jpg@!800wp");
        startActivity(intent);
    }

    private void openPhoneLogin() {
        Intent intent = new Intent(this, SmsLoginActivity.class);
        // onActivityResult looks for request code 32. There, result 256 from the SMS screen is
        // passed on to this activity's caller.
        startActivityForResult(intent, 32);
    }


    /**
     * 通过微信登陆
     */
    private void loginWeChat() {
        SdkHandler shareOp = ServiceProvider.getShareService(this);
        // If platform 1 is unavailable, the method returns before showing progress and without any
        // message.
        if (!shareOp.isAvailable(this, 1)) {
            return;
        }
        showProgressDialog();
        shareOp.startRequest(this, 1, new EventCallback() {
            @Override
            public void onResult(int suppPlatForm, int reqType, Map<String, String> data) {
                // only the keys are logged, the values carry the access token
                FileLogger.getInstance().logInfo(tag, "微信登录返回值:data=" + (data == null ? null : data.keySet()));
                if (data == null) {
                    FileLogger.getInstance().logError(tag, "微信登录无返回值:data=null");
                    cancelProgressDialog();
                } else {
                    // Progress is shown again before the server call so that the dialog covers the
                    // network request that loginCallback later ends.
                    showProgressDialog();

                    // The three values are passed exactly as the SDK returned them; Map.get yields
                    // null for any missing key.
                    UserModule.getInstance().loginByWeiChat(data.get("access_token"),
                            data.get("openid"), data.get("unionid"), loginCallback);

                    // The statistic is recorded when the server request is sent, before its
                    // outcome is known.
                    StatisticsEvents.trackWechatLogin();

                }
            }

            @Override
            public void onError(int suppPlatForm, int reqType, Throwable throwable) {
                cancelProgressDialog();
            }

            @Override
            public void onStatus(int suppPlatForm, int reqType) {
                cancelProgressDialog();
            }
        });
    }


    /**
     * Built with this activity as its context. Each overridden outcome cancels the progress dialog
     * so it does not outlive the request.
     */
    private Callback<Result<BuyerDTO>> loginCallback = new LoginRedirectCallback<BuyerDTO>(this) {


        @Override
        protected void onSuccess(BuyerDTO data) {
            cancelProgressDialog();

            //保存用户信息
            UserModule.getInstance().saveLatestLoginUser(data);
            showMessage(getString(R.string.login_success));

            // Result 256 tells the caller the login succeeded. It is the same code that
            // onActivityResult passes on from the SMS screen.
            setResult(256);
            finish();

        }

        @Override
        protected void onBusinessError(ErrorCode errorCode) {
            cancelProgressDialog();

        }

        @Override
        protected void onStatusError(int code) {
            cancelProgressDialog();
        }

        @Override
        public void onFailure(Call<Result<BuyerDTO>> call, Throwable t) {
            cancelProgressDialog();
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 32 with result 256 closes this screen. Any other result leaves the user
        // here to choose another login method.
        switch (requestCode) {
            case 32:
                if (resultCode == 256) {
                    setResult(256);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses a dialog left from a login in progress once the activity is stopped. Any later
        // callback that cancels it again finds nothing to close.
        cancelProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
