/*
 * About screen that shows the app version, opens the user agreement in a web page activity, and
 * unlocks a server-switch entry after repeated taps on the version text. Each version tap counts
 * remainingClicks down from MAX_CLICK_COUNT. The first tap of a round posts a delayed message to
 * ResetHandler, which after RESET_DELAY_MS restores the count and ends the round. Reaching zero
 * within one round stores the show_server_choose preference.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppInfoUtils;
import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.sdk.common.Config;

import java.util.concurrent.atomic.AtomicBoolean;

public class AboutTorteVioActivity extends BaseActivity {
    private static final int MAX_CLICK_COUNT = 8;
    private static final int RESET_DELAY_MS = 6000;

    @Bind(R.id.version)
    TextView appVersion;

    private int remainingClicks = MAX_CLICK_COUNT;
    /**
     * Built while the activity is constructed on the main thread, so its messages are handled on
     * the main looper.
     */
    private Handler resetHandler = new ResetHandler();
    /**
     * True while a reset is pending, so only the first tap of a round schedules one.
     */
    private AtomicBoolean clickLocked = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tortevio);
        ButterKnife.bind(this);
        initViews();
    }

    protected void initViews() {
        setTitle("关于我们");
        String versionName = AppInfoUtils.getVersionName();
        // Version name 2.3.1 shows as V2.3.1.
        appVersion.setText(String.format("V%s", versionName));
    }

    @OnClick({R.id.version, R.id.tortevio_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tortevio_user_agreement:
                Intent agreement = new Intent(this, H5WebviewActivity.class);
                agreement.putExtra("h5_url", Config.ServerConfig.getInstance().getUserAgreementUrl());
                startActivity(agreement);
                break;
            case R.id.version:
                if (!clickLocked.get()) {
                    clickLocked.set(true);
                    resetHandler.sendEmptyMessageDelayed(ResetHandler.WHAT_RESET_CLICK_REMAIN, RESET_DELAY_MS);
                }

                remainingClicks--;
                // Counting from 8: taps three to seven show 5 down to 1, and the eighth reaches 0
                // and sets the preference. Later taps in the same round go negative and show
                // nothing.
                if (remainingClicks <= 5) {
                    if (remainingClicks > 0) {
                        Toast.makeText(AboutTorteVioActivity.this, "继续点击: " + remainingClicks, Toast.LENGTH_SHORT).show();
                    } else if (remainingClicks == 0) {
                        Toast.makeText(AboutTorteVioActivity.this, "服务器环境切换入口已开放", Toast.LENGTH_LONG).show();
                        PrefsUtil.putBoolean("show_server_choose", true);
                    }

                }
                break;
        }
    }

    private class ResetHandler extends Handler {
        static final int WHAT_RESET_CLICK_REMAIN = 2;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RESET_CLICK_REMAIN:
                    clickLocked.set(false);
                    remainingClicks = MAX_CLICK_COUNT;
                    break;
            }
        }
    }
}
