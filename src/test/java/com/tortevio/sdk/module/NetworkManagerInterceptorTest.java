/*
 * Calls the first interceptor of NetworkManager's OkHttp client directly with a fake chain, so the
 * forwarded request and the handling of reply headers are checked without a server. setUp clears
 * the login user, the stored user and the access token before each test, because UserModule and
 * Config.HttpHeadData are singletons that the token test changes. The last test makes a real call
 * to a closed port instead.
 */
package com.tortevio.sdk.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.util.PrefsUtil;

import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.SystemService;

import java.io.IOException;
import java.net.ServerSocket;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request interceptor of NetworkManager: cache headers by connectivity, signed headers, the
 * refresh token and the x-carry-down server time of a reply, and failed connections.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerInterceptorTest {

    /**
     * Taken from NetworkManager's Retrofit rather than built here, so the interceptor under test
     * is the one the app installs.
     */
    private OkHttpClient client;
    private Interceptor interceptor;

    /** Stands in for the rest of OkHttp's chain: keeps the request and answers with a given reply. */
    private static class ReplyChain implements Interceptor.Chain {
        final Request request;
        final Response.Builder reply;
        Request proceeded;

        /**
         * request is what the interceptor reads. proceeded records what it forwards, which carries
         * any headers it added.
         */
        ReplyChain(String url, Response.Builder reply) {
            this.request = new Request.Builder().url(url).build();
            this.reply = reply;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response proceed(Request request) {
            proceeded = request;
            // OkHttp's build() needs request, protocol, code and message, all filled here. Each
            // reply is therefore a 200 carrying only the headers the test put on the builder.
            return reply.request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        }

        @Override
        public Connection connection() {
            return null;
        }
    }

    @Before
    public void setUp() {
        SdkTestNetwork.start();
        // callFactory() is cast to OkHttpClient, and interceptors().get(0) is its first
        // application interceptor.
        client = (OkHttpClient) NetworkManager.getInstance().getRetrofit().callFactory();
        interceptor = client.interceptors().get(0);
        UserModule.getInstance().setLoginUser(null);
        PrefsUtil.remove("user");
        Config.HttpHeadData.getInstance().setAccessToken(null);
    }

    /**
     * Returns the forwarded request, not the reply, since the headers under test are the ones the
     * interceptor adds on the way out.
     */
    private Request intercept(String url) throws IOException {
        ReplyChain chain = new ReplyChain(url, new Response.Builder());
        interceptor.intercept(chain);
        return chain.proceeded;
    }

    @Test
    public void cacheHeadersFollowConnectivityAndEveryRequestIsSealed() throws IOException {
        // Wi-Fi is connected from setUp, so this online request gets the short max-age header
        // along with the version and User-Agent headers.
        Request online = intercept(Config.getEndPoint() + "products/list");
        assertEquals("public, max-age=60", online.header("Cache-Control"));
        assertEquals("v1", online.header("x-proto-version"));
        assertTrue(online.header("User-Agent").startsWith("shop_android_"));

        // With no network, requests are sent cache-only, allowing a stale copy up to the given
        // max-stale.
        SdkTestNetwork.setWifiConnected(false);
        assertEquals("public, only-if-cached, max-stale=2419200",
                intercept(Config.getEndPoint() + "products/list").header("Cache-Control"));
        // a confirm code is never answered from a stale copy
        assertEquals("public, only-if-cached, max-stale=0",
                intercept(Config.getEndPoint() + "users/confirm_code?phone=1").header("Cache-Control"));
    }

    @Test
    public void refreshTokenReplacesTheLoggedInUsersToken() throws IOException {
        // nobody logged in: the refresh token is dropped
        interceptor.intercept(new ReplyChain(Config.getEndPoint() + "users/info",
                new Response.Builder().header("x-refresh-token", "fresh")));
        // With no login user there is nothing to put the refreshed token on, so it stays null.
        assertNull(UserModule.getInstance().getLoginUser());

        BuyerDTO buyer = new BuyerDTO();
        buyer.setToken("stale");
        // The saved user's token becomes the x-access-token header of later requests.
        UserModule.getInstance().saveLatestLoginUser(buyer);
        assertEquals("stale", intercept(Config.getEndPoint() + "users/info").header("x-access-token"));

        interceptor.intercept(new ReplyChain(Config.getEndPoint() + "users/info",
                new Response.Builder().header("x-refresh-token", "fresh")));
        // After a reply with x-refresh-token, both the login user and the next request carry the
        // new value.
        assertEquals("fresh", UserModule.getInstance().getLoginUser().getToken());
        assertEquals("fresh", intercept(Config.getEndPoint() + "orders/list").header("x-access-token"));
    }

    @Test
    public void carryDownHeaderSetsTheServerTime() throws IOException {
        // One hour ahead of the local clock, so a reading that fell back to local time would miss.
        // The 5000 ms delta allows for time passing between setting and reading.
        long serverTime = System.currentTimeMillis() + 3600_000L;
        interceptor.intercept(new ReplyChain(Config.getEndPoint() + "apps/config",
                new Response.Builder().header("x-carry-down", "{\"serverTime\":" + serverTime + "}")));
        assertEquals(serverTime, SystemService.getInstance().getServerTime(), 5000);
    }

    @Test
    public void failedConnectionFailsTheCallInsteadOfCrashing() throws IOException {
        // Binding to port 0 gets a free port, and closing the socket leaves nothing listening
        // there, so the connection is refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        final Request request = new Request.Builder().url("http://127.0.0.1:" + port + "/apps/config").build();
        // The failure must surface from execute() as an IOException rather than as some other
        // exception.
        assertThrows(IOException.class, () -> client.newCall(request).execute());
    }
}
