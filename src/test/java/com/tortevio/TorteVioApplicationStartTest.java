package com.tortevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.image.ScreenUtil;
import app.util.AppInfoUtils;
import app.util.PrefsUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tortevio.sdk.module.db.DBModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application's start path, foreground and background parts.
 */
@RunWith(RobolectricTestRunner.class)
public class TorteVioApplicationStartTest {

    @Test
    public void startPathInitialisesEveryPart() throws Exception {
        TorteVioApplication app = (TorteVioApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TorteVioApplication.appContext);
        assertSame(app, AppInfoUtils.appContext);
        // the preferences are ready before any later step reads them
        PrefsUtil.putBoolean("start_test", true);
        assertTrue(PrefsUtil.getBoolean("start_test"));
        // the image pipeline is ready before the first screen
        assertTrue(Fresco.hasBeenInitialized());

        // the background part: database, and the screen-width image suffix
        long deadline = System.currentTimeMillis() + 20000;
        while (!"@!400wp".equals(ScreenUtil.getImageSuffix()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertNotNull(DBModule.getInstance().getDaoSession());
        assertEquals("@!400wp", ScreenUtil.getImageSuffix());
    }
}
