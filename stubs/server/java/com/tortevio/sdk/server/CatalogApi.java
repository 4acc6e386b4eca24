package com.tortevio.sdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.tortevio.sdk.server.Json.obj;

/**
 * What the API server stand-in shows to everyone: server config, upgrade info, splash, home ads,
 * cities, products and activities (events) with their SKUs and stock, subjects, masters and
 * follows, comments, messages with unread counts, push switches and the invite card.
 */
class CatalogApi {

    static final int TYPE_ACTIVITY = 1;
    static final int TYPE_PRODUCT = 2;

    private final Routes rt;
    private final Store st;

    CatalogApi(Routes rt) {
        this.rt = rt;
        this.st = rt.store;

        rt.on("GET", "apps/config", r -> {
            JsonObject c = st.config("config");
            return obj("fanTel", Json.s(c, "fanTel"), "userAgreementUrl", Json.s(c, "userAgreementUrl"),
                    "sendCodeBlockSecond", Json.l(c, "sendCodeBlockSecond"), "detailCacheSecond", Json.l(c, "detailCacheSecond"),
                    "contactUsUrl", Json.s(c, "contactUsUrl"), "appShareInfo", Json.o(c, "appShareInfo"));
        });
        rt.on("GET", "apps/upgrade", this::upgrade);
        rt.on("GET", "ads/splash", r -> {
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            for (JsonObject s : st.all("splash", o -> Json.time(o, "end") > now)) {
                out.add(obj("id", Json.l(s, "id"), "splashDefault", obj("picUrl", Json.s(s, "picUrl")),
                        "targetUrl", Json.s(s, "targetUrl"), "startTime", Json.s(s, "start"), "endTime", Json.s(s, "end"),
                        "needShow", Json.time(s, "start") <= now));
            }
            return out;
        });
        rt.on("GET", "ads/home_covers", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.a(st.config("ads"), "homeCovers")) {
                JsonObject c = e.getAsJsonObject();
                out.add(obj("homeCoverDefault", obj("picUrl", Json.s(c, "picUrl"), "title", Json.s(c, "title")),
                        "targetUrl", Json.s(c, "targetUrl"), "viewType", 4));
            }
            return out;
        });
        rt.on("GET", "ads/home_cats", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.a(st.config("ads"), "homeCats")) {
                JsonObject c = e.getAsJsonObject();
                out.add(obj("onlyPic", obj("picUrl", Json.s(c, "picUrl")), "targetUrl", Json.s(c, "targetUrl"), "viewType", 99));
            }
            return out;
        });
        rt.on("GET", "ads/solar_term_banner", r -> Json.a(st.config("ads"), "solarTerm"));
        rt.on("GET", "ads/product_list_recommend", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.a(st.config("ads"), "hotSales")) {
                JsonObject item = st.byId("items", e.getAsLong());
                if (item == null || !Json.b(item, "onSale")) {
                    continue;
                }
                JsonObject m = st.byId("masters", Json.l(item, "masterId"));
                out.add(obj("viewType", 4, "targetUrl", target(item), "productRecommend", obj("picUrl", Json.s(item, "picUrl"),
                        "title", Json.s(item, "title"), "desc", Json.s(item, "shareComment"), "priceCent", minPrice(item),
                        "masterName", Json.s(m, "name"), "masterAvatar", Json.s(m, "avatar"), "masterId", Json.l(m, "id"))));
            }
            return out;
        });
        rt.on("GET", "ads/channels", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.a(st.config("ads"), "channels")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject m = st.byId("masters", Json.l(c, "masterId"));
                out.add(obj("viewType", Json.i(c, "viewType"), "targetUrl", Json.s(c, "targetUrl"),
                        "channelDefault", obj("masterAvatar", Json.s(m, "avatar"), "masterName", Json.s(m, "name"),
                                "masterTitle", Json.s(m, "title"), "title", Json.s(c, "title"), "subTitle", Json.s(c, "subTitle"),
                                "picUrls", Json.a(c, "picUrls"), "explain", Json.s(c, "explain"), "daysRemain", Json.i(c, "daysRemain"))));
            }
            return out;
        });
        rt.on("GET", "ads/covers", r -> {
            JsonObject city = openCity(r.needLong("cityId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.a(st.config("ads"), "cityCovers")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = st.byId("items", Json.l(c, "itemId"));
                if (Json.l(c, "cityId") != Json.l(city, "id") || item == null) {
                    continue;
                }
                JsonObject m = st.byId("masters", Json.l(item, "masterId"));
                out.add(obj("viewType", Json.i(c, "viewType"), "targetUrl", Json.s(c, "targetUrl"),
                        "coverDefault", obj("picUrl", Json.s(item, "picUrl"), "masterName", Json.s(m, "name"),
                                "masterTitle", Json.s(m, "title"), "contentTitle", Json.s(item, "title"), "tag", Json.s(item, "shortTitle"),
                                "priceCent", minPrice(item), "unit", Json.s(item, "unit"), "limitPerOrder", Json.l(item, "limitPerOrder"))));
            }
            return out;
        });
        rt.on("GET", "cities/open_cities", r -> Routes.page(cityDtos(st.all("cities", o -> Json.b(o, "open"))),
                r.optLong("pageSize", 20), r.optLong("currentPage", 1)));
        rt.on("GET", "cities/city", r -> {
            String code = r.need("cityCode");
            JsonObject c = st.first("cities", o -> code.equals(Json.s(o, "code")) || code.equals(Json.s(o, "cityNameCn"))
                    || code.equalsIgnoreCase(String.valueOf(Json.s(o, "cityNameEn"))));
            if (c == null || !Json.b(c, "open")) {
                throw ApiError.biz(ApiError.CITY_UN_OPENED, "该城市尚未开通");
            }
            return cityDtos(List.of(c)).get(0);
        });

        // ---------------------------------------------------------------- products and activities
        rt.on("GET", "products/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : st.all("items", o -> Json.i(o, "type") == TYPE_PRODUCT && Json.b(o, "onSale"))) {
                JsonObject m = st.byId("masters", Json.l(item, "masterId"));
                JsonArray related = new JsonArray();
                for (JsonElement id : Json.a(item, "recommend")) {
                    JsonObject other = st.byId("items", id.getAsLong());
                    if (other != null && Json.b(other, "onSale")) {
                        related.add(obj("itemId", Json.l(other, "id"), "picUrl", Json.s(other, "picUrl"),
                                "shortTitle", Json.s(other, "shortTitle"), "priceCent", minPrice(other)));
                    }
                }
                list.add(obj("productId", Json.l(item, "id"), "picUrl", Json.s(item, "picUrl"), "productTitle", Json.s(item, "title"),
                        "productShortTitle", Json.s(item, "shortTitle"), "minPriceCent", minPrice(item),
                        "masterName", Json.s(m, "name"), "masterAvatar", Json.s(m, "avatar"), "relateItems", related));
            }
            return Routes.page(list, r.optLong("pageSize", 10), r.optLong("currentPage", 1));
        });
        rt.on("GET", "products/detail", r -> productDetail(r, visibleItem(r.needLong("id"), TYPE_PRODUCT)));
        rt.on("GET", "products/recommend_list", r -> {
            JsonObject item = visibleItem(r.needLong("id"), 0);
            JsonArray values = new JsonArray();
            for (JsonElement id : Json.a(item, "recommend")) {
                JsonObject other = st.byId("items", id.getAsLong());
                if (other != null && Json.b(other, "onSale")) {
                    values.add(itemInfo(other));
                }
            }
            return obj("values", values);
        });
        rt.on("GET", "skus/sku_list", r -> {
            JsonObject item = visibleItem(r.needLong("itemId"), 0);
            JsonArray skus = new JsonArray();
            for (JsonObject s : openSkus(item)) {
                skus.add(obj("id", Json.l(s, "id"), "name", Json.s(s, "name"), "skuName", Json.s(s, "name"),
                        "pic", Json.s(item, "picUrl"), "priceCent", Json.l(s, "priceCent"), "oriPriceCent", Json.l(s, "oriPriceCent"),
                        "quantityLeft", Json.l(s, "stock"), "limitPerOrder", Json.l(item, "limitPerOrder"),
                        "diyType", Json.i(item, "diyType"), "promotion", Json.b(s, "promotion"), "hasSelectBuyNum", 1));
            }
            return obj("itemId", Json.l(item, "id"), "itemTitle", Json.s(item, "title"), "itemPicUrl", Json.s(item, "picUrl"),
                    "type", Json.i(item, "type"), "diyType", Json.i(item, "diyType"), "limitPerOrder", Json.l(item, "limitPerOrder"),
                    "minPriceCent", minPrice(item), "maxPriceCent", maxPrice(item), "skus", skus);
        });
        rt.on("GET", "activities/activity_detail", r -> activityDetail(r, visibleItem(r.needLong("id"), TYPE_ACTIVITY)));
        rt.on("GET", "activities/activity_skus", r -> {
            JsonObject item = visibleItem(r.needLong("id"), TYPE_ACTIVITY);
            JsonArray out = new JsonArray();
            for (JsonObject s : openSkus(item)) {
                out.add(obj("id", Json.l(s, "id"), "date", Json.s(s, "date"), "strDate", Json.s(s, "date").substring(0, 10),
                        "quantity", Json.l(s, "stock"), "priceCent", Json.l(s, "priceCent"), "name", Json.s(s, "name")));
            }
            return out;
        });
        rt.on("GET", "activities/activity_list", r -> {
            JsonObject city = openCity(r.needLong("cityId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : st.all("items", o -> Json.i(o, "type") == TYPE_ACTIVITY && Json.b(o, "onSale")
                    && Json.l(o, "cityId") == Json.l(city, "id"))) {
                JsonObject m = st.byId("masters", Json.l(item, "masterId"));
                list.add(obj("id", Json.l(item, "id"), "activityId", Json.l(item, "id"), "title", Json.s(item, "title"),
                        "address", Json.s(Json.o(item, "place"), "addr"),
                        "picUrl", Json.s(item, "picUrl"), "priceCent", minPrice(item), "unit", Json.s(item, "unit"),
                        "startTime", Json.s(item, "startTime"), "endTime", Json.s(item, "endTime"), "cityId", Json.l(city, "id"),
                        "masterName", Json.s(m, "name"), "masterTitle", Json.s(m, "title"), "masterPicUrl", Json.s(m, "avatar")));
            }
            return Routes.page(list, r.optLong("pageSize", 10), r.optLong("currentPage", 1));
        });

        // ---------------------------------------------------------------- subjects and masters
        rt.on("GET", "subjects/list", r -> {
            long type = r.optLong("type", 0);
            List<JsonObject> subjects = st.all("subjects", o -> type == 0 || Json.l(o, "type") == type);
            subjects.sort(Comparator.comparingLong((JsonObject o) -> Json.time(o, "lastModifyTime")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : subjects) {
                list.add(obj("id", Json.l(s, "id"), "title", Json.s(s, "title"), "picUrl", Json.s(s, "picUrl"),
                        "lastModifyTime", Json.s(s, "lastModifyTime")));
            }
            return Routes.cursor(list, r.optLong("size", 10), r.str("nextParam"));
        });
        rt.on("GET", "subjects/detail", r -> {
            long id = r.needLong("id");
            long type = r.optLong("type", 0);
            JsonObject s = st.first("subjects", o -> Json.l(o, "id") == id && (type == 0 || Json.l(o, "type") == type));
            if (s == null) {
                throw ApiError.biz(ApiError.NOT_FOUND, "专题不存在");
            }
            JsonArray blocks = new JsonArray();
            for (JsonElement e : Json.a(s, "blocks")) {
                blocks.add(block(e.getAsJsonObject()));
            }
            return obj("id", id, "title", Json.s(s, "title"), "shareInfo", Json.o(s, "share"), "blocks", blocks);
        });
        rt.on("GET", "master/list", r -> {
            JsonObject buyer = rt.optionalBuyer(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : st.all("masters", o -> true)) {
                list.add(masterDto(m, buyer));
            }
            return Routes.pageByCursor(list, r.optLong("size", 10), r.str("nextParam"));
        });
        rt.on("GET", "master/detail", r -> {
            JsonObject m = st.byId("masters", r.needLong("id"));
            if (m == null) {
                throw ApiError.biz(ApiError.NOT_FOUND, "达人不存在");
            }
            JsonObject dto = masterDto(m, rt.optionalBuyer(r));
            JsonArray items = new JsonArray();
            for (JsonObject item : st.all("items", o -> Json.l(o, "masterId") == Json.l(m, "id") && Json.b(o, "onSale"))) {
                items.add(itemInfo(item));
            }
            dto.addProperty("introduction", Json.s(m, "introduction"));
            dto.addProperty("shareUrl", Json.s(m, "shareUrl"));
            dto.add("items", items);
            return dto;
        });
        rt.on("GET", "attentions/master_list", r -> {
            JsonObject buyer = rt.buyer(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : follows(buyer, 2)) {
                JsonObject m = st.byId("masters", Json.l(a, "targetId"));
                if (m != null) {
                    list.add(masterDto(m, buyer));
                }
            }
            return Routes.cursor(list, r.optLong("size", 10), r.str("nextParam"));
        });
        rt.on("GET", "attentions/item_list", r -> {
            JsonObject buyer = rt.buyer(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : follows(buyer, 1)) {
                JsonObject item = st.byId("items", Json.l(a, "targetId"));
                if (item != null) {
                    list.add(obj("itemId", Json.l(item, "id"), "itemType", Json.i(item, "type"), "title", Json.s(item, "title"),
                            "pic", Json.s(item, "picUrl"), "priceCent", minPrice(item), "hasConcerned", true,
                            "canBuy", Json.b(status(item), "canBuy")));
                }
            }
            return Routes.cursor(list, r.optLong("size", 10), r.str("nextParam"));
        });
        rt.on("POST", "attentions/operate", r -> {
            JsonObject buyer = rt.buyer(r);
            long targetId = r.needLong("targetId");
            int op = r.needInt("operationType");
            int targetType = r.needInt("targetType");
            if ((targetType == 1 ? st.byId("items", targetId) : targetType == 2 ? st.byId("masters", targetId) : null) == null) {
                throw ApiError.biz(ApiError.NOT_FOUND, "关注对象不存在");
            }
            st.remove("attentions", o -> Json.l(o, "buyerId") == Json.l(buyer, "id")
                    && Json.i(o, "targetType") == targetType && Json.l(o, "targetId") == targetId);
            if (op == 1) {
                st.list("attentions").add(obj("buyerId", Json.l(buyer, "id"), "targetType", targetType, "targetId", targetId,
                        "time", Json.formatDate(System.currentTimeMillis())));
            } else if (op != 2) {
                throw ApiError.badRequest("操作类型有误");
            }
            return Json.el(true);
        });

        // ---------------------------------------------------------------- comments
        rt.on("GET", "comments/list", r -> {
            long targetId = r.needLong("targetId");
            long before = r.optLong("beforeThan", 0);
            int num = (int) r.optLong("num", 10);
            List<JsonObject> all = st.all("comments", o -> Json.l(o, "targetId") == targetId);
            all.sort(Comparator.comparingLong((JsonObject o) -> Json.l(o, "id")).reversed());
            JsonArray comments = new JsonArray();
            for (JsonObject c : all) {
                if ((before <= 0 || Json.l(c, "id") < before) && comments.size() < num) {
                    comments.add(commentDto(c));
                }
            }
            JsonObject item = st.byId("items", targetId);
            return obj("comments", comments,
                    "totalCount", "true".equals(r.str("total")) ? (Object) (long) all.size() : null,
                    "activity", "true".equals(r.str("activity")) && item != null
                            ? obj("id", targetId, "title", Json.s(item, "title"), "picUrl", Json.s(item, "picUrl")) : null);
        });
        rt.on("POST", "comments/publish", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject in = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : null;
            long targetId = in != null ? Json.l(in, "targetId") : r.needLong("targetId");
            String text = in != null ? Json.s(in, "comment") : r.str("comment");
            String replyText = in != null ? Json.s(in, "replyId") : r.str("replyId");
            if (text == null || text.trim().isEmpty()) {
                throw ApiError.badRequest("评论内容不能为空");
            }
            if (st.byId("items", targetId) == null) {
                throw ApiError.biz(ApiError.NOT_FOUND, "评论对象不存在");
            }
            long replyId = replyText == null || replyText.isEmpty() || "null".equals(replyText) ? 0 : Long.parseLong(replyText);
            // the app sends the replied comment's user id
            JsonObject repliedUser = replyId > 0 ? st.byId("buyers", replyId) : null;
            if (replyId > 0 && repliedUser == null) {
                throw ApiError.biz(ApiError.NOT_FOUND, "回复的用户不存在");
            }
            st.add("comments", obj("targetId", targetId, "userId", Json.l(buyer, "id"), "comment", text.trim(),
                    "replyId", replyId > 0 ? replyId : null, "createdAt", Json.formatDate(System.currentTimeMillis())));
            if (repliedUser != null && replyId != Json.l(buyer, "id")) {
                st.add("replies", obj("buyerId", replyId, "targetId", targetId, "reply", text.trim(),
                        "replyNick", Json.s(buyer, "nick"), "replyAvatar", Json.s(buyer, "avatar"),
                        "createdAt", Json.formatDate(System.currentTimeMillis()), "read", false));
            }
            return Json.el(true);
        });

        // ---------------------------------------------------------------- messages, push, invite
        rt.on("GET", "messages/get_notify_list", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonArray out = new JsonArray();
            for (JsonObject n : messages("notices", buyer, r)) {
                JsonObject order = st.byId("orders", Json.l(n, "orderId"));
                JsonObject item = order == null ? null : st.byId("items", Json.l(order, "itemId"));
                JsonObject content = obj("category", Json.i(n, "notifyType") == 1 ? "订单通知" : "活动通知",
                        "content", Json.s(n, "content"), "orderId", Json.l(n, "orderId"), "orderType", Json.i(n, "orderType"),
                        "activityTitle", Json.s(item, "title"), "activityPicUrl", Json.s(item, "picUrl"));
                out.add(obj("id", Json.l(n, "id"), "notifyType", Json.i(n, "notifyType"), "content", content,
                        "createdAt", Json.s(n, "createdAt")));
            }
            return out;
        });
        rt.on("GET", "messages/get_reply_list", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonArray out = new JsonArray();
            for (JsonObject n : messages("replies", buyer, r)) {
                out.add(obj("id", Json.l(n, "id"), "targetId", Json.l(n, "targetId"), "reply", Json.s(n, "reply"),
                        "replyNick", Json.s(n, "replyNick"), "replyAvatar", Json.s(n, "replyAvatar"), "createdAt", Json.s(n, "createdAt")));
            }
            return out;
        });
        rt.on("GET", "messages/get_unread_count", r -> {
            JsonObject buyer = rt.buyer(r);
            long notify = st.all("notices", o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && !Json.b(o, "read")).size();
            long reply = st.all("replies", o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && !Json.b(o, "read")).size();
            return obj("notify", notify, "reply", reply, "total", notify + reply);
        });
        rt.on("GET", "users/get_push_switch", r -> {
            JsonObject p = Json.o(rt.buyer(r), "push");
            return obj("activity", Json.s(p, "activity"), "order", Json.s(p, "order"), "comment", Json.s(p, "comment"));
        });
        rt.on("POST", "users/edit_push_switch", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject p = obj("activity", r.str("activity"), "order", r.str("order"), "comment", r.str("comment"));
            for (String k : new String[]{"activity", "order", "comment"}) {
                String v = Json.s(p, k);
                if (!"on".equals(v) && !"off".equals(v)) {
                    throw ApiError.badRequest("开关取值有误 " + k);
                }
            }
            buyer.add("push", p);
            return Json.el(true);
        });
        rt.on("GET", "invites", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject inv = st.config("invite");
            return obj("title", Json.s(inv, "title"), "picUrl", Json.s(inv, "picUrl"),
                    "shareInfo", obj("shareTitle", Json.s(inv, "shareTitle"), "shareComment", Json.s(inv, "shareComment"),
                            "sharePic", Json.s(inv, "sharePic"), "shareUrl", Json.s(inv, "shareUrl") + "?inviter=" + Json.l(buyer, "id")));
        });
    }

    private JsonElement upgrade(Req r) {
        long platform = r.optLong("platform", 1);
        long version = r.optLong("version", 0);
        long fixId = r.optLong("fixId", 0);
        JsonObject newest = null;
        for (JsonObject rel : st.all("releases", o -> Json.l(o, "platform") == platform)) {
            if (newest == null || Json.l(rel, "versionCode") > Json.l(newest, "versionCode")) {
                newest = rel;
            }
        }
        if (newest != null && Json.l(newest, "versionCode") > version) {
            return obj("id", Json.l(newest, "id"), "versionCode", Json.l(newest, "versionCode"), "versionName", Json.s(newest, "versionName"),
                    "url", Json.s(newest, "url"), "md5", Store.md5(Json.s(newest, "url")), "memo", Json.s(newest, "memo"),
                    "force", Json.b(newest, "force"), "recommend", Json.b(newest, "recommend"), "hotfix", false);
        }
        for (JsonObject fix : st.all("hotfixes", o -> Json.l(o, "apkVersionCode") == version && Json.l(o, "id") > fixId)) {
            return obj("id", Json.l(fix, "id"), "versionCode", version, "url", Json.s(fix, "url"), "md5", Store.md5(Json.s(fix, "url")),
                    "memo", Json.s(fix, "memo"), "force", false, "recommend", false, "hotfix", true);
        }
        return null;
    }

    private JsonObject openCity(long id) {
        JsonObject c = st.byId("cities", id);
        if (c == null || !Json.b(c, "open")) {
            throw ApiError.biz(ApiError.CITY_UN_OPENED, "该城市尚未开通");
        }
        return c;
    }

    private static List<JsonObject> cityDtos(List<JsonObject> cities) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cities) {
            out.add(obj("id", Json.l(c, "id"), "code", Json.s(c, "code"), "cityNameCn", Json.s(c, "cityNameCn"),
                    "cityNameEn", Json.s(c, "cityNameEn"), "lat", c.get("lat"), "lng", c.get("lng")));
        }
        return out;
    }

    /** An item of the given type (0: any) that exists and is on sale, else 1301 / 1302. */
    JsonObject visibleItem(long id, int type) {
        JsonObject item = st.byId("items", id);
        if (item == null || (type != 0 && Json.i(item, "type") != type)) {
            throw ApiError.biz(ApiError.NOT_FOUND, "商品不存在");
        }
        if (!Json.b(item, "onSale")) {
            throw ApiError.biz(ApiError.OFFLINE_PRODUCT, "该商品已下架");
        }
        return item;
    }

    /** SKUs that can still be sold: an activity's dated SKUs lapse once their date has passed. */
    static List<JsonObject> openSkus(JsonObject item) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.a(item, "skus")) {
            JsonObject s = e.getAsJsonObject();
            if (Json.s(s, "date") == null || Json.time(s, "date") > now) {
                out.add(s);
            }
        }
        return out;
    }

    static long minPrice(JsonObject item) {
        long min = Long.MAX_VALUE;
        for (JsonElement e : Json.a(item, "skus")) {
            min = Math.min(min, Json.l(e.getAsJsonObject(), "priceCent"));
        }
        return min == Long.MAX_VALUE ? 0 : min;
    }

    static long maxPrice(JsonObject item) {
        long max = 0;
        for (JsonElement e : Json.a(item, "skus")) {
            max = Math.max(max, Json.l(e.getAsJsonObject(), "priceCent"));
        }
        return max;
    }

    /**
     * The sale state of an item: code 0 on sale, -1 not yet on sale (it may still go to the
     * cart), 1 sold out, 2 off the shelf, 3 ended.
     */
    static JsonObject status(JsonObject item) {
        long now = System.currentTimeMillis();
        long stock = 0;
        for (JsonObject s : openSkus(item)) {
            stock += Json.l(s, "stock");
        }
        if (!Json.b(item, "onSale")) {
            return obj("code", 2, "canBuy", false, "buyButtonText", "已下架", "msg", "已下架");
        } else if (Json.time(item, "beginBuyTime") > now) {
            return obj("code", -1, "canBuy", false, "buyButtonText", "即将开售", "msg", Json.s(item, "beginBuyTime") + " 开售");
        } else if (Json.s(item, "endTime") != null && Json.time(item, "endTime") < now) {
            return obj("code", 3, "canBuy", false, "buyButtonText", "已结束", "msg", "活动已结束");
        } else if (stock <= 0) {
            return obj("code", 1, "canBuy", false, "buyButtonText", "已售罄", "msg", "已售罄");
        }
        return obj("code", 0, "canBuy", true, "buyButtonText", "立即购买", "msg", "");
    }

    static String target(JsonObject item) {
        return Json.i(item, "type") == TYPE_ACTIVITY ? "tortevio://fanmeihost/activity_detail?activity_id=" + Json.l(item, "id")
                : "tortevio://fanmeihost/product_detail?product_id=" + Json.l(item, "id");
    }

    private static JsonObject itemInfo(JsonObject item) {
        return obj("pic", Json.s(item, "picUrl"), "title", Json.s(item, "title"), "priceCent", minPrice(item), "target", target(item));
    }

    private JsonObject block(JsonObject b) {
        int type = Json.i(b, "type");
        JsonObject out = obj("type", type);
        if (type == 1) {
            out.add("dataNormal", obj("title", Json.s(b, "title"), "content", Json.s(b, "content"), "pics", Json.a(b, "pics")));
        } else if (type == 2 || type == 4) {
            JsonObject item = st.byId("items", Json.l(b, "itemId"));
            out.add("dataItem", item == null ? null : itemInfo(item));
        } else if (type == 3) {
            JsonArray items = new JsonArray();
            for (JsonElement id : Json.a(b, "itemIds")) {
                JsonObject item = st.byId("items", id.getAsLong());
                if (item != null && Json.b(item, "onSale")) {
                    items.add(itemInfo(item));
                }
            }
            out.add("dataItemList", obj("items", items));
        }
        return out;
    }

    private boolean follows(JsonObject buyer, int targetType, long targetId) {
        return buyer != null && st.first("attentions", o -> Json.l(o, "buyerId") == Json.l(buyer, "id")
                && Json.i(o, "targetType") == targetType && Json.l(o, "targetId") == targetId) != null;
    }

    private List<JsonObject> follows(JsonObject buyer, int targetType) {
        List<JsonObject> list = st.all("attentions", o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && Json.i(o, "targetType") == targetType);
        list.sort(Comparator.comparingLong((JsonObject o) -> Json.time(o, "time")).reversed());
        return list;
    }

    private JsonObject masterDto(JsonObject m, JsonObject buyer) {
        return obj("id", Json.l(m, "id"), "name", Json.s(m, "name"), "title", Json.s(m, "title"), "avatar", Json.s(m, "avatar"),
                "labels", Json.a(m, "labels"), "attention", follows(buyer, 2, Json.l(m, "id")));
    }

    private JsonObject commentDto(JsonObject c) {
        JsonObject user = st.byId("buyers", Json.l(c, "userId"));
        JsonObject repliedUser = Json.l(c, "replyId") > 0 ? st.byId("buyers", Json.l(c, "replyId")) : null;
        return obj("id", Json.l(c, "id"), "userId", Json.l(c, "userId"), "userNick", Json.s(user, "nick"),
                "userIcon", Json.s(user, "avatar"), "userAvatar", Json.s(user, "avatar"),
                "comentInfo", Json.s(c, "comment"), "comment", Json.s(c, "comment"),
                "replyId", repliedUser == null ? null : Json.l(repliedUser, "id"), "replyNick", Json.s(repliedUser, "nick"),
                "createdAt", Json.s(c, "createdAt"));
    }

    /** A buyer's notices or replies, newest first, older than beforeThan (an id), num of them; listed ones count as read. */
    private List<JsonObject> messages(String kind, JsonObject buyer, Req r) {
        long before = r.optLong("beforeThan", 0);
        long num = r.optLong("num", 10);
        List<JsonObject> all = st.all(kind, o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && (before <= 0 || Json.l(o, "id") < before));
        all.sort(Comparator.comparingLong((JsonObject o) -> Json.l(o, "id")).reversed());
        List<JsonObject> out = new ArrayList<>(all.subList(0, (int) Math.min(all.size(), Math.max(0, num))));
        for (JsonObject o : out) {
            o.addProperty("read", true);
        }
        return out;
    }

    private JsonObject productDetail(Req r, JsonObject item) {
        JsonObject buyer = rt.optionalBuyer(r);
        JsonObject m = st.byId("masters", Json.l(item, "masterId"));
        long ori = 0;
        for (JsonElement e : Json.a(item, "skus")) {
            ori = Math.max(ori, Json.l(e.getAsJsonObject(), "oriPriceCent"));
        }
        JsonArray blocks = new JsonArray();
        for (JsonElement e : Json.a(item, "blocks")) {
            JsonObject b = e.getAsJsonObject();
            blocks.add(obj("title", Json.s(b, "title"), "content", Json.s(b, "content"), "pics", Json.a(b, "pics")));
        }
        return obj("basicInfo", obj("id", Json.l(item, "id"), "title", Json.s(item, "title"), "unit", Json.s(item, "unit"),
                        "minPriceCent", minPrice(item), "maxPriceCent", maxPrice(item), "oriPriceCent", ori,
                        "deliveryType", Json.s(item, "deliveryType"), "diyType", Json.i(item, "diyType"),
                        "qualityType", Json.s(item, "qualityType"), "refundType", Json.s(item, "refundType"),
                        "shareComment", Json.s(item, "shareComment"), "sharePic", Json.s(item, "picUrl"),
                        "shareUrl", Json.s(item, "shareUrl"), "beginBuyTime", Json.time(item, "beginBuyTime")),
                "hasPaidAttention", follows(buyer, 1, Json.l(item, "id")),
                "pics", obj("picList", Json.a(item, "pics")),
                "masterInfo", m == null ? null : obj("masterId", Json.l(m, "id"), "name", Json.s(m, "name"),
                        "title", Json.s(m, "title"), "avatar", Json.s(m, "avatar")),
                "attributeInfo", obj("title", Json.s(item, "attributeTitle"), "attributes", Json.a(item, "attributes")),
                "contentInfo", obj("title", Json.s(item, "contentTitle"), "blocks", blocks),
                "attentionInfo", Json.o(item, "attention"),
                "statusInfo", status(item));
    }

    private JsonObject activityDetail(Req r, JsonObject item) {
        JsonObject m = st.byId("masters", Json.l(item, "masterId"));
        JsonObject place = Json.o(item, "place");
        List<JsonObject> skus = openSkus(item);
        List<JsonObject> all = st.all("comments", o -> Json.l(o, "targetId") == Json.l(item, "id"));
        all.sort(Comparator.comparingLong((JsonObject o) -> Json.l(o, "id")).reversed());
        JsonArray comments = new JsonArray();
        for (JsonObject c : all.subList(0, Math.min(3, all.size()))) {
            comments.add(commentDto(c));
        }
        JsonArray menu = new JsonArray();
        for (JsonElement e : Json.a(item, "menu")) {
            menu.add(e);
        }
        JsonObject status = status(item);
        return obj("activityId", Json.l(item, "id"), "picUrls", Json.a(item, "pics"),
                "defaultSkuId", skus.isEmpty() ? 0 : Json.l(skus.get(0), "id"),
                "status", obj("code", Json.i(status, "code"), "canBuy", Json.b(status, "canBuy"), "msg", Json.s(status, "msg")),
                "summary", obj("activityTitle", Json.s(item, "title"), "priceCent", minPrice(item),
                        "reserveType", Json.s(item, "reserveType"), "refundType", Json.s(item, "refundType"),
                        "startTime", Json.s(item, "startTime"), "endTime", Json.s(item, "endTime"),
                        "placeLocation", Json.s(place, "location"), "placeAddr", Json.s(place, "addr"),
                        "placeName", Json.s(place, "name"), "detailAddr", Json.s(place, "detailAddr"), "tel", Json.s(place, "tel"),
                        "masterPicUrl", Json.s(m, "avatar"), "largePicUrl", Json.s(item, "picUrl"),
                        "masterLabels", m == null ? null : String.join(" ", labels(m)), "masterComment", Json.s(m, "introduction"),
                        "masterName", Json.s(m, "name"), "masterTitle", Json.s(m, "title"), "unit", Json.s(item, "unit"),
                        "commentTitle", "评论", "limitPerOrder", Json.l(item, "limitPerOrder"), "inventoryType", skus.isEmpty() ? 1 : 2,
                        "beginBuyTime", Json.s(item, "beginBuyTime")),
                "strengths", obj("title", "亮点", "picUrl", Json.s(item, "picUrl"), "strengths", Json.a(item, "strengths")),
                "attentions", obj("title", "注意事项", "content", Json.s(item, "bookNotice")),
                "comments", obj("commentList", comments, "commentSum", all.size()),
                "menu", obj("title", "课程安排", "detail", menu, "picUrl", Json.s(item, "picUrl")),
                "fanTel", Json.s(st.config("config"), "fanTel"),
                "bookNotice", obj("title", "预订须知", "content", Json.s(item, "bookNotice")),
                "refundRule", obj("title", "退款规则", "content", Json.s(item, "refundRule")),
                "hasSKU", !skus.isEmpty(), "shareUrl", "https://content.shop.example/activity/" + Json.l(item, "id") + ".html",
                "detailUrl", "https://content.shop.example/activity/" + Json.l(item, "id") + "/detail.html");
    }

    private static List<String> labels(JsonObject m) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Json.a(m, "labels")) {
            out.add(e.getAsString());
        }
        return out;
    }
}
