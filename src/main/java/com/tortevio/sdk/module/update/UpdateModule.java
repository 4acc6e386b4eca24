/*
 * Issues the app-upgrade and splash-ad requests through an eagerly created singleton. The static
 * initializer builds the instance, and its constructor obtains an UpgradeModuleAPI proxy from the
 * shared NetworkManager Retrofit. NetworkManager must therefore be usable when this class is first
 * loaded. Each method enqueues its call and hands the response to the caller's Callback
 * asynchronously. A null proxy only produces a log entry, and the callback is not called.
 */
package com.tortevio.sdk.module.update;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.SplashDTO;
import com.tortevio.eden.common.dto.UpdateDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.module.consumer.location.LocationModule;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 启动、升级相关异步请求
 */
public class UpdateModule extends BaseModule {

    /**
     * The tag is taken from LocationModule, so log lines from this class carry that name.
     */
    private static final String TAG = LocationModule.class.getSimpleName();
    private static UpdateModule instance = new UpdateModule();

    private final UpgradeModuleAPI updateModuleAPI;

    public static UpdateModule getInstance() {
        return instance;
    }

    private UpdateModule() {

        updateModuleAPI = NetworkManager.getInstance().getRetrofit().create(UpgradeModuleAPI.class);
    }

    /**
     * 获取升级信息
     */
    public void getUpdateInfo(Long platform, Long version, Long fixId, Callback<Result<UpdateDTO>> callback) {

        if (updateModuleAPI == null) {
            FileLogger.getInstance().logError(TAG, "初始化 updateModuleAPI 失败");
        } else {
            // platform, version and fixId pass through unchanged as query parameters; Retrofit
            // leaves a null one out of the URL.
            Call<Result<UpdateDTO>> call = updateModuleAPI.update(platform, version, fixId);
            call.enqueue(callback);
        }
    }

    /**
     * 获取闪屏广告
     */
    public void getSplash(Callback<Result<List<SplashDTO>>> callback) {

        if (updateModuleAPI == null) {
            FileLogger.getInstance().logError(TAG, "初始化 updateModuleAPI 失败");
        } else {
            // The splash request takes no arguments and is answered with a list of SplashDTO.
            Call<Result<List<SplashDTO>>> call = updateModuleAPI.getSplash();
            call.enqueue(callback);
        }
    }

    @Override protected void becomeActive() {

    }

    @Override protected void becomeUnActive() {

    }

    @Override protected void becomeLogin() {

    }

    @Override protected void becomLoginOut() {

    }
}
