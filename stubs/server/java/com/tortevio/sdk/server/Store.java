package com.tortevio.sdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The API server stand-in's state: the data file's records (stubs/server/data.json, or the file
 * the system property tortevio.server.data names), kept and changed in memory, plus sessions,
 * SMS codes and uploaded images.
 */
class Store {

    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject root;
    final Map<String, Session> sessions = new HashMap<>();
    /** "phone#type" -> [code, sentAtMillis] */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** "phone#type" -> when the last code was sent, kept after the code is used up */
    final Map<String, Long> smsSentAt = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();

    Store(JsonObject root) {
        this.root = root;
    }

    static File dataFile() {
        return new File(System.getProperty("tortevio.server.data", "stubs/server/data.json"));
    }

    /** An update package (an .apk or .apatch file in download/ beside the data file), or null. */
    static byte[] download(String url) {
        File file = new File(new File(dataFile().getAbsoluteFile().getParentFile(), "download"),
                url.substring(url.lastIndexOf('/') + 1));
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** The md5 of an update package, in hex, as the upgrade answer gives it; null without the file. */
    static String md5(String url) {
        byte[] data = download(url);
        if (data == null) {
            return null;
        }
        try {
            return hex(new StringBuilder(), MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(StringBuilder sb, byte[] bytes) {
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static Store load() throws IOException {
        File file = dataFile();
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(text).getAsJsonObject());
    }

    JsonObject config(String name) {
        return Json.o(root, name);
    }

    JsonArray list(String kind) {
        return Json.a(root, kind);
    }

    List<JsonObject> all(String kind, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (filter.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String kind, Predicate<JsonObject> filter) {
        for (JsonElement e : list(kind)) {
            if (filter.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject byId(String kind, long id) {
        return first(kind, o -> Json.l(o, "id") == id);
    }

    long nextId(String kind) {
        long max = 0;
        for (JsonElement e : list(kind)) {
            max = Math.max(max, Json.l(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    JsonObject add(String kind, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", nextId(kind));
        }
        list(kind).add(record);
        return record;
    }

    void remove(String kind, Predicate<JsonObject> filter) {
        JsonArray a = list(kind);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (filter.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
            }
        }
    }

    /** Finds a SKU and its item: [item, sku], or null. */
    JsonObject[] sku(long skuId) {
        for (JsonElement e : list("items")) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement s : Json.a(item, "skus")) {
                if (Json.l(s.getAsJsonObject(), "id") == skuId) {
                    return new JsonObject[]{item, s.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + RANDOM.nextInt(9));
        while (sb.length() < n) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String randomToken() {
        byte[] raw = new byte[24];
        RANDOM.nextBytes(raw);
        StringBuilder sb = new StringBuilder();
        for (byte b : raw) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Salted SHA-256 of a password, as "salt$hash". */
    static String hashPassword(String password) {
        return hashPassword(randomToken().substring(0, 16), password);
    }

    static String hashPassword(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return hex(new StringBuilder(salt).append('$'), d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean checkPassword(String stored, String password) {
        if (stored == null || password == null || stored.indexOf('$') < 0) {
            return false;
        }
        return hashPassword(stored.substring(0, stored.indexOf('$')), password).equals(stored);
    }
}
