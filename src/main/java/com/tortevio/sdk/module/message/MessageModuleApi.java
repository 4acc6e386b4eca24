package com.tortevio.sdk.module.message;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.NewsDTO;
import com.tortevio.eden.common.dto.NoticeDTO;
import com.tortevio.eden.common.dto.PushSwitchDTO;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 消息模块
 */
public interface MessageModuleApi {
    /**
     * 获取用户推送设置.
     */
    @GET("users/get_push_switch")
    Call<Result<PushSwitchDTO>> getPushSetting();

    /**
     * 更新用户推送设置.
     */
    @POST("users/edit_push_switch")
    Call<Result<Boolean>> updatePushSetting(@Query("activity") String activity,
                                            @Query("order") String order,
                                            @Query("comment") String simulator);

    /**
     * 获取消息列表
     */
    @GET("messages/get_reply_list")
    Call<Result<List<NewsDTO>>> getNewsList(@Query("beforeThan") long beforeThan,
                                            @Query("num") long consumerNum);


    /**
     * 获取通知列表
     */
    @GET("messages/get_notify_list")
    Call<Result<List<NoticeDTO>>> getNoticeList(@Query("beforeThan") long beforeThan,
                                                @Query("num") long consumerNum);


    /**
     * 上传日志文件
     */
    @Multipart
    @POST("apps/error_log")
    Call<Result<Void>> uploadLogFile(@Part("description") RequestBody description,
                                     @Part MultipartBody.Part body);


}
