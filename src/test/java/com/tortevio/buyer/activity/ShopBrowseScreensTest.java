/*
 * Drives the product detail screen and the payment success page in Robolectric against the
 * in-process ApiServer. The server starts once per class, and each test first waits for app start.
 * Product detail is opened through a deep-link intent. The payment success page gets its amount as
 * an extra. Asynchronous work is observed with ShopScreens.waitFor, which idles the main looper
 * until a condition holds. Follow state is read back from the server through ProductModule rather
 * than from the screen.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.shows;
import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.image.ScreenUtil;

import com.tortevio.R;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.sdk.module.consumer.product.ProductModule;
import com.tortevio.sdk.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product detail and the payment success page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseScreensTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test of the class, because signIn and the screens' network calls
        // need the server up.
        ApiServer.start();
    }

    /**
     * Builds a VIEW intent with the app's scheme and host, so the activity reads query parameters
     * such as product_id from the URI as it would from a link.
     */
    private static Intent route(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("tortevio://fanmeihost/" + path));
    }

    /** The product_detail route loads the item; follow reaches the server. */
    @Before
    public void appStarted() {
        // Resets the click debounce flag and waits until Fresco and NetUtil are ready, so pictures
        // and requests work in every test.
        ShopScreens.appStarted();
    }

    @Test
    public void productDetailShowsTheItemAndFollowsIt() {
        // The follow is stored for the signed-in buyer, and followed() later reads it back under
        // that same session.
        ShopScreens.signIn("13800000002");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class,
                route("product_detail?product_id=101")).setup().get();
        waitFor("product title", () -> shows(activity.getWindow().getDecorView(), "明前龙井 手工炒制"));
        activity.onClickLike(activity.findViewById(R.id.like));
        // Checks the server rather than the like icon, so the test passes only once the follow has
        // really been saved.
        waitFor("follow saved", () -> followed(101));
        ScrollView page = activity.findViewById(R.id.product_detail_scrollView);
        View top = activity.findViewById(R.id.top);
        // The recommendations make the page taller than one screen, which the scroll below needs.
        waitFor("recommendations", () -> ((ViewGroup) activity.findViewById(R.id.recommendList)).getChildCount() > 0);
        // Scrolling one pixel past a full screen height is what makes the back-to-top button show,
        // as the next assertion checks.
        page.scrollTo(0, ScreenUtil.getScreenHeight(activity) + 1);
        assertTrue(top.isShown() && page.getChildAt(0).isShown());
        // The choreographer stays paused for the rest of the test, so each waitFor step sleeps 16
        // ms and runs a single frame.
        ShopScreens.oneFrameAtATime();
        top.performClick();
        // No window is drawn in this host, so each wait step runs the scroll animation's draw step.
        waitFor("back at the top", () -> {
            page.computeScroll();
            return page.getScrollY() == 0 && !top.isShown() && page.getChildAt(0).isShown();
        });
    }

    /**
     * Asks the server for the product detail and reports its paid-attention flag. A failed request
     * counts as not followed. The slot starts as null, meaning no answer yet, and waitFor idles
     * until a callback fills it.
     */
    private static boolean followed(long productId) {
        final Boolean[] answer = {null};
        ProductModule.getInstance().getProductDetail(productId, null, new Callback<Result<ProductDetailDTO>>() {
            @Override
            public void onResponse(Call<Result<ProductDetailDTO>> call, Response<Result<ProductDetailDTO>> response) {
                answer[0] = response.body().getValue().isHasPaidAttention();
            }

            @Override
            public void onFailure(Call<Result<ProductDetailDTO>> call, Throwable t) {
                answer[0] = false;
            }
        });
        waitFor("detail", () -> answer[0] != null);
        // waitFor has already asserted that an answer arrived, so the unboxing gets a value.
        return answer[0];
    }

    /** The success page shows the paid amount in yuan and leads to the order list. */
    @Test
    public void reserveSuccessShowsPaidAmountAndOpensOrders() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReserveSuccessActivity.class);
        // The total is in cents: 16850 cents is shown as 168.50 yuan, as the assertion below
        // expects.
        intent.putExtra("price_total", 16850L);
        ReserveSuccessActivity activity = Robolectric.buildActivity(ReserveSuccessActivity.class, intent).setup().get();
        assertEquals("实付金额   168.50 元",
                ((TextView) activity.findViewById(R.id.order_pay_success_payprice)).getText().toString());
        activity.findViewById(R.id.check_order).performClick();
        // Lets the click's posted work run before the next started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderManageActivity.class.getName(), next.getComponent().getClassName());
        // The success page finishes itself after opening the order list, so the back button does
        // not return to it.
        assertTrue(activity.isFinishing());
    }
}
