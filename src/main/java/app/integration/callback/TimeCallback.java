/*
 * Callback that receives a count of seconds on each timer tick.
 */
package app.integration.callback;

public interface TimeCallback {
    void onTick(long second);
}
