/*
 * Singleton that sends comment publishing and comment-list requests through a Retrofit
 * CommentModuleApi created from NetworkManager on first use of the class. Both methods enqueue the
 * call and hand the result to the caller's Callback; if the service is null they only log an error
 * and the callback is never invoked. The BaseModule lifecycle hooks are left empty.
 */
package com.tortevio.sdk.module.comment;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.comment.CommentListDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.util.LogManager;

import retrofit2.Callback;

public class CommentModule extends BaseModule {
    private static final String TAG = CommentModule.class.getSimpleName();


    private static CommentModule instance = new CommentModule();

    public static CommentModule getInstance() {
        return instance;
    }

    private CommentModule() {
    }

    private final CommentModuleApi commentModuleApi = NetworkManager.getInstance().getRetrofit().create(CommentModuleApi.class);

    public void publishComment(long targetId, Long parentId, String comment, Callback<Result<Boolean>> callback) {
        if (commentModuleApi == null) {
            LogManager.getInstance().printError(TAG, "初始化 commentModuleApi 失败");
        } else {
            // Arguments are reordered to match the API: parentId is sent as the replyId form field
            // after the comment text, and Retrofit leaves a null parentId out of the form.
            commentModuleApi.publishComment(targetId, comment, parentId).enqueue(callback);
        }
    }


    /**
     * 获得评论列表
     *
     * @param targetId   评论对象id
     * @param topId      起始评论id
     * @param size       评论数量
     * @param isActivity 是否活动
     * @param getCount   是否获得评论总数
     * @param callback   callback
     */
    public void getCommentList(long targetId, Long topId, int size, boolean isActivity, boolean getCount, Callback<Result<CommentListDTO>> callback) {
        if (commentModuleApi == null) {
            LogManager.getInstance().printError(TAG, "初始化 commentModuleApi 失败");
        } else {
            // topId goes out as beforeThan, size as num, isActivity as activity and getCount as
            // total; a null topId is left out of the query.
            commentModuleApi.getCommentList(targetId, topId, size, isActivity, getCount).enqueue(callback);
        }
    }


    @Override
    protected void becomeActive() {

    }

    @Override
    protected void becomeUnActive() {

    }

    @Override
    protected void becomeLogin() {

    }

    @Override
    protected void becomLoginOut() {

    }
}
