/*
 * Callback interface with two no-argument notifications for initialization.
 */
package app.integration.callback;

/**
 * 初始化完成回调
 */
public interface InitCallback {
    void onComplete();

    void onInitialized();
}
