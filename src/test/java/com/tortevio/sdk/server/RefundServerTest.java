/*
 * Runs refund flows in which buyer and merchant take turns, switching the app's login user through
 * ServerCalls before each side's calls. Refund and code states are read back after each step, so
 * each test's assertions depend on the order of its steps. Refusals are checked by error code
 * through code(), by HTTP status through the http field, or by message prefix from the raw result.
 */
package com.tortevio.sdk.server;

import static com.tortevio.sdk.server.ServerCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.RefundActionDTO;
import com.tortevio.eden.common.dto.RefundFlowDTO;
import com.tortevio.eden.common.dto.RefundRecordDTO;
import com.tortevio.eden.common.dto.RefundRecordDetailDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.module.consumer.refund.BuyerRefundModule;
import com.tortevio.sdk.module.merchant.refund.MerchantRefundModule;
import com.tortevio.sdk.module.order.OrderModule;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Callback;

/**
 * Refunds through the app's OrderModule, BuyerRefundModule and MerchantRefundModule against the
 * API server stand-in: apply, refuse, arbitration, a return shipment, ticket refunds, and the
 * refunds the rules don't allow.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundServerTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        SdkTestNetwork.start();
    }

    /**
     * Reads through BuyerRefundModule. Every use follows a switch to the buyer, and ok() makes a
     * refused read fail the test.
     */
    private static RefundRecordDetailDTO detail(long refundId) {
        return ServerCalls.<RefundRecordDetailDTO>call(cb -> BuyerRefundModule.getInstance().getRefundDetail(refundId, cb)).ok();
    }

    @Test
    public void refusedRefundGoesToArbitration() {
        ServerCalls.buyer("13800000001");
        // Asking for 6801 cents on order 2, one cent more than the 6800 accepted below, fails with
        // a message starting ORDER_REFUND_INVALID_FEE#. The raw result is read because only the
        // message is checked.
        Result<RefundActionDTO> tooMuch = ServerCalls.<RefundActionDTO>call(cb -> OrderModule.getInstance()
                .refundOrder(cb, 2L, 1, "不想要了", "七天无理由", 6801L, null)).result;
        assertTrue(tooMuch.getErrorCode().getMessage().startsWith("ORDER_REFUND_INVALID_FEE#"));
        // goods not shipped can't be sent back
        assertEquals(1, ServerCalls.<RefundActionDTO>call(cb -> OrderModule.getInstance()
                .refundOrder(cb, 2L, 2, "", "七天无理由", 6800L, null)).code());
        // A valid 6800-cent refund opens a refund. Another request for the same order while it is
        // open is refused with ORDER_OTHER_REFUNDING#, even for 100 cents.
        long refundId = ServerCalls.<RefundActionDTO>call(cb -> OrderModule.getInstance()
                .refundOrder(cb, 2L, 1, "不想要了", "七天无理由", 6800L, null)).ok().getRefundId();
        Result<RefundActionDTO> again = ServerCalls.<RefundActionDTO>call(cb -> OrderModule.getInstance()
                .refundOrder(cb, 2L, 1, "", "七天无理由", 100L, null)).result;
        assertTrue(again.getErrorCode().getMessage().startsWith("ORDER_OTHER_REFUNDING#"));
        assertEquals(1, detail(refundId).getRefundStatus());
        // While the refund is open, the order shows refund status 2 and can't be refunded again.
        OrderDetailDTO order = ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 2L)).ok();
        assertEquals(2, order.getRefundStatus());
        assertFalse(order.isRefundable());
        Page<RefundRecordDTO> list = ServerCalls.<Page<RefundRecordDTO>>call(cb -> OrderModule.getInstance().getRefundOrderList(cb, 10, 1)).ok();
        assertEquals(refundId, list.getValues().get(0).getRefundId());

        ServerCalls.merchant("shanju", "admin", "13900000002");
        // The merchant sees the same 6800 fee and answers with type 5 and a reason, which the
        // buyer then reads as refund status 5.
        assertEquals(6800, ServerCalls.<RefundRecordDetailDTO>call(cb -> MerchantRefundModule.getInstance().getRefundDetail(refundId, cb)).ok().getRefundFee());
        call((Callback<Result<ActionDTO>> cb) -> MerchantRefundModule.getInstance().editRefund(refundId, 5, "茶叶已拆封", null, cb)).ok();

        ServerCalls.buyer("13800000001");
        assertEquals(5, detail(refundId).getRefundStatus());
        // Arbitration can be asked for once, and a second request gets code 1.
        call((Callback<Result<ActionDTO>> cb) -> BuyerRefundModule.getInstance().applyCustomerArbiration(refundId, "没有拆封", cb)).ok();
        assertTrue(detail(refundId).isArbitration());
        assertEquals(1, call((Callback<Result<ActionDTO>> cb) -> BuyerRefundModule.getInstance().applyCustomerArbiration(refundId, "再次", cb)).code());
        // The flow lists three steps, newest first, since its first entry is the arbitration
        // request just made.
        List<RefundFlowDTO> flow = ServerCalls.<List<RefundFlowDTO>>call(cb -> BuyerRefundModule.getInstance().getRefundFlow(refundId, cb)).ok();
        assertEquals(3, flow.size());
        assertEquals("申请客服介入", flow.get(0).getOperation());
    }

    /** A left message without a refund id goes out without one and is refused by the server. */
    @Test
    public void leftMessageWithoutARefundIdIsRefused() {
        ServerCalls.buyer("13800000002");
        // http is the HTTP status the callback saw, read because this refusal is checked at the
        // transport level rather than by envelope code.
        assertEquals(400, call((Callback<Result<ActionDTO>> cb) -> BuyerRefundModule.getInstance()
                .addRefundLeftMsg(0, "请尽快处理", null, cb)).http);
    }

    @Test
    public void returnedGoodsAreRefundedOnceTheMerchantConfirms() {
        ServerCalls.merchant("shanju", "admin", "13900000002");
        // nothing is sent back yet, so it can't be confirmed
        assertEquals(1, call((Callback<Result<ActionDTO>> cb) -> MerchantRefundModule.getInstance().editRefund(1L, 3, null, null, cb)).code());
        // Submitting a return address moves refund 1 to status 2 for the buyer. The buyer then
        // posts the return shipment with logistics company 3, and the detail names that company.
        call((Callback<Result<ActionDTO>> cb) -> MerchantRefundModule.getInstance().submitReturnGoodsAddr(1L, "径山镇2号", cb)).ok();

        ServerCalls.buyer("13800000002");
        assertEquals(2, detail(1L).getRefundStatus());
        call((Callback<Result<ActionDTO<Void>>> cb) -> OrderModule.getInstance().addLogistics(cb, 1L, 3, "YT0001")).ok();
        assertEquals("圆通速递", detail(1L).getLogisticsName());

        ServerCalls.merchant("shanju", "admin", "13900000002");
        // Confirming with type 3 now succeeds: the refund reaches status 4, and order 5 shows
        // refund status 1.
        call((Callback<Result<ActionDTO>> cb) -> MerchantRefundModule.getInstance().editRefund(1L, 3, null, null, cb)).ok();

        ServerCalls.buyer("13800000002");
        assertEquals(4, detail(1L).getRefundStatus());
        assertEquals(1, ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 5L)).ok().getRefundStatus());
    }

    @Test
    public void ticketsAreRefundedByCount() {
        ServerCalls.buyer("13800000002");
        // The refund fee for one ticket of order 6 is 28800 cents. Four tickets exceed what can be
        // refunded and get ORDER_REFUND_OVERFLOW#.
        assertEquals(28800L, (long) ServerCalls.<Long>call(cb -> OrderModule.getInstance().getRefundFee(cb, 6L, 1)).ok());
        assertTrue(ServerCalls.<Long>call(cb -> OrderModule.getInstance().getRefundFee(cb, 6L, 4)).result
                .getErrorCode().getMessage().startsWith("ORDER_REFUND_OVERFLOW#"));
        // Refunding 2 tickets marks the first two codes status 4 and leaves the third at 1, and
        // the order can't be refunded while that refund is open.
        assertTrue(ServerCalls.<Boolean>call(cb -> OrderModule.getInstance().refundOrder(cb, 6L, 2)).ok());
        OrderDetailDTO order = ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 6L)).ok();
        assertEquals(4, order.getCodeList().get(0).getCodeStatus());
        assertEquals(4, order.getCodeList().get(1).getCodeStatus());
        assertEquals(1, order.getCodeList().get(2).getCodeStatus());
        assertFalse(order.isRefundable());
        // The refund id comes from the order detail, since this refund call returns only a
        // Boolean.
        long refundId = order.getRefundId();

        ServerCalls.merchant("xihu", "admin", "13900000001");
        // After the merchant accepts with type 3, the codes move to status 6 and the refund fee is
        // 2 × 28800 = 57600 cents. The one remaining code is refundable again.
        call((Callback<Result<ActionDTO>> cb) -> MerchantRefundModule.getInstance().editRefund(refundId, 3, null, null, cb)).ok();
        ServerCalls.buyer("13800000002");
        order = ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 6L)).ok();
        assertEquals(6, order.getCodeList().get(0).getCodeStatus());
        assertEquals(57600, detail(refundId).getRefundFee());
        assertTrue(order.isRefundable());
        assertEquals(1, order.getRefundableNum());
    }
}
