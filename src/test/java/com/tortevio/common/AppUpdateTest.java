/*
 * Exercises the update offered at app start, end to end. ApiServer runs once for the class, the
 * app start is simulated, and HomeActivity is built so that the app asks for updates. The test
 * polls the shown dialogs until the offer appears, clicks its accept button, then checks two
 * things: that a notification is already posted, and that an ACTION_VIEW intent for an Android
 * package is started. The last assertion compares bytes, so the file named by the intent's data
 * URI must be exactly the file the server serves.
 */
package com.tortevio.common;

import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.buyer.activity.ShopScreens;
import com.tortevio.sdk.server.ApiServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * At start the server offers version 2.3.1; accepting it downloads the package from the
 * server with a progress notification, checks its md5 and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, before any activity is built, so the check made at
        // HomeActivity's start has a server to ask.
        ApiServer.start();
    }

    @Test
    public void acceptedUpdateIsDownloadedCheckedAndInstalled() throws Exception {
        ShopScreens.appStarted();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A one-element array lets the lambda store the view it finds, since a lambda can capture
        // only effectively final locals.
        TextView[] accept = {null};
        waitFor("update offered", () -> {
            // Every dialog shown so far is scanned, because the offer appears only once the server
            // answers. Only a dialog that is still showing and contains the accept label counts.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && ShopScreens.find(dialog.getWindow().getDecorView(), "玩下新版本") != null) {
                    accept[0] = ShopScreens.find(dialog.getWindow().getDecorView(), "玩下新版本");
                }
            }
            return accept[0] != null;
        });
        accept[0].performClick();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Checked right after the click, before waiting for the installer, so the notification
        // must be posted while the flow is still running.
        assertFalse("no progress notification", shadowOf(notifications).getAllNotifications().isEmpty());
        // peek leaves the intent queued, so getNextStartedActivity below reads the same one.
        waitFor("installer", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A byte-for-byte comparison of the served package with the file the install intent points
        // at.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/download/app-2.3.1.apk")),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }
}
