package com.tortevio.sdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortevio.eden.common.SysError;

import java.util.ArrayList;
import java.util.List;

import static com.tortevio.sdk.server.Json.obj;

/**
 * The merchant side of the API server stand-in: orders (list, detail, ship, close, logistics),
 * refunds (agree with a return address, confirm, refuse) and consume codes (verify, consume,
 * history). Orders and refunds need permission 2, codes permission 3.
 */
class MerchantApi {

    private final Routes rt;
    private final Store st;
    private final TradeApi trade;
    private final RefundApi refunds;

    MerchantApi(Routes rt) {
        this.rt = rt;
        this.st = rt.store;
        this.trade = rt.trade;
        this.refunds = rt.refunds;

        rt.on("GET", "merchant/orders/list", r -> {
            JsonObject me = rt.merchant(r, 2);
            int tab = r.needInt("tab");
            List<JsonObject> orders = st.all("orders", o -> Json.l(o, "merchantId") == Json.l(me, "merchantId") && trade.inTab(o, tab));
            orders.sort(TradeApi.NEWEST_FIRST);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders) {
                JsonObject item = st.byId("items", Json.l(o, "itemId"));
                JsonObject[] sku = st.sku(Json.l(o, "skuId"));
                JsonObject buyer = st.byId("buyers", Json.l(o, "buyerId"));
                int refundStatus = trade.refundStatus(o);
                list.add(obj("orderId", Json.l(o, "id"), "orderType", Json.i(o, "type"), "orderStatus", Json.i(o, "status"),
                        "orderStatusDesc", TradeApi.statusDesc(o), "buyerNick", Json.s(buyer, "nick"),
                        "buyerPhone", Json.s(Json.o(o, "contact"), "phone"), "createTime", Json.s(o, "createTime"),
                        "payPrice", Json.l(o, "payFeeCent"), "pic", Json.s(item, "picUrl"), "title", Json.s(item, "title"),
                        "skuName", Json.s(sku[1], "name"), "number", Json.i(o, "buyNum"), "refundStatus", refundStatus,
                        "refundStatusDesc", TradeApi.refundStatusDesc(refundStatus)));
            }
            return Routes.page(list, r.optLong("pageSize", 10), r.optLong("currentPage", 1));
        });
        rt.on("GET", "merchant/orders/detail", r -> {
            JsonObject o = shopOrder(rt.merchant(r, 2), r.needLong("orderId"));
            JsonObject dto = trade.orderDetail(o);
            int consumed = 0, refunded = 0;
            for (JsonElement e : Json.a(o, "codes")) {
                int s = Json.i(e.getAsJsonObject(), "status");
                consumed += s == 2 ? 1 : 0;
                refunded += s >= 4 ? 1 : 0;
            }
            JsonObject buyer = st.byId("buyers", Json.l(o, "buyerId"));
            dto.addProperty("buyerPhone", Json.s(buyer, "phone"));
            dto.addProperty("buyerNick", Json.s(buyer, "nick"));
            dto.add("activity", Json.i(o, "type") == CatalogApi.TYPE_PRODUCT ? null
                    : obj("consumedNum", consumed, "refundNum", refunded, "validNum", TradeApi.validCodes(o),
                    "validTime", Json.s(st.byId("items", Json.l(o, "itemId")), "validTime")));
            return dto;
        });
        rt.on("POST", "merchant/orders/edit_logistics", r -> {
            JsonObject o = shopOrder(rt.merchant(r, 2), r.needLong("orderId"));
            int status = Json.i(o, "status");
            if (Json.i(o, "type") != CatalogApi.TYPE_PRODUCT || (status != TradeApi.PAYED && status != TradeApi.SENT)) {
                throw ApiError.biz(ApiError.ORDER_STATE, "该订单不能发货");
            }
            int company = r.needInt("logisticsCompanyCode");
            String name = TradeApi.companyName(company);
            String number = r.need("logisticsId");
            JsonObject l = Json.o(o, "logistics");
            if (l == null) {
                l = new JsonObject();
                o.add("logistics", l);
            }
            l.addProperty("companyCode", company);
            l.addProperty("logisticsId", number);
            TradeApi.logisticsEvent(o, (status == TradeApi.PAYED ? "商家已发货，" : "商家修改了物流信息，") + name + " " + number);
            o.addProperty("status", TradeApi.SENT);
            st.add("notices", obj("buyerId", Json.l(o, "buyerId"), "notifyType", 1, "content", "您的订单已发货，" + name + " " + number,
                    "orderId", Json.l(o, "id"), "orderType", Json.i(o, "type"), "createdAt", Json.formatDate(System.currentTimeMillis()), "read", false));
            return new JsonObject();
        });
        rt.on("POST", "merchant/orders/close_order", r -> {
            JsonObject o = shopOrder(rt.merchant(r, 2), r.needLong("orderId"));
            if (Json.i(o, "status") != TradeApi.WAIT_PAY) {
                throw ApiError.biz(ApiError.ORDER_STATE, "只能关闭待付款的订单");
            }
            for (JsonObject g : trade.group(o)) {
                if (Json.l(g, "merchantId") != Json.l(o, "merchantId")) {
                    throw ApiError.biz(ApiError.ORDER_STATE, "该订单与其他商户的订单一起支付，不能单独关闭");
                }
            }
            trade.cancelGroup(o, "商家关闭了订单");
            return new JsonObject();
        });
        rt.on("GET", "merchant/orders/query_logistics", r -> TradeApi.logisticsDto(shopOrder(rt.merchant(r, 2), r.needLong("orderId"))));

