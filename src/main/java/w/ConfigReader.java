package w;

import android.content.Context;

import y.StoreManager;

/**
 * Reads the device token ("tid") kept in the device store; null when none is stored.
 */
public class ConfigReader {

    public static TokenInfo read(Context context) {
        String tid = StoreManager.getInstance(context).get("tid");
        return tid == null ? null : new TokenInfo(tid);
    }
}
