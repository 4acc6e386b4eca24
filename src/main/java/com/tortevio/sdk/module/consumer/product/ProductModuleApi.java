package com.tortevio.sdk.module.consumer.product;

import com.tortevio.eden.common.ProductRecommendDTO;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 商品详情
 */
public interface ProductModuleApi {
    /**
     * 获取商品详情
     *
     * @param id 商品id
     */
    @GET("products/detail")
    Call<Result<ProductDetailDTO>> getProductDetail(@Query("id") long id, @Query("_fm_from") String _fm_from);

    /**
     * 获取相关商品
     *
     * @param id 商品id
     */
    @GET("products/recommend_list")
    Call<Result<ProductRecommendDTO>> getRecommendProductList(@Query("id") long id);

    /**
     * 获取商品SKU列表
     *
     * @param id 商品id
     */
    @GET("skus/sku_list")
    Call<Result<SkusDTO>> getProductSkuList(@Query("itemId") long id);

    /**
     * 获取包含此商品的图集
     *
     * @param id 商品id
     */
    @GET("subjects/detail")
    Call<Result<SubjectDetailDTO>> getProductDetailAlbum(@Query("id") long id, @Query("_fm_from") String _fm_from);
}
