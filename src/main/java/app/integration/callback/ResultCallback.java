package app.integration.callback;

public interface ResultCallback {
    /**
     * 成功返回
     *
     * @param type 成功类型
     */
    default void onSuccess(int type) {
        onComplete(type);
    }

    /**
     * 失败返回  有异常
     *
     * @param type      失败类型
     * @param throwable 异常对象
     */
    default void onFailure(int type, Throwable throwable) {
        onError(type, throwable);
    }

    /**
     * 分享完成；onSuccess 未被重写时调用
     */
    default void onComplete(int type) {
    }

    /**
     * 分享出错；onFailure 未被重写时调用
     */
    default void onError(int type, Throwable throwable) {
    }

    /**
     * 用户取消
     */
    default void onCancel(int type) {
    }
}
