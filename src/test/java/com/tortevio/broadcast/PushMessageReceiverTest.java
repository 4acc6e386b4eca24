/*
 * Checks that a MSG_ARRIVED broadcast carrying a PushMessage in its "msg" extra reaches a listener
 * registered with MessageModule, with its type intact. The listener stores the message in a
 * one-slot array and counts down a latch. The test thread waits on that latch instead of assuming
 * which thread, or when, the listener is called.
 */
package com.tortevio.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tortevio.sdk.module.consumer.message.MessageArrivedListener;
import com.tortevio.sdk.module.consumer.message.MessageModule;
import com.tortevio.sdk.module.consumer.message.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * MSG_ARRIVED reaches the manifest receiver, which hands the message to the
 * MessageModule listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @Test
    public void arrivedMessageReachesListeners() throws Exception {
        final CountDownLatch arrived = new CountDownLatch(1);
        final PushMessage[] received = new PushMessage[1];
        MessageArrivedListener listener = new MessageArrivedListener() {
            @Override
            public void onMessageArrived(PushMessage message) {
                received[0] = message;
                arrived.countDown();
            }
        };
        // MessageModule is a singleton shared by every test in the JVM, so the listener is removed
        // in the finally block even when an assertion fails; a leftover listener would receive
        // later tests' messages.
        MessageModule.getInstance().registerListener(listener);
        try {
            PushMessage message = new PushMessage();
            message.setType("comment");
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent("com.tortevio.broadcast.action.MSG_ARRIVED").putExtra("msg", message));
            // Robolectric queues the broadcast on the main looper, so it reaches the receiver only
            // when that looper is idled here.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();

            // Await returns false after ten seconds without a delivery, which fails the test
            // rather than hanging it.
            assertTrue(arrived.await(10, TimeUnit.SECONDS));
            assertEquals("comment", received[0].getType());
        } finally {
            MessageModule.getInstance().removeListener(listener);
        }
    }
}
