package app.integration.callback;

import java.util.Map;

public interface EventCallback {

    void onStatus(int type, int progress);

    /**
     * 获取成功
     *
     * @param type      类型
     * @param progress  进度
     * @param callbacks 返回的数据map
     */
    void onResult(int type, int progress, Map<String, String> callbacks);

    /**
     * 失败返回  有异常
     *
     * @param type      失败类型
     * @param throwable 异常对象
     */
    void onError(int type, int progress, Throwable throwable);

}
