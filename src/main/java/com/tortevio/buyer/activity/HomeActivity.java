/*
 * Hosts the main screen as a four-tab fragment host and handles work at startup and on return.
 * onCreate builds the tabs from the tabs list and starts an update check; its callback stores the
 * server's answer, and applyLatestVersion then decides whether to hand it to UpdateManager.
 * onResume shows a coupon dialog once, guarded by a stored flag, and onNewIntent switches tabs by
 * the intent's from extra. The back key first returns to the first tab, then uses exitPending and
 * BackPressHandler to require a second press within EXIT_DELAY_MS before finishing.
 */
package com.tortevio.buyer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.activity.nav.NavigationTarget;
import app.base.LoginRedirectCallback;
import app.util.AppInfoUtils;
import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.widget.fragment.CartFragment;
import com.tortevio.buyer.widget.fragment.HomeFragment;
import com.tortevio.buyer.widget.fragment.MineFragment;
import com.tortevio.buyer.widget.fragment.SubjectFragment;
import com.tortevio.buyer.widget.tabhost.FMFragmentTabHost;
import com.tortevio.common.UpdateManager;
import com.tortevio.eden.common.dto.HotfixVersion;
import com.tortevio.eden.common.dto.UpdateDTO;
import com.tortevio.sdk.module.update.UpdateModule;
import com.tortevio.sdk.module.user.UserModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 功能描述：主页activity
 */
public class HomeActivity extends BaseActivity {

    /**
     * 退出提示时长（毫秒）
     */
    private static final int EXIT_DELAY_MS = 3 * 1000;

    /**
     * tab列表
     */
    private List<NavigationTarget> tabs = new ArrayList<NavigationTarget>(4);

    /**
     * 延时重置退出标志的Handler
     */
    private Handler backPressHandler;

    /**
     * 是否第一次点击了返回键
     */
    private AtomicBoolean exitPending = new AtomicBoolean(false);

    /**
     * activity创建
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setScreenVisible(View.GONE);
        // Must exist before any back press, since onBackPressed posts to it without a null check.
        backPressHandler = new BackPressHandler();
        // Assigns inflater and tabHost, which createTabView, onNewIntent and onBackPressed rely
        // on.
        setupTabs();
        checkUpdate();
    }

    /**
     * onNewIntent
     *
     * @param intent intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getData() != null) {
                tabHost.setCurrentTab(0);
            }
            // A from extra equal to shopping_car selects index 2, the CartFragment tab in
            // setupTabs order; any other value, including none, selects index 0, the HomeFragment
            // tab.
            if ("shopping_car".equals(intent.getStringExtra("from"))) {
                tabHost.setCurrentTab(2);
            } else {
                tabHost.setCurrentTab(0);
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is written before the dialog is shown, so a later resume skips the dialog even
        // if it was closed without action.
        if(!PrefsUtil.getBoolean("has_show_coupon_to_receive")) {
            PrefsUtil.putBoolean("has_show_coupon_to_receive", true);
            showCouponDialog();
        }
    }

    /**
     * 检查最新版本
     */
    private void checkUpdate() {
        int curAppVersionCode = AppInfoUtils.getVersionCode();
        // Stores a non-null result and then reads it back in applyLatestVersion; a null result
        // leaves any previously stored version untouched.
        LoginRedirectCallback<UpdateDTO> callback = new LoginRedirectCallback<UpdateDTO>(this) {
            @Override
            protected void onSuccess(UpdateDTO result) {
                if (result != null) {
                    PrefsUtil.putObject("latest_version", result);
                    applyLatestVersion();
                }
            }
        };
        Long latestHotfixId = null;
        HotfixVersion hotfixVersion = (HotfixVersion) PrefsUtil.getObject("hotfix_version");
        // A stored hotfix record is sent only when it was recorded for the running version code.
        // For example, a record with apk version code 12 under a build with code 13 is deleted,
        // and the request goes out with a null hotfix id.
        if (hotfixVersion != null) {
            int apkVersionCode = hotfixVersion.getApkVersionCode();
            if (curAppVersionCode == apkVersionCode) {
                latestHotfixId = hotfixVersion.getHotfixId();
            } else {
                PrefsUtil.remove("hotfix_version");
            }
        }
        // The current version code is widened to long for the request, and the result arrives
        // asynchronously through callback.
        UpdateModule.getInstance().getUpdateInfo(1L, (long) curAppVersionCode, latestHotfixId, callback);

    }

