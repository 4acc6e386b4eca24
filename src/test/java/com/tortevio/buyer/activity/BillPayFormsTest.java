/*
 * Drives the physical-goods order form from launch to payment. A product parsed from JSON and one
 * hand-built SKU reach the screen as intent extras, and the screen fills its total and receiver
 * from the server. Tapping pay must then start the new order's detail screen and finish the form.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortevio.R;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.sdk.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older physical-goods order form prices one SKU on the server, fills the default
 * address, creates the order and pays through PayLauncher; the Alipay stand-in answers unpaid,
 * which opens the new order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPayFormsTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class so the server is running before any form is built or any
        // sign-in is made.
        ApiServer.start();
    }

    @Before
    public void appStarted() {
        ShopScreens.appStarted();
    }

    @Test
    public void physicalFormPricesOnTheServerAndPaysUnpaidToTheOrderDetail() {
        ShopScreens.signIn("13800000001");
        // Only basicInfo id and title are given; every other product field is left unset by the
        // JSON.
        ProductDetailDTO product = new Gson().fromJson("{\"basicInfo\":{\"id\":102,\"title\":\"名字定制蛋糕\"}}",
                ProductDetailDTO.class);
        SkuDTO sku = new SkuDTO();
        sku.setId(1021);
        sku.setName("六寸");
        // With priceCent 19800 read as cents the expected total is 198, and limitPerOrder 2
        // reappears below as the count_left text.
        sku.setPriceCent(19800);
        sku.setQuantityLeft(10);
        sku.setLimitPerOrder(2);
        sku.setHasSelectBuyNum(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillPayPhysicalActivity.class);
        intent.putExtra("product_detail", product);
        intent.putExtra("product_sku", sku);
        BillPayPhysicalActivity form = Robolectric.buildActivity(BillPayPhysicalActivity.class, intent).setup().get();
        TextView total = (TextView) form.findViewById(R.id.total_price);
        TextView receiver = (TextView) form.findViewById(R.id.order_detail_name);
        // The total and the receiver are both filled from server replies, so the test waits for
        // the two together before reading the limit text.
        waitFor("price and default address", () -> "198 元".equals(total.getText().toString())
                && "小满".equals(receiver.getText().toString()));
        assertEquals("(限购2件)", ((TextView) form.findViewById(R.id.count_left)).getText().toString());

        form.findViewById(R.id.pay_now).performClick();
        waitFor("unpaid order opens its detail", () -> {
            Intent next = shadowOf(form).peekNextStartedActivity();
            return next != null && OrderDetailPhysicalActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // An order id above zero shows an order was created; -1 is only the fallback when the
        // extra is missing.
        assertTrue(shadowOf(form).getNextStartedActivity().getLongExtra("order_id", -1) > 0);
        assertTrue(form.isFinishing());
    }
}
