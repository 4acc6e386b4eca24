/*
 * Checks that PayResult pulls resultStatus and result out of the braced, semicolon-separated reply
 * whatever the key order, without splitting on a semicolon inside braces. It also checks that null
 * or empty input leaves the status null.
 */
package com.tortevio.sdk.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsStatusAndResultInAnyOrder() {
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={partner=\"2088\"&success=\"true\"&sign=\"a;b\"}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("partner=\"2088\"&success=\"true\"&sign=\"a;b\"", paid.getResult());

        PayResult cancelled = new PayResult("result={};resultStatus={6001};memo={用户中途取消}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("", cancelled.getResult());

        // no answer at all counts as neither paid nor cancelled
        assertNull(new PayResult(null).getResultStatus());
        assertNull(new PayResult("").getResultStatus());
    }
}
