/*
 * Tests the merchant's consume-code check screen, and the screen it opens, with ApiServer
 * answering the checks. A typed code, once checked, starts ConsumeCodeUsingActivity with
 * consume_code_type 1, the code itself and the checked order as extras. A scanned code starts that
 * screen with type 2. The using screen is then built from the captured Intent and checked for its
 * order id and its disabled count buttons. The too-long-code test signs no shop in and expects a
 * message straight from the click.
 */
package com.tortevio.merchant.activity;

import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.eden.common.dto.order.OrderVerifyDTO;
import com.tortevio.buyer.activity.ShopScreens;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The consume-code screens against the API server stand-in: a typed or scanned code is checked
 * and its order shown for verifying.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MerchantCodeScreensTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        SdkTestNetwork.start();
        ShopScreens.appStarted();
    }

    /** Next stays off until a code is typed; the checked code's order opens in single-code mode. */
    @Test
    public void typedCodeIsCheckedAndItsOrderShown() {
        // Signs in as shop xihu before the check screen is built, so the check request is made for
        // that shop.
        MerchantScreens.merchant("xihu", "13900000001");
        ConsumeCodeCheckActivity check = Robolectric.buildActivity(ConsumeCodeCheckActivity.class).setup().get();
        // Next starts disabled while the field is empty. setText must enable it at once, without
        // any looper idle.
        assertFalse(check.findViewById(R.id.next).isEnabled());
        ((ClearEditText) check.findViewById(R.id.consume_code_edit)).setText("402555566667");
        assertTrue(check.findViewById(R.id.next).isEnabled());
        check.findViewById(R.id.next).performClick();
        waitFor("code checked", () -> shadowOf(check).peekNextStartedActivity() != null);
        Intent using = shadowOf(check).getNextStartedActivity();
        assertEquals(ConsumeCodeUsingActivity.class.getName(), using.getComponent().getClassName());
        // Type 1 is single-code mode. The 0 default shows up if the extra is missing.
        assertEquals(1, using.getIntExtra("consume_code_type", 0));
        assertEquals("402555566667", using.getStringExtra("consume_code"));
        // The order that the server returns for this code is order 6.
        assertEquals(6L, ((OrderVerifyDTO) using.getSerializableExtra("consume_check_dto")).getOrderId());

        // Built from the captured Intent, so the screen receives the type, the code and the
        // checked order exactly as the check screen sent them.
        ConsumeCodeUsingActivity screen = Robolectric.buildActivity(ConsumeCodeUsingActivity.class, using).setup().get();
        assertEquals("6", ((TextView) screen.findViewById(R.id.order_id)).getText().toString());
        // In single-code mode, both buttons that change the count stay disabled.
        assertFalse(screen.findViewById(R.id.btn_increasing).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_diminishing).isEnabled());
    }

    /** A code too long for a number asks for a right code instead of crashing. */
    @Test
    public void tooLongCodeAsksForARightCode() {
        ConsumeCodeCheckActivity check = Robolectric.buildActivity(ConsumeCodeCheckActivity.class).setup().get();
        ((ClearEditText) check.findViewById(R.id.consume_code_edit)).setText("99999999999999999999");
        check.findViewById(R.id.next).performClick();
        // Checked without any wait, so the message must be shown during the click itself.
        assertTrue(ShopScreens.messages().contains("请输入正确的消费码"));
    }

    /** A scanned order code opens the order in the mode that marks N codes as used. */
    @Test
    public void scannedOrderCodeOpensItsOrder() {
        MerchantScreens.merchant("xihu", "13900000001");
        ConsumeCodeCheckActivity check = Robolectric.buildActivity(ConsumeCodeCheckActivity.class).setup().get();
        // The code comes from a scan of the scan area rather than from typing; the check below
        // expects this to give type 2.
        ShopScreens.scan(check, check.findViewById(R.id.code_scan_area), "SCAN-6-c41d07");
        waitFor("order checked", () -> shadowOf(check).peekNextStartedActivity() != null);
        Intent using = shadowOf(check).getNextStartedActivity();
        // Type 2 is the mode that marks N codes of the order as used.
        assertEquals(2, using.getIntExtra("consume_code_type", 0));
        assertEquals(6L, ((OrderVerifyDTO) using.getSerializableExtra("consume_check_dto")).getOrderId());
    }
}
