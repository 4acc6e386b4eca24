/*
 * Serves as the merchant's home screen, with entry points to settings, account management, order
 * management and consume-code checking. onCreate binds a MerchantInfoModel and styles the header
 * with no left layout and a settings button on the right. It then checks for a login user before
 * loading user info. Back presses use a two-step exit that exitPressed and exitHandler manage
 * together.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.databinding.MerchantHomeBinding;

import app.merchant.ui.MerchantInfoModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.sdk.module.user.UserModule;

import java.util.concurrent.atomic.AtomicBoolean;

public class MerchantHomeActivity extends BaseActivity {
    private static final int EXIT_DELAY_MILLIS = 3000;

    MerchantHomeBinding binding = null;
    MerchantInfoModel homePresenter;

    /**
     * Set by the first back press and cleared by exitHandler after EXIT_DELAY_MILLIS. While it is
     * true, a back press finishes the activity.
     */
    private AtomicBoolean exitPressed = new AtomicBoolean(false);
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, which onBackPressed posts, is handled; it reopens the prompt window
            // by clearing the flag.
            switch (msg.what) {
            case 1:
                exitPressed.set(false);
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init UI
        initBinding();
        initButtons();

        checkLoginState();
    }

    private void initBinding() {
        binding = (MerchantHomeBinding) setDataBindingContentView(R.layout.activity_merchant_home);
        homePresenter = new MerchantInfoModel();
        binding.setViewModel(homePresenter);
    }

    private void initButtons() {
        setScreenBackground(R.color.merchant_home_title_bg_color);
        setLeftLayoutVisible(View.GONE);
        showRightButton(View.VISIBLE);
        setRightButtonImage(R.drawable.nav_setting_default);
    }

    private void checkLoginState() {
        // With no login user, the dialog's single button finishes the activity. The dialog does
        // not return early, so loadUserInfo below still runs either way.
        if (UserModule.getInstance().getLoginUser() == null) {
            showConfirmDialog("数据异常，需退出重新登录", null, "好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MerchantHomeActivity.this.finish();
                }
            }, false);
        }

        homePresenter.loadUserInfo();
    }

    @Override
    public void onClickRightButton(View view) {
        startActivity(new Intent(this, MerchantAccountSettingActivity.class));
    }

    public void onClickManagerAccount(View view) {
        startActivity(new Intent(this, MerchantAccountManageActivity.class));
    }

    public void onClickManageOrder(View view) {
        startActivity(new Intent(MerchantHomeActivity.this, MerchantOrderManageActivity.class));
    }

    public void onClickVerifyConsumeCode(View view) {
        startActivity(new Intent(MerchantHomeActivity.this, ConsumeCodeCheckActivity.class));
    }

    @Override
    public void onBackPressed() {
        if (!exitPressed.get()) {
            // 提示可以再按一次
            exitPressed.set(true);

            showMessage("再按一次返回键，退出24季私享家");
            // Example: a press at 0 ms sets the flag and posts message 1 for 3000 ms. A second
            // press at 2000 ms finishes the activity, while one at 4000 ms finds the flag cleared
            // and shows the prompt again.
            exitHandler.sendEmptyMessageDelayed(1, EXIT_DELAY_MILLIS);
        } else {
            // 退出
            finish();
        }
    }
}
