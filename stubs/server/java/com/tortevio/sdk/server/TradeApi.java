/*
 * Registers the buyer-side trade routes on Routes, and each handler reads and changes JSON records
 * kept in Store lists such as carts, addresses, userCoupons, orders and refunds. Bill prices a
 * requested list of SKU lines, separates the buyable lines from the rest with a reason for each,
 * and picks a coupon; buys/buy returns it as a preview. orders/create turns the buyable lines into
 * WAIT_PAY orders that share a fresh groupId, takes their quantities off stock, spreads the coupon
 * discount over the lines in proportion to their totals (the last line takes the remainder) and
 * marks the coupon used. Paying and cancelling act on the whole group, and the order list shows an
 * unpaid group once. ownOrder runs expireUnpaid first, so overdue groups are cancelled, with stock
 * and coupon restored, before any order is read.
 */
package com.tortevio.sdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortevio.eden.common.SysError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tortevio.sdk.server.Json.obj;

/**
 * Buying on the API server stand-in: cart, addresses, coupons (claimable, received, usable on a
 * bill), the bill calculation, orders (create, pay request, cancel, confirm receipt, detail,
 * logistics, custom images). An order holds one SKU line; the orders created together form a
 * group that is paid as one. Unpaid orders lapse after config.payExpireMinutes.
 * The pay parameters it hands out are unsigned: the Alipay and WeChat Pay stand-ins answer unpaid.
 */
class TradeApi {

    static final int WAIT_PAY = 1, PAYED = 2, SENT = 3, FINISHED = 4, CANCELED = 5;

    private final Routes rt;
    private final Store st;

