/*
 * Fetches the server configuration through Retrofit. Its lifecycle hooks do nothing, and it is not
 * among the modules BizLayer broadcasts to.
 */
package com.tortevio.sdk.module.config;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import retrofit2.Callback;

public class ConfigModule extends BaseModule {

    private static final String TAG = ConfigModule.class.getSimpleName();

    /**
     * Created at class load, which makes NetworkManager build its client if it has not done so
     * yet.
     */
    private static ConfigModule instance = new ConfigModule();
    private final ConfigModuleApi configModuleApi;

    private ConfigModule() {
        configModuleApi = NetworkManager.getInstance().getRetrofit().create(ConfigModuleApi.class);
    }

    public static ConfigModule getInstance() {
        return instance;
    }

    @Override
    protected void becomeActive() {

    }

    @Override
    protected void becomeUnActive() {

    }

    @Override
    protected void becomeLogin() {

    }

    @Override
    protected void becomLoginOut() {

    }

    /**
     * When configModuleApi is null the failure is only logged and responeBack is never called;
     * otherwise the call runs asynchronously via enqueue.
     */
    public void getServerConfig(Callback<Result<Config.ServerConfig>> responeBack) {
        if (configModuleApi == null)
            FileLogger.getInstance().logError(TAG, "初始化 configModuleApi 失败");
        else {
            configModuleApi.getServerConfig().enqueue(responeBack);
        }
    }

}
