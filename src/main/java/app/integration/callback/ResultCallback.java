package app.integration.callback;

public interface ResultCallback {
    /**
     * 成功返回
     *
     * @param type 成功类型
     */
    void onSuccess(int type);

    /**
     * 失败返回  有异常
     *
     * @param type      失败类型
     * @param throwable 异常对象
     */
    void onFailure(int type, Throwable throwable);


    /**
     * 进度返回
     */
    void onProgress(int format);
}
