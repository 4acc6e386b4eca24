package x;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import y.StoreManager;

/**
 * Last resort device id: a random id made once and kept in the device store.
 */
public class FallbackIdProvider {
    private static final String KEY = "fallback_id";

    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(StoreManager.STORE_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
