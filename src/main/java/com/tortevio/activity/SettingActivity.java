/*
 * Shows the size of the Fresco disk cache and, when a newer stored version exists, an update row,
 * and sends row clicks to other screens or actions. onCreate binds the views and calls
 * refreshCacheSize. That method trims and measures the cache, then runs refreshVersionInfo and,
 * when Config.debug is set, adds a long-press on the title that opens a server chooser.
 * refreshVersionInfo fills latestVersion from shared preferences, and the update click depends on
 * it. Logout removes the saved user, broadcasts a logout action and finishes.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tortevio.R;
import com.tortevio.common.UpdateManager;
import com.tortevio.eden.common.dto.UpdateDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.util.AppUtils;
import com.tortevio.sdk.util.DataUtil;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.sdk.util.SharedPreferenceUtil;

public class SettingActivity extends BaseActivity {
    private static final String TAG = SettingActivity.class.getSimpleName();

    @Bind(R.id.setting_personal_info_area)
    RelativeLayout settingSuggestArea;
    @Bind(R.id.setting_push_setting)
    RelativeLayout settingPushSetting;
    @Bind(R.id.setting_clear_area)
    RelativeLayout settingClearArea;
    @Bind(R.id.setting_about_area)
    RelativeLayout settingAboutArea;
    @Bind(R.id.setting_tortevio_version_check_area)
    MaterialRippleLayout settingTortevioVersionCheck;
    @Bind(R.id.info_exit_login_btn)
    Button infoExitLoginBtn;
    @Bind(R.id.size)
    TextView size;
    @Bind(R.id.app_version)
    TextView appVersion;
    /**
     * Update info stored under "latest_version". It is null when nothing is stored.
     */
    private UpdateDTO latestVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setCenterTitle("设置");
        ButterKnife.bind(this);
        refreshCacheSize();
    }

    private void refreshCacheSize() {
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long cacheSize = Fresco.getImagePipelineFactory().getMainDiskStorageCache().getSize();
        // Units switch only when the size is strictly greater than the threshold. For example,
        // 2,097,152 bytes gives sizeToString(2.0) with MB, exactly 1,048,576 bytes stays in the KB
        // branch as sizeToString(1024.0), and exactly 1024 bytes prints as 1024B. A size of zero
        // or less shows 0.00B.
        if (cacheSize <= 0) {
            size.setText("0.00B");
        } else if (cacheSize > 1024l * 1024) {
            String sizeString = DataUtil.sizeToString(cacheSize / (1024f * 1024f));
            size.setText(String.format("%sMB", sizeString));
        } else if (cacheSize > 1024l) {
            String sizeString = DataUtil.sizeToString(cacheSize / 1024f);
            size.setText(String.format("%sKB", sizeString));
        } else {
            size.setText(String.format("%sB", cacheSize));
        }

        // Any caller of refreshCacheSize also rereads the version info and re-registers the debug
        // long-press listener, which replaces the earlier one.
        refreshVersionInfo();

        if (Config.debug) {
            setDebugServerListener();
        }
    }

    private void setDebugServerListener() {
        getCenterTitleView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showConfirmDialog("是否修改饭美服务端?", "取消", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SettingActivity.this, FMServerChooseActivity.class);
                        startActivity(intent);
                    }
                });
                // Returning false marks the long press as not consumed.
                return false;
            }
        });
    }

    @OnClick( { R.id.setting_personal_info_area, R.id.setting_push_setting,
            R.id.setting_clear_area, R.id.setting_about_area, R.id.setting_tortevio_version_check, R.id.info_exit_login_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_personal_info_area:
                startActivity(new Intent(this,PersonalInfoActivity.class));
                break;
            case R.id.setting_push_setting:
                Intent intent = new Intent(this,PushSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_clear_area:
                clearCache();
                break;
            case R.id.setting_about_area:
                startActivity(new Intent(this, AboutTorteVioActivity.class));
                break;
            case R.id.setting_tortevio_version_check:
                // When latestVersion is null, an error is shown and logged and no update starts.
                if (latestVersion != null) {
                    UpdateManager.getInstance().startUpdate(this, latestVersion);
                } else {
                    showMessage("版本信息错误");
                    LogManager.getInstance().printError(TAG, "版本信息错误");
                }
                break;
            case R.id.info_exit_login_btn:
                showConfirmDialog("确定退出？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored user is removed before the broadcast is sent, so it is
                        // already gone by the time any receiver runs.
                        SharedPreferenceUtil.remove("user");
                        Intent i = new Intent("com.tortevio.broadcast.action.USER_LOGOUT");
                        sendBroadcast(i);
                        finish();
                    }
                });
                break;
        }
    }

    @OnClick(R.id.welcomeVideo)
    public void goToWelcomeVideoPage() {
        Intent intent = new Intent(this, WelcomeVideoActivity.class);
        startActivity(intent);
    }

    private void clearCache() {
        try {
            // Clears Fresco's memory and disk caches. If this throws, the label keeps the old size
            // and only a failure message appears.
            Fresco.getImagePipeline().clearCaches();
        } catch (Exception e) {
            LogManager.getInstance().printErrorDetail(TAG, e);
            showMessage("清除缓存失败");
            return;
        }
        // After a successful clear the size label is blanked rather than measured again.
        size.setText("");
        showMessageWithIcon("清除数据成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void refreshVersionInfo() {
        latestVersion = (UpdateDTO) SharedPreferenceUtil.getObj("latest_version");

        // The row and the new version name appear only when the stored version code is strictly
        // greater than the installed one. For example, stored 12 against installed 11 shows the
        // row, while equal codes hide it.
        if (latestVersion != null && latestVersion.getVersionCode() > AppUtils.getVersionCode()) {
            settingTortevioVersionCheck.setVisibility(View.VISIBLE);
            appVersion.setText(latestVersion.getVersionName());
        } else {
            settingTortevioVersionCheck.setVisibility(View.GONE);
        }
        settingTortevioVersionCheck.postInvalidate();
    }
}
