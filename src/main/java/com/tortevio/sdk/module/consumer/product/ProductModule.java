/*
 * Exposes product detail, SKU, album and recommendation lookups over ProductModuleApi through one
 * eagerly created shared instance. Each method checks that the API proxy exists, then enqueues a
 * fresh Call so the result arrives asynchronously on the supplied Callback; if the proxy is
 * missing it only logs an error. The _fm_from value is passed through untouched as a query
 * parameter.
 */
package com.tortevio.sdk.module.consumer.product;

import app.util.FileLogger;

import com.tortevio.eden.common.ProductRecommendDTO;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;
import com.tortevio.sdk.module.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 商品模块
 */
public class ProductModule {

    private static ProductModule instance = new ProductModule();
    private final String TAG = ProductModule.class.getSimpleName();
    /**
     * Built from NetworkManager's Retrofit while the singleton is constructed at class load, so
     * network setup must come before first use.
     */
    private final ProductModuleApi productModuleApi = NetworkManager.getInstance().getRetrofit()
            .create(ProductModuleApi.class);

    public static ProductModule getInstance() {
        return instance;
    }

    /**
     * 获取商品详情
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    public void getProductDetail(long productId, String _fm_from, Callback<Result<ProductDetailDTO>> callback) {

        // On this branch nothing is enqueued and the callback is never called, so a caller waiting
        // on it gets no response.
        if (productModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 activityModuleApi 失败");
        } else {
            Call<Result<ProductDetailDTO>> call = productModuleApi.getProductDetail(productId, _fm_from);
            call.enqueue(callback);
        }
    }

    /**
     * 获取商品SKU列表
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    public void getProductSKUList(long productId, Callback<Result<SkusDTO>> callback) {

        if (productModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 activityModuleApi 失败");
        } else {
            // For the SKU endpoint the product ID is sent as query parameter itemId, not id.
            Call<Result<SkusDTO>> call = productModuleApi.getProductSkuList(productId);
            call.enqueue(callback);
        }
    }

    /**
     * 获取包含此商品的图集
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    public void getProductAlbum(long productId, String _fm_from, Callback<Result<SubjectDetailDTO>> callback) {
        if (productModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 activityModuleApi 失败");
        } else {
            Call<Result<SubjectDetailDTO>> call = productModuleApi.getProductDetailAlbum(productId, _fm_from);
            call.enqueue(callback);
        }
    }

    /**
     * 获取相关的商品
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    public void getRecommendProductList(long productId, Callback<Result<ProductRecommendDTO>> callback) {
        if (productModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 activityModuleApi 失败");
        } else {
            // Only the product ID is sent here; no _fm_from value goes with it.
            Call<Result<ProductRecommendDTO>> call = productModuleApi.getRecommendProductList(productId);
            call.enqueue(callback);
        }
    }
}
