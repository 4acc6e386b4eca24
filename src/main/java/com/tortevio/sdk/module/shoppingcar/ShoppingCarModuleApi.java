package com.tortevio.sdk.module.shoppingcar;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.shoppingcar.ShoppingCarList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 购物车
 *
 */
public interface ShoppingCarModuleApi {

    /**
     * 获取购物车列表
     *
     * @return
     */
    @GET("carts/list")
    Call<Result<ShoppingCarList>> getShoppingCarList();

    /**
     * 添加商品到购物车
     *
     * @param skuId
     * @param num
     * @return
     */
    @POST("carts/add")
    @FormUrlEncoded
    Call<Result> addShoppingCar(@Field("skuId") Long skuId, @Field("num") int num);

    /**
     * 删除购物车中的商品
     *
     * @param listSkuId
     * @return
     */
    @POST("carts/delete")
    Call<Result> deleteShoppingCar(@Body Map listSkuId);

    /**
     * 编辑购物车商品的数量
     *
     * @param skuId
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("carts/edit_num")
    Call<Result> editShoppingCarNum(@Field("skuId") Long skuId, @Field("num") int num);

    /**
     * 编辑购物车的skuId
     *
     * @param oldSkuId
     * @param newSkuId
     * @param num
     * @return
     */
    @FormUrlEncoded
        @POST("carts/edit_sku")
    Call<Result> editShoppingCarSku(@Field("oldSkuId") Long oldSkuId, @Field("newSkuId") Long newSkuId,
                                    @Field("num") int num);
}
