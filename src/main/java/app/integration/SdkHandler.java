/*
 * Contract for a third-party platform bridge. init receives a Context, then login, share, pay or
 * auth requests run by type constant and report through EventCallback, and onActivityResult
 * carries results back from the platform screens.
 */
package app.integration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.integration.callback.EventCallback;
import app.integration.callback.ResultCallback;

public interface SdkHandler {
    /**
     * Values for the handlerType and type arguments below.
     */
    int TYPE_LOGIN = 0;
    int TYPE_SHARE = 1;
    int TYPE_PAY = 2;
    int TYPE_AUTH = 3;

    void init(Context context);
    void startRequest(Activity activity, int handlerType, EventCallback callback);

    void deleteAuth(Activity activity, int handlerType, EventCallback callback);

    boolean isAvailable(Activity activity, int type);
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void shareToPlatform(Activity context, String content, int shareType, String urlToShare, String imageUrl, String title, ResultCallback callback);

    /**
     * The screens call the share under this name, with the same arguments.
     */
    default void share(Activity context, String content, int shareType, String urlToShare, String imageUrl, String title, ResultCallback callback) {
        // Pure delegation, so an implementation need only implement shareToPlatform.
        shareToPlatform(context, content, shareType, urlToShare, imageUrl, title, callback);
    }
}
