/*
 * Retrofit interface whose one GET on apps/config returns the server configuration wrapped in
 * Result; ConfigModule enqueues it.
 */
package com.tortevio.sdk.module.config;

import com.tortevio.eden.common.Result;
import com.tortevio.sdk.common.Config;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * @Title: ConfigModuleApi.java
 * @Description: 这个Module主要是管理应用相关的配置信息
 */
public interface ConfigModuleApi {

    @GET("apps/config")
    Call<Result<Config.ServerConfig>> getServerConfig();

}
