/*
 * Tests the checkout flow in Robolectric against the in-process ApiServer. orderForm signs a buyer
 * in and opens BillPayActivity as a buy-now of one SKU piece. The tests poll the adapter's or
 * presenter's observable fields through waitFor. firstUnpaidOrder queries the server's order list
 * to check what was stored. Dialogs are taken from ShadowDialog. Results between screens are
 * handed over with receiveResult, since Robolectric starts no second activity by itself.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.eden.common.dto.order.OrderListBackDataDTO;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout: the order form prices the bill and pays through PaymentHelper, whose Alipay stand-in
 * answers unpaid, which leads to the order list; the unpaid order can be paid later
 * from the continue-paying page; a custom label is made and uploaded for an item.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckoutScreensTest {

    @BeforeClass
    public static void startServer() {
        // Started once per class, before any signIn or screen request.
        ApiServer.start();
    }

    @Before
    public void appStarted() {
        // Waits for Fresco and NetUtil and resets the click debounce flag before each test.
        ShopScreens.appStarted();
    }

    /** The order form of a buy-now of one piece of a SKU, as the product's SKU dialog opens it. */
    private static ActivityController<BillPayActivity> orderForm(long skuId, String skuName) {
        // BillPayActivity checks the login, so the buyer is signed in first; a phone signed in
        // earlier in the run reuses its session.
        ShopScreens.signIn("13800000001");
        SkuDTO sku = new SkuDTO();
        sku.setId(skuId);
        sku.setSkuName(skuName);
        // One piece, so the priced bill equals one unit of the SKU plus whatever the server adds
        // or takes off.
        sku.setHasSelectBuyNum(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillPayActivity.class);
        intent.putExtra("buy_from", 1);
        intent.putExtra("select_sku", sku);
        // setup runs create, start and resume. The controller is returned, not the activity, so a
        // test can pause and resume the form later.
        return Robolectric.buildActivity(BillPayActivity.class, intent).setup();
    }

    @Test
    public void orderFormPaysUnpaidAndContinuePayingReloadsTheOrder() {
        BillPayActivity form = orderForm(1011, "250克").get();
        // payFeeYuan stays unset until the server has priced the bill; SKU 1011 prices at 68.
        waitFor("bill priced", () -> "68".equals(form.adapter.payFeeYuan.get()));

        // Opens the pay-type dialog, which is then the latest dialog.
        form.adapter.onSubmitClick(null);
        Dialog payDialog = ShadowDialog.getLatestDialog();
        assertNotNull(payDialog);
        payDialog.findViewById(R.id.pay_ali).performClick();
        waitFor("unpaid order leads to the order list", () -> {
            // peek keeps the intent queued, so repeated polling does not consume it before it
            // matches.
            Intent next = shadowOf(form).peekNextStartedActivity();
            return next != null && OrderManageActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(form.isFinishing());

        // The order just placed is read back from the server, and its id drives the
        // continue-paying page.
        OrderDTO unpaid = firstUnpaidOrder();
        Intent again = new Intent(RuntimeEnvironment.getApplication(), ContinueToPayActivity.class);
        again.putExtra("order_id", unpaid.getOrderId());
        ContinueToPayActivity pay = Robolectric.buildActivity(ContinueToPayActivity.class, again).setup().get();
        // The page loads the order by id, and it shows the same 68 as the form priced.
        waitFor("unpaid order shown", () -> "68".equals(pay.presenter.payFeeYuan.get()));
    }

    /** A pay type picked after the order failed to load sends nothing and leaves no progress dialog. */
    @Test
    public void payTypePickedAfterAFailedLoadLeavesNoProgress() {
        ShopScreens.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContinueToPayActivity.class);
        intent.putExtra("order_id", 7L);
        // With this order id the load ends in the error view, which the next wait checks.
        ContinueToPayActivity pay = Robolectric.buildActivity(ContinueToPayActivity.class, intent).setup().get();
        waitFor("load failed", () -> pay.presenter.errorVisibility.get() == View.VISIBLE);
        pay.presenter.openPayTypeChooser(null);
        // Delivers the chooser's answer by hand with request code 256 and pay_type 1, as if the
        // user had picked a pay type.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), 256, new Intent().putExtra("pay_type", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The form stays open after WeChat (absent here); a coupon turned off then is left out of the order. */
    @Test
    public void couponTurnedOffIsLeftOutOfTheOrder() {
        // SKU 1012 prices at 108 with the coupon and 128 without, so the coupon takes 20 off.
        BillPayActivity form = orderForm(1012, "500克").get();
        waitFor("bill priced with the coupon", () -> "108".equals(form.adapter.payFeeYuan.get()));
        form.adapter.onSubmitClick(null);
        // With no WeChat the form stays open, but an unpaid order is still created.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_wechat).performClick();
        // The server keeps fees in cents: 108 yuan is 10800. firstUnpaidOrder runs a fresh request
        // on every wait step.
        waitFor("order with the coupon", () -> firstUnpaidOrder().getPayFeeCent() == 10800);

        // Turning the coupon off makes the form reprice the bill to 128.
        form.findViewById(R.id.check_box).performClick();
        waitFor("bill priced without the coupon", () -> "128".equals(form.adapter.payFeeYuan.get()));
        form.adapter.onSubmitClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_wechat).performClick();
        waitFor("order without the coupon", () -> firstUnpaidOrder().getPayFeeCent() == 12800);
    }

    /**
     * The item's picture entry, the chooser's gallery and a photo lead to the label screen;
     * what it uploads comes back to the bill's item.
     */
    @Test
    public void customLabelIsUploadedForTheBillsItem() throws Exception {
        // The controller is kept so that the form can be paused and resumed once the label
        // returns.
        ActivityController<BillPayActivity> controller = orderForm(1021, "原味");
        BillPayActivity form = controller.get();
        View root = form.getWindow().getDecorView();
        // The picture entry text appears only after the bill has rendered its item.
        waitFor("bill priced", () -> ShopScreens.shows(root, "添加图片"));
        View entry = ShopScreens.find(root, "添加图片");
        // The text itself has no click listener, so the loop climbs to the nearest ancestor that
        // has one.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(ImgChooseActivity.class.getName(), chooser.getComponent().getClassName());
        // Result code 17 from the chooser makes the form start its gallery pick.
        shadowOf(form).receiveResult(chooser, 17, null);
        Intent gallery = shadowOf(form).getNextStartedActivity();
        // A 200 by 200 PNG in the cache dir is handed back as the picked photo's URI.
        File photo = new File(form.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent label = shadowOf(form).getNextStartedActivity();
        // The label screen is built from the intent the form started, since nothing launches it
        // here.
        LabelCustomActivity screen = Robolectric.buildActivity(LabelCustomActivity.class, label).setup().get();
        screen.findViewById(R.id.imgSave).performClick();
        // The label screen finishes only after its upload is done, so isFinishing marks the
        // upload's end.
        waitFor("label uploaded", screen::isFinishing);
        // Hands the label screen's result code and data back to the form.
        shadowOf(form).receiveResult(label, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // A pause and resume pass runs the form's resume path before the item is checked.
        controller.pause().resume();
        // Once the item has its label, the entry text changes from the add-picture text to the
        // change-picture text.
        waitFor("label on the item", () -> ShopScreens.shows(root, "更换图片"));
        // the item asks for its picture under the app's image style, and gets the uploaded picture
        SimpleDraweeView picture = (SimpleDraweeView) ShopScreens.first(root, v -> v instanceof SimpleDraweeView
                && String.valueOf(((SimpleDraweeView) v).getController()).contains("/uploads/"));
        // Pulls the uri value out of the controller's string form: everything after "uri=" up to
        // the next comma.
        String styled = String.valueOf(picture.getController()).replaceAll("(?s).*uri=([^,]*),.*", "$1");
        // The part before "@!" is the plain upload URL, and the whole string is the styled one.
        // Equal bytes show that the styled request serves the uploaded picture.
        try (InputStream upload = new URL(styled.substring(0, styled.indexOf("@!"))).openStream();
             InputStream shown = new URL(styled).openStream()) {
            assertArrayEquals(upload.readAllBytes(), shown.readAllBytes());
        }
    }

    /**
     * Queries the order list with arguments 3 and 10 and returns the first entry. A failed request
     * leaves the box null, so the wait times out.
     */
    private static OrderDTO firstUnpaidOrder() {
        final List<?>[] box = {null};
        OrderModule.getInstance().getOrderByType(new Callback<Result<OrderListBackDataDTO>>() {
            @Override
            public void onResponse(Call<Result<OrderListBackDataDTO>> call, Response<Result<OrderListBackDataDTO>> response) {
                box[0] = response.body().getValue().getValues();
            }

            @Override
            public void onFailure(Call<Result<OrderListBackDataDTO>> call, Throwable t) {
            }
        }, 3, 10, null);
        // An empty list keeps the wait going, so calling this before any order exists fails after
        // 10 s.
        waitFor("unpaid orders", () -> box[0] != null && !box[0].isEmpty());
        return (OrderDTO) box[0].get(0);
    }
}
