/*
 * An eagerly created singleton that forwards cart operations to a ShoppingCarModuleApi proxy built
 * from the shared NetworkManager Retrofit instance. Each public method first checks that the proxy
 * exists. If it does not, the method logs an error through FileLogger and never invokes the
 * callback. Otherwise it enqueues the call, so the result arrives asynchronously on the callback.
 */
package com.tortevio.sdk.module.shoppingcar;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.shoppingcar.ShoppingCarList;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.module.merchant.refund.MerchantRefundModule;

import java.util.Map;

import retrofit2.Callback;

/**
 * 购物车
 *
 */
public class ShoppingCarModule {
    private final String TAG = MerchantRefundModule.class.getSimpleName();

    private static ShoppingCarModule instance = new ShoppingCarModule();

    public static ShoppingCarModule getInstance() {
        return instance;
    }

    /**
     * The proxy is created once, when the singleton is built during class initialization.
     * NetworkManager must therefore be ready before getInstance is first used, and a later change
     * to its Retrofit instance is not seen here.
     */
    private final ShoppingCarModuleApi shoppingCarModuleApi = NetworkManager.getInstance().getRetrofit()
            .create(ShoppingCarModuleApi.class);

    private ShoppingCarModule() {

    }

    public void getShoppingCarList(Callback<Result<ShoppingCarList>> cb) {
        if (shoppingCarModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 shoppingCarModuleApi 失败");
        } else {
            shoppingCarModuleApi.getShoppingCarList().enqueue(cb);
        }

    }

    public void addShoppingCar(long skuId, int num, Callback<Result> cb) {
        if (shoppingCarModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 shoppingCarModuleApi 失败");
        } else {
            shoppingCarModuleApi.addShoppingCar(skuId, num).enqueue(cb);
        }
    }

    /**
     * The raw map is serialized whole as the request body by the configured converter, unlike the
     * other cart calls, which send form fields.
     */
    public void deleteShoppingCar(Map listSkuId, Callback<Result> cb) {
        if (shoppingCarModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 shoppingCarModuleApi 失败");
        } else {
            shoppingCarModuleApi.deleteShoppingCar(listSkuId).enqueue(cb);
        }
    }

    public void editShoppingCarNum(Long skuId, int num, Callback<Result> cb) {
        if (shoppingCarModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 shoppingCarModuleApi 失败");
        } else {
            shoppingCarModuleApi.editShoppingCarNum(skuId, num).enqueue(cb);
        }
    }

    public void editShoppingCarSku(Long oldSkuId, Long newSkuId, int num, Callback<Result> cp) {
        if (shoppingCarModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 shoppingCarModuleApi 失败");
        } else {
            shoppingCarModuleApi.editShoppingCarSku(oldSkuId, newSkuId, num).enqueue(cp);
        }
    }

}
