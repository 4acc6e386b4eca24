/*
 * Shows a login screen with a close button, WeChat login, phone-number login and a link to an
 * agreement page. Views are bound in onCreate, and onClick picks the action by view id. WeChat
 * login first gets tokens from the share SDK, then sends them to the server through UserModule,
 * and loginCallback handles the reply. Phone login starts SmsLoginActivity for result. Either
 * route ends with result code 256 and finish(). The progress dialog is cancelled on every failure
 * branch and again in onStop.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import share.ShareManager;

import network.RequestCallback;

import auth.LoginCallback;

import platform.ShareManagerFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.util.LogManager;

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

    /**
     * Log tag passed to LogManager for both WeChat login messages.
     */
    private final String tag = DefaultLoginActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_login);

        // Must follow setContentView, since the views are looked up in the inflated layout; the
        // bound fields stay null until this runs.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setupHeader();

        initData();
    }

    private void setupHeader() {
        setScreenVisible(View.GONE);
        setHeaderDividerVisible(View.GONE);
    }

    private void initData() {
    }

    @OnClick({R.id.close, R.id.wechatLogin, R.id.phoneNumberLogin, R.id.agreementTitle})
    public void onClick(View v) {
        // A view id not listed in the cases falls through the switch with no action.
        switch (v.getId()) {
            case R.id.close: {
                finish();
                break;

            }
            case R.id.wechatLogin: {
                loginWithWeChat();
                break;

            }
            case R.id.phoneNumberLogin: {
                openPhoneLogin();
                break;

            }
            case R.id.agreementTitle: {
                openAgreement();
                break;
            }
        }
    }

    private void openAgreement() {
        // H5WebviewActivity reads this "h5_url" extra. The title and close-button extras are not
        // set, so that activity uses its defaults: title shown, close button hidden.
        Intent intent = new Intent(this, H5WebviewActivity.class);
        intent.putExtra("h5_url",
            "https://img.shop.example/pic-activity-detail-25-19468dd3110b437a829c1a2d7d90f907.jpg@!800wp");
        startActivity(intent);
    }

    private void openPhoneLogin() {
        Intent intent = new Intent(this, SmsLoginActivity.class);
        // Request code 32 is the one onActivityResult checks to pass on the SMS login result.
        startActivityForResult(intent, 32);
    }

    private void loginWithWeChat() {
        // When the WeChat app check fails, the method returns with no dialog or message.
        ShareManager shareManager = ShareManagerFactory.get(this);
        // platform 1 is WeChat
        if (shareManager.isAppInstalled(this, 1)) {
            // Shown before the SDK login starts; onComplete with null data, onError and onCancel
            // each cancel it.
            showProgressDialog();
            shareManager.login(this, 1, new LoginCallback() {
                @Override
                public void onComplete(int loginType, int platform, Map<String, String> data) {
                    LogManager.getInstance().println(tag, "微信登录返回值:data=" + data);
                    // With null data no server call is made, and the dialog opened above is closed.
                    if (data == null) {
                        LogManager.getInstance().printError(tag, "微信登录无返回值:data=null");
                        cancelProgressDialog();
                    } else {
                        // Shown again for the server round trip, so the dialog stays up until
                        // loginCallback reports back. Keys missing from data give null, and that
                        // null is passed on as is.
                        showProgressDialog();
                        UserModule.getInstance()
                            .loginByWeiChat(data.get("access_token"), data.get("openid"),
                                data.get("unionid"), loginCallback);
                    }
                }

                @Override
                public void onError(int loginType, int platform, Throwable throwable) {
                    cancelProgressDialog();
                }

                @Override
                public void onCancel(int loginType, int platform) {
                    cancelProgressDialog();
                }
            });
        }
    }

    /**
     * Created during construction with this activity as context. Transport failure, HTTP error and
     * server error each just cancel the dialog, with no message and no retry. Only onSuccess saves
     * the login and closes the screen.
     */
    private Callback<Result<UserDTO>> loginCallback = new RequestCallback<UserDTO>(this) {

        @Override
        public void onFailure(Call<Result<UserDTO>> call, Throwable throwable) {
            cancelProgressDialog();
        }

        @Override
        protected void onHttpError(int code) {
            cancelProgressDialog();
        }

        @Override
        protected void onServerError(ErrorCode errorCode) {
            cancelProgressDialog();
        }

        @Override
        protected void onSuccess(UserDTO userDTO) {
            cancelProgressDialog();
            // The user is saved before result 256 is set and the activity finishes, so the saved
            // login comes before the reported result.
            UserModule.getInstance().saveLatestLoginUser(userDTO);
            showMessage(getString(R.string.login_success));
            setResult(256);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 32: {
                // Passes on the SMS screen's success code 256 so the caller gets the same result
                // from either login route. Any other result code leaves this screen open.
                if (resultCode == 256) {
                    setResult(256);
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps a login dialog from staying open once the screen is no longer
        // visible.
        cancelProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
