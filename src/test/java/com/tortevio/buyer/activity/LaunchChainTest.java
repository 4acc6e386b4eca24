/*
 * Checks where LaunchActivity leads from different stored states: whether the intro video was
 * watched, whether a merchant user is stored, and whether an earlier start cached a splash list.
 * Before each test four preference keys are removed, and after each the logged-in user is cleared,
 * so no test depends on another. Each test builds the activity and reads the fragment in
 * R.id.content after 100 ms of looper time. It then runs the looper through nextStarted until an
 * intent is started.
 */
package com.tortevio.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.buyer.widget.fragment.LeaderFragment;
import com.tortevio.buyer.widget.fragment.SplashFragment;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.merchant.activity.MerchantHomeActivity;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.server.ApiServer;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * LaunchActivity picks its first fragment and where it leads.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** PrefsUtil keeps the first test's preferences for the whole run: start each test as a fresh install. */
    @Before
    public void freshInstall() {
        // A leftover splash_list, for example, would put the splash fragment first in tests that
        // expect the launch or intro fragment.
        for (String key : new String[]{"user", "has_watch_video", "splash_list", "has_show_coupon_to_receive"}) {
            PrefsUtil.remove(key);
        }
    }

    @After
    public void forgetUser() {
        // Clearing the login user keeps the merchant stored by one test from sending later tests
        // to the merchant home.
        UserModule.getInstance().setLoginUser(null);
    }

    /** Runs the main looper (and its clock) until the activity starts another one, for up to 10 s. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // The deadline is wall-clock time while each pass advances the looper's clock by 50 ms, so
        // timers such as the splash countdown fire without real waiting. The 10 ms sleep gives
        // work off the main looper time to post its results.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        // Null means nothing was started within 10 s; callers that depend on the next screen
        // assert it is not null.
        return null;
    }

    private static Fragment firstFragment(LaunchActivity activity) {
        // 100 ms of looper time lets the activity place its first fragment before the content
        // container is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** After the intro was watched, the launch screen goes on to the buyer home and closes. */
    @Test
    public void launchGoesToBuyerHome() throws Exception {
        // Marking the video watched skips the intro, so the launch fragment comes first rather
        // than the leader fragment.
        UserModule.getInstance().saveWatchVidoState();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals("com.tortevio.buyer.widget.fragment.LaunchFragment", firstFragment(launch).getClass().getName());

        Intent next = nextStarted(launch);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    /** A stored merchant user (type 2) is sent to the merchant home instead. */
    @Test
    public void storedMerchantGoesToMerchantHome() throws Exception {
        UserModule.getInstance().saveWatchVidoState();
        // A MerchantUserDTO with only a name set is stored as the login user; that alone is
        // expected to lead to MerchantHomeActivity.
        MerchantUserDTO merchant = new MerchantUserDTO();
        merchant.setName("admin");
        UserModule.getInstance().setLoginUser(merchant);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = nextStarted(launch);
        assertNotNull(next);
        assertEquals(MerchantHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The splash list fetched at one start is shown at the next, counting down to home. */
    @Test
    public void cachedSplashCountsDownToHome() throws Exception {
        UserModule.getInstance().saveWatchVidoState();
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        // The first start stores the fetched splash list in preferences; the loop idles the looper
        // until it appears or 10 s pass.
        while (PrefsUtil.getObject("splash_list") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("the splash list was not fetched", PrefsUtil.getObject("splash_list"));
        // The first launch is run until it starts its next screen; its intent is not checked, only
        // the second launch's.
        nextStarted(first);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Fragment splash = firstFragment(launch);
        assertTrue(splash instanceof SplashFragment);
        ArrayList<View> countdown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the search string, so this finds the
        // countdown whatever number of seconds precedes "s | 跳过".
        launch.getWindow().getDecorView().findViewsWithText(countdown, "s | 跳过", View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no countdown shown", countdown.isEmpty());
        Intent next = nextStarted(launch);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A first run shows the intro video; its skip button leads home and marks the video watched. */
    @Test
    public void firstRunShowsIntroAndSkipGoesHome() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Fragment leader = firstFragment(launch);
        assertTrue(leader instanceof LeaderFragment);

        TextView skip = (TextView) leader.getView().findViewById(R.id.skip_to_main_view);
        // The skip button is expected to be visible once 1600 ms of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Skipping also records the video as watched, so a later start takes the launch-fragment
        // path of launchGoesToBuyerHome.
        assertTrue(UserModule.getInstance().hasWatchVideo());
    }
}
