/*
 * Callback contract through which arrived push messages are handed to registered receivers.
 */
package com.tortevio.sdk.module.consumer.message;

public interface MessageArrivedListener {

    void onMessageArrived(PushMessage notifyMessage);

}
