package com.tortevio.sdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the API server stand-in: method, path, query, form / JSON / multipart body and
 * the headers that the app's NetworkManager interceptor adds (x-access-token, x-sign, ...).
 */
class Req {

    /** A multipart part: a field (text) or an uploaded file. */
    static class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;
    }

    String method;
    String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    JsonElement json;
    final List<Part> files = new ArrayList<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    /** Set by the session check when the caller's token was replaced; sent back as x-refresh-token. */
    String refreshedToken;
    Session session;

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getRawPath();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        r.path = p;
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        r.addEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.header("content-type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.addEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json")) {
            String text = new String(body, StandardCharsets.UTF_8);
            r.json = text.trim().isEmpty() ? null : new JsonParser().parse(text);
        } else if (type.startsWith("multipart/")) {
            r.parseMultipart(body, type);
        }
        return r;
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    private void addEncoded(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            Part part = new Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, part.data, 0, part.data.length);
            if (part.fileName == null && (part.contentType == null || part.contentType.startsWith("text/"))) {
                params.computeIfAbsent(part.name, x -> new ArrayList<>()).add(new String(part.data, StandardCharsets.UTF_8));
            } else {
                files.add(part);
            }
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        String key = " " + name + "=\"";
        int at = line.indexOf(key);
        if (at < 0) {
            key = ";" + name + "=\"";
            at = line.indexOf(key);
        }
        if (at < 0) {
            return null;
        }
        int end = line.indexOf('"', at + key.length());
        return end < 0 ? null : line.substring(at + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- parameters

    String str(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String need(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.badRequest("缺少参数 " + name);
        }
        return v.trim();
    }

    long needLong(String name) {
        try {
            return Long.parseLong(need(name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("参数有误 " + name);
        }
    }

    int needInt(String name) {
        return (int) needLong(name);
    }

    long optLong(String name, long def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) {
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("参数有误 " + name);
        }
    }

    List<String> multi(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    JsonElement body() {
        if (json == null) {
            throw ApiError.badRequest("缺少请求体");
        }
        return json;
    }
}
