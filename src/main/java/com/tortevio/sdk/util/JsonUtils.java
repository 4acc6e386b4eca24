/*
 * Converts between objects and JSON through one shared Gson instance, which the static initializer
 * creates when the class first loads.
 */
package com.tortevio.sdk.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    private static Gson gson = null;

    public static String toString(Object object) {
        return gson != null ? gson.toJson(object) : null;
    }

    public static <T> T toBean(String jsonStr, Class<T> cl) {
        return gson != null ? gson.fromJson(jsonStr, cl) : null;
    }

    public static <T> List<T> ToBeanList(String jsonStr, Class<T> cl) {
        // The list type is built from cl at runtime, so Gson builds elements as cl instances.
        return gson != null ? gson.<List<T>>fromJson(jsonStr, listOf(cl)) : null;
    }

    /**
     * Builds the type List<cl> with no owner type; for example, listOf(City.class) stands for
     * List<City>.
     */
    private static Type listOf(final Class<?> cl) {
        return new ParameterizedType() {
            public Type[] getActualTypeArguments() { return new Type[]{cl}; }
            public Type getRawType() { return List.class; }
            public Type getOwnerType() { return null; }
        };
    }

    /**
     * T is erased, so Gson sees an unresolved type variable and parses the values with its
     * defaults for Object: maps, lists, strings, numbers and booleans.
     */
    public static <T> List<Map<String, T>> toListMaps(String jsonStr) {
        return gson != null ? gson.fromJson(jsonStr, new TypeToken<List<Map<String, T>>>() {
        }.getType()) : null;
    }

    /**
     * The same erasure applies as in toListMaps, so values come back as Gson's plain default
     * types, not as T.
     */
    public static <T> Map<String, T> ToMaps(String jsonStr) {
        return gson != null ? gson.fromJson(jsonStr, new TypeToken<Map<String, T>>() {
        }.getType()) : null;
    }

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }
}
