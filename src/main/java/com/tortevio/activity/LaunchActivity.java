package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import bd.RequestCallback;
import bg.ShareManagerFactory;

import com.tortevio.R;
import com.tortevio.common.Push.PushIntentService;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.HotfixVersion;
import com.tortevio.eden.common.dto.UnreadCountDTO;
import com.tortevio.eden.common.dto.UpdateDTO;
import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.activitymodule.ActivityModule;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.update.UpdateModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.util.AppUtils;
import com.tortevio.sdk.util.SharedPreferenceUtil;
import com.tortevio.widget.fragment.LaunchFragment;
import com.tortevio.widget.fragment.LeaderFragment;
import com.umeng.message.PushAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash entry: picks the first fragment, starts the unread, order and update requests, and moves
 * a LaunchFragment on after a fixed delay.
 */
public class LaunchActivity extends BaseActivity{

    private static final String tag = LaunchActivity.class.getSimpleName();
    private static final int splashDelayMillis = 3000;

    final Timer timer = new Timer();
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        setScreenVisible(View.GONE);

        loadUnreadCounts();

        checkForUpdates();

        fragment = new LaunchFragment();
        // hasWatchVideo decides the first screen: LaunchFragment when true, otherwise
        // LeaderFragment.
        if (UserModule.getInstance().hasWatchVideo()) {
            fragment = new LaunchFragment();
        } else {
            fragment = new LeaderFragment();
        }
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();

        // Must run after fragment is assigned, because the auto skip below is scheduled only when
        // it is a LaunchFragment.
        startInitTasks();
    }

    protected  void startInitTasks(){

        // The default city is written only when none is stored, so a city the user already chose
        // is kept.
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                if(ActivityModule.getInstance().getCurrentCity() == null){
                    setDefaultCity();
                }

                if(UserModule.getInstance().isLogin()){
                    Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGIN");
                    sendBroadcast(intent);
                }

                ShareManagerFactory.getInstance().init(LaunchActivity.this,"demo channel");

                final PushAgent mPushAgent = PushAgent.getInstance(LaunchActivity.this);
                mPushAgent.setPushIntentServiceClass(PushIntentService.class);
            }
        });

        // Only LaunchFragment is skipped automatically, 3000 ms after this call. The Timer fires
        // on its own thread, so skip() is posted back to the UI thread.
        if (fragment instanceof LaunchFragment) {
            timer.schedule(new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable(){
                        public void run() {
                            ((LaunchFragment) fragment).skip();
                        }
                    });
                }
            }, splashDelayMillis);
        }

    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Fallback city with id 0, stored only when no current city exists.
     */
    private void setDefaultCity(){
        City city = new City();
        city.setId(0L);
        city.setCode("0571");
        city.setCityNameCn("杭州市");
        city.setCityNameEn("hangzhou");
        ActivityModule.getInstance().setCurrentCity(city);
    }

    /**
     * Both requests go out only for a logged-in user. A null result leaves the stored value as it
     * was.
     */
    private void loadUnreadCounts() {
        if (UserModule.getInstance().isLogin()) {
            RequestCallback unreadCallback =  new RequestCallback<UnreadCountDTO>(LaunchActivity.this){
                @Override
                protected void onResult(UnreadCountDTO dto) {
                    if(dto!=null){
                        SharedPreferenceUtil.saveObj("msg_unread", dto);
                    }
                }
            };

            RequestCallback orderCallback =  new RequestCallback<Page<OrderDTO>>(LaunchActivity.this){
                @Override
                protected void onResult(Page<OrderDTO> orderDTOPage) {
                    if(orderDTOPage!=null){
                        // True when the returned page holds at least one order.
                        SharedPreferenceUtil.setBooleanValue("order_nopay", orderDTOPage.getValues().size() > 0);
                    }
                }
            };

            OrderModule.getInstance().getUnReadNum(unreadCallback);
            OrderModule.getInstance().getOrderByType(orderCallback,3,10L,1L);
        }
    }

    /**
     * Sends the installed version code and, if one applies, the cached hotfix id. A non-null
     * answer replaces "latest_version".
     */
    private void checkForUpdates() {
        final int versionCode = AppUtils.getVersionCode();
        RequestCallback callback = new RequestCallback<UpdateDTO>(LaunchActivity.this) {
            @Override
            protected void onResult(UpdateDTO updateDTO) {
                if(updateDTO != null){
                    SharedPreferenceUtil.saveObj("latest_version", updateDTO);
                }
            }
        };

        // Stays null unless the cached hotfix was recorded for this exact version code.
        Long hotfixId = null;
        HotfixVersion version = (HotfixVersion)SharedPreferenceUtil.getObj("hotfix_version");
        if(version != null) {
            if(versionCode ==  version.getApkVersionCode()) {
                hotfixId = version.getHotfixId();
            } else {
                // 缓存的热修复文件对应的客户端版本与当前版本不一致(可能已升级客户端)，删除该缓存数据
                SharedPreferenceUtil.remove("hotfix_version");
            }
        }

        UpdateModule.getInstance().getUpdateInfo(1L, versionCode, hotfixId, callback);
    }
}
