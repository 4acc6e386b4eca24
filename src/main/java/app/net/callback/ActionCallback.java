/*
 * Listener with two hooks, one for carrying out an action and one for cancelling it.
 */
package app.net.callback;

public interface ActionCallback {
    void onAction();
    void onCancel();
}
