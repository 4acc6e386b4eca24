/*
 * Static helpers that report user actions to the Umeng analytics SDK through MobclickAgent, each
 * passing the shared TorteVioApplication.appContext and a fixed event id. Most send a bare counted
 * event; the splash-skip helper attaches string parameters, and the know-him helper also sends a
 * numeric value. Two helpers instead open and close a Umeng account profile with onProfileSignIn
 * and onProfileSignOff. No state is kept here, so the helpers can be called in any order from any
 * screen.
 */
package com.tortevio.common;

import com.tortevio.TorteVioApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 统计事件汇总
 */
public class StatisticsEvents {
    /** 视频启动页点击登录 */
    public static void trackVideoLaunchLogin() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_video_launch_page_login_times");
    }

    /** 视频启动页点击跳过 */
    public static void trackVideoLaunchSkip() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_video_launch_page_skip_times");
    }

    /** 活动详情页翻转 */
    public static void trackActivityDetailReverse() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_activity_detail_reverse_time");
    }

    /**
     * 活动详情页点击认识他，附带停留时长
     */
    public static void trackActivityDetailKnowHim(int viewDuration) {
        // The duration goes out twice: as the string attribute "view_duration" and as the numeric
        // value of onEventValue. For example, 12 gives {"view_duration":"12"} with value 12, so
        // the number can be summed or averaged as well as grouped.
        HashMap<String, String> params = new HashMap<>();
        params.put("view_duration", String.valueOf(viewDuration));
        MobclickAgent.onEventValue(TorteVioApplication.appContext, "count_activity_detail_know_him_times", params, viewDuration);
    }

    /** 活动详情页点击查看详情 */
    public static void trackActivityDetailViewDetail() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_activity_detail_view_detail_times");
    }

    /** 点击同意升级 */
    public static void trackAgreeUpdate() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "agree_update_app");
    }

    /** 点击取消升级 */
    public static void trackCancelUpdate() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "cancel_update_app");
    }

    /** 微信登录 */
    public static void trackWechatLogin() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_wechat_login_times");
    }

    /** 短信登录 */
    public static void trackSmsLogin() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_sms_login_times");
    }

    /** 密码登录 */
    public static void trackPwdLogin() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_pwd_login_times");
    }

    /** 微信支付 */
    public static void trackPayWechat() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_pay_weichat_times");
    }

    /** 支付宝支付 */
    public static void trackPayAli() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_pay_ali_times");
    }

    public static void trackEvent(String id, String label) {
        // Starts a Umeng account profile with the two strings rather than counting an event. The
        // id is passed as the first argument and the label as the second. flushAnalytics ends that
        // profile.
        MobclickAgent.onProfileSignIn(id, label);
    }

    public static void flushAnalytics() {
        // Ends the account profile opened by trackEvent; it sends no named event.
        MobclickAgent.onProfileSignOff();
    }

    /** 跳过启动页 */
    public static void trackSkipSplash(int skipTimes, int showSplashTimes) {
        // Both counts are sent only as string attributes, with no numeric value. For example,
        // skipTimes 2 and showSplashTimes 5 give {"skipTimes":"2","showSplashTimes":"5"}.
        HashMap<String, String> params = new HashMap<>();
        params.put("skipTimes", String.valueOf(skipTimes));
        params.put("showSplashTimes", String.valueOf(showSplashTimes));
        MobclickAgent.onEvent(TorteVioApplication.appContext, "count_skip_splash_times", params);
    }

    // 购买流程统计
    /** 进入购买 */
    public static void trackBuyEnter() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "buy_enter");
    }

    /** 订单成功创建 */
    public static void trackOrderCreated() {
        // Together with order_paid, this separates orders that were created from orders whose
        // payment finished, in the same purchase flow that starts at buy_enter.
        MobclickAgent.onEvent(TorteVioApplication.appContext, "order_created");
    }

    /** 进入产品详情 */
    public static void trackProductDetailEnter() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "product_detail_enter");
    }

    /** 进入主题列表页 */
    public static void trackSubjectListEnter() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "subject_list_enter");
    }

    /** 进入主题详情页 */
    public static void trackSubjectDetailEnter() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "subject_detail_enter");
    }

    /** 进入购物车 */
    public static void trackCartEnter() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "cart_enter");
    }

    /** 订单支付成功 */
    public static void trackOrderPaid() {
        MobclickAgent.onEvent(TorteVioApplication.appContext, "order_paid");
    }
}
