/*
 * Holds one shared Gson instance and wraps its serialize and deserialize calls. The instance is
 * built once in a static initializer, with a String adapter that reads JSON null as an empty
 * string. Each helper returns null only if that instance is missing, which the initializer
 * prevents, so results otherwise come straight from Gson, including its exceptions on malformed
 * input.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    private static Gson GSON = null;

    /**
     * 读取时将 JSON null 转为空字符串
     */
    public static class StringTypeAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {

            return readString(reader);
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {

            writeString(writer, value);
        }

        public String readString(JsonReader reader) throws IOException {

            // The null token is consumed before returning so the reader moves past it; an explicit
            // JSON null then yields an empty string for the String value.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }

            return reader.nextString();
        }

        public void writeString(JsonWriter writer, String value) throws IOException {

            // Writes null as JSON null, so the empty-string substitution happens only when
            // reading.
            if (value == null) {
                writer.nullValue();
                return;
            }

            writer.value(value);
        }
    }

    public static class StringAdapterFactory<T> implements TypeAdapterFactory {

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            Class<?> rawType = type.getRawType();
            // Returning null tells Gson this factory does not handle the type, so every non-String
            // type falls through to Gson's own adapters.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringTypeAdapter();
        }
    }

    static {
        // Runs once when the class loads, so GSON is set before any static method can be called.
        if (GSON == null) {
            GSON = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<String>()).create();
        }
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object src) {

        if (GSON != null) {
            return GSON.toJson(src);
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (GSON != null) {
            return GSON.fromJson(json, classOfT);
        }
        return null;
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (GSON != null) {
            return GSON.fromJson(json, typeOfT);
        }
        return null;
    }

    public static <T> List<T> fromJsonList(String json, Type typeOfT) {
        if (GSON != null) {
            return GSON.fromJson(json, typeOfT);
        }
        return null;
    }

    public static <T> List<Map<String, T>> fromJsonListOfMaps(String json) {
        if (GSON != null) {
            // T is a type variable here, so Gson resolves the values as Object: numbers come back
            // as Double and nested objects as maps, whatever T the caller names.
            return GSON.fromJson(json, new TypeToken<List<Map<String, T>>>() {}.getType());
        }
        return null;
    }

    public static <T> Map<String, T> fromJsonMap(String json) {
        if (GSON != null) {
            return GSON.fromJson(json, new TypeToken<Map<String, T>>() {}.getType());
        }
        return null;
    }





}
