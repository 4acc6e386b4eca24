package util;

import app.util.PrefsUtil;

/**
 * 本地缓存：按key保存接口数据（json字符串或可序列化对象），供请求失败时展示。
 * Strings are kept as plain preference strings, the same form HomeFragment writes under the same
 * keys; other values are stored as serialized objects.
 */
public class CacheStore {

    /**
     * Returns the value stored under key, or null when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String value = PrefsUtil.getString(key);
        if (value.length() == 0) {
            return null;
        }
        Object object = PrefsUtil.getObject(key);
        return (T) (object != null ? object : value);
    }

    public static void put(String key, Object value) {
        if (value == null) {
            PrefsUtil.remove(key);
        } else if (value instanceof String) {
            PrefsUtil.putString(key, (String) value);
        } else {
            PrefsUtil.putObject(key, value);
        }
    }
}
