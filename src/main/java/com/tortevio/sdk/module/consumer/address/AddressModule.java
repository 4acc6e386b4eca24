/*
 * Client-side wrapper for the shipping-address endpoints. A lazily created singleton builds a
 * Retrofit proxy of AddressModuleApi once, using NetworkManager's shared Retrofit instance. Each
 * public method checks that proxy and then enqueues the matching call, so the caller's callback
 * receives the response asynchronously. The BaseModule lifecycle hooks are empty, so activation
 * and login changes have no effect on this module.
 */
package com.tortevio.sdk.module.consumer.address;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.AddressDTO;
import com.tortevio.eden.common.dto.AddressIDDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import java.util.List;

import retrofit2.Callback;

public class AddressModule extends BaseModule {

    private static final String TAG = AddressModule.class.getSimpleName();
    private static AddressModule instance = null;
    private final AddressModuleApi addressModuleApi;

    /**
     * The class lock makes the null check and the construction one step, so threads calling on
     * first use still share one instance and one API proxy.
     */
    public static AddressModule getInstance() {
        synchronized (AddressModule.class) {
            if (instance == null) {
                instance = new AddressModule();
            }
        }
        return instance;
    }

    private AddressModule() {
        addressModuleApi = NetworkManager.getInstance().getRetrofit().create(
                AddressModuleApi.class);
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
     * 获取地址列表
     */
    public void getAddressList(Callback<Result<List<AddressDTO>>> callback) {
        // When the proxy is null the request is only logged and the callback is never invoked, so
        // a caller waiting on it gets no response.
        if (addressModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 addressModuleApi 失败");
            return;
        }
        addressModuleApi.getAddressList().enqueue(callback);
    }

    /**
     * 删除地址
     * @param id 地址ID
     */
    public void deleteAddress(Callback<Result<ActionDTO<Void>>> callback, long id) {
        if (addressModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 addressModuleApi 失败");
            return;
        }
        // The id travels as the id query parameter of a DELETE request.
        addressModuleApi.deleteAddress(id).enqueue(callback);
    }

    /**
     * 保存地址
     */
    public void saveAddress(Callback<Result<AddressIDDTO>> callback, AddressDTO dto) {
        if (addressModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 addressModuleApi 失败");
            return;
        }
        // The whole dto is serialized as the request body, and the reply carries an AddressIDDTO.
        addressModuleApi.saveAddress(dto).enqueue(callback);
    }
}
