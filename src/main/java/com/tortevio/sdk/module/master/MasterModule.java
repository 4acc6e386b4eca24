/*
 * Exposes three master list and detail queries as fire-and-forget calls. Each method builds a
 * Retrofit Call from MasterModuleApi and enqueues it, so results arrive asynchronously on the
 * caller's Callback. The API proxy is created once per instance from NetworkManager's shared
 * Retrofit, and getInstance hands out one lazily created instance. If the proxy is null, a method
 * logs through FileLogger and returns without invoking the callback, so a caller gets no reply on
 * that path. The BaseModule lifecycle hooks do nothing here.
 */
package com.tortevio.sdk.module.master;

import app.util.FileLogger;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ConcernCelebrityDTO;
import com.tortevio.eden.common.dto.MasterDTO;
import com.tortevio.eden.common.dto.MasterDetailDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 达人list和详情对外接口。
 */

public class MasterModule extends BaseModule {

    public static MasterModule instance = null;
    private final String TAG = MasterModule.class.getSimpleName();

    /**
     * Built at construction time from the Retrofit that NetworkManager returns then; because
     * getInstance caches the instance, this proxy stays the one used afterwards.
     */
    MasterModuleApi masterModuleApi = NetworkManager.getInstance().getRetrofit().create(MasterModuleApi.class);

    public static MasterModule getInstance() {
        if (instance == null) {
            instance = new MasterModule();
        }
        return instance;
    }

    private MasterModule() {
    }

    /**
     * 分页获取达人列表
     *
     * @param pageSize  大小
     * @param nextParam 当前位置
     * @param cb        回调
     */
    public void getMasterList(Integer pageSize, String nextParam, Callback<Result<Page<MasterDTO>>> cb) {
        if (masterModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 updateModuleAPI 失败");
            return;
        }
        // nextParam is the paging cursor taken from the previous page; pass null for the first
        // page, and Retrofit then leaves the nextParam query out of the URL.
        Call<Result<Page<MasterDTO>>> call = masterModuleApi.getMasterList(pageSize, nextParam);
        call.enqueue(cb);
    }

    /**
     * 达人详情
     *
     * @param id 达人id
     * @param cb 回调
     */
    public void getMasterDetail(Long id, Callback<Result<MasterDetailDTO>> cb) {
        if (masterModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 updateModuleAPI 失败");
            return;
        }
        Call<Result<MasterDetailDTO>> call = masterModuleApi.getMasterDetail(id);
        call.enqueue(cb);
    }

    /**
     * 分页获取首页达人列表
     *
     * @param pageSize  大小
     * @param nextParam 当前位置
     * @param cb        回调
     */
    public void getHomeMasterList(Integer pageSize, String nextParam, Callback<Result<Page<ConcernCelebrityDTO>>> cb) {
        if (masterModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 updateModuleAPI 失败");
            return;
        }
        // Hits the same master/list endpoint with the same size and nextParam parameters as
        // getMasterList; only the element type the response is read into differs.
        Call<Result<Page<ConcernCelebrityDTO>>> call = masterModuleApi.getHomeMasterList(pageSize, nextParam);
        call.enqueue(cb);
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
}
