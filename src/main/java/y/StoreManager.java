/*
 * Process-wide singleton over the device_store preferences: save writes a batch of strings in one
 * commit, and get reads one back or returns null.
 */
package y;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 设备标识存储（本地 SharedPreferences）
 */
public class StoreManager {
    public static final String STORE_NAME = "device_store";
    private static StoreManager instance;
    private final SharedPreferences prefs;

    private StoreManager(Context context) {
        // The application context is kept so that the singleton does not hold on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized StoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new StoreManager(context);
        }
        return instance;
    }

    public void save(Map<String, String> values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // A null value removes the key, as SharedPreferences.Editor defines.
            editor.putString(entry.getKey(), entry.getValue());
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }
}
