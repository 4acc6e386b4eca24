/*
 * Declares the Retrofit endpoints MessageModule calls, each path resolved against the Retrofit
 * instance's base URL.
 */
package com.tortevio.sdk.module.consumer.message;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.NewsDTO;
import com.tortevio.eden.common.dto.NoticeDTO;
import com.tortevio.eden.common.dto.PushSwitchDTO;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MessageModuleApi {

    @GET("users/get_push_switch")
    Call<Result<PushSwitchDTO>> getPushSetting();

    /**
     * Sends the three switches as form fields activity, order and comment in the POST body.
     */
    @FormUrlEncoded
    @POST("users/edit_push_switch")
    Call<Result<Boolean>> updatePushSetting(
            @Field("activity") String activitySwitch,
            @Field("order") String orderSwitch,
            @Field("comment") String commentSwitch
    );

    /**
     * Paging goes in the query string, e.g. beforeThan 100 and num 20 yield
     * ?beforeThan=100&num=20.
     */
    @GET("messages/get_reply_list")
    Call<Result<List<NewsDTO>>> getNewsList(@Query("beforeThan") long beforeThan, @Query("num") long num);

    @GET("messages/get_notify_list")
    Call<Result<List<NoticeDTO>>> getNoticeList(@Query("beforeThan") long beforeThan, @Query("num") long num);

    @Multipart
    @POST("apps/error_log")
    Call<Result<Void>> uploadLogFile(@Part("description") RequestBody uid, @Part MultipartBody.Part logFile);

}
