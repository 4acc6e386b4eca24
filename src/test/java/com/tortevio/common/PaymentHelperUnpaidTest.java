/*
 * Starts a payment through PaymentHelper for an Alipay order parsed from JSON, then polls the main
 * looper until the activity starts another screen. The assertions check four things: the screen is
 * OrderManageActivity, the unpaid flag is set in PrefsUtil, the refresh flag is not set, and the
 * paying activity finishes.
 */
package com.tortevio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.util.GsonUtils;
import app.util.PrefsUtil;

import com.tortevio.buyer.activity.BillPayActivity;
import com.tortevio.buyer.activity.OrderManageActivity;
import com.tortevio.eden.common.dto.order.OrderCreateResponseDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying a new order with Alipay; the payment service answers as a user who cancelled,
 * so the order stays unpaid and the buyer lands on the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentHelperUnpaidTest {

    @Test
    public void cancelledAlipayLeavesOrderUnpaid() throws Exception {
        // Only created, never set up. It serves as the Activity that PaymentHelper starts screens
        // from and finishes.
        BillPayActivity activity = Robolectric.buildActivity(BillPayActivity.class).get();
        OrderCreateResponseDTO order = GsonUtils.fromJson(
                "{\"payFeeCent\":2500,\"aliPay\":{\"payStr\":\"order=1\"}}", OrderCreateResponseDTO.class);

        new PaymentHelper(activity, order).startPay();

        Intent started = null;
        // The next screen starts asynchronously. Each pass sleeps 20 ms, runs the pending
        // main-looper tasks and checks again, for up to 10 seconds. If nothing starts in that
        // time, started stays null and assertNotNull fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(OrderManageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(PrefsUtil.getBoolean("order_nopay"));
        assertFalse(PrefsUtil.getBoolean("pay_success_and_need_refresh_orderlist"));
        assertTrue(activity.isFinishing());
    }
}
