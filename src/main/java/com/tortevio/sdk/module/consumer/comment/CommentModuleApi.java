/*
 * Retrofit declarations for the comment endpoints. Publishing has two overloads on the same path:
 * one sends targetId, comment and replyId as form fields, and the other serializes a
 * PuclishCommentDTO as the body. CommentModule calls only the form-encoded one. Listing pages
 * through comments using query parameters.
 */
package com.tortevio.sdk.module.consumer.comment;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.comment.CommentListDTO;
import com.tortevio.eden.common.dto.comment.PuclishCommentDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Null Long values such as replyId or beforeThan are omitted from the request rather than sent
 * empty.
 */
public interface CommentModuleApi {

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("comments/publish")
    Call<Result<Boolean>> publishComment(@Field("targetId") long targetId,
                                         @Field("comment") String comment,
                                         @Field("replyId") Long replyId);

    /**
     * 发表评论
     */
    @POST("comments/publish")
    Call<Result<Boolean>> publishComment(@Body PuclishCommentDTO publishComment);

    /**
     * 获取评论列表
     */
    @GET("comments/list")
    Call<Result<CommentListDTO>> getCommentList(@Query("targetId") long targetId,
                                                @Query("beforeThan") Long beforeThan,
                                                @Query("num") int num,
                                                @Query("activity") boolean activity,
                                                @Query("total") boolean total);
}
