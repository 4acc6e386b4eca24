/*
 * Creates a PayTimerViewModel on a Robolectric activity and advances the main looper to watch the
 * six digit fields count down. Each order's payExpireTime is set by reflection, relative to
 * SystemService's server time. A second order already past its deadline makes the constructor
 * finish its page with result code 19.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.sdk.serviceimpl.SystemService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay-type chooser's countdown: the time left until the order's pay deadline is shown as
 * hour, minute and second digits each second; an order already past its deadline closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTimerCountdownTest {

    /**
     * Sets the deadline by reflection to server time plus millis; a negative millis gives an order
     * that has already expired.
     */
    private static OrderDTO orderExpiringIn(long millis) throws Exception {
        OrderDTO order = new OrderDTO();
        Field expire = OrderDTO.class.getDeclaredField("payExpireTime");
        expire.setAccessible(true);
        expire.set(order, new Date(SystemService.getInstance().getServerTime() + millis));
        return order;
    }

    /**
     * Joins the six observable digits in HHMMSS order.
     */
    private static String digits(PayTimerViewModel timer) {
        return timer.hourTens.get() + timer.hourOnes.get() + timer.minuteTens.get()
                + timer.minuteOnes.get() + timer.secondTens.get() + timer.secondOnes.get();
    }

    @Test
    public void showsTimeLeftAsDigitsAndClosesExpiredOrders() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The deadline is 1 h 23 min 45 s plus 500 ms ahead. The extra half second absorbs the
        // time that passes before the first tick, so the first reading is still 012345.
        PayTimerViewModel timer = new PayTimerViewModel(page, orderExpiringIn(((1 * 60 + 23) * 60 + 45) * 1000L + 500), true);
        // Runs the tick that is already due on the main looper, which fills in the digits.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, (int) timer.timerVisibility.get());
        assertEquals("012345", digits(timer));
        // Advances the looper clock by one second, and the seconds digit drops from 5 to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("012344", digits(timer));
        // Stops the countdown so it posts no further ticks after the assertions.
        timer.cancelCountDown();

        Activity expiredPage = Robolectric.buildActivity(Activity.class).setup().get();
        // The deadline passed 1000 ms ago. The constructor finishes the page by itself, so no
        // looper run is needed before the checks.
        new PayTimerViewModel(expiredPage, orderExpiringIn(-1000), true);
        assertTrue(expiredPage.isFinishing());
        assertEquals(19, shadowOf(expiredPage).getResultCode());
    }
}
