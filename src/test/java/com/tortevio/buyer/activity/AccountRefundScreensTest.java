/*
 * Walks the buyer refund flow against the local ApiServer. It covers submitting a partial refund
 * from a loaded order, reading a refund's detail and flow, leaving a message, and picking a
 * logistics company and a tracking number for a return shipment. Screens pass results to each
 * other through intents, and the tests recreate that by handing one screen's started or result
 * intent to the next screen instead of launching it. Server calls are asynchronous, so each step
 * polls with waitFor for a visible text, a flag or the screen finishing.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.shows;
import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortevio.R;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.common.NetParams;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/**
 * Buyer refunds: apply, refund detail and flow with a left message, and the
 * logistics company pick of the return shipment.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRefundScreensTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void appStarted() {
        ShopScreens.appStarted();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * A part refund of order 7 is accepted, the screen closes with 256, and the refund list shows
     * it with its item's title and the cents typed.
     */
    @Test
    public void physicalRefundIsSubmitted() {
        ShopScreens.signIn("13800000002");
        // The one-slot array lets the anonymous callback hand the loaded order back to the test;
        // waitFor then polls it until it is non-null.
        final OrderDetailDTO[] order = {null};
        // The order is loaded through OrderModule rather than built by hand, so the refund screen
        // gets the same DTO the app passes it under orderDetail.
        OrderModule.getInstance().getOrderDetail(new app.base.LoginRedirectCallback<OrderDetailDTO>() {
            @Override
            protected void onSuccess(OrderDetailDTO data) {
                order[0] = data;
            }
        }, 7L);
        waitFor("order 7", () -> order[0] != null);

        OrderRefundingPhysicalActivity activity = Robolectric.buildActivity(OrderRefundingPhysicalActivity.class,
                intent(OrderRefundingPhysicalActivity.class).putExtra("orderDetail", order[0])).setup().get();
        // For order 7 the amount field starts at 198. The test replaces it with 1.15, and the
        // refund list must later show that same typed amount.
        assertEquals("198", ((EditText) activity.findViewById(R.id.physical_order_refunding_money)).getText().toString());
        ((EditText) activity.findViewById(R.id.physical_order_refunding_money)).setText("1.15");
        ((TextView) activity.findViewById(R.id.refund_reason)).setText("质量问题");
        activity.findViewById(R.id.bt_submit).performClick();
        // The result code is read only after the screen has finished, which happens after the
        // server has accepted the request.
        waitFor("refund accepted", activity::isFinishing);
        assertEquals(256, shadowOf(activity).getResultCode());

        // A freshly built list screen queries the server, so the refund appears only if it was
        // stored there. The item title ties the listed refund to order 7.
        View list = Robolectric.buildActivity(OrderRefundingListActivity.class,
                intent(OrderRefundingListActivity.class)).setup().get().getWindow().getDecorView();
        waitFor("refund listed", () -> shows(list, "退款:1.15 元"));
        assertTrue(shows(list, "名字定制蛋糕 六寸"));
    }

    /** The detail shows the reason, the flow opens the message screen, a message is sent. */
    @Test
    public void refundDetailFlowAndLeftMessage() {
        ShopScreens.signIn("13800000002");
        BuyerProductRefundDetailActivity detail = Robolectric.buildActivity(BuyerProductRefundDetailActivity.class,
                intent(BuyerProductRefundDetailActivity.class).putExtra("refund_id", 1L)).setup().get();
        waitFor("refund 1", () -> shows(detail.getWindow().getDecorView(), "茶叶受潮结块"));

        // This is called before the flow screen is built, so it applies from that screen's first
        // layout.
        ShopScreens.oneFrameAtATime();
        BuyerRefundFlowListActivity flow = Robolectric.buildActivity(BuyerRefundFlowListActivity.class,
                intent(BuyerRefundFlowListActivity.class).putExtra("refund_id", 1L)).setup().get();
        waitFor("flow", () -> shows(flow.getWindow().getDecorView(), "申请退货退款"));
        // The click handler is called with a null view, so the test passes only if the handler
        // does not use its argument.
        flow.onClickAddLeftMessage(null);
        Intent next = shadowOf(flow).getNextStartedActivity();
        assertEquals(AddLeftMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("refund_id", -1));

        // The message screen is built from the intent the flow screen started, so refund_id
        // arrives the way it does in the app.
        ActivityController<AddLeftMessageActivity> controller = Robolectric.buildActivity(AddLeftMessageActivity.class, next).setup();
        AddLeftMessageActivity message = controller.get();
        View root = message.getWindow().getDecorView();
        // The first EditText in the view tree is taken to be the message input.
        EditText input = (EditText) ShopScreens.first(root, v -> v instanceof EditText);
        // Typing only after data binding has flushed its pending bindings keeps a later binding
        // pass from replacing the typed text.
        waitFor("form bound", () -> !DataBindingUtil.findBinding(input).hasPendingBindings());
        input.setText("请尽快处理");
        message.onClickSubmitMessage(null);
        waitFor("message sent", message::isFinishing);
        assertEquals(256, shadowOf(message).getResultCode());
    }

    /** A picked company and a scanned tracking number come back to the delivery screen. */
    @Test
    public void pickedCompanyAndScannedNumberComeBack() {
        // This test does not sign in, so the company list must load without a session.
        LogisticsConpanySelectActivity select = Robolectric.buildActivity(LogisticsConpanySelectActivity.class,
                intent(LogisticsConpanySelectActivity.class)).setup().get();
        ListView list = (ListView) select.findViewById(R.id.listview);
        assertTrue(list.getAdapter().getCount() > 0);
        // Clicking position 0 must finish the screen with 256 and return the chosen company,
        // serialized under company_select.
        list.performItemClick(list, 0, 0);
        assertEquals(256, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        NetParams.LogisticsCompany company = (NetParams.LogisticsCompany) result.getSerializableExtra("company_select");

        GoodsDeliveryActivity delivery = Robolectric.buildActivity(GoodsDeliveryActivity.class,
                intent(GoodsDeliveryActivity.class).putExtra("refund_id", 1L)).setup().get();
        delivery.findViewById(R.id.company_select_area).performClick();
        Intent pick = shadowOf(delivery).getNextStartedActivity();
        // The result is fed back against the intent the delivery screen itself started, so the
        // request code matches the one that screen used.
        shadowOf(delivery).receiveResult(pick, 256, result);
        assertEquals(company.getName(), ((TextView) delivery.findViewById(R.id.company_select)).getText().toString());

        // The scanned text must land unchanged in the tracking number field.
        ShopScreens.scan(delivery, delivery.findViewById(R.id.code_scan_area), "SF3000000001");
        assertEquals("SF3000000001", ((TextView) delivery.findViewById(R.id.logistics_code_edit)).getText().toString());
    }
}
