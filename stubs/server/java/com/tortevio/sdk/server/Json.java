package com.tortevio.sdk.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * JSON helpers of the API server stand-in. Dates travel as "yyyy-MM-dd HH:mm:ss", the pattern the
 * app's NetworkManager Gson reads.
 */
final class Json {

    static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    static final Gson GSON = new GsonBuilder().setDateFormat(DATE_PATTERN).serializeNulls().create();

    private Json() {
    }

    static String formatDate(long millis) {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date(millis));
    }

    static long parseDate(String text) {
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date in data file: " + text);
        }
    }

    /** Builds an object from alternating names and values; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                o.add((String) kv[i], el(v));
            }
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray fresh = new JsonArray();
            if (o != null) {
                o.add(k, fresh);
            }
            return fresh;
        }
        return e.getAsJsonArray();
    }

    /** Date field of the data (a "yyyy-MM-dd HH:mm:ss" string) in milliseconds, 0 when absent. */
    static long time(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? 0 : parseDate(v);
    }
}
