/*
 * Builds the Retrofit client that modules create their API proxies from, on an OkHttp client with
 * retries, a disk cache and one application interceptor. The interceptor sets each request's
 * caching header by connectivity and adds header pairs from Sealer plus a User-Agent. It then
 * reads two response headers: one refreshes the stored login token, the other feeds server
 * configuration to SystemService. getInstance builds the instance lazily.
 */
package com.tortevio.sdk.module;

import android.text.TextUtils;

import app.util.AppInfoUtils;
import app.util.FileLogger;
import app.util.NetUtil;

import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.proto.Sealer;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.SystemService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {
    private final static String TAG = NetworkManager.class.getSimpleName();
    private static NetworkManager instance;
    private Retrofit retrofit;
    private OkHttpClient.Builder mOkHttpClientBuilder;
    public static final String HEADER_USER_AGENT = "User-Agent";

    /**
     * The base URL is read from Config.getEndPoint() once here, so the Retrofit built now keeps
     * that endpoint until setRetrofit replaces it.
     */
    public NetworkManager() {
        try {
            mOkHttpClientBuilder = new OkHttpClient.Builder();
            mOkHttpClientBuilder.retryOnConnectionFailure(true);
            // Added as an application interceptor, so it runs once per call before the cache
            // layer, and the Cache-Control it sets is what the cache obeys.
            mOkHttpClientBuilder.interceptors().add(request_cache_interceptor);
            // createCache returns null on failure, which leaves the client with no response cache.
            mOkHttpClientBuilder.cache(createCache());
        } catch (Exception e) {
            FileLogger.getInstance().logInfo(TAG, e.getMessage());
        }

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.getEndPoint()).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mOkHttpClientBuilder.build())
                .build();
        setRetrofit(retrofit);
    }

    private Interceptor request_cache_interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Offline staleness allowance in seconds: 3600 × 24 × 28 = 2,419,200, that is 28 days.
            int sca = 3600 * 24 * 28;
            Request intercepted = chain.request();
            String request_path = intercepted == null ? null : intercepted.url() == null ?
                    null : intercepted.url().url() == null ? null :
                        intercepted.url().url().toString();
            // This is a substring match anywhere in the URL. For the confirm-code endpoint the
            // offline allowance drops to 0, so no stale cached reply is accepted.
            if (request_path != null && request_path.indexOf("users/confirm_code") != -1)
                sca = 0;
            // Online, a cached reply up to 60 seconds old may be reused. Offline, only-if-cached
            // forbids the network, and a cache miss yields OkHttp's 504 response.
            intercepted = NetUtil.isNetworkAvailable() ? intercepted.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 60).build() :
                    intercepted.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + sca)
                            .build();
            Request.Builder headerBuilder = intercepted.newBuilder();

            // Pairs with a null key or value are skipped. addHeader appends, so a name that Sealer
            // repeats is sent more than once.
            for (Sealer.Pair pair : Sealer.reqHeaders()) {
                if (pair.key != null && pair.value != null) {
                    headerBuilder.addHeader(pair.key, pair.value);
                }
            }
            headerBuilder.addHeader(HEADER_USER_AGENT, Config.HttpHeadData.getInstance().getUserAgent());
            intercepted = headerBuilder.build();

            // If proceed throws, the exception is logged and passed on, so the call fails through
            // its callback's onFailure.
            Response return_response = null;
            try {
                return_response = chain.proceed(intercepted);
            } catch (Exception ex) {
                FileLogger.getInstance().logInfo(TAG, "拦截器初始化失败");
                // intercept may only throw IOException, so any other exception is wrapped to keep
                // its cause.
                throw ex instanceof IOException ? (IOException) ex : new IOException(ex);
            }

            if (return_response != null) {
                // The empty-string default makes a missing header count as empty. A non-empty
                // value replaces the stored login user's token, if there is a user, and persists
                // it.
                if(!TextUtils.isEmpty(return_response.header("x-refresh-token", ""))) {
                    UserDTO loginUser = UserModule.getInstance().getLoginUser();
                    if (loginUser != null) {
                        loginUser.setToken(return_response.header("x-refresh-token", ""));
                        UserModule.getInstance().saveLatestLoginUser(loginUser);
                    }
                }

                if (!TextUtils.isEmpty(return_response.header("x-carry-down", ""))) {
                    //下载配置表的
                    SystemService.getInstance().parseServerConfig(return_response.header("x-carry-down", ""));
                }
            }
            return return_response;
        }
    };


    private Cache createCache() {
        Cache cache = null;
        try {
            File directory = new File(AppInfoUtils.appContext.getCacheDir(), "tortevio_cache_responses");
            // 10 × 1024 × 1024 = 10,485,760 bytes under the app cache directory; the catch turns
            // any failure into a null return.
            cache = new Cache(directory, 10 * 1024 * 1024);
        } catch (Exception ex) {
            FileLogger.getInstance().logException("OKHttp Could not create http cache", ex);
        }
        return cache;
    }

    public static NetworkManager getInstance() {

        // The check and the creation share the class lock, so concurrent first calls still build
        // only one instance.
        synchronized (NetworkManager.class) {
            if (instance == null) {
                instance = new NetworkManager();
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
