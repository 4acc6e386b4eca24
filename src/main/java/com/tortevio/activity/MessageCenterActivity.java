package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.base.ui.widget.indicator.TabPageIndicator;
import com.tortevio.eden.common.dto.HotfixVersion;
import com.tortevio.eden.common.dto.UnreadCountDTO;
import com.tortevio.eden.common.dto.UpdateDTO;
import com.tortevio.sdk.module.message.MessageArrivedListener;
import com.tortevio.sdk.module.message.MessageModule;
import com.tortevio.sdk.module.message.PushMessage;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.update.UpdateModule;
import com.tortevio.sdk.util.AppUtils;
import com.tortevio.sdk.util.SharedPreferenceUtil;
import com.tortevio.widget.fragment.NewsFragment;
import com.tortevio.widget.fragment.NoticeFragment;

public class MessageCenterActivity extends BaseActivity {

    private static final String TAG = MessageCenterActivity.class.getSimpleName();

    private TabPageIndicator tabIndicator;
    private NoticeFragment noticeFragment;
    private NewsFragment   newsFragment;
    private UnreadCountDTO unreadCount;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        MessageModule.getInstance().registerListener(messageListener);

        setCenterTitle("消息中心");
        setHeaderDividerVisible(View.GONE);
        setupViews();
    }

    private void setupViews() {
        if (!TorteVioApplication.appContext.hasCachedActivity(HomeActivity.class.getSimpleName())) {
            fetchUnreadCount();
            checkAppUpdate();
        }

        noticeFragment = new NoticeFragment();
        newsFragment = new NewsFragment();
        MessagePagerAdapter adapter = new MessagePagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabIndicator.setViewPager(pager);
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                if (position == 0) {
                    tabIndicator.setTabBadge(0, null);
                    if (unreadCount != null) {
                        unreadCount.setReply(0L);
                        SharedPreferenceUtil.saveObj("msg_unread", unreadCount);
                    }
                } else {
                    tabIndicator.setTabBadge(1, null);
                    if (unreadCount != null) {
                        unreadCount.setNotify(0L);
                        SharedPreferenceUtil.saveObj("msg_unread", unreadCount);
                    }
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
        refreshUnreadBadges();
        delayTaskOnUiThread(1000, new Runnable() {
            @Override public void run() {
                tabIndicator.onPageSelected(0);
            }
        });
    }

    private void refreshUnreadBadges() {
        unreadCount = (UnreadCountDTO) SharedPreferenceUtil.getObj("msg_unread");
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (unreadCount != null) {
                    if (unreadCount.getReply() > 0) {
                        tabIndicator.setTabBadge(0, Long.toString(unreadCount.getReply()));
                    }
                    if (unreadCount.getNotify() > 0) {
                        tabIndicator.setTabBadge(1, Long.toString(unreadCount.getNotify()));
                    }
                    tabIndicator.invalidate();
                }
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        MessageModule.getInstance().removeListener(messageListener);
    }

    @Override public void onBackPressed() {
        String currentActivity = HomeActivity.class.getSimpleName();
        if (!TorteVioApplication.appContext.hasCachedActivity(currentActivity)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        super.onBackPressed();
    }

    private void fetchUnreadCount() {
        ApiCallbacks.RequestCallback<UnreadCountDTO> callback = new ApiCallbacks.RequestCallback<UnreadCountDTO>(this) {
            @Override protected void onSuccess(UnreadCountDTO response) {
                if (response != null) {
                    SharedPreferenceUtil.saveObj("msg_unread", response);
                }
            }
        };
        OrderModule.getInstance().getUnReadNum(callback);
    }

    private void checkAppUpdate() {
        int versionCode = AppUtils.getVersionCode();
        ApiCallbacks.RequestCallback<UpdateDTO> callback = new ApiCallbacks.RequestCallback<UpdateDTO>(this) {
            @Override protected void onSuccess(UpdateDTO response) {
                if (response != null) {
                    SharedPreferenceUtil.saveObj("latest_version", response);
                }
            }
        };
        HotfixVersion targetVersion = (HotfixVersion) SharedPreferenceUtil.getObj("hotfix_version");
        Long targetVersionId = null;
        if (targetVersion != null) {
            if (versionCode == targetVersion.getApkVersionCode()) {
                targetVersionId = targetVersion.getHotfixId();
            } else {
                SharedPreferenceUtil.remove("hotfix_version");
            }
        }
        UpdateModule.getInstance().getUpdateInfo(1L, (long) versionCode, targetVersionId, callback);
    }

    MessageArrivedListener messageListener = new MessageArrivedListener() {
        @Override public void onMessageArrived(PushMessage msg) {
            UnreadCountDTO counts = (UnreadCountDTO) SharedPreferenceUtil.getObj("msg_unread");
            if (counts == null) {
                counts = new UnreadCountDTO();
            }
            if (PushMessage.Type.COMMENT.isType(msg.getType())) {
                counts.setReply(counts.getReply() + 1);
                newsFragment.refresh();
            } else if (PushMessage.Type.REFUND.isType(msg.getType())) {
                counts.setNotify(counts.getNotify() + 1);
                noticeFragment.refresh();
            }
            SharedPreferenceUtil.saveObj("msg_unread", counts);
            refreshUnreadBadges();
        }
    };

    public class MessagePagerAdapter extends FragmentStatePagerAdapter {
        String[] pageTitles = { "消息", "通知" };

        public MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return position == 0 ? newsFragment : noticeFragment;
        }

        @Override public int getCount() {
            return 2;
        }

        @Override public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

}
