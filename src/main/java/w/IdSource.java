package w;

import android.os.Build;

/**
 * Hardware serial number as device id; null where the system does not expose it.
 */
public class IdSource {

    @SuppressWarnings("deprecation")
    public static String getId() {
        String serial = Build.SERIAL;
        return serial == null || Build.UNKNOWN.equals(serial) ? null : serial;
    }
}
