/*
 * Hooks for storing credentials, token login, logout and clearing the local user.
 */
package app.integration;

import android.content.Context;

public interface SessionCallback {
    void saveCredentials(String accountId, String sessionToken);
    void loginWithToken(Context context, String token);
    void logoutCurrentUser(Context context);
    void clearLocalUser();
}
