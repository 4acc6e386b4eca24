/*
 * Tests screens that need no server answer, each built from an explicit intent carrying only
 * extras. The map screen starts the navigation picker for a result, and the picker is then built
 * by hand from that intent. No test here starts the ApiServer. Only the picture pager waits for
 * app start.
 */
package com.tortevio.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.widget.fragment.FragmentPageGastronome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens that work from their extras alone: map and navigation picker, picture pager,
 * web page and the demo master list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPlainScreensTest {

    /**
     * Explicit intent for the given screen class in the test application.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The map shows the place and asks the picker for a navigation app; the picker answers 34 for Baidu. */
    @Test
    public void mapOpensNavigationPickerWhichReturnsTheChoice() {
        Intent mapIntent = intent(MapActivity.class);
        mapIntent.putExtra("activity_name", "西湖食坊茶室");
        mapIntent.putExtra("activity_addr", "杭州市西湖区龙井路1号");
        // The map reads name, address and location from these extras to place its marker and
        // address area.
        mapIntent.putExtra("lat_lon_location", new LatLng(30.23, 120.12));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent).setup().get();
        // With a name and address given, the address area is shown.
        assertEquals(View.VISIBLE, map.addrArea.getVisibility());
        assertEquals("西湖食坊茶室", map.addrName.getText().toString());

        map.getRightButton().performClick();
        // The right title button starts the picker for a result; the recorded intent is taken from
        // the shadow.
        Intent pick = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(NavigationActivity.class.getName(), pick.getComponent().getClassName());

        // Nothing launches the picker here, so it is built from the recorded intent.
        NavigationActivity picker = Robolectric.buildActivity(NavigationActivity.class, pick).setup().get();
        picker.findViewById(R.id.navigation_baidu).performClick();
        // Idling after each tap lets the debounce flag's posted reset run, so the next tap is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(34, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    /** The pager opens at the chosen picture and labels it n/total. */
    @Test
    public void viewPicturesOpensAtTheChosenIndex() {
        // The pager loads its pictures through Fresco, which needs the app started first.
        ShopScreens.appStarted();
        Intent intent = intent(ViewPicturesActivity.class);
        intent.putExtra("activity_img_url_list", new String[]{"https://img.shop.example/a.png",
                "https://img.shop.example/b.png", "https://img.shop.example/c.png"});
        // The index is zero-based: 1 selects the second of three URLs, so the label reads "2/3".
        intent.putExtra("activity_detail_select_img_index", 1);
        ViewPicturesActivity activity = Robolectric.buildActivity(ViewPicturesActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.currntImgIndex)).getText().toString());
        assertEquals(1, activity.picturesViewpager.getCurrentItem());
    }

    /** The web page hides its title bar and shows the close button as the extras ask. */
    @Test
    public void webPageFollowsItsExtras() {
        Intent intent = intent(H5WebviewActivity.class);
        intent.putExtra("h5_url", "https://content.shop.example/item/101.html");
        intent.putExtra("show_h5_webivew_close_btn", true);
        intent.putExtra("show_h5_webview_title", false);
        H5WebviewActivity web = Robolectric.buildActivity(H5WebviewActivity.class, intent).setup().get();
        assertNotNull(web.webView);
        // show_h5_webview_title false leaves the title bar GONE, and the close flag true shows the
        // close button.
        assertEquals(View.GONE, web.titleBar.getVisibility());
        assertEquals(View.VISIBLE, web.closeH5.getVisibility());
        web.closeH5.performClick();
        // Runs the close click's posted work so that the finish has happened before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    /** Nothing reaches it: a row of the demo master list shows its toast and opens the SMS login. */
    @Test
    public void demoMasterRowOpensTheSmsLogin() {
        // A bare BaseActivity hosts the fragment; commitNow attaches it at once instead of on a
        // later looper pass.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentPageGastronome()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the first clickable row whose texts include that demo entry.
        ShopScreens.first(host.findViewById(R.id.gastronomeList), v -> v.hasOnClickListeners() && ShopScreens.shows(v, "沈鸿飞0")).performClick();
        assertEquals("点击生活家，进入生活家详情信息页面", ShadowToast.getTextOfLatestToast());
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
