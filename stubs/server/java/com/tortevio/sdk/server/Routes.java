package com.tortevio.sdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The API server stand-in's endpoint table and what the endpoint groups share: the session
 * check on x-access-token, the x-sign check, SMS codes, paging in the three forms the app reads
 * (Page by page number, Page by cursor, and the *BackDataDTO cursor lists).
 */
class Routes {

    interface Handler {
        JsonElement handle(Req r);
    }

    final Store store;
    final TradeApi trade;
    final RefundApi refunds;
    private final Map<String, Handler> table = new HashMap<>();

    Routes(Store store) {
        this.store = store;
        new AccountApi(this);
        new CatalogApi(this);
        trade = new TradeApi(this);
        refunds = new RefundApi(this);
        new MerchantApi(this);
    }

    void on(String method, String path, Handler h) {
        table.put(method + " " + path, h);
    }

    synchronized JsonElement handle(Req r) {
        checkSign(r);
        trade.expireUnpaid();
        Handler h = table.get(r.method + " " + r.path);
        if (h == null) {
            throw ApiError.notFound("没有这个接口: " + r.method + " " + r.path);
        }
        return h.handle(r);
    }

    /** x-sign is an HMAC-SHA256 in URL-safe Base64 (Sealer): 32 bytes. A malformed one is refused. */
    private void checkSign(Req r) {
        String sign = r.header("x-sign");
        if (sign == null) {
            return;
        }
        try {
            if (Base64.getUrlDecoder().decode(sign).length != 32) {
                throw ApiError.invalidSign();
            }
        } catch (IllegalArgumentException e) {
            throw ApiError.invalidSign();
        }
    }

    /**
     * An uploaded image (users/edit_avatar, orders/edit_diy_image, refund pictures), or null. The
     * app asks for it with an image style after the name (name@!400wp); every style gives the
     * image as it was uploaded.
     */
    synchronized byte[] upload(String name) {
        int style = name.indexOf("@!");
        return store.uploads.get(style < 0 ? name : name.substring(0, style));
    }

    /** Keeps an uploaded image and gives the URL it is served under. */
    String keepUpload(Req r, Req.Part part) {
        String name = Store.randomToken().substring(0, 20) + ".png";
        store.uploads.put(name, part.data);
        String host = r.header("host");
        return "https://" + (host == null ? ApiServer.HOSTS[0] : host) + "/uploads/" + name;
    }

    // ---------------------------------------------------------------- sessions

    Session session(Req r) {
        String token = r.header("x-access-token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        Session s = store.sessions.get(token);
        long now = System.currentTimeMillis();
        if (s == null || now - s.issuedAt > Session.LIFETIME_MS) {
            store.sessions.remove(token);
            throw ApiError.unauthorized();
        }
        if (now - s.issuedAt > Session.REFRESH_AFTER_MS) {
            store.sessions.remove(token);
            s = issue(s.kind, s.id);
            r.refreshedToken = s.token;
        }
        r.session = s;
        return s;
    }

    /** The signed-in buyer, or 401. */
    JsonObject buyer(Req r) {
        Session s = session(r);
        JsonObject b = s == null || !Session.BUYER.equals(s.kind) ? null : store.byId("buyers", s.id);
        if (b == null) {
            throw ApiError.unauthorized();
        }
        return b;
    }

    /** The signed-in buyer or null when nobody is signed in. */
    JsonObject optionalBuyer(Req r) {
        Session s = session(r);
        return s == null || !Session.BUYER.equals(s.kind) ? null : store.byId("buyers", s.id);
    }

    /**
     * The signed-in merchant account, or 401 (the app's ForceLogoutCallback sends it back to the
     * merchant login); an account without the permission (1 accounts, 2 orders, 3 codes) is refused.
     */
    JsonObject merchant(Req r, int permission) {
        Session s = session(r);
        JsonObject a = s == null || !Session.MERCHANT.equals(s.kind) ? null : store.byId("merchantAccounts", s.id);
        if (a == null) {
            throw ApiError.unauthorized();
        }
        if (permission > 0 && !hasPermission(a, permission)) {
            throw ApiError.biz(ApiError.NO_PERMISSION, "该账号没有此项权限");
        }
        return a;
    }

    static boolean hasPermission(JsonObject account, int permission) {
        for (JsonElement p : Json.a(account, "permissions")) {
            if (p.getAsInt() == permission) {
                return true;
            }
        }
        return false;
    }

    Session issue(String kind, long id) {
        Session s = new Session(Store.randomToken(), kind, id, System.currentTimeMillis());
        store.sessions.put(s.token, s);
        return s;
    }

    void endSessions(String kind, long id) {
        store.sessions.values().removeIf(s -> s.kind.equals(kind) && s.id == id);
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes a random code and "sends" it: the server log stands in for the SMS gateway. */
    void sendCode(String phone, int type) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw ApiError.biz(ApiError.NO_SUCH_ACCOUNT, "请输入正确的手机号");
        }
        String key = phone + "#" + type;
        Long prev = store.smsSentAt.get(key);
        long now = System.currentTimeMillis();
        long block = Json.l(store.config("config"), "sendCodeBlockSecond") * 1000;
        if (prev != null && now - prev < block) {
            throw ApiError.biz(ApiError.APPLY_CODE_TOO_OFTEN, "验证码发送太频繁，请稍后再试");
        }
        String code = Store.randomDigits(6);
        store.smsCodes.put(key, new String[]{code, Long.toString(now)});
        store.smsSentAt.put(key, now);
        ApiServer.log("sms to " + phone + ": " + code + " (type " + type + ")");
    }