        // ---------------------------------------------------------------- refunds
        rt.on("GET", "merchant/orders/refund_record", r -> refunds.detail(shopRefund(rt.merchant(r, 2), r.needLong("refundId")), true));
        rt.on("GET", "merchant/orders/refund_flow", r -> refunds.flowDtos(shopRefund(rt.merchant(r, 2), r.needLong("refundId"))));
        rt.on("POST", "merchant/orders/edit_refund", r -> {
            JsonObject me = rt.merchant(r, 2);
            JsonObject f = shopRefund(me, r.needLong("refundId"));
            int action = r.needInt("action");
            int status = Json.i(f, "status");
            boolean returned = Json.o(f, "logistics") != null;
            if (action == RefundApi.CONFIRMED && ((status == RefundApi.APPLIED && Json.i(f, "refundType") == 1)
                    || (status == RefundApi.AGREED && returned))) {
                f.addProperty("status", RefundApi.CONFIRMED);
                refunds.flow(f, "商家", returned ? "确认收到退货，同意退款" : "同意退款", r.str("message"), null);
                refunds.complete(f);
            } else if (action == RefundApi.REJECTED && (status == RefundApi.APPLIED || status == RefundApi.AGREED)) {
                JsonArray pics = new JsonArray();
                for (Req.Part p : r.files) {
                    pics.add(rt.keepUpload(r, p));
                }
                f.addProperty("status", RefundApi.REJECTED);
                refunds.setCodes(f, 1);
                refunds.flow(f, "商家", "拒绝退款", r.need("message"), pics);
                refunds.notice(f, "商家拒绝了您的退款申请：" + r.need("message"));
            } else {
                throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
            }
            return new JsonObject();
        });
        rt.on("POST", "merchant/orders/refund_address", r -> {
            JsonObject me = rt.merchant(r, 2);
            JsonObject f = shopRefund(me, r.needLong("refundId"));
            if (Json.i(f, "status") != RefundApi.APPLIED || Json.i(f, "refundType") != 2) {
                throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
            }
            String address = r.str("address");
            if (address == null || address.trim().isEmpty()) {
                address = Json.s(st.byId("merchants", Json.l(me, "merchantId")), "logistics");
            }
            f.addProperty("returnAddress", address.trim());
            f.addProperty("status", RefundApi.AGREED);
            refunds.flow(f, "商家", "同意退货", "退货地址：" + address.trim(), null);
            refunds.notice(f, "商家已同意退货，请将商品寄回：" + address.trim());
            return new JsonObject();
        });

        // ---------------------------------------------------------------- consume codes
        rt.on("GET", "merchant/codes/verify_code", r -> {
            JsonObject me = rt.merchant(r, 3);
            long code = r.needLong("code");
            JsonObject o = orderOfCode(me, code);
            usableCode(o, code);
            return verifyDto(o, 1);
        });
        rt.on("GET", "merchant/codes/verify_codes", r -> {
            JsonObject me = rt.merchant(r, 3);
            JsonObject o = orderOfScan(me, r.need("scanCode"));
            return verifyDto(o, TradeApi.validCodes(o));
        });
        rt.on("POST", "merchant/codes/consume_code", r -> {
            JsonObject me = rt.merchant(r, 3);
            long code = r.needLong("code");
            JsonObject o = orderOfCode(me, code);
            JsonObject c = usableCode(o, code);
            c.addProperty("status", 2);
            List<Long> codes = new ArrayList<>();
            codes.add(code);
            return recordDto(record(me, o, codes));
        });
        rt.on("POST", "merchant/codes/consume_codes", r -> {
            JsonObject me = rt.merchant(r, 3);
            JsonObject o = shopOrder(me, r.needLong("orderId"));
            int number = r.needInt("number");
            if (Json.i(o, "type") != CatalogApi.TYPE_ACTIVITY || Json.i(o, "status") != TradeApi.SENT) {
                throw ApiError.biz(ApiError.CONSUME_UNEXIST, "订单没有可用的验证码");
            }
            if (number <= 0 || number > TradeApi.validCodes(o)) {
                throw ApiError.biz(ApiError.CONSUME_ERROR, "可用验证码只有" + TradeApi.validCodes(o) + "张");
            }
            List<Long> codes = new ArrayList<>();
            for (JsonElement e : Json.a(o, "codes")) {
                JsonObject c = e.getAsJsonObject();
                if (codes.size() < number && Json.i(c, "status") == 1) {
                    c.addProperty("status", 2);
                    codes.add(Json.l(c, "code"));
                }
            }
            return recordDto(record(me, o, codes));
        });
        rt.on("GET", "merchant/codes/records", r -> {
            JsonObject me = rt.merchant(r, 3);
            List<JsonObject> records = st.all("consumeRecords", o -> Json.l(o, "merchantId") == Json.l(me, "merchantId"));
            records.sort((a, b) -> Long.compare(Json.l(b, "id"), Json.l(a, "id")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : records) {
                JsonObject item = st.byId("items", Json.l(st.byId("orders", Json.l(rec, "orderId")), "itemId"));
                list.add(obj("recordId", Json.l(rec, "id"), "title", Json.s(item, "title"), "checkTime", Json.s(rec, "checkTime"),
                        "codeList", Json.a(rec, "codes")));
            }
            return Routes.page(list, r.optLong("pageSize", 10), r.optLong("currentPage", 1));
        });
        rt.on("GET", "merchant/codes/record", r -> {
            JsonObject me = rt.merchant(r, 3);
            JsonObject rec = st.byId("consumeRecords", r.needLong("recordId"));
            if (rec == null || Json.l(rec, "merchantId") != Json.l(me, "merchantId")) {
                throw ApiError.biz(ApiError.CONSUME_UNEXIST, "验码记录不存在");
            }
            return recordDto(rec);
        });
    }

