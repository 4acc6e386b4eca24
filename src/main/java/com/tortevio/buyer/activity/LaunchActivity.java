/*
 * Runs the launch screen: it starts a request that caches splash entries in preferences, picks the
 * first fragment from whatever is already cached, then starts login and push setup. A cached
 * splash that needs showing selects SplashFragment; otherwise the user module's video flag chooses
 * LaunchFragment or LeaderFragment. After the fragment is added, startBackgroundTasks hands the
 * splash to SplashFragment or schedules LaunchFragment.goNext on a timer that onDestroy cancels.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import app.util.PrefsUtil;

import app.base.LoginRedirectCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.widget.fragment.LaunchFragment;
import com.tortevio.buyer.widget.fragment.LeaderFragment;
import com.tortevio.buyer.widget.fragment.SplashFragment;
import com.tortevio.common.push.PushIntentService;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.SplashDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.update.UpdateModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends BaseActivity {

    @SuppressWarnings("unused")
    private static final String tag = LaunchActivity.class.getSimpleName();

    /**
     * The single timer used for the delayed goNext; cancelling it in onDestroy discards that task
     * if it has not run yet.
     */
    final Timer timer = new Timer();


    /**
     * Delay in milliseconds before LaunchFragment.goNext runs.
     */
    private static final int delayMs = 10;
    /**
     * Set in onCreate; startBackgroundTasks branches on its concrete type.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        setScreenVisible(View.GONE);

        //加载启动页
        requestSplash();
        currentFragment = new LaunchFragment();
        if (getCachedSplash() != null) {
            currentFragment = new SplashFragment();
        } else {

            if (UserModule.getInstance().hasWatchVideo()) {
                currentFragment = new LaunchFragment();
            } else {
                currentFragment = new LeaderFragment();
            }
        }
        getSupportFragmentManager().beginTransaction().add(R.id.content, currentFragment).commit();
        // Runs after currentFragment is chosen, because it hands data to that fragment or
        // schedules its next step.
        startBackgroundTasks();
    }

    /**
     * 获取需要展示的闪屏启动页
     */
    private SplashDTO getCachedSplash() {
        SplashDTO showSplash = null;
        // Reads the list that requestSplash stores under "splash_list"; a missing entry counts as
        // an empty list.
        List<SplashDTO> splashList = (List<SplashDTO>) PrefsUtil.getObject("splash_list");
        int count = (splashList == null) ? 0 : splashList.size();
        // Scans the whole list without stopping, so when several entries need showing the last one
        // wins: for [A needs show, B needs show] it returns B. Null entries are skipped, and null
        // is returned when none qualifies.
        for (int i = 0; i < count; i++) {
            SplashDTO curSplash = splashList.get(i);
            if (curSplash != null && curSplash.isNeedShow()) {
                showSplash = curSplash;
            }
        }
        return showSplash;
    }


    protected void startBackgroundTasks() {

        // Login broadcast and push registration are handed to TaskManager rather than run inline
        // in onCreate.
        TaskManager.getInstance().submitTask(new Runnable() {
            public void run() {
                // Only an already logged-in user triggers the USER_LOGIN broadcast; push login and
                // the push service class are set up either way.
                if (UserModule.getInstance().isLogin()) {
                    Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGIN");
                    sendBroadcast(intent);
                }
                ServiceProvider.getPushService().loginWithToken(LaunchActivity.this, "tortevio channel");
                PushAgent.getInstance(LaunchActivity.this).setPushIntentServiceClass(PushIntentService.class);
            }
        });

        // A LeaderFragment gets no follow-up here.
        if (currentFragment != null) {
            if (currentFragment instanceof SplashFragment) {
                ((SplashFragment) currentFragment).setSplash(getCachedSplash());
            } else if (currentFragment instanceof LaunchFragment) {
                // The timer thread cannot touch views, so goNext is posted back to the UI
                // thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((LaunchFragment) currentFragment).goNext();
                            }
                        });
                    }
                }, delayMs);
            }
        }

    }

    /**
     * An empty override, so the base class's fullscreen-flag clearing does not run for this
     * screen.
     */
    @Override
    protected void clearFullscreenFlags() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so a pending goNext is dropped.
        timer.cancel();
        super.onDestroy();
    }

    private void requestSplash() {
        // A successful result replaces the cached "splash_list" that getCachedSplash reads; a null
        // result leaves the previous cache in place.
        LoginRedirectCallback<List<SplashDTO>> callback = new LoginRedirectCallback<List<SplashDTO>>(this) {
            @Override
            protected void onSuccess(List<SplashDTO> result) {
                if (result != null) {
                    PrefsUtil.putObject("splash_list", result);
                }
            }

            @Override
            protected void showErrorMessage(ErrorCode errorCode) {
            }
        };
        UpdateModule.getInstance().getSplash(callback);
    }
}