    TradeApi(Routes rt) {
        this.rt = rt;
        this.st = rt.store;

        // ---------------------------------------------------------------- cart
        rt.on("GET", "carts/list", r -> cartList(rt.buyer(r)));
        rt.on("POST", "carts/add", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject[] found = sellableSku(r.needLong("skuId"));
            int num = positive(r.needInt("num"));
            JsonObject line = cartLine(buyer, Json.l(found[1], "id"));
            int total = num + (line == null ? 0 : Json.i(line, "num"));
            checkQuantity(found, total);
            if (line == null) {
                st.list("carts").add(obj("buyerId", Json.l(buyer, "id"), "skuId", Json.l(found[1], "id"), "num", total,
                        "addedAt", Json.formatDate(System.currentTimeMillis())));
            } else {
                line.addProperty("num", total);
            }
            return null;
        });
        rt.on("POST", "carts/edit_num", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject line = ownCartLine(buyer, r.needLong("skuId"));
            int num = positive(r.needInt("num"));
            checkQuantity(sellableSku(Json.l(line, "skuId")), num);
            line.addProperty("num", num);
            return null;
        });
        rt.on("POST", "carts/edit_sku", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject line = ownCartLine(buyer, r.needLong("oldSkuId"));
            JsonObject[] old = st.sku(Json.l(line, "skuId"));
            JsonObject[] fresh = sellableSku(r.needLong("newSkuId"));
            if (old == null || Json.l(old[0], "id") != Json.l(fresh[0], "id")) {
                throw ApiError.badRequest("只能换成同一商品的规格");
            }
            int num = positive(r.needInt("num"));
            JsonObject other = cartLine(buyer, Json.l(fresh[1], "id"));
            if (other != null && other != line) {
                num += Json.i(other, "num");
                JsonObject drop = other;
                st.remove("carts", o -> o == drop);
            }
            checkQuantity(fresh, num);
            line.addProperty("skuId", Json.l(fresh[1], "id"));
            line.addProperty("num", num);
            return null;
        });
        rt.on("POST", "carts/delete", r -> {
            JsonObject buyer = rt.buyer(r);
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : Json.a(r.body().getAsJsonObject(), "skuIds")) {
                ids.add(e.getAsLong());
            }
            st.remove("carts", o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && ids.contains(Json.l(o, "skuId")));
            return null;
        });

        // ---------------------------------------------------------------- addresses
        rt.on("GET", "users/address/list", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonArray out = new JsonArray();
            for (JsonObject a : st.all("addresses", o -> Json.l(o, "buyerId") == Json.l(buyer, "id"))) {
                out.add(addressDto(a));
            }
            return out;
        });
        rt.on("POST", "users/address/edit", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject in = r.body().getAsJsonObject();
            long id = Json.l(in, "id");
            JsonObject a = id > 0 ? ownAddress(buyer, id) : st.add("addresses", obj("buyerId", Json.l(buyer, "id")));
            for (String k : new String[]{"name", "phone", "region", "address"}) {
                String v = Json.s(in, k);
                if (v == null || v.trim().isEmpty()) {
                    if (id <= 0) {
                        st.remove("addresses", o -> o == a);
                    }
                    throw ApiError.badRequest("请完善地址 " + k);
                }
                a.addProperty(k, v.trim());
            }
            boolean isDefault = Json.b(in, "default")
                    || st.all("addresses", o -> Json.l(o, "buyerId") == Json.l(buyer, "id")).size() == 1;
            if (isDefault) {
                for (JsonObject o : st.all("addresses", x -> Json.l(x, "buyerId") == Json.l(buyer, "id"))) {
                    o.addProperty("isDefault", false);
                }
            }
            a.addProperty("isDefault", isDefault || (id > 0 && Json.b(a, "isDefault")));
            return obj("id", Json.l(a, "id"));
        });
        rt.on("DELETE", "users/address/delete", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject a = ownAddress(buyer, r.needLong("id"));
            st.remove("addresses", o -> o == a);
            if (Json.b(a, "isDefault")) {
                List<JsonObject> rest = st.all("addresses", o -> Json.l(o, "buyerId") == Json.l(buyer, "id"));
                if (!rest.isEmpty()) {
                    rest.get(0).addProperty("isDefault", true);
                }
            }
            return new JsonObject();
        });

        // ---------------------------------------------------------------- coupons
        rt.on("GET", "coupons/my_list", r -> {
            JsonObject buyer = rt.buyer(r);
            int tab = r.needInt("tab");
            long now = System.currentTimeMillis();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject uc : st.all("userCoupons", o -> Json.l(o, "buyerId") == Json.l(buyer, "id"))) {
                JsonObject c = st.byId("coupons", Json.l(uc, "couponId"));
                boolean used = uc.has("usedGroupId") && !uc.get("usedGroupId").isJsonNull();
                boolean expired = Json.time(c, "end") < now;
                int state = used ? 2 : expired ? 3 : 1;
                if (state == tab) {
                    list.add(couponDto(c, Json.l(uc, "id"), state == 1, true));
                }
            }
            return Routes.cursor(list, r.optLong("size", 10), r.str("nextParam"));
        });
        rt.on("GET", "coupons/more_list", r -> {
            JsonObject buyer = rt.optionalBuyer(r);
            long now = System.currentTimeMillis();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.all("coupons", o -> Json.b(o, "claimable") && Json.time(o, "end") > now)) {
                boolean received = buyer != null && st.first("userCoupons", o -> Json.l(o, "buyerId") == Json.l(buyer, "id")
                        && Json.l(o, "couponId") == Json.l(c, "id")) != null;
                list.add(couponDto(c, Json.l(c, "id"), !received, received));
            }
            return Routes.cursor(list, r.optLong("size", 10), r.str("nextParam"));
        });
        rt.on("POST", "coupons/fetch", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject c = st.byId("coupons", r.needLong("id"));
            if (c == null || !Json.b(c, "claimable") || Json.time(c, "end") < System.currentTimeMillis()) {
                throw ApiError.biz(ApiError.COUPON_UNUSABLE, "该优惠券已结束领取");
            }
            if (st.first("userCoupons", o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && Json.l(o, "couponId") == Json.l(c, "id")) != null) {
                throw ApiError.biz(ApiError.COUPON_UNUSABLE, "您已领取过该优惠券");
            }
            st.add("userCoupons", obj("couponId", Json.l(c, "id"), "buyerId", Json.l(buyer, "id"),
                    "receivedAt", Json.formatDate(System.currentTimeMillis())));
            return new JsonObject();
        });
        rt.on("POST", "coupons/create_order_list", r -> {
            JsonObject buyer = rt.buyer(r);
            Bill bill = new Bill(buyer, Json.a(r.body().getAsJsonObject(), "buyItemList"));
            JsonArray coupons = new JsonArray();
            for (JsonObject uc : unusedCoupons(buyer)) {
                JsonObject c = st.byId("coupons", Json.l(uc, "couponId"));
                JsonObject dto = couponDto(c, Json.l(uc, "id"), bill.discount(c) > 0, true);
                dto.addProperty("discountCent", bill.discount(c));
                coupons.add(dto);
            }
            return obj("coupons", coupons);
        });

        // ---------------------------------------------------------------- bill and orders
        rt.on("POST", "buys/buy", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject in = r.body().getAsJsonObject();
            Bill bill = new Bill(buyer, Json.a(in, "buyItemList"));
            if (bill.lines.isEmpty()) {
                throw ApiError.biz(ApiError.EMPTY_BUY_LIST, "请选择要购买的商品");
            }
            int discountType = in.has("discountType") ? Json.i(in, "discountType") : 1;
            bill.applyCoupon(discountType == 0 ? -1 : Json.l(in, "userCouponId"), false);
            JsonObject dto = bill.dto(Json.i(in, "from"));
            if (bill.lines.size() == 1) {
                // PreOrderDTO of the older per-type order forms (OrderModule.calculatePrice)
                JsonObject[] l = bill.lines.get(0);
                long limit = Json.l(l[0], "limitPerOrder"), left = Json.l(l[1], "stock");
                dto.addProperty("realPayFee", Json.l(dto, "payFeeCent"));
                dto.addProperty("limitPerOrder", limit);
                dto.addProperty("canBuyQuantity", limit > 0 ? Math.min(limit, left) : left);
            }
            return dto;
        });
        rt.on("POST", "orders/create", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject in = r.body().getAsJsonObject();
            if (!in.has("buyItemList") && in.has("skuId")) {
                return createSingleOrder(buyer, in);
            }
            return createOrders(buyer, in);
        });
        rt.on("POST", "orders/pay", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject order = ownOrder(buyer, r.needLong("orderId"));
            if (Json.i(order, "status") != WAIT_PAY) {
                throw ApiError.biz(ApiError.ORDER_STATE, Json.i(order, "status") == CANCELED ? "订单已超时取消" : "订单已支付");
            }
            long fee = 0;
            for (JsonObject o : group(order)) {
                fee += Json.l(o, "payFeeCent");
            }
            if (r.needLong("payFeeCent") != fee) {
                throw ApiError.biz(ApiError.PRICE_CHANGED, "支付金额有误，请刷新后重试");
            }
            int payType = payType(r.needInt("payType"));
            for (JsonObject o : group(order)) {
                o.addProperty("payType", payType);
            }
            return payParams(order, fee, payType);
        });
        rt.on("GET", "orders/fetch_pay_params", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject order = ownOrder(buyer, r.needLong("orderId"));
            if (Json.i(order, "status") != WAIT_PAY) {
                throw ApiError.biz(ApiError.ORDER_STATE, "订单不是待支付状态");
            }
            long fee = 0;
            for (JsonObject o : group(order)) {
                fee += Json.l(o, "payFeeCent");
            }
            return orderBackDto(payParams(order, fee, Json.i(order, "payType")), Json.i(order, "payType"));
        });
        rt.on("GET", "orders/list", r -> {
            JsonObject buyer = rt.buyer(r);
            int tab = r.needInt("tab");
            List<JsonObject> mine = st.all("orders", o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && inTab(o, tab));
            mine.sort(NEWEST_FIRST);
            List<JsonObject> list = new ArrayList<>();
            List<Long> groupsShown = new ArrayList<>();
            for (JsonObject o : mine) {
                if (Json.i(o, "status") == WAIT_PAY) {
                    if (groupsShown.contains(Json.l(o, "groupId"))) {
                        continue;
                    }
                    groupsShown.add(Json.l(o, "groupId"));
                }
                list.add(orderDto(o));
            }
            return Routes.cursor(list, r.optLong("size", 10), r.str("nextParam"));
        });
        rt.on("POST", "orders/cancel", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject order = ownOrder(buyer, r.needLong("orderId"));
            if (Json.i(order, "status") != WAIT_PAY) {
                throw ApiError.biz(ApiError.ORDER_STATE, "订单已支付，不能取消");
            }
            cancelGroup(order, "买家取消订单");
            return new JsonObject();
        });
        rt.on("POST", "orders/confirm_order", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject order = ownOrder(buyer, r.needLong("orderId"));
            if (Json.i(order, "type") != CatalogApi.TYPE_PRODUCT || Json.i(order, "status") != SENT) {
                throw ApiError.biz(ApiError.ORDER_STATE, "订单还未发货，不能确认收货");
            }
            order.addProperty("status", FINISHED);
            logisticsEvent(order, "买家已确认收货");
            return new JsonObject();
        });
        rt.on("GET", "orders/fetch_order_detail", r -> orderDetail(ownOrder(rt.buyer(r), r.needLong("orderId"))));
        rt.on("GET", "orders/unpaid_group_detail", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject order = ownOrder(buyer, r.needLong("orderId"));
            if (Json.i(order, "status") != WAIT_PAY) {
                throw ApiError.biz(ApiError.ORDER_STATE, "订单不是待支付状态");
            }
            JsonArray items = new JsonArray();
            long total = 0, pay = 0;
            for (JsonObject o : group(order)) {
                total += Json.l(o, "totalFeeCent");
                pay += Json.l(o, "payFeeCent");
                JsonObject item = st.byId("items", Json.l(o, "itemId"));
                JsonObject[] sku = st.sku(Json.l(o, "skuId"));
                items.add(obj("itemId", Json.l(o, "itemId"), "itemType", Json.i(o, "type"), "title", Json.s(item, "title"),
                        "skuName", Json.s(sku[1], "name"), "picUrl", Json.s(item, "picUrl"), "priceCent", Json.l(o, "unitPriceCent"),
                        "buyNum", Json.i(o, "buyNum"), "diyType", Json.i(item, "diyType"), "diyPic", Json.s(o, "diyPic"),
                        "note", Json.s(o, "message")));
            }
            JsonObject c = Json.o(order, "contact");
            return obj("payExpireAlert", payExpireAlert(order), "totalFeeCent", total, "payFeeCent", pay, "orderItemList", items,
                    "payExpireTime", Json.s(order, "payExpireTime"), "orderCreateTime", Json.s(order, "createTime"),
                    "address", Json.s(c, "address") == null ? null : obj("name", Json.s(c, "name"), "phone", Json.s(c, "phone"),
                            "detail", Json.s(c, "address")));
        });
        rt.on("POST", "orders/edit_diy_image", r -> {
            rt.buyer(r);
            return Json.el(rt.keepUpload(r, AccountApi.file(r, "diyImage")));
        });
        rt.on("GET", "orders/query_logistics", r -> logisticsDto(ownOrder(rt.buyer(r), r.needLong("orderId"))));
    }

    static final Comparator<JsonObject> NEWEST_FIRST =
            Comparator.comparingLong((JsonObject o) -> Json.time(o, "createTime")).thenComparingLong(o -> Json.l(o, "id")).reversed();

    // ---------------------------------------------------------------- cart helpers

    private JsonObject cartLine(JsonObject buyer, long skuId) {
        return st.first("carts", o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && Json.l(o, "skuId") == skuId);
    }

    private JsonObject ownCartLine(JsonObject buyer, long skuId) {
        JsonObject line = cartLine(buyer, skuId);
        if (line == null) {
            throw ApiError.biz(ApiError.NOT_FOUND, "购物车中没有该商品");
        }
        return line;
    }

    /** A SKU whose item is on the shelf and whose date (for an activity) has not passed. */
    private JsonObject[] sellableSku(long skuId) {
        JsonObject[] found = st.sku(skuId);
        if (found == null) {
            throw ApiError.biz(ApiError.NOT_FOUND, "商品不存在");
        }
        if (!Json.b(found[0], "onSale") || !CatalogApi.openSkus(found[0]).contains(found[1])) {
            throw ApiError.biz(ApiError.OFFLINE_PRODUCT, "该商品已下架");
        }
        return found;
    }

    private static void checkQuantity(JsonObject[] found, int num) {
        if (num > Json.l(found[1], "stock")) {
            throw ApiError.biz(ApiError.STOCK_SHORT, "库存不足，仅剩" + Json.l(found[1], "stock") + "件");
        }
        long limit = Json.l(found[0], "limitPerOrder");
        if (limit > 0 && num > limit) {
            throw ApiError.biz(ApiError.OVER_BUY_LIMIT, "每单限购" + limit + "件");
        }
    }

    private static int positive(int num) {
        if (num <= 0) {
            throw ApiError.badRequest("数量有误");
        }
        return num;
    }

    private JsonObject cartList(JsonObject buyer) {
        List<JsonObject> lines = st.all("carts", o -> Json.l(o, "buyerId") == Json.l(buyer, "id"));
        lines.sort(Comparator.comparingLong((JsonObject o) -> Json.time(o, "addedAt")).reversed());
        Map<Long, JsonArray> groups = new LinkedHashMap<>();
        JsonArray abnormal = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject[] found = st.sku(Json.l(line, "skuId"));
            if (found == null) {
                continue;
            }
            JsonObject item = found[0], sku = found[1];
            JsonObject status = CatalogApi.status(item);
            int code = Json.i(status, "code");
            boolean lapsed = !CatalogApi.openSkus(item).contains(sku);
            boolean canBuy = code == 0 && !lapsed && Json.l(sku, "stock") >= Json.i(line, "num");
            int labelType = canBuy ? 0 : code == -1 && !lapsed ? 2 : code == 2 || code == 3 || lapsed ? 1 : 0;
            JsonObject cartItem = obj("selected", false, "isEdit", false, "buyNum", Json.i(line, "num"),
                    "status", obj("canBuy", canBuy, "labelType", labelType),
                    "skuInfo", obj("itemId", Json.l(item, "id"), "itemTitle", Json.s(item, "title"),
                            "limitPerOrder", Json.l(item, "limitPerOrder"), "skuId", Json.l(sku, "id"), "skuName", Json.s(sku, "name"),
                            "picUrl", Json.s(item, "picUrl"), "priceCent", Json.l(sku, "priceCent"), "quantityLeft", Json.l(sku, "stock"),
                            "itemType", Json.i(item, "type"), "oriPriceCent", Json.l(sku, "oriPriceCent"), "promotion", Json.b(sku, "promotion")));
            if (canBuy || labelType == 2) {
                groups.computeIfAbsent(Json.l(item, "merchantId"), k -> new JsonArray()).add(cartItem);
            } else {
                abnormal.add(cartItem);
            }
        }
        JsonArray normal = new JsonArray();
        for (JsonArray g : groups.values()) {
            normal.add(obj("cartItemList", g));
        }
        return obj("normalItemGroupList", normal, "abnormalItemList", abnormal);
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject ownAddress(JsonObject buyer, long id) {
        JsonObject a = st.byId("addresses", id);
        if (a == null || Json.l(a, "buyerId") != Json.l(buyer, "id")) {
            throw ApiError.biz(ApiError.NOT_FOUND, "地址不存在");
        }
        return a;
    }

    private static JsonObject addressDto(JsonObject a) {
        return obj("id", Json.l(a, "id"), "name", Json.s(a, "name"), "phone", Json.s(a, "phone"), "region", Json.s(a, "region"),
                "address", Json.s(a, "address"), "default", Json.b(a, "isDefault"));
    }

    // ---------------------------------------------------------------- coupons

    private List<JsonObject> unusedCoupons(JsonObject buyer) {
        long now = System.currentTimeMillis();
        return st.all("userCoupons", o -> Json.l(o, "buyerId") == Json.l(buyer, "id")
                && (!o.has("usedGroupId") || o.get("usedGroupId").isJsonNull())
                && Json.time(st.byId("coupons", Json.l(o, "couponId")), "end") > now
                && Json.time(st.byId("coupons", Json.l(o, "couponId")), "start") <= now);
    }

    private static JsonObject couponDto(JsonObject c, long id, boolean available, boolean received) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        return obj("id", id, "couponId", Json.l(c, "id"), "head", Json.s(c, "head"), "scope", Json.s(c, "scope"),
                "threshold", Json.s(c, "threshold"), "schema", Json.s(c, "schema"),
                "period", day.format(new Date(Json.time(c, "start"))) + "-" + day.format(new Date(Json.time(c, "end"))),
                "discountCent", Json.l(c, "discountCent"), "available", available, "received", received);
    }

    // ---------------------------------------------------------------- the bill

    /** A bill: the wanted SKU lines split into buyable and not, with the coupon that applies. */
    class Bill {
        final JsonObject buyer;
        final List<JsonObject[]> lines = new ArrayList<>();     // [item, sku, wanted line]
        final List<JsonObject> normal = new ArrayList<>();
        final List<JsonObject> abnormal = new ArrayList<>();
        final List<JsonObject[]> buyable = new ArrayList<>();
        JsonObject userCoupon;
        JsonObject coupon;
        long total, promotion, couponDiscount;
        ApiError firstProblem;

        Bill(JsonObject buyer, JsonArray wanted) {
            this.buyer = buyer;
            for (JsonElement e : wanted) {
                JsonObject w = e.getAsJsonObject();
                JsonObject[] found = st.sku(Json.l(w, "skuId"));
                if (found == null) {
                    throw ApiError.biz(ApiError.NOT_FOUND, "商品不存在");
                }
                lines.add(new JsonObject[]{found[0], found[1], w});
                String reason = problem(found, Json.i(w, "buyNum"));
                JsonObject dto = skuDto(found, w, reason);
                if (reason == null) {
                    normal.add(dto);
                    buyable.add(new JsonObject[]{found[0], found[1], w});
                    total += Json.l(found[1], "priceCent") * Json.i(w, "buyNum");
                    if (Json.b(found[1], "promotion")) {
                        promotion += (Json.l(found[1], "oriPriceCent") - Json.l(found[1], "priceCent")) * Json.i(w, "buyNum");
                    }
                } else {
                    abnormal.add(dto);
                }
            }
        }

        private String problem(JsonObject[] found, int num) {
            JsonObject status = CatalogApi.status(found[0]);
            String reason = null;
            int code = ApiError.STOCK_SHORT;
            if (!CatalogApi.openSkus(found[0]).contains(found[1])) {
                reason = "该场次已结束";
                code = ApiError.OFFLINE_PRODUCT;
            } else if (!Json.b(status, "canBuy") && Json.i(status, "code") != 1) {
                reason = Json.s(status, "buyButtonText");
                code = ApiError.OFFLINE_PRODUCT;
            } else if (num <= 0) {
                reason = "数量有误";
            } else if (num > Json.l(found[1], "stock")) {
                reason = Json.l(found[1], "stock") == 0 ? "已售罄" : "库存不足，仅剩" + Json.l(found[1], "stock") + "件";
            } else if (Json.l(found[0], "limitPerOrder") > 0 && num > Json.l(found[0], "limitPerOrder")) {
                reason = "每单限购" + Json.l(found[0], "limitPerOrder") + "件";
                code = ApiError.OVER_BUY_LIMIT;
            }
            if (reason != null && firstProblem == null) {
                firstProblem = ApiError.biz(code, Json.s(found[0], "title") + "：" + reason);
            }
            return reason;
        }

        private JsonObject skuDto(JsonObject[] found, JsonObject w, String reason) {
            JsonObject item = found[0], sku = found[1];
            return obj("skuId", Json.l(sku, "id"), "skuName", Json.s(sku, "name"), "itemId", Json.l(item, "id"),
                    "itemTitle", Json.s(item, "title"), "itemType", Json.i(item, "type"), "picUrl", Json.s(item, "picUrl"),
                    "priceCent", Json.l(sku, "priceCent"), "buyNum", Json.i(w, "buyNum"), "limitPerOrder", Json.l(item, "limitPerOrder"),
                    "quantityLeft", Json.l(sku, "stock"), "diyType", Json.i(item, "diyType"), "diyPicUrl", Json.s(w, "diyPic"),
                    "note", Json.s(w, "note"), "reason", reason);
        }

        /** What a coupon takes off this bill: 0 when it does not apply. */
        long discount(JsonObject c) {
            long base = 0;
            List<Long> only = new ArrayList<>();
            for (JsonElement e : Json.a(c, "itemIds")) {
                only.add(e.getAsLong());
            }
            for (JsonObject[] l : buyable) {
                if (only.isEmpty() || only.contains(Json.l(l[0], "id"))) {
                    base += Json.l(l[1], "priceCent") * Json.i(l[2], "buyNum");
                }
            }
            if (base == 0 || base < Json.l(c, "thresholdCent")) {
                return 0;
            }
            return Math.min(base, Json.l(c, "discountCent"));
        }

        /**
         * userCouponId below 0: no coupon; 0: the one that takes off most; above 0: that one,
         * which must apply (strict) or is dropped (not strict).
         */
        void applyCoupon(long userCouponId, boolean strict) {
            userCoupon = null;
            coupon = null;
            couponDiscount = 0;
            if (userCouponId < 0) {
                return;
            }
            for (JsonObject uc : unusedCoupons(buyer)) {
                JsonObject c = st.byId("coupons", Json.l(uc, "couponId"));
                long d = discount(c);
                boolean wanted = userCouponId == 0 ? d > couponDiscount : Json.l(uc, "id") == userCouponId && d > 0;
                if (wanted) {
                    userCoupon = uc;
                    coupon = c;
                    couponDiscount = d;
                }
            }
            if (strict && userCouponId > 0 && userCoupon == null) {
                throw ApiError.biz(ApiError.COUPON_UNUSABLE, "该优惠券不能用于本单");
            }
        }

        boolean needLogistics() {
            for (JsonObject[] l : buyable) {
                if (Json.i(l[0], "type") == CatalogApi.TYPE_PRODUCT) {
                    return true;
                }
            }
            return false;
        }

        JsonObject dto(int from) {
            long pay = total - couponDiscount;
            return obj("totalFeeCent", total, "payFeeCent", pay, "couponPayFeeCent", pay, "couponDiscountCent", couponDiscount,
                    "promotionDiscountCent", promotion,
                    "buyCouponInfo", coupon == null ? null : obj("couponName", Json.s(coupon, "head"), "userCouponId", Json.l(userCoupon, "id")),
                    "normalItemList", normal, "abnormalItemList", abnormal, "buyNumEditable", from == 1,
                    "needLogistics", needLogistics(), "checkFailed", firstProblem != null,
                    "checkCode", firstProblem == null ? null : obj("code", firstProblem.code, "message", firstProblem.getMessage()));
        }
    }

    private JsonElement createOrders(JsonObject buyer, JsonObject in) {
        Bill bill = new Bill(buyer, Json.a(in, "buyItemList"));
        if (bill.lines.isEmpty()) {
            throw ApiError.biz(ApiError.EMPTY_BUY_LIST, "请选择要购买的商品");
        }
        if (bill.firstProblem != null) {
            throw bill.firstProblem;
        }
        int payType = payType(Json.i(in, "payType"));
        bill.applyCoupon(Json.l(in, "userCouponId") > 0 ? Json.l(in, "userCouponId") : -1, true);
        long pay = bill.total - bill.couponDiscount;
        if (Json.l(in, "payFeeCent") != pay || Json.l(in, "totalFeeCent") != bill.total) {
            throw ApiError.biz(ApiError.PRICE_CHANGED, "商品价格有变化，请重新确认订单");
        }
        JsonObject contact;
        if (bill.needLogistics()) {
            JsonObject a = st.byId("addresses", Json.l(in, "addressId"));
            if (a == null || Json.l(a, "buyerId") != Json.l(buyer, "id")) {
                throw ApiError.biz(ApiError.NEED_ADDRESS, "请完善地址");
            }
            contact = obj("name", Json.s(a, "name"), "phone", Json.s(a, "phone"),
                    "address", (Json.s(a, "region").replace(";", " ") + " " + Json.s(a, "address")).trim());
        } else if (Json.s(in, "trueName") != null) {
            contact = obj("name", Json.s(in, "trueName"), "phone", Json.s(in, "phone"));
        } else {
            contact = obj("name", Json.s(buyer, "nick"), "phone", Json.s(buyer, "phone"));
        }
        long now = System.currentTimeMillis();
        long expire = now + Json.l(st.config("config"), "payExpireMinutes") * 60_000;
        long groupId = 0;
        for (JsonElement e : st.list("orders")) {
            groupId = Math.max(groupId, Json.l(e.getAsJsonObject(), "groupId"));
        }
        groupId++;
        long discountLeft = bill.couponDiscount;
        JsonObject first = null;
        for (int i = 0; i < bill.buyable.size(); i++) {
            JsonObject[] l = bill.buyable.get(i);
            int num = Json.i(l[2], "buyNum");
            long lineTotal = Json.l(l[1], "priceCent") * num;
            long share = i == bill.buyable.size() - 1 ? discountLeft
                    : (bill.total == 0 ? 0 : bill.couponDiscount * lineTotal / bill.total);
            discountLeft -= share;
            l[1].addProperty("stock", Json.l(l[1], "stock") - num);
            JsonObject order = st.add("orders", obj("groupId", groupId, "buyerId", Json.l(buyer, "id"),
                    "merchantId", Json.l(l[0], "merchantId"), "type", Json.i(l[0], "type"), "status", WAIT_PAY,
                    "itemId", Json.l(l[0], "id"), "skuId", Json.l(l[1], "id"), "buyNum", num,
                    "unitPriceCent", Json.l(l[1], "priceCent"), "oriPriceCent", Json.l(l[1], "oriPriceCent"),
                    "totalFeeCent", lineTotal, "couponDiscountCent", share, "payFeeCent", lineTotal - share,
                    "userCouponId", bill.userCoupon == null ? null : Json.l(bill.userCoupon, "id"), "payType", payType,
                    "createTime", Json.formatDate(now), "payExpireTime", Json.formatDate(expire),
                    "contact", contact, "message", Json.s(l[2], "note"), "diyPic", Json.s(l[2], "diyPic")));
            first = first == null ? order : first;
        }
        if (bill.userCoupon != null) {
            bill.userCoupon.addProperty("usedGroupId", groupId);
        }
        if (Json.i(in, "from") == 2) {
            List<Long> bought = new ArrayList<>();
            for (JsonObject[] l : bill.buyable) {
                bought.add(Json.l(l[1], "id"));
            }
            st.remove("carts", o -> Json.l(o, "buyerId") == Json.l(buyer, "id") && bought.contains(Json.l(o, "skuId")));
        }
        return payParams(first, pay, payType);
    }

    /**
     * OrderParamDTO of the older per-type order forms (OrderModule.createOrder(callback, OrderParamDTO)):
     * one SKU at today's price, no coupon, the message as the line's note, and for a ticket the
     * contact typed in the form. Answers OrderBackDTO.
     */
    private JsonElement createSingleOrder(JsonObject buyer, JsonObject in) {
        JsonArray lines = new JsonArray();
        lines.add(obj("skuId", Json.l(in, "skuId"), "buyNum", Json.i(in, "buyNum"), "note", Json.s(in, "message")));
        long total = new Bill(buyer, lines).total;
        JsonObject p = createOrders(buyer, obj("from", 1, "payType", Json.i(in, "payType"), "addressId", Json.l(in, "addressId"),
                "buyItemList", lines, "totalFeeCent", total, "payFeeCent", total,
                "trueName", Json.s(in, "trueName"), "phone", Json.s(in, "phone"))).getAsJsonObject();
        return orderBackDto(p, Json.i(in, "payType"));
    }

    /** OrderBackDTO: the pay parameters of payParams flattened, with the Alipay string as orderInfo. */
    private static JsonObject orderBackDto(JsonObject p, int payType) {
        JsonObject wx = Json.o(p, "weChatPay");
        JsonObject out = obj("orderId", Json.l(p, "orderId"), "payType", payType,
                "orderInfo", Json.s(Json.o(p, "aliPay"), "payStr"));
        if (wx != null) {
            for (Map.Entry<String, JsonElement> e : wx.entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private static int payType(int payType) {
        if (payType != 1 && payType != 2) {
            throw ApiError.badRequest("支付方式有误");
        }
        return payType;
    }

    /** Pay parameters for the group of an order; the stand-in has no merchant key, so they carry no signature. */
    private static JsonObject payParams(JsonObject order, long fee, int payType) {
        String tradeNo = "T" + Json.l(order, "groupId") + "-" + Json.l(order, "id");
        JsonObject out = obj("orderId", Json.l(order, "id"), "payFeeCent", fee);
        if (payType == 1) {
            out.add("aliPay", obj("payStr", "out_trade_no=\"" + tradeNo + "\"&subject=\"订单" + Json.l(order, "id")
                    + "\"&total_fee=\"" + String.format("%d.%02d", fee / 100, fee % 100) + "\"&service=\"mobile.securitypay.pay\""));
        } else {
            out.add("weChatPay", obj("partnerId", "", "prepayId", "wx" + Store.randomToken().substring(0, 28), "pkg", "Sign=WXPay",
                    "nonceStr", Store.randomToken().substring(0, 32), "timeStamp", Long.toString(System.currentTimeMillis() / 1000), "sign", ""));
        }
        return out;
    }

    // ---------------------------------------------------------------- orders

    JsonObject ownOrder(JsonObject buyer, long id) {
        expireUnpaid();
        JsonObject o = st.byId("orders", id);
        if (o == null) {
            throw ApiError.sys(SysError.ORDER_UNKOWN);
        }
        if (Json.l(o, "buyerId") != Json.l(buyer, "id")) {
            throw ApiError.sys(SysError.ORDER_NO_PERMISSION);
        }
        return o;
    }

    List<JsonObject> group(JsonObject order) {
        return st.all("orders", o -> Json.l(o, "groupId") == Json.l(order, "groupId"));
    }

    /** Cancels unpaid orders whose pay time has run out. */
    void expireUnpaid() {
        long now = System.currentTimeMillis();
        for (JsonObject o : st.all("orders", x -> Json.i(x, "status") == WAIT_PAY && Json.time(x, "payExpireTime") < now)) {
            if (Json.i(o, "status") == WAIT_PAY) {
                cancelGroup(o, "超时未支付，订单已关闭");
            }
        }
    }

    void cancelGroup(JsonObject order, String reason) {
        for (JsonObject o : group(order)) {
            o.addProperty("status", CANCELED);
            o.addProperty("closeReason", reason);
            JsonObject[] found = st.sku(Json.l(o, "skuId"));
            if (found != null) {
                found[1].addProperty("stock", Json.l(found[1], "stock") + Json.i(o, "buyNum"));
            }
        }
        JsonObject uc = st.first("userCoupons", x -> Json.l(x, "usedGroupId") == Json.l(order, "groupId") && x.has("usedGroupId"));
        if (uc != null) {
            uc.remove("usedGroupId");
        }
    }

    boolean inTab(JsonObject o, int tab) {
        int status = Json.i(o, "status");
        boolean physical = Json.i(o, "type") == CatalogApi.TYPE_PRODUCT;
        switch (tab) {
            case 1:
                return true;
            case 2:
                return !physical && status == SENT;
            case 3:
                return status == WAIT_PAY;
            case 5:
                return physical && status == PAYED;
            case 6:
                return physical && status == SENT;
            case 7:
                return refundStatus(o) == 2;
            default:
                throw ApiError.badRequest("订单类型有误");
        }
    }

    static String statusDesc(JsonObject o) {
        boolean physical = Json.i(o, "type") == CatalogApi.TYPE_PRODUCT;
        switch (Json.i(o, "status")) {
            case WAIT_PAY:
                return "待付款";
            case PAYED:
                return physical ? "待发货" : "已支付";
            case SENT:
                return physical ? "待收货" : "已发码";
            case FINISHED:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /** The latest refund of an order, or null. */
    JsonObject latestRefund(JsonObject order) {
        JsonObject last = null;
        for (JsonObject f : st.all("refunds", x -> Json.l(x, "orderId") == Json.l(order, "id"))) {
            if (last == null || Json.l(f, "id") > Json.l(last, "id")) {
                last = f;
            }
        }
        return last;
    }

    /** NetParams.OrderRefundStatus: 0 none, 1 finished, 2 refunding, 3 closed. */
    int refundStatus(JsonObject order) {
        JsonObject f = latestRefund(order);
        if (f == null) {
            return 0;
        }
        int s = Json.i(f, "status");
        return s == 4 ? 1 : s == 6 || s == 7 ? 3 : 2;
    }

    static String refundStatusDesc(int refundStatus) {
        return refundStatus == 1 ? "退款成功" : refundStatus == 2 ? "退款中" : refundStatus == 3 ? "退款关闭" : "";
    }

    /** Money refunded or being refunded on an order (refunds not cancelled, closed or refused). */
    long refundedFee(JsonObject order) {
        long sum = 0;
        for (JsonObject f : st.all("refunds", x -> Json.l(x, "orderId") == Json.l(order, "id"))) {
            int s = Json.i(f, "status");
            if (s != 5 && s != 6 && s != 7) {
                sum += Json.l(f, "refundFeeCent");
            }
        }
        return sum;
    }

    /** Whether a new refund may be asked for: paid, nothing open, and something left to refund. */
    boolean refundable(JsonObject order) {
        int status = Json.i(order, "status");
        JsonObject last = latestRefund(order);
        if (RefundApi.isOpen(last)) {
            return false;
        }
        if (Json.i(order, "type") == CatalogApi.TYPE_PRODUCT) {
            return (status == PAYED || status == SENT) && refundedFee(order) < Json.l(order, "payFeeCent");
        }
        return status == SENT && validCodes(order) > 0;
    }

    static int validCodes(JsonObject order) {
        int n = 0;
        for (JsonElement c : Json.a(order, "codes")) {
            if (Json.i(c.getAsJsonObject(), "status") == 1) {
                n++;
            }
        }
        return n;
    }

    /** A ticket order is done once none of its codes can still be used or is being refunded. */
    static void settleTickets(JsonObject order) {
        if (Json.i(order, "type") != CatalogApi.TYPE_ACTIVITY || Json.i(order, "status") != SENT) {
            return;
        }
        for (JsonElement c : Json.a(order, "codes")) {
            int s = Json.i(c.getAsJsonObject(), "status");
            if (s == 1 || s == 4 || s == 5) {
                return;
            }
        }
        order.addProperty("status", FINISHED);
    }

    static String codeStatusDesc(int s) {
        switch (s) {
            case 1:
                return "未使用";
            case 2:
                return "已使用";
            case 3:
                return "已过期";
            case 4:
                return "退款审核中";
            case 5:
                return "退款中";
            case 6:
                return "已退款";
            default:
                return "退款失败";
        }
    }

    private String payExpireAlert(JsonObject o) {
        if (Json.i(o, "status") != WAIT_PAY) {
            return null;
        }
        return "请在" + new SimpleDateFormat("HH:mm").format(new Date(Json.time(o, "payExpireTime"))) + "前完成支付，超时订单将自动关闭";
    }

    private JsonObject orderDto(JsonObject o) {
        List<JsonObject> lines = Json.i(o, "status") == WAIT_PAY ? group(o) : List.of(o);
        JsonArray skus = new JsonArray();
        long pay = 0;
        for (JsonObject line : lines) {
            JsonObject item = st.byId("items", Json.l(line, "itemId"));
            JsonObject[] sku = st.sku(Json.l(line, "skuId"));
            pay += Json.l(line, "payFeeCent");
            skus.add(obj("itemId", Json.l(line, "itemId"), "skuId", Json.l(line, "skuId"), "buyNum", Json.i(line, "buyNum"),
                    "priceCent", Json.l(line, "unitPriceCent"), "skuName", Json.s(sku[1], "name"), "title", Json.s(item, "title"),
                    "picUrl", Json.s(item, "picUrl")));
        }
        int refundStatus = refundStatus(o);
        return obj("orderId", Json.l(o, "id"), "orderType", Json.i(o, "type"), "orderStatus", Json.i(o, "status"),
                "orderStatusDesc", statusDesc(o), "payFeeCent", pay, "refundStatus", refundStatus,
                "refundStatusDesc", refundStatusDesc(refundStatus), "payExpireTime", Json.s(o, "payExpireTime"),
                "payExpireAlert", payExpireAlert(o), "createTime", Json.s(o, "createTime"), "orderSkuList", skus);
    }

    JsonObject orderDetail(JsonObject o) {
        JsonObject item = st.byId("items", Json.l(o, "itemId"));
        JsonObject[] sku = st.sku(Json.l(o, "skuId"));
        JsonObject contact = Json.o(o, "contact");
        boolean physical = Json.i(o, "type") == CatalogApi.TYPE_PRODUCT;
        int status = Json.i(o, "status");
        String[] desc = describe(o, physical, status);
        JsonArray codes = new JsonArray();
        for (JsonElement e : Json.a(o, "codes")) {
            JsonObject c = e.getAsJsonObject();
            codes.add(obj("code", Long.toString(Json.l(c, "code")), "codeStatus", Json.i(c, "status"),
                    "codeStatusDesc", codeStatusDesc(Json.i(c, "status"))));
        }
        JsonObject place = Json.o(item, "place");
        JsonObject last = latestRefund(o);
        int refundStatus = refundStatus(o);
        JsonObject lastEvent = lastLogisticsEvent(o);
        long remaining = status == WAIT_PAY ? Math.max(0, (Json.time(o, "payExpireTime") - System.currentTimeMillis()) / 1000) : 0;
        return obj("orderId", Json.l(o, "id"), "orderType", Json.i(o, "type"), "orderStatus", status,
                "orderStatusDesc", statusDesc(o), "descTitle", desc[0], "descMemo", desc[1],
                "itemId", Json.l(item, "id"), "title", Json.s(item, "title"), "skuName", Json.s(sku[1], "name"),
                "hasSku", Json.a(item, "skus").size() > 1, "pic", Json.s(item, "picUrl"), "number", Json.i(o, "buyNum"),
                "unitPrice", Json.l(o, "unitPriceCent"), "oriPrice", Json.l(o, "oriPriceCent") * Json.i(o, "buyNum"),
                "payPrice", Json.l(o, "payFeeCent"), "payType", Json.i(o, "payType"),
                "createTime", Json.s(o, "createTime"), "payTime", Json.s(o, "payTime"),
                "trueName", Json.s(contact, "name"), "phone", Json.s(contact, "phone"), "address", Json.s(contact, "address"),
                "message", Json.s(o, "message"), "diyType", Json.i(item, "diyType"), "diyPic", Json.s(o, "diyPic"),
                "refundable", refundable(o), "refundableNum", physical ? Json.i(o, "buyNum") : validCodes(o),
                "refundId", last == null ? null : Json.l(last, "id"), "refundStatus", refundStatus,
                "refundStatusDesc", refundStatusDesc(refundStatus), "remainingTime", remaining,
                "scanCode", physical || validCodes(o) == 0 ? null : Json.s(o, "scanCode"), "codeList", codes,
                "activityTime", physical ? null : Json.s(sku[1], "name"),
                "activity", physical ? null : obj("addr", Json.s(place, "addr"), "location", Json.s(place, "location"),
                        "poi", Json.s(place, "name"), "telephone", Json.s(place, "tel"), "startTime", Json.s(item, "startTime"),
                        "endTime", Json.s(item, "endTime"), "validTime", Json.s(item, "validTime")),
                "item", obj("telephone", Json.s(place, "tel"),
                        "logisticsInfo", lastEvent == null ? null : obj("context", Json.s(lastEvent, "context"), "eventTime", Json.s(lastEvent, "time"))));
    }

    String[] describe(JsonObject o, boolean physical, int status) {
        switch (status) {
            case WAIT_PAY:
                return new String[]{"等待付款", payExpireAlert(o)};
            case PAYED:
                return physical ? new String[]{"等待商家发货", "商家将尽快为您发货"} : new String[]{"支付成功", "验证码即将发送"};
            case SENT:
                return physical ? new String[]{"商家已发货", "收到商品后请确认收货"}
                        : new String[]{"已发码", "还有" + validCodes(o) + "张验证码未使用，请到店出示"};
            case FINISHED:
                return new String[]{"交易完成", "感谢您的支持"};
            default:
                return new String[]{"交易关闭", Json.s(o, "closeReason")};
        }
    }

    // ---------------------------------------------------------------- logistics

    static void logisticsEvent(JsonObject order, String context) {
        JsonObject l = Json.o(order, "logistics");
        if (l == null) {
            l = new JsonObject();
            order.add("logistics", l);
        }
        Json.a(l, "events").add(obj("time", Json.formatDate(System.currentTimeMillis()), "context", context));
    }

    private static JsonObject lastLogisticsEvent(JsonObject order) {
        JsonArray events = Json.a(Json.o(order, "logistics"), "events");
        return events.size() == 0 ? null : events.get(events.size() - 1).getAsJsonObject();
    }

    /** LogisticsDTO: the events the server has recorded for the parcel, newest first. */
    static JsonObject logisticsDto(JsonObject order) {
        JsonObject l = Json.o(order, "logistics");
        if (l == null) {
            throw ApiError.biz(ApiError.ORDER_STATE, "订单还未发货");
        }
        JsonArray infos = new JsonArray();
        JsonArray events = Json.a(l, "events");
        for (int i = events.size() - 1; i >= 0; i--) {
            JsonObject e = events.get(i).getAsJsonObject();
            infos.add(obj("context", Json.s(e, "context"), "eventTime", Json.s(e, "time")));
        }
        return obj("name", companyName(Json.i(l, "companyCode")), "logisticsId", Json.s(l, "logisticsId"), "logisticsInfos", infos);
    }

    /** The courier names of NetParams.getSupportLogisticsConpany, by code. */
    static String companyName(int code) {
        String[] names = {"其他快递", "顺丰速运", "圆通速递", "申通快递", "中通快递", "韵达快递", "天天快递", "邮政速递", "中国邮政",
                "德邦", "国通快递", "快捷快递", "全峰快递", "优速快递", "宅急送", "如风达", "百世快递"};
        if (code < 1 || code > names.length) {
            throw ApiError.badRequest("物流公司有误");
        }
        return names[code - 1];
    }
}
