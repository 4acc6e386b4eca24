package util;

import org.json.JSONArray;

import java.util.Map;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Returns the value stored under key, or defaultValue when the map is null or holds no value
     * for the key.
     */
    public static String getOrDefault(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Wraps one string argument as the JSON argument array an RPC call carries, e.g. abc gives
     * ["abc"].
     */
    public static String toRpcParam(String value) {
        return new JSONArray().put(value).toString();
    }
}
