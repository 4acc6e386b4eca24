/*
 * Declares the account endpoints that Retrofit turns into HTTP calls for UserModule. Login,
 * registration, profile edits and password changes are form-encoded POSTs whose @Field names
 * become body fields. Reads use GET with query parameters, bindPhone posts its values as query
 * parameters, and the avatar upload is a multipart POST.
 */
package com.tortevio.sdk.module.user;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.InviteFriendsDTO;
import com.tortevio.sdk.common.NetParams;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Field names differ between endpoints: find_password and register_by_wx take confirmCode, while
 * login_by_code and edit_phone take confirm_code, so each must be changed per endpoint.
 * loginByWeChate is overloaded: one version sends form fields to login_by_wx, the other a
 * NetParams.WeChatLogin body to login_by_weixin. changePwd has two overloads on the same
 * edit_password path, with or without old_password. The avatar part name embeds a quoted filename,
 * so the part header names the field avatar with filename image.png.
 */
public interface UserModuleApi {
    /**
     * 获取短信验证码
     */
    @GET("users/confirm_code")
    Call<Result<String>> getVerifyCode(@Query("phone") String phone, @Query("retry") String retry,
        @Query("type") int type);

    /**
     * login By VerifyCode
     */
    @FormUrlEncoded
    @POST("users/login_by_code")
    Call<Result<BuyerDTO>> loginByVerifyCode(@Field("phone") String phone, @Field("confirm_code") String confirmCode);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("users/login_by_password")
    Call<Result<BuyerDTO>> loginByPwd(@Field("phone") String phone, @Field("password") String password);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("users/find_password")
    Call<Result<Boolean>> getBuyerPwd(@Field("phone") String phone, @Field("confirmCode") String confirmCode,
        @Field("password") String password);

    /**
     * 绑定手机
     */
    @POST("users/edit_phone")
    Call<Result<Boolean>> bindPhone(@Query("phone") String phone, @Query("confirm_code") String verifyCode);

    /**
     * 微信注册
     */
    @FormUrlEncoded
    @POST("users/register_by_wx")
    Call<Result<BuyerDTO>> registerWeChat(@Field("accessToken") String accessToken, @Field("openId") String openId,
        @Field("unionId") String unionId, @Field("phone") String phone,
        @Field("confirmCode") String confirmCode);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("users/login_by_wx")
    Call<Result<BuyerDTO>> loginByWeChate(@Field("accessToken") String accessToken,
        @Field("openId") String openId, @Field("unionId") String unionId);

    /**
     * 微信授权登录接口
     */
    @POST("users/login_by_weixin")
    Call<Result<BuyerDTO>> loginByWeChate(@Body NetParams.WeChatLogin value);

    /**
     * 修改用户昵称
     */
    @FormUrlEncoded
    @POST("users/edit_nick")
    Call<Result<Boolean>> updateUserName(@Field("nick") String nick);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("users/edit_avatar")
    Call<Result<String>> uploadImage(@Part("avatar\"; filename=\"image.png\"") RequestBody file);

    /**
     * 获取用户信息
     */
    @GET("users/get_basic_info")
    Call<Result<BuyerDTO>> getUserInfo();

    /**
     * 修改性别
     */
    @FormUrlEncoded
    @POST("users/edit_sex")
    Call<Result<Boolean>> changeSex(@Field("sex") String sex);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("users/edit_password")
    Call<Result<Boolean>> changePwd(@Field("password") String password);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("users/edit_password")
    Call<Result<Boolean>> changePwd(@Field("old_password") String oldPwd, @Field("password") String password);

    /**
     * 邀请好友
     */
    @GET("invites")
    Call<Result<InviteFriendsDTO>> inviteFriends();
}
