package com.tortevio.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import app.databinding.ItemShoppingCarBinding;
import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.buyer.widget.fragment.CartFragment;
import com.tortevio.buyer.widget.fragment.HomeFragment;
import com.tortevio.sdk.module.shoppingcar.ShoppingCarModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Callback;

/**
 * The buyer main shell, its four tabs, the login-gated cart tab, the one-time coupon
 * dialog, the cart tab picked by an intent, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void tabsCartGateCouponDialogAndBack() {
        // a fresh install: nobody logged in, the coupon promo not shown yet
        PrefsUtil.remove("user");
        PrefsUtil.remove("has_show_coupon_to_receive");
        UserModule.getInstance().setLoginUser(null);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        TabHost tabHost = (TabHost) home.findViewById(android.R.id.tabhost);
        TabWidget tabs = tabHost.getTabWidget();
        assertEquals(4, tabs.getTabCount());
        String[] labels = {"首页", "志趣", "购物车", "我的"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.textview)).getText().toString());
        }
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof HomeFragment);

        // the coupon promo shows once; "receive now" opens the SMS login
        Dialog coupon = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.receive_now) != null) {
                coupon = dialog;
            }
        }
        assertNotNull("no coupon dialog", coupon);
        coupon.findViewById(R.id.receive_now).performClick();
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // nobody is logged in: the cart tab opens the SMS login and the home tab stays
        tabs.getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, tabHost.getCurrentTab());

        // from=shopping_car (an activity's cart button) picks the cart tab
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("from", "shopping_car"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabHost.getCurrentTab());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof CartFragment);

        // back goes to the home tab first, then takes two presses to leave
        home.onBackPressed();
        assertEquals(0, tabHost.getCurrentTab());
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** After Cart, Home and Cart again, the rows tick and delete on the cart the tab shows. */
    @Test
    public void cartRowsActOnTheShownCartAfterATabSwitch() {
        ShopScreens.appStarted();
        ShopScreens.signIn("13800000001");
        ShopScreens.call(cb -> ShoppingCarModule.getInstance().addShoppingCar(1011L, 1, (Callback) cb));
        ShopScreens.call(cb -> ShoppingCarModule.getInstance().addShoppingCar(1012L, 1, (Callback) cb));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabWidget tabs = ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget();
        View cart = home.findViewById(R.id.realtabcontent);
        for (int tab : new int[] {2, 0, 2}) {
            tabs.getChildTabViewAt(tab).performClick();
            ShopScreens.waitFor("cart rows", () -> tab == 0 || ShopScreens.shows(cart, "250克"));
        }
        ViewGroup row = (ViewGroup) ShopScreens.first(cart,
                v -> DataBindingUtil.getBinding(v) instanceof ItemShoppingCarBinding && ShopScreens.shows(v, "250克"));
        row.getChildAt(0).performClick(); // the row's tick
        ShopScreens.waitFor("total", () -> ShopScreens.find(cart, "合计").isShown() && ShopScreens.texts(cart).contains("68"));
        row.performLongClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShopScreens.waitFor("250克 deleted", () -> !ShopScreens.shows(cart, "250克") && ShopScreens.shows(cart, "500克"));
    }
}
