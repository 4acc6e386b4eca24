/*
 * Wraps the collection endpoints declared in SubjectModuleAPI behind a lazily created singleton.
 * The constructor asks the shared NetworkManager's Retrofit for a proxy of that interface. Each
 * public method builds a call with a fixed type of 2 and enqueues it, so the result reaches the
 * caller's Callback asynchronously. If the proxy is null, the request is only logged and the
 * callback is never invoked.
 */
package com.tortevio.sdk.module.subject;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.know.SubjectListDTO;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;

public class SubjectModule extends BaseModule {

    private final String TAG = SubjectModule.class.getSimpleName();
    public static SubjectModule instance;

    SubjectModuleAPI subjectModuleAPI;

    private SubjectModule() {

        subjectModuleAPI = NetworkManager.getInstance().getRetrofit().create(SubjectModuleAPI.class);
    }

    public static SubjectModule getInstance() {

        // The instance is created on the first call rather than at class load, unlike the eager
        // singletons in the other modules.
        if (instance == null) {
            instance = new SubjectModule();
        }
        return instance;
    }

    /**
     * 获取合集列表
     */
    public void getSubjectList(Integer size, String nextParam, Callback<Result<SubjectListDTO>> callback) {

        if (subjectModuleAPI == null) {
            FileLogger.getInstance().logError(TAG, "初始化 updateModuleAPI 失败");
        } else {
            // The third argument fills the type query parameter; both methods here pass 2 and
            // never let callers choose it.
            Call<Result<SubjectListDTO>> call = subjectModuleAPI.getSubjectList(size, nextParam, 2);
            call.enqueue(callback);
        }
    }

    /**
     * 获取合集详情
     */
    public void getSubjectDetail(Long id, String from, Callback<Result<SubjectDetailDTO>> callback) {

        if (subjectModuleAPI == null) {
            FileLogger.getInstance().logError(TAG, "初始化 updateModuleAPI 失败");
        } else {
            // The argument order differs from getSubjectList: type comes second here, and from is
            // sent as the _fm_from query parameter.
            Call<Result<SubjectDetailDTO>> call = subjectModuleAPI.getSubjectDetail(id, 2, from);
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
