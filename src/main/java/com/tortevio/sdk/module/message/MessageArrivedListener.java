package com.tortevio.sdk.module.message;

/**
 * 消息到达的监听接口
 */
public interface MessageArrivedListener {
    /**
     * 消息到达时回调
     * @param message 推送消息
     */
    void onMessageArrived(PushMessage message);

}
