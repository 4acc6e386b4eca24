/*
 * Checks CountDownHandler on Robolectric's main looper, whose clock moves only when the test
 * advances it, so ticks can be counted exactly.
 */
package com.tortevio.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.integration.callback.TimeCallback;

import com.tortevio.sdk.common.handler.CountDownHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay countdown: one tick a second on the main thread, from the given seconds down to 0.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownHandlerTest {

    @Test
    public void ticksDownToZeroOncePerSecondUntilCancelled() {
        final List<Long> ticks = new ArrayList<>();
        TimeCallback callback = new TimeCallback() {
            @Override
            public void onTick(long second) {
                ticks.add(second);
            }
        };
        CountDownHandler countDown = new CountDownHandler(2, callback);
        countDown.start();
        // idle() runs only what is due now without advancing the clock, so just the first tick, 2,
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2L), ticks);
        // Ten simulated seconds cover the two remaining ticks, and the list ending at 0 shows
        // nothing is sent below zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList(2L, 1L, 0L), ticks);

        ticks.clear();
        CountDownHandler cancelled = new CountDownHandler(60, callback);
        cancelled.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelled after its first tick, so after ten more seconds only 60 is recorded.
        cancelled.cancle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList(60L), ticks);
    }
}
