/*
 * Drives the subject detail, master, coupon, follows and invite screens in Robolectric against the
 * in-process ApiServer. Each screen is opened by explicit intent or deep-link route. The test then
 * polls the decor view's shown texts with waitFor until the server's content appears. The coupon
 * and follows screens depend on a signed-in buyer, whose session signIn reuses within a run.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.shows;
import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tortevio.sdk.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Subject detail, masters, and the buyer's coupons, follows and invite card.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSubjectAndAccountScreensTest {

    @BeforeClass
    public static void startServer() {
        // Started once per class before any screen request.
        ApiServer.start();
    }

    private static Intent route(String path) {
        // Deep-link VIEW intent, so list and detail screens read their parameters, such as
        // master_id, from the URI.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("tortevio://fanmeihost/" + path));
    }

    private static View screen(android.app.Activity activity) {
        // The decor view covers the whole window, so texts in the title bar and the content are
        // both searched.
        return activity.getWindow().getDecorView();
    }

    /** A subject opened from the subject list shows its title and content blocks. */
    @Before
    public void appStarted() {
        // Waits for Fresco and NetUtil and resets the click debounce flag before each test.
        ShopScreens.appStarted();
    }

    @Test
    public void subjectDetailShowsItsBlocks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityKnowDetail.class);
        // The subject is picked by the subject_id extra, as the subject list passes it.
        intent.putExtra("subject_id", 1);
        ActivityKnowDetail subject = Robolectric.buildActivity(ActivityKnowDetail.class, intent).setup().get();
        // The content blocks and the title are waited on separately, since they may appear at
        // different times.
        waitFor("subject blocks", () -> shows(screen(subject), "清明前，一芽一叶。"));
        waitFor("subject title", () -> shows(screen(subject), "一杯龙井的旅程"));
    }

    /** The master_list route lists the masters; master_detail shows one master's intro. */
    @Test
    public void mastersListAndDetail() {
        MasterListActivity list = Robolectric.buildActivity(MasterListActivity.class, route("master_list")).setup().get();
        waitFor("masters", () -> shows(screen(list), "林知秋"));
        MasterDetailActivity detail = Robolectric.buildActivity(MasterDetailActivity.class,
                route("master_detail?master_id=1")).setup().get();
        waitFor("master intro", () -> shows(screen(detail), "二十年只做一件事"));
    }

    /** My coupons list the unused ones; the header button opens coupon claiming. */
    @Test
    public void couponsListAndClaimEntry() {
        // Coupons belong to the signed-in buyer, so the list stays empty without a login.
        ShopScreens.signIn("13800000001");
        CouponManageActivity coupons = Robolectric.buildActivity(CouponManageActivity.class).setup().get();
        waitFor("unused coupon", () -> shows(screen(coupons), "满100减20"));
        // The header's right button opens coupon claiming.
        coupons.getRightButton().performClick();
        assertEquals(CouponToReceiveActivity.class.getName(),
                shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    /** Follows list the followed master; the invite card takes the server's title. */
    @Test
    public void followsAndInviteCard() {
        // The same buyer as in the coupon test, so within a run its earlier session is reused.
        ShopScreens.signIn("13800000001");
        MyConcernActivity follows = Robolectric.buildActivity(MyConcernActivity.class).setup().get();
        waitFor("followed master", () -> shows(screen(follows), "林知秋"));
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The invite title comes from the server, so the wait ends only once its answer is shown.
        waitFor("invite title", () -> shows(screen(invite), "邀请好友，各得一张满100减20券"));
    }
}
