/*
 * Acts as merchant and as buyer in turn, switching the app's login user with ServerCalls.merchant
 * and ServerCalls.buyer, to check that a merchant action shows on the buyer's side of the same
 * order. Order 1's consume codes are used first singly and then by count, and order 7 is shipped.
 * Each assertion depends on the server state left by the earlier steps of the same test.
 */
package com.tortevio.sdk.server;

import static com.tortevio.sdk.server.ServerCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.LogisticsDTO;
import com.tortevio.eden.common.dto.UnreadCountDTO;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDTO;
import com.tortevio.eden.common.dto.merchant.MerchantOrderDetailDTO;
import com.tortevio.eden.common.dto.order.ConsumedRecordDTO;
import com.tortevio.eden.common.dto.order.ConsumedRecordListDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.eden.common.dto.order.OrderVerifyDTO;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.module.merchant.order.MerchantOrderModule;
import com.tortevio.sdk.module.order.OrderModule;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Callback;

/**
 * The merchant side through the app's MerchantOrderModule against the API server stand-in:
 * consume codes and what the buyer then sees, shipping an order, and the order tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantServerTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        SdkTestNetwork.start();
    }

    @Test
    public void consumingACodeChangesTheBuyersOrderDetail() {
        ServerCalls.merchant("xihu", "admin", "13900000001");
        // Checking code 401123456789 names order 1 and one usable code without using it, while an
        // unknown code gets 1210.
        OrderVerifyDTO verified = ServerCalls.<OrderVerifyDTO>call(cb -> MerchantOrderModule.getInstance().checkConsumeCode(cb, 401123456789L)).ok();
        assertEquals(1L, verified.getOrderId());
        assertEquals(1, verified.getNumber());
        assertEquals(1210, ServerCalls.<OrderVerifyDTO>call(cb -> MerchantOrderModule.getInstance().checkConsumeCode(cb, 999999L)).code());
        // Using the code returns it in codeList. Using it a second time is refused with 1208, and
        // the check history then holds one record.
        ConsumedRecordDTO used = ServerCalls.<ConsumedRecordDTO>call(cb -> MerchantOrderModule.getInstance().consumeCodeUsing(cb, 401123456789L)).ok();
        assertEquals(Arrays.asList(401123456789L), used.getCodeList());
        assertEquals(1208, ServerCalls.<ConsumedRecordDTO>call(cb -> MerchantOrderModule.getInstance().consumeCodeUsing(cb, 401123456789L)).code());
        Page<ConsumedRecordListDTO> history = ServerCalls.<Page<ConsumedRecordListDTO>>call(cb -> MerchantOrderModule.getInstance().getCheckHistory(cb, 10, 1)).ok();
        assertEquals(1, history.getTotalCount());

        ServerCalls.buyer("13800000001");
        // In the buyer's view after one of two codes is used, the order status is 3. The used
        // first code shows status 2, the second is still 1, and one code remains refundable.
        OrderDetailDTO detail = ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 1L)).ok();
        assertEquals(3, detail.getOrderStatus());
        assertEquals(2, detail.getCodeList().get(0).getCodeStatus());
        assertEquals(1, detail.getCodeList().get(1).getCodeStatus());
        assertEquals(1, detail.getRefundableNum());

        // the order's QR code covers the codes left; using them all finishes the order
        ServerCalls.merchant("xihu", "admin", "13900000001");
        // The order's scan code covers the one code left. Asking by order id to use 2 codes gets
        // 1208, asking for 1 succeeds, and the buyer then sees status 4.
        assertEquals(1, ServerCalls.<OrderVerifyDTO>call(cb -> MerchantOrderModule.getInstance().checkOrderByScan(cb, detail.getScanCode())).ok().getNumber());
        assertEquals(1208, ServerCalls.<ConsumedRecordDTO>call(cb -> MerchantOrderModule.getInstance().consumeCodesUsing(cb, 1L, 2)).code());
        ConsumedRecordDTO rest = ServerCalls.<ConsumedRecordDTO>call(cb -> MerchantOrderModule.getInstance().consumeCodesUsing(cb, 1L, 1)).ok();
        assertEquals(1, rest.getCodeList().size());
        ServerCalls.buyer("13800000001");
        assertEquals(4, ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 1L)).ok().getOrderStatus());
    }

    @Test
    public void shippingAnOrderMovesItToReceiveForTheBuyer() {
        ServerCalls.buyer("13800000002");
        // Takes the unread count before shipping, so the last assertion can show that shipping
        // adds exactly one message.
        long unreadBefore = ServerCalls.<UnreadCountDTO>call(cb -> OrderModule.getInstance().getUnReadNum(cb)).ok().getTotal();

        ServerCalls.merchant("xihu", "admin", "13900000001");
        // Merchant tab type 5 lists order 7 before it is shipped.
        Page<MerchantOrderDTO> toShip = ServerCalls.<Page<MerchantOrderDTO>>call(cb -> MerchantOrderModule.getInstance().getOrderByType(cb, 5, 10, 1)).ok();
        assertTrue(toShip.getValues().stream().anyMatch(o -> o.getOrderId() == 7L));
        // another shop's order is not shown
        assertEquals(1, ServerCalls.<MerchantOrderDetailDTO>call(cb -> MerchantOrderModule.getInstance().getOrderDetail(cb, 2L)).code());
        // Closing order 7 at this point is refused with 1201, so it stays open for shipping.
        assertEquals(1201, call((Callback<Result<ActionDTO<Void>>> cb) -> MerchantOrderModule.getInstance().closeOrder(cb, 7L)).code());
        // Ships order 7 with logistics company 2 and tracking number SF2000000007. The merchant
        // detail then shows status 3, and the merchant logistics view returns the same number.
        call((Callback<Result<ActionDTO<Void>>> cb) -> MerchantOrderModule.getInstance().addLogistics(cb, 7L, 2, "SF2000000007")).ok();
        assertEquals(3, ServerCalls.<MerchantOrderDetailDTO>call(cb -> MerchantOrderModule.getInstance().getOrderDetail(cb, 7L)).ok().getOrderStatus());
        LogisticsDTO logistics = ServerCalls.<LogisticsDTO>call(cb -> MerchantOrderModule.getInstance().getMerchantLogisticsDetailInfo(7L, cb)).ok();
        assertEquals("SF2000000007", logistics.getLogisticsId());

        ServerCalls.buyer("13800000002");
        // The buyer sees the same status 3, a logistics line naming the courier and number, order
        // 7 in buyer tab type 6, and an unread count one higher than before.
        OrderDetailDTO detail = ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 7L)).ok();
        assertEquals(3, detail.getOrderStatus());
        assertEquals("商家已发货，顺丰速运 SF2000000007", detail.getItem().getLogisticsInfo().getContext());
        assertTrue(ServerCalls.<com.tortevio.eden.common.dto.order.OrderListBackDataDTO>call(cb -> OrderModule.getInstance()
                .getOrderByType(cb, 6, 10, "")).ok().getValues().stream().anyMatch(o -> o.getOrderId() == 7L));
        assertEquals(unreadBefore + 1, ServerCalls.<UnreadCountDTO>call(cb -> OrderModule.getInstance().getUnReadNum(cb)).ok().getTotal());
    }
}
