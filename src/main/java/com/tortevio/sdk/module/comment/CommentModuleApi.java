/*
 * Retrofit declarations for the comment endpoints: two ways to POST to comments/publish and a GET
 * for comments/list.
 */
package com.tortevio.sdk.module.comment;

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

public interface CommentModuleApi {

    /**
     * Sends the three values as form-encoded fields, with replyId allowed to be null.
     */
    @FormUrlEncoded
    @POST("comments/publish")
    Call<Result<Boolean>> publishComment(@Field("targetId") long targetId
            , @Field("comment") String comment
            , @Field("replyId") Long replyId);

    /**
     * Same path, but the whole PuclishCommentDTO becomes the request body through the Retrofit
     * converter.
     */
    @POST("comments/publish")
    Call<Result<Boolean>> publishComment(@Body PuclishCommentDTO puclishCommentDTO);


    @GET("comments/list")
    Call<Result<CommentListDTO>> getCommentList(@Query("targetId") long targetId, @Query("beforeThan") Long topId
            , @Query("num") int size, @Query("activity") boolean isActivity, @Query("total") boolean getCount);

}
