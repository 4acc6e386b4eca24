/*
 * Declares the three address HTTP calls as a Retrofit interface. Paths are relative to the base
 * URL of the Retrofit instance that builds the proxy, and each method returns an unstarted Call
 * for the caller to enqueue or execute.
 */
package com.tortevio.sdk.module.consumer.address;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.AddressDTO;
import com.tortevio.eden.common.dto.AddressIDDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressModuleApi {

    /**
     * 获取地址列表
     */
    @GET("users/address/list")
    Call<Result<List<AddressDTO>>> getAddressList();

    /**
     * 删除地址
     */
    @DELETE("users/address/delete")
    Call<Result<ActionDTO<Void>>> deleteAddress(@Query("id") long id);

    /**
     * 保存地址
     */
    @POST("users/address/edit")
    Call<Result<AddressIDDTO>> saveAddress(@Body AddressDTO dto);
}
