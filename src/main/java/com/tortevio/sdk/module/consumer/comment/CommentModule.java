/*
 * Eager singleton that wraps CommentModuleApi for publishing comments and reading a target's
 * comment list. The instance is built when the class initializes, and that creates the Retrofit
 * proxy from NetworkManager's shared Retrofit at that moment, so NetworkManager must be ready
 * before CommentModule is first touched. Each method guards against a null proxy, logs and returns
 * without calling back, and otherwise enqueues the call on the supplied callback.
 */
package com.tortevio.sdk.module.consumer.comment;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.comment.CommentListDTO;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;

import retrofit2.Callback;

public class CommentModule extends BaseModule {

    private final static String TAG = CommentModule.class.getSimpleName();
    private static CommentModule instance = new CommentModule();
    private final CommentModuleApi commentModuleApi;

    public static CommentModule getInstance() {
        return instance;
    }

    private CommentModule() {
        commentModuleApi = NetworkManager.getInstance().getRetrofit().create(
                CommentModuleApi.class);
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

    /**
     * 发布一条评论
     *
     * @param targetId 目标编号
     * @param replyId  被回复的评论编号
     * @param comment  评论内容
     */
    public void publishComment(long targetId, Long replyId, String comment, Callback<Result<Boolean>>
            callback) {
        if (commentModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 commentModuleApi 失败");
            return;
        }
        // The argument order differs from the API, where comment comes before replyId. This uses
        // the form-encoded overload, so a null replyId is left out of the form body.
        commentModuleApi.publishComment(targetId, comment, replyId).enqueue(callback);
    }

    /**
     * 获取评论情况
     *
     * @param targetId   目标编号
     * @param num        查询条数
     */
    public void getCommentList(long targetId, Long beforeThan, int num, boolean activity, boolean
            total, Callback<Result<CommentListDTO>> callback) {
        if (commentModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 commentModuleApi 失败");
            return;
        }
        // Retrofit drops a null beforeThan from the query string, while activity and total are
        // always sent as true or false.
        commentModuleApi.getCommentList(targetId, beforeThan, num, activity, total).enqueue
                (callback);
    }
}
