/*
 * Wraps the follow endpoints: paging through followed experts, paging through followed products,
 * and toggling a follow on a target. A single instance is created eagerly at class load and
 * returned by getInstance. The constructor is public, so further instances can be built, each with
 * its own Retrofit proxy from NetworkManager. Every public method logs and returns without calling
 * back when the proxy is null, and otherwise enqueues the request.
 */
package com.tortevio.sdk.module.consumer.concern;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.order.CelebrityListBackDataDTO;
import com.tortevio.eden.common.dto.order.ProductListBackDataDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import retrofit2.Callback;

public class ConcernModule extends BaseModule {

    private static ConcernModule instance = new ConcernModule();
    private final String TAG = ConcernModule.class.getSimpleName();
    private final ConcernModuleApi concernModuleApi;

    public static ConcernModule getInstance() {
        return instance;
    }

    public ConcernModule() {
        concernModuleApi = NetworkManager.getInstance().getRetrofit().create(
                ConcernModuleApi.class);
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
     * 获取专家关注列表
     *
     * @param size        每页显示数量
     * @param nextParams 下一页参数
     */
    public void getConcernCelebrityList(Callback<Result<CelebrityListBackDataDTO>> callback,
                                        long size, String nextParams) {
        if (concernModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 concernModuleApi 失败");
            return;
        }
        // size sets the page length and nextParams goes out as the nextParam query value. A null
        // nextParams is left out of the URL, as on a first page request.
        concernModuleApi.getConcernCelebrityList(size, nextParams).enqueue(callback);
    }

    /**
     * 获取商品关注列表
     *
     * @param size        每页显示数量
     * @param nextParams 下一页参数
     */
    public void getConcernProductList(Callback<Result<ProductListBackDataDTO>> callback,
                                      long size, String nextParams) {
        if (concernModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 concernModuleApi 失败");
            return;
        }
        // Same paging contract as the expert list, but against the product list endpoint.
        concernModuleApi.getConcernProductList(size, nextParams).enqueue(callback);
    }

    /**
     * 关注 或者 取消关注目标
     *
     * @param targetId        目标编号
     * @param operationType 操作类型
     * @param targetType   目标类型
     */
    public void attentionProduct(long targetId, int operationType, int targetType, Callback<Result<Boolean>> callback) {
        if (concernModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 concernModuleApi 失败");
            return;
        }
        // operationType and targetType are passed straight through as query parameters of the
        // POST, and no values are checked here.
        concernModuleApi.attentionProduct(targetId, operationType, targetType).enqueue(callback);
    }

}
