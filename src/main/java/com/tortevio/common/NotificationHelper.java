/*
 * Builds and posts status-bar notifications under one fixed id per helper, using a single
 * support-library builder that keeps its settings between calls. Each show method first configures
 * that builder (tap intent, icon, ticker, texts, time, auto-cancel, top priority) and then builds
 * and posts it. updateProgress only changes the ticker, the texts and the progress bar, so it
 * relies on an earlier show call having set everything else. Posting again with the same id
 * replaces the notification already shown.
 */
package com.tortevio.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * Notification服务助手
 */
public class NotificationHelper {

    /**
     * With FLAG_UPDATE_CURRENT, a PendingIntent that matches an existing one is reused, and its
     * extras are replaced by those of the new intent.
     */
    private static final int pendingFlag = PendingIntent.FLAG_UPDATE_CURRENT;
    private int notificationId;
    //根据开机时间生成requestCode
    int requestCode = (int) SystemClock.uptimeMillis();
    private Context context;
    /**
     * Created once in the constructor and reused, so a value set by one call, such as a
     * big-picture style, stays for later posts unless it is overwritten.
     */
    private NotificationCompat.Builder compatBuilder;
    private Notification.Builder builder;
    private NotificationManager manager;
    private Notification notification;

    /**
     * @param notificationId 唯一id，再次post id相同的消息将替代之前的消息
     */
    public NotificationHelper(Context context, int notificationId) {
        this.notificationId = notificationId;
        this.context = context;
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        compatBuilder = new NotificationCompat.Builder(this.context);
    }

    /**
     * 使用兼容库Builder配置
     */
    private void configureCompat(Intent intent, int smallIconRes, String ticker, String title, String content) {
        // SINGLE_TOP makes a tap reuse the target activity when it is already on top, instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requestCode is fixed when the helper is created, so repeated calls with an equal intent
        // update one PendingIntent in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, pendingFlag);
        compatBuilder.setContentIntent(pendingIntent);
        compatBuilder.setSmallIcon(smallIconRes);
        compatBuilder.setTicker(ticker);
        compatBuilder.setContentTitle(title);
        compatBuilder.setContentText(content);
        compatBuilder.setWhen(System.currentTimeMillis());     //设置消息出现的时间
        compatBuilder.setAutoCancel(true);    //设置点击之后消息自动消失
        /**
         Notification.PRIORITY_MAX //重要且紧急的通知，通知用户这个事件是时间上紧急的  悬挂式通知
         Notification.PRIORITY_HIGH //高优先级用于重要的通信内容，例如短消息或者聊天，这些都是内容敏感的并且对用户来说时间上很重要的  悬挂式通知
         Notification.PRIORITY_DEFAULT //默认的优先级 设置默认优先级
         Notification.PRIORITY_LOW //低优先级可以通知用户但是又不是很紧急的事件  普通通知
         Notification.PRIORITY_MIN //用于后台消息 （例如天气或者位置信息）。最低优先级根本不会呈现任何图标在状态栏中  无状态栏图标
         */
        compatBuilder.setPriority(Notification.PRIORITY_MAX);    //设置消息的级别
    }

    /**
     * 使用系统Notification.Builder配置
     */
    private void configureBuilder(Intent intent, int smallIconRes, String ticker) {
        builder = new Notification.Builder(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, pendingFlag);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(smallIconRes);
        builder.setTicker(ticker);
        builder.setWhen(System.currentTimeMillis());     //设置消息出现的时间
        builder.setDefaults(Notification.DEFAULT_ALL);
    }

    /**
     * 显示默认布局
     */
    public void showNotification(Intent intent, int smallIconRes, String ticker, String title, String content) {
        configureCompat(intent, smallIconRes, ticker, title, content);
        postNotification();
    }

    /**
     * 显示自定义布局
     */
    public void showCustomNotification(RemoteViews contentView, Intent intent, int smallIconRes, String ticker) {
        configureCompat(intent, smallIconRes, ticker, null, null);
        notification = compatBuilder.build();
        // contentView is set on the built Notification and posted directly. Going through
        // postNotification would call build() again and drop the custom layout.
        notification.contentView = contentView;
        manager.notify(notificationId, notification);
    }

    /**
     * 标准通知栏 同 {@link com.tortevio.common.NotificationHelper#showNotification}
     */
    public void showStandardNotification(Intent intent, int smallIconRes, String ticker, String title, String content) {
        configureCompat(intent, smallIconRes, ticker, title, content);
        postNotification();
    }

    /**
     * 进度通知栏
     */
    public void updateProgress(int max, int progress) {
        // When progress equals max, for example (2048, 2048), the ticker and texts switch to the
        // finished wording and the bar shows full. Otherwise, for example (2048, 512), only the
        // bar moves, to one quarter. The false argument keeps the bar determinate.
        if (max == progress) {
            compatBuilder.setTicker("版本下载完成，请安装");
            compatBuilder.setContentTitle("版本下载完成");
            compatBuilder.setContentText("版本下载完成,请更新安装").setProgress(max, progress, false);
            postNotification();
        } else {
            compatBuilder.setProgress(max, progress, false);
            postNotification();
        }
    }

    /**
     * 大图通知
     */
    public void showBigPictureNotification(Intent intent, int smallIconRes, String ticker, String title,
                                           int pictureRes) {
        configureCompat(intent, smallIconRes, ticker, title, null);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(BitmapFactory.decodeResource(context.getResources(), pictureRes));
        compatBuilder.setStyle(style);
        postNotification();
    }

    /**
     * Builds again from the builder's current state, so every setter called earlier takes effect
     * on this post.
     */
    private void postNotification() {
        notification = compatBuilder.build();
        manager.notify(notificationId, notification);
    }

    public void cancelNotifications() {
        // cancelAll removes every notification this app has posted, not only the one with this
        // helper's id.
        manager.cancelAll();
    }
}