    private void applyLatestVersion() {
        UpdateDTO latestVersion = (UpdateDTO) PrefsUtil.getObject("latest_version");
        if (latestVersion != null) {
            // An update is offered when the stored version code is higher than the running one or
            // the record is marked hotfix. With a running code of 12, a stored 13 is passed to
            // UpdateManager, while a stored non-hotfix 12 is deleted.
            if (AppInfoUtils.getVersionCode() < latestVersion.getVersionCode() || (latestVersion.isHotfix())) {
                UpdateManager.getInstance().checkUpdate(this, latestVersion);
            } else {
                PrefsUtil.remove("latest_version");
            }
        }
    }

    public void showCouponDialog() {
        // Not cancelable, so back and outside taps do not close it; only the close and receive_now
        // buttons dismiss it.
        final Dialog dialog = new Dialog(this, R.style.home_coupon_dialog);
        dialog.setCancelable(false);
        View content = LayoutInflater.from(this).inflate(R.layout.coupon_receive_dialog, null);
        View closeButton = content.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View okButton = content.findViewById(R.id.receive_now);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Leads to SmsLoginActivity with the same slide-in transition the cart tab uses
                // for logged-out users.
                Intent intent = new Intent(HomeActivity.this, SmsLoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_remain);
            }
        });
        dialog.setContentView(content);
        dialog.show();
    }

    /**
     * 设置tab
     */
    private void setupTabs() {

        // The add order fixes tab indexes 0 to 3, which onNewIntent and onBackPressed use as plain
        // numbers, so reordering here changes which tab they select.
        NavigationTarget homeTarget = new NavigationTarget(HomeFragment.class, R.string.home, R.drawable.selector_icon_home);
        NavigationTarget resourceTarget = new NavigationTarget(SubjectFragment.class, R.string.showedknow, R.drawable.selector_icon_hot);
        final NavigationTarget searchTarget = new NavigationTarget(CartFragment.class, R.string.cart, R.drawable.selector_icon_cart);
        NavigationTarget personalTarget = new NavigationTarget(MineFragment.class, R.string.mine, R.drawable.selector_icon_mine);
        tabs.add(homeTarget);
        tabs.add(resourceTarget);
        tabs.add(searchTarget);
        tabs.add(personalTarget);
        inflater = LayoutInflater.from(this);
        tabHost = (FMFragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (NavigationTarget navTarget : tabs) {
            // Each tab's tag is the string from getLevel; createTabView uses the same id for the
            // label and uses getCount as the icon's background resource.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(navTarget.getLevel()));
            tabSpec.setIndicator(createTabView(navTarget));
            tabHost.addTab(tabSpec, navTarget.getTarget(), null);
        }
        // Replacing the cart tab view's click listener takes over its tab switching. A logged-in
        // user gets the cart tab; anyone else is sent to SmsLoginActivity, and the current tab
        // stays selected.
        tabHost.getTabWidget().getChildTabViewAt(tabs.indexOf(searchTarget))
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (UserModule.getInstance().getLoginUser() != null) {
                            tabHost.setCurrentTab(tabs.indexOf(searchTarget));
                            tabHost.getTabWidget().requestFocus(2);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, SmsLoginActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_remain);
                        }
                    }
                });

    }

    /**
     * 创建指示器视图
     *
     * @param navTarget 导航目标
     * @return view[View]
     */
    private View createTabView(NavigationTarget navTarget) {
        // Relies on inflater being set in setupTabs before the loop there calls this method.
        View view = inflater.inflate(R.layout.tab_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        imageView.setBackgroundResource(navTarget.getCount());
        textView.setText(navTarget.getLevel());
        return view;
    }

    /**
     * 返回键事件监听
     */
    @Override
    public void onBackPressed() {
        // Away from the first tab, back only returns to it; the exit logic runs only on tab 0.
        if (tabHost != null && tabHost.getCurrentTab() != 0) {
            tabHost.setCurrentTab(0);
        } else {
            // The first press sets exitPending, shows a hint and posts message 1 to clear the flag
            // after 3000 ms. A press within that window finishes the activity; a press after it
            // starts over.
            if (!exitPending.get()) {
                exitPending.set(true);
                showMessage("再按一次返回键，退出示例优选");
                backPressHandler.sendEmptyMessageDelayed(1, EXIT_DELAY_MS);
            } else {
                finish();
            }
        }
    }

    /**
     * 重置返回键退出标志
     */
    private class BackPressHandler extends Handler {
        /**
         * Bound to the looper of the thread that created it in onCreate; only what value 1 resets
         * the exit flag, and any other value is ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    exitPending.set(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both are assigned in setupTabs and stay null until onCreate has called it.
     */
    private LayoutInflater inflater;
    private FMFragmentTabHost tabHost;

}
