/*
 * Loads the app's key set from a bundled asset and exposes its fields through getters that return
 * null until loading has succeeded. init opens the asset and hands the stream to b_2 together with
 * a callback. That callback decodes the bytes it receives as UTF-8, parses them into the shared
 * static keys field and then initializes the share service. The private constructor calls init
 * with AppInfoUtils.appContext and no callback, so the first getInstance call starts loading.
 */
package app.util;

import android.content.Context;

import com.tortevio.eden.common.dto.AppKeys;
import com.tortevio.sdk.serviceimpl.ServiceProvider;

import app.integration.callback.InitCallback;

import info.guardianproject.f5android.b_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class AppKeyManager {
    /**
     * Static and volatile so the instance getters and the static RSA getters all read one parsed
     * value, and a value stored by the parse callback is visible to other threads.
     */
    private static volatile AppKeys keys;
    private static volatile AppKeyManager instance = null;
    private final static String TAG = AppKeyManager.class.getSimpleName();

    /**
     * Double-checked locking on the class object; the volatile instance field keeps a thread that
     * skips the lock from seeing a partly constructed object.
     */
    public static AppKeyManager getInstance() {
        if (instance == null) {
            synchronized (AppKeyManager.class) {
                if (instance == null) {
                    instance = new AppKeyManager();
                }
            }
        }
        return instance;
    }

    private AppKeyManager() {
        init(AppInfoUtils.appContext, null);
    }

    /**
     * Static and synchronized, so concurrent calls run one at a time; a null context only logs an
     * error and returns, with no loading and no callback.
     */
    public synchronized static void init(final Context context, final InitCallback callback) {
        try {
            if (context == null) {
                FileLogger.getInstance().logError(TAG, "context is null");
                return;
            }
            // While keys is still null, every call opens and hands over the asset again; once keys
            // is set the loading step is skipped.
            if (keys == null) {
                // the keys are extracted from the bundled logo.jpg asset
                b_2.a_2 k = new b_2.a_2() {
                    @Override
                    public void a(ByteArrayOutputStream out) {
                        if (out == null) {
                            FileLogger.getInstance().logError(TAG, "failed to get app key");
                            return;
                        }
                        try {
                            // Reached only for a non-null stream; an encoding failure returns
                            // before the share service is initialized.
                            parseKeys(new String(out.toByteArray(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            FileLogger.getInstance().logError(TAG, e.getLocalizedMessage());
                            return;
                        }
                        // Runs only after parseKeys has returned, never on the null-stream or
                        // encoding-error paths above.
                        ServiceProvider.getShareService(context).init(context);
                        FileLogger.getInstance().logInfo(TAG, "init appkey completed");
                    }
                };
                // An IOException from opening the asset skips the hand-over and goes to the catch
                // below.
                InputStream in = context.getAssets().open("logo.jpg");
                new b_2(k, in);
            }
            // onComplete fires only if keys is already set when this line runs; with keys still
            // null nothing calls the callback here.
            if (callback != null && keys != null) {
                callback.onComplete();
            }
        } catch (IOException e) {
            // After this log entry keys stays null and the callback is not called.
            FileLogger.getInstance().logError(TAG, e.getLocalizedMessage());
        }

    }

    private static void parseKeys(String jsonKeys) {
        keys = AppKeys.formJson(jsonKeys);
    }

    public String getWeiChatKey() {
        return keys != null ? keys.getWeiChatKey() : null;
    }

    public String getWeiChatSecret() {
        return keys != null ? keys.getWeiChatSecret() : null;
    }

    public String getQqKey() {
        return keys != null ? keys.getQQKey() : null;
    }

    public String getQqSecret() {
        return keys != null ? keys.getQQSecret() : null;
    }

    public String getSinaKey() {
        return keys != null ? keys.getSinaKey() : null;
    }

    public String getSinaSecret() {
        return keys != null ? keys.getSinaSecret() : null;
    }

    /**
     * Static, unlike most getters, so it can be called without getInstance; it then returns null
     * unless some earlier init call has set keys.
     */
    public static String getRsaPrivateKey() {
        return keys != null ? keys.getRsaPrivateKey() : null;
    }

    public static String getRsaPublicKey() {
        return keys != null ? keys.getRsaPublicKey() : null;
    }

    /**
     * The stored raw key string goes through AesCrypto.hexToBytes on every call; the bytes are not
     * cached.
     */
    public byte[] getAesKey() {
        return keys != null ? AesCrypto.hexToBytes(keys.getAESRawKey()) : null;
    }

    public String getAppKey() {
        return keys != null ? keys.getAppKey() : null;
    }

    public String getAppSecret() {
        return keys != null ? keys.getAppSecret() : null;
    }
}
