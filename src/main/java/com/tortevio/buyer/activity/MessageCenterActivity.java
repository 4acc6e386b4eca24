/*
 * Hosts the notice list in a NoticeFragment and reacts to push messages while it exists. onCreate
 * binds views, registers a listener with the shared MessageModule and adds the fragment; onDestroy
 * removes the listener again. onRefreshView forwards to the fragment, and back navigation starts
 * HomeActivity when it is not cached.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import app.util.AppInfoUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.widget.fragment.NoticeFragment;
import com.tortevio.eden.common.dto.UnreadCountDTO;
import com.tortevio.sdk.module.consumer.message.MessageArrivedListener;
import com.tortevio.sdk.module.consumer.message.MessageModule;
import com.tortevio.sdk.module.consumer.message.PushMessage;
import com.tortevio.sdk.module.user.UserModule;

public class MessageCenterActivity  extends BaseActivity {
    private final static String TAG3 = MessageCenterActivity.class.getSimpleName();
    @Bind(R.id.id_content)
    FrameLayout idContent;
    private UnreadCountDTO unreadCount;
    private NoticeFragment noticeFragment;
    MessageArrivedListener messageListener = new MessageArrivedListener() {
        @Override
        public void onMessageArrived(PushMessage message) {
            if (PushMessage.Type.REFUND.isType(message.getType())
                    || PushMessage.Type.GOODSONDELIVERY.isType(message.getType())
                    ) {
                // 用户正在界面之上
                String contextName = AppInfoUtils.getContextSimpleName(MessageCenterActivity.this);
                // The listener stays registered until onDestroy, so this name check limits
                // stopRefreshing to the case where the name AppInfoUtils reports matches this
                // class.
                if (MessageCenterActivity.class.getSimpleName().equals(contextName)) {
                    MessageCenterActivity.this.noticeFragment.stopRefreshing();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(MessageCenterActivity.this);
        // 注册监听
        MessageModule.getInstance().registerListener(messageListener);
        setTitle("消息中心");
        setHeaderDividerVisible(View.GONE);
        initFragment();
    }

    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        noticeFragment = new NoticeFragment();
        // The fragment receives BaseActivity's visibilityListener, the same object the master
        // screens hand to their presenters.
        noticeFragment.setLoadListener(visibilityListener);
        transaction.add(R.id.id_content, noticeFragment);
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // If HomeActivity is not among the application's cached activities, a logged-in user first
        // triggers the USER_LOGIN broadcast, then HomeActivity is started; super.onBackPressed
        // still runs afterwards and closes this screen.
        if (!TorteVioApplication.appContext.hasCachedActivity(HomeActivity.class.getSimpleName())) {
            if (UserModule.getInstance().isLogin()) {
                Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGIN");
                sendBroadcast(intent);
            }
            // 跳转首页
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册监听
        MessageModule.getInstance().removeListener(messageListener);
    }

    @Override
    public void onRefreshView() {
        // This check covers a refresh that arrives before initFragment has created the fragment.
        if (noticeFragment != null) {
            noticeFragment.refresh();
        }
    }
}
