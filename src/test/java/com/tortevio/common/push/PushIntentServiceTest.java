/*
 * Feeds PushIntentService.onMessage an Intent whose "body" extra holds a JSON envelope built by
 * push(), then inspects what the service produced. arrivedBroadcasts narrows the application's
 * recorded broadcasts to MSG_ARRIVED ones. The tests check the message object in each broadcast's
 * "msg" extra and the notifications posted to NotificationManager. A refund body gives one
 * broadcast carrying a RefundDTO and one notification that opens OrderDetailPhysicalActivity for
 * order 7. An unknown type is still broadcast, but with no message and with no notification.
 */
package com.tortevio.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tortevio.buyer.activity.OrderDetailPhysicalActivity;
import com.tortevio.sdk.module.consumer.message.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A push body is parsed into its typed message, broadcast as MSG_ARRIVED and shown as a
 * notification that opens the matching screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {

    private static Intent push(String custom) {
        // custom is embedded as a JSON string, not as an object: quote escapes the inner JSON, so
        // {"type":"other"} ends up as "{\"type\":\"other\"}" inside body.
        String body = "{\"body\":{\"ticker\":\"t\",\"title\":\"退款\",\"text\":\"已退款\",\"custom\":"
                + org.json.JSONObject.quote(custom) + "}}";
        return new Intent().putExtra("body", body);
    }

    private static List<Intent> arrivedBroadcasts(Application app) {
        List<Intent> arrived = new ArrayList<>();
        // Any other broadcasts are dropped, so the size checks count only MSG_ARRIVED intents.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.tortevio.broadcast.action.MSG_ARRIVED".equals(intent.getAction())) {
                arrived.add(intent);
            }
        }
        return arrived;
    }

    @Test
    public void refundPushIsBroadcastAndNotified() {
        Application app = RuntimeEnvironment.getApplication();
        PushIntentService service = Robolectric.setupService(PushIntentService.class);

        service.onMessage(service, push("{\"type\":\"refund\",\"orderId\":7,\"orderType\":2}"));

        List<Intent> broadcasts = arrivedBroadcasts(app);
        assertEquals(1, broadcasts.size());
        // The cast throws ClassCastException if a refund push is turned into any other message
        // class.
        PushMessage.RefundDTO message = (PushMessage.RefundDTO) broadcasts.get(0).getSerializableExtra("msg");
        assertEquals(7L, message.getOrderId());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        // The notification's PendingIntent is unwrapped to the Intent it would start. The checks
        // then read its target screen and its order_id, where -1 means the extra is absent.
        Intent target = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(OrderDetailPhysicalActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(7L, target.getLongExtra("order_id", -1));
    }

    @Test
    public void unknownTypeIsBroadcastEmptyAndNotShown() {
        Application app = RuntimeEnvironment.getApplication();
        PushIntentService service = Robolectric.setupService(PushIntentService.class);

        service.onMessage(service, push("{\"type\":\"other\"}"));

        List<Intent> broadcasts = arrivedBroadcasts(app);
        assertEquals(1, broadcasts.size());
        // An unknown type still counts as arrived, only without a parsed message.
        assertTrue(broadcasts.get(0).getSerializableExtra("msg") == null);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