    /** Checks and uses up a code sent within the last 10 minutes. */
    void checkCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        String[] sent = store.smsCodes.get(key);
        if (sent == null || code == null || !sent[0].equals(code.trim())
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > 10 * 60 * 1000) {
            throw ApiError.biz(ApiError.WRONG_CONFIRM_CODE, "验证码错误");
        }
        store.smsCodes.remove(key);
    }

    // ---------------------------------------------------------------- paging

    /** com.tortevio.eden.common.Page by page number (currentPage from 1). */
    static JsonObject page(List<? extends JsonElement> all, long pageSize, long currentPage) {
        long size = pageSize <= 0 ? 10 : pageSize;
        long pageNo = currentPage <= 0 ? 1 : currentPage;
        int from = (int) Math.min(all.size(), (pageNo - 1) * size);
        int to = (int) Math.min(all.size(), from + size);
        long pages = (all.size() + size - 1) / size;
        return Json.obj("values", new ArrayList<>(all.subList(from, to)), "totalCount", all.size(),
                "pageCount", pages, "currentPage", pageNo, "pageSize", size,
                "nextParam", to < all.size() ? Long.toString(pageNo + 1) : null);
    }

    /** com.tortevio.eden.common.Page by cursor: nextParam is the offset of the next page. */
    static JsonObject pageByCursor(List<? extends JsonElement> all, long size, String nextParam) {
        long s = size <= 0 ? 10 : size;
        int from = offset(nextParam, all.size());
        int to = (int) Math.min(all.size(), from + s);
        return Json.obj("values", new ArrayList<>(all.subList(from, to)), "totalCount", all.size(),
                "pageCount", (all.size() + s - 1) / s, "pageSize", s,
                "nextParam", to < all.size() ? Integer.toString(to) : null);
    }

    /** The *BackDataDTO lists: values, nextParam (next offset) and isOver. */
    static JsonObject cursor(List<? extends JsonElement> all, long size, String nextParam) {
        long s = size <= 0 ? 10 : size;
        int from = offset(nextParam, all.size());
        int to = (int) Math.min(all.size(), from + s);
        return Json.obj("values", new ArrayList<>(all.subList(from, to)), "isOver", to >= all.size(),
                "nextParam", Integer.toString(to));
    }

    private static int offset(String nextParam, int max) {
        if (nextParam == null || nextParam.trim().isEmpty()) {
            return 0;
        }
        try {
            return (int) Math.max(0, Math.min(max, Long.parseLong(nextParam.trim())));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("参数有误 nextParam");
        }
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }
}
