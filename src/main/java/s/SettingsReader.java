package s;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the system's ANDROID_ID setting as device id.
 */
public class SettingsReader {

    public static String readDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