    private JsonObject shopOrder(JsonObject me, long orderId) {
        JsonObject o = st.byId("orders", orderId);
        if (o == null) {
            throw ApiError.sys(SysError.ORDER_UNKOWN);
        }
        if (Json.l(o, "merchantId") != Json.l(me, "merchantId")) {
            throw ApiError.sys(SysError.ORDER_NO_PERMISSION);
        }
        return o;
    }

    private JsonObject shopRefund(JsonObject me, long refundId) {
        JsonObject f = st.byId("refunds", refundId);
        if (f == null) {
            throw ApiError.sys(SysError.ORDER_UNKOWN);
        }
        if (Json.l(f, "merchantId") != Json.l(me, "merchantId")) {
            throw ApiError.sys(SysError.ORDER_NO_PERMISSION);
        }
        return f;
    }

    private JsonObject orderOfCode(JsonObject me, long code) {
        for (JsonObject o : st.all("orders", x -> Json.l(x, "merchantId") == Json.l(me, "merchantId"))) {
            for (JsonElement e : Json.a(o, "codes")) {
                if (Json.l(e.getAsJsonObject(), "code") == code) {
                    return o;
                }
            }
        }
        throw ApiError.biz(ApiError.CONSUME_UNEXIST, "验证码不存在");
    }

    private JsonObject orderOfScan(JsonObject me, String scan) {
        JsonObject o = st.first("orders", x -> Json.l(x, "merchantId") == Json.l(me, "merchantId") && scan.equals(Json.s(x, "scanCode")));
        if (o == null) {
            throw ApiError.biz(ApiError.CONSUME_UNEXIST, "验证码不存在");
        }
        if (TradeApi.validCodes(o) == 0) {
            throw ApiError.biz(ApiError.CONSUME_ERROR, "该订单的验证码已全部使用或退款");
        }
        return o;
    }

    private static JsonObject usableCode(JsonObject o, long code) {
        for (JsonElement e : Json.a(o, "codes")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.l(c, "code") == code) {
                if (Json.i(c, "status") != 1 || Json.i(o, "status") != TradeApi.SENT) {
                    throw ApiError.biz(ApiError.CONSUME_ERROR, "该验证码" + TradeApi.codeStatusDesc(Json.i(c, "status")) + "，不能使用");
                }
                return c;
            }
        }
        throw ApiError.biz(ApiError.CONSUME_UNEXIST, "验证码不存在");
    }

    private JsonObject record(JsonObject me, JsonObject o, List<Long> codes) {
        TradeApi.settleTickets(o);
        return st.add("consumeRecords", obj("merchantId", Json.l(me, "merchantId"), "accountId", Json.l(me, "id"),
                "orderId", Json.l(o, "id"), "codes", codes, "checkTime", Json.formatDate(System.currentTimeMillis())));
    }

    private JsonObject verifyDto(JsonObject o, int number) {
        JsonObject item = st.byId("items", Json.l(o, "itemId"));
        JsonObject[] sku = st.sku(Json.l(o, "skuId"));
        JsonObject contact = Json.o(o, "contact");
        return obj("orderId", Json.l(o, "id"), "title", Json.s(item, "title"), "pic", Json.s(item, "picUrl"),
                "activityTime", Json.s(sku[1], "name"), "number", number, "phone", Json.s(contact, "phone"),
                "trueName", Json.s(contact, "name"));
    }

    private JsonObject recordDto(JsonObject rec) {
        JsonObject o = st.byId("orders", Json.l(rec, "orderId"));
        JsonObject dto = verifyDto(o, Json.a(rec, "codes").size());
        dto.addProperty("recordId", Json.l(rec, "id"));
        dto.addProperty("checkTime", Json.s(rec, "checkTime"));
        JsonArray codes = new JsonArray();
        for (JsonElement c : Json.a(rec, "codes")) {
            codes.add(c);
        }
        dto.add("codeList", codes);
        return dto;
    }
}
