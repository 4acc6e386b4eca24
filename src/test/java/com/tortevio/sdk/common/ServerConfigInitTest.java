package com.tortevio.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.util.PrefsUtil;

import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Server config at start (Config.init): the copy cached in prefs is in force at once, and the
 * API server's reply then replaces it, live and in the cache.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class ServerConfigInitTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void cachedCopyFirstThenTheServersReply() throws InterruptedException {
        SdkTestNetwork.start();
        Config.ServerConfig cached = new Config.ServerConfig();
        cached.fanTel = "4001112222";
        cached.contactUsUrl = "https://cached.shop.example/contact.html";
        PrefsUtil.putObject("servier_config", cached);

        Config.init();
        Config.ServerConfig live = Config.ServerConfig.getInstance();
        assertEquals("4001112222", live.getFanTel());

        for (int i = 0; i < 200 && cached.contactUsUrl.equals(live.getContactUsUrl()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(cached.contactUsUrl, live.getContactUsUrl());
        assertNotNull(live.getAppShareInfo());

        // the reply, share info included, is what the next start reads first
        Config.ServerConfig stored = PrefsUtil.getObject("servier_config");
        assertNotNull(stored);
        assertEquals(live.getContactUsUrl(), stored.getContactUsUrl());
        assertEquals(live.getFanTel(), stored.getFanTel());
        assertEquals(live.getAppShareInfo().getTitle(), stored.getAppShareInfo().getTitle());
    }
}
