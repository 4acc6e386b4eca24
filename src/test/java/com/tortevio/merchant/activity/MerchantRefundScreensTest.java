/*
 * Drives the merchant refund screens under Robolectric against ApiServer. A buyer files a refund
 * through OrderModule, then a merchant opens the detail screen, follows its refuse button to the
 * refusal form, submits a reason, and reads the refund back through MerchantRefundModule. The
 * server starts once per class, while the network and app start are redone before each test.
 */
package com.tortevio.merchant.activity;

import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static com.tortevio.merchant.activity.MerchantScreens.click;
import static com.tortevio.merchant.activity.MerchantScreens.shows;
import static com.tortevio.merchant.activity.MerchantScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.tortevio.eden.common.dto.RefundActionDTO;
import com.tortevio.eden.common.dto.RefundRecordDetailDTO;
import com.tortevio.buyer.activity.ShopScreens;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.module.merchant.refund.MerchantRefundModule;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * The merchant refund screens against the API server stand-in: the merchant sees a buyer's refund request and refuses it
 * with a reason, or agrees to a return at the shop's address.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MerchantRefundScreensTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, and every request of every test goes to it.
        ApiServer.start();
    }

    @Before
    public void setUp() {
        // Repeats the application's context setup with a connected Wi-Fi network before each test,
        // then the app start that ShopScreens performs.
        SdkTestNetwork.start();
        ShopScreens.appStarted();
    }

    @Test
    public void refundRequestIsRefusedWithAReason() {
        ShopScreens.signIn("13800000001");
        // The refund is filed as the buyer before the merchant signs in, because merchant()
        // replaces the login user. The returned id is the key for every later screen and request.
        long refundId = ShopScreens.<RefundActionDTO>call(cb -> OrderModule.getInstance()
                .refundOrder(cb, 3L, 1, "尺码不合适", "七天无理由", 12300L, null)).getRefundId();

        MerchantScreens.merchant("shanju", "13900000002");
        // setup() takes the detail screen through create, start and resume, with the refund named
        // by its "refund_id" extra. Its data arrives asynchronously, hence the wait below.
        MerchantRefundDetailActivity detail = Robolectric.buildActivity(MerchantRefundDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantRefundDetailActivity.class)
                        .putExtra("refund_id", refundId)).setup().get();
        View root = detail.getWindow().getDecorView();
        // Waits until both the buyer's reason and the refuse button show, so the detail request
        // has answered before anything is clicked.
        waitFor("refund " + refundId, () -> shows(root, "尺码不合适") && shows(root, "拒绝申请"));
        click(root, "拒绝申请");
        // Under Robolectric the click doesn't open a second activity. The started intent is read
        // from the shadow instead, and it must name the refusal form and carry the same refund id.
        Intent refuse = shadowOf(detail).getNextStartedActivity();
        assertEquals(MerchantRefuseRefundApplyActivity.class.getName(), refuse.getComponent().getClassName());
        assertEquals(refundId, refuse.getLongExtra("refund_id", -1));

        // Built from the very intent the detail screen started, so the form gets its extras
        // exactly as the app passes them.
        MerchantRefuseRefundApplyActivity screen = Robolectric.buildActivity(MerchantRefuseRefundApplyActivity.class, refuse).setup().get();
        View form = screen.getWindow().getDecorView();
        type(form, "拒绝的理由", "商品已使用，不支持退款");
        Button submit = MerchantScreens.find(form, Button.class, "提交");
        // The submit button becomes enabled only after the reason is typed, and the wait keeps the
        // click from landing before that.
        waitFor("submit enabled", submit::isEnabled);
        // the layout's submit button calls this (android:onClick)
        screen.onClickSubmitRefuse(submit);
        // The form finishes itself once the refusal is answered. Polling isFinishing avoids
        // assuming a synchronous reply.
        waitFor("refusal sent", screen::isFinishing);
        assertEquals(256, shadowOf(screen).getResultCode());

        // Read back through the merchant module, so the status checked next comes from the server
        // rather than from the screen.
        RefundRecordDetailDTO refused = ShopScreens.<RefundRecordDetailDTO>call(cb -> MerchantRefundModule.getInstance()
                .getRefundDetail(refundId, cb));
        assertEquals(5, refused.getRefundStatus());
    }

    /** Agreeing to a return opens the address form with the shop's return address. */
    @Test
    public void returnAddressFormHoldsTheShopsAddress() {
        // Only a merchant sign-in is needed here, since the form shows the shop's address.
        MerchantScreens.merchant("shanju", "13900000002");
        AgreeReturnGoodsAddrActivity screen = Robolectric.buildActivity(AgreeReturnGoodsAddrActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgreeReturnGoodsAddrActivity.class)
                        .putExtra("refund_id", 1L)).setup().get();
        // The whole address line, from province to phone, must sit in one view, because find
        // matches within a single view's text or hint.
        assertTrue(MerchantScreens.shows(screen.getWindow().getDecorView(), "浙江省杭州市余杭区径山镇2号 山居茶舍 收 13900000002"));
    }
}
