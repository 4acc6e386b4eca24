package com.tortevio.sdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortevio.eden.common.SysError;

import java.util.ArrayList;
import java.util.List;

import static com.tortevio.sdk.server.Json.obj;

/**
 * Refunds on the API server stand-in, buyer side (apply, edit, cancel, messages, arbitration,
 * return shipment, ticket refunds) and the steps both sides share. Steps follow
 * NetParams.OrderRefundStep: 1 applied, 2 merchant agreed to a return, 3 merchant confirmed,
 * 4 refunded, 5 refused, 6 cancelled, 7 closed.
 */
class RefundApi {

    static final int APPLIED = 1, AGREED = 2, CONFIRMED = 3, SUCCESS = 4, REJECTED = 5, CANCELED = 6, CLOSED = 7;

    private final Routes rt;
    private final Store st;
    private final TradeApi trade;

    RefundApi(Routes rt) {
        this.rt = rt;
        this.st = rt.store;
        this.trade = rt.trade;

        rt.on("POST", "orders/add_refund", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject order = trade.ownOrder(buyer, r.needLong("orderId"));
            if (Json.i(order, "type") != CatalogApi.TYPE_PRODUCT) {
                throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
            }
            checkCanApply(order);
            int type = refundType(r, order);
            long fee = checkFee(order, r.needLong("refundFee"), null);
            JsonObject f = st.add("refunds", obj("orderId", Json.l(order, "id"), "buyerId", Json.l(buyer, "id"),
                    "merchantId", Json.l(order, "merchantId"), "refundType", type, "reasonType", r.str("reasonType"),
                    "reason", r.str("message"), "refundFeeCent", fee, "number", Json.i(order, "buyNum"), "pics", pictures(r),
                    "status", APPLIED, "arbitration", false, "createTime", Json.formatDate(System.currentTimeMillis())));
            flow(f, "买家", type == 2 ? "申请退货退款" : "申请仅退款", applyMemo(f), Json.a(f, "pics"));
            return obj("refundId", Json.l(f, "id"));
        });
        rt.on("POST", "orders/edit_refund", r -> {
            JsonObject f = ownRefund(rt.buyer(r), r.needLong("refundId"));
            int status = Json.i(f, "status");
            if ((status != APPLIED && status != REJECTED) || Json.b(f, "arbitration")) {
                throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
            }
            JsonObject order = st.byId("orders", Json.l(f, "orderId"));
            f.addProperty("refundType", refundType(r, order));
            f.addProperty("refundFeeCent", checkFee(order, r.needLong("refundFee"), f));
            f.addProperty("reasonType", r.str("reasonType"));
            f.addProperty("reason", r.str("message"));
            JsonArray pics = pictures(r);
            if (pics.size() > 0) {
                f.add("pics", pics);
            }
            f.addProperty("status", APPLIED);
            flow(f, "买家", "修改了退款申请", applyMemo(f), pics);
            return obj("refundId", Json.l(f, "id"));
        });
        rt.on("GET", "orders/refund_list", r -> {
            JsonObject buyer = rt.buyer(r);
            List<JsonObject> mine = st.all("refunds", o -> Json.l(o, "buyerId") == Json.l(buyer, "id"));
            mine.sort((a, b) -> Long.compare(Json.l(b, "id"), Json.l(a, "id")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : mine) {
                JsonObject order = st.byId("orders", Json.l(f, "orderId"));
                JsonObject item = st.byId("items", Json.l(order, "itemId"));
                list.add(obj("refundId", Json.l(f, "id"), "showNo", showNo(f), "orderId", Json.l(order, "id"),
                        "orderType", Json.i(order, "type"), "title", Json.s(item, "title"), "pic", Json.s(item, "picUrl"),
                        "refundFee", Json.l(f, "refundFeeCent"), "refundStatus", Json.i(f, "status"),
                        "refundStatusDesc", stepDesc(f), "createTime", Json.s(f, "createTime")));
            }
            return Routes.page(list, r.optLong("pageSize", 10), r.optLong("currentPage", 1));
        });
        rt.on("GET", "orders/refund_record", r -> detail(ownRefund(rt.buyer(r), r.needLong("refundId")), false));
        rt.on("GET", "orders/refund_flow", r -> flowDtos(ownRefund(rt.buyer(r), r.needLong("refundId"))));
        rt.on("POST", "orders/cancel_refund", r -> {
            JsonObject f = ownRefund(rt.buyer(r), r.needLong("refundId"));
            int status = Json.i(f, "status");
            boolean shipped = Json.o(f, "logistics") != null;
            if (!(status == APPLIED || status == REJECTED || (status == AGREED && !shipped))) {
                throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
            }
            f.addProperty("status", CANCELED);
            setCodes(f, 1);
            flow(f, "买家", "撤销了退款申请", "", null);
            return new JsonObject();
        });
        rt.on("POST", "orders/add_refund_message", r -> {
            JsonObject f = ownRefund(rt.buyer(r), r.needLong("refundId"));
            if (Json.i(f, "status") >= SUCCESS && Json.i(f, "status") != REJECTED) {
                throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
            }
            flow(f, "买家", "留言", r.need("message"), pictures(r));
            return new JsonObject();
        });
        rt.on("POST", "orders/request_arbitration", r -> {
            JsonObject f = ownRefund(rt.buyer(r), r.needLong("refundId"));
            if (Json.i(f, "status") != REJECTED || Json.b(f, "arbitration")) {
                throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
            }
            f.addProperty("arbitration", true);
            flow(f, "买家", "申请客服介入", r.str("message"), null);
            return new JsonObject();
        });
        rt.on("POST", "orders/edit_refund_logistics", r -> {
            JsonObject f = ownRefund(rt.buyer(r), r.needLong("refundId"));
            if (Json.i(f, "status") != AGREED || Json.o(f, "logistics") != null) {
                throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
            }
            int company = r.needInt("logisticsCompanyCode");
            String name = TradeApi.companyName(company);
            f.add("logistics", obj("companyCode", company, "logisticsId", r.need("logisticsId")));
            flow(f, "买家", "已寄回商品", name + " " + r.need("logisticsId"), null);
            return new JsonObject();
        });
        rt.on("GET", "orders/fetch_refund_fee", r -> {
            JsonObject order = ticketOrder(rt.buyer(r), r.needLong("orderId"));
            return Json.el(ticketFee(order, ticketCount(order, r.needInt("number"))));
        });
        rt.on("POST", "orders/refund_order", r -> {
            JsonObject buyer = rt.buyer(r);
            JsonObject order = ticketOrder(buyer, r.needLong("orderId"));
            checkCanApply(order);
            int number = ticketCount(order, r.needInt("number"));
            long fee = ticketFee(order, number);
            JsonArray codes = new JsonArray();
            for (JsonElement e : Json.a(order, "codes")) {
                JsonObject c = e.getAsJsonObject();
                if (codes.size() < number && Json.i(c, "status") == 1) {
                    c.addProperty("status", 4);
                    codes.add(Json.l(c, "code"));
                }
            }
            JsonObject f = st.add("refunds", obj("orderId", Json.l(order, "id"), "buyerId", Json.l(buyer, "id"),
                    "merchantId", Json.l(order, "merchantId"), "refundType", 1, "reasonType", "退票", "reason", "",
                    "refundFeeCent", fee, "number", number, "codes", codes, "status", APPLIED, "arbitration", false,
                    "createTime", Json.formatDate(System.currentTimeMillis())));
            flow(f, "买家", "申请退票", number + "张，退款 " + yuan(fee) + " 元", null);
            return Json.el(true);
        });
    }

    // ---------------------------------------------------------------- shared with the merchant side

    JsonObject detail(JsonObject f, boolean merchantView) {
        JsonObject order = st.byId("orders", Json.l(f, "orderId"));
        JsonObject item = st.byId("items", Json.l(order, "itemId"));
        JsonObject[] sku = st.sku(Json.l(order, "skuId"));
        JsonObject l = Json.o(f, "logistics");
        String[] desc = describe(f, merchantView);
        return obj("refundId", Json.l(f, "id"), "showNo", showNo(f), "orderId", Json.l(order, "id"), "orderType", Json.i(order, "type"),
                "createTime", Json.s(f, "createTime"), "descTitle", desc[0], "descMemo", desc[1],
                "itemId", Json.l(item, "id"), "title", Json.s(item, "title"), "skuName", Json.s(sku[1], "name"),
                "pic", Json.s(item, "picUrl"), "number", Json.i(f, "number"), "pics", Json.a(f, "pics"),
                "reason", Json.s(f, "reason"), "reasonType", Json.s(f, "reasonType"), "refundFee", Json.l(f, "refundFeeCent"),
                "refundStatus", Json.i(f, "status"), "refundStatusDesc", stepDesc(f), "refundType", Json.i(f, "refundType"),
                "arbitration", Json.b(f, "arbitration"), "returnAddress", Json.s(f, "returnAddress"),
                "logisticsId", Json.s(l, "logisticsId"), "logisticsName", l == null ? null : TradeApi.companyName(Json.i(l, "companyCode")),
                "codeList", Json.a(f, "codes"));
    }

    JsonArray flowDtos(JsonObject f) {
        JsonArray out = new JsonArray();
        JsonArray flow = Json.a(f, "flow");
        for (int i = flow.size() - 1; i >= 0; i--) {
            JsonObject e = flow.get(i).getAsJsonObject();
            out.add(obj("operator", Json.s(e, "operator"), "operation", Json.s(e, "operation"), "memo", Json.s(e, "memo"),
                    "pics", Json.a(e, "pics"), "processTime", Json.time(e, "processTime")));
        }
        return out;
    }

    void flow(JsonObject f, String operator, String operation, String memo, JsonArray pics) {
        Json.a(f, "flow").add(obj("operator", operator, "operation", operation, "memo", memo == null ? "" : memo,
                "pics", pics == null ? new JsonArray() : pics, "processTime", Json.formatDate(System.currentTimeMillis())));
    }

    /** Moves the ticket codes held by a refund to a code status (NetParams.CodeStatus). */
    void setCodes(JsonObject f, int codeStatus) {
        JsonObject order = st.byId("orders", Json.l(f, "orderId"));
        List<Long> held = new ArrayList<>();
        for (JsonElement e : Json.a(f, "codes")) {
            held.add(e.getAsLong());
        }
        for (JsonElement e : Json.a(order, "codes")) {
            JsonObject c = e.getAsJsonObject();
            if (held.contains(Json.l(c, "code"))) {
                c.addProperty("status", codeStatus);
            }
        }
        TradeApi.settleTickets(order);
    }

    /** The merchant confirmed: the platform pays the money back at once and the refund is done. */
    void complete(JsonObject f) {
        f.addProperty("status", SUCCESS);
        setCodes(f, 6);
        flow(f, "平台", "退款成功", "退款 " + yuan(Json.l(f, "refundFeeCent")) + " 元已原路返回", null);
        notice(f, "您的退款已完成，" + yuan(Json.l(f, "refundFeeCent")) + " 元已原路返回");
    }

    void notice(JsonObject f, String text) {
        JsonObject order = st.byId("orders", Json.l(f, "orderId"));
        st.add("notices", obj("buyerId", Json.l(f, "buyerId"), "notifyType", 1, "content", text, "orderId", Json.l(order, "id"),
                "orderType", Json.i(order, "type"), "createdAt", Json.formatDate(System.currentTimeMillis()), "read", false));
    }

    /** A refund still under way: applied, agreed, confirmed, or refused (it may be edited or arbitrated). */
    static boolean isOpen(JsonObject f) {
        int s = f == null ? 0 : Json.i(f, "status");
        return s == APPLIED || s == AGREED || s == CONFIRMED || s == REJECTED;
    }

    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject ownRefund(JsonObject buyer, long id) {
        JsonObject f = st.byId("refunds", id);
        if (f == null) {
            throw ApiError.sys(SysError.ORDER_UNKOWN);
        }
        if (Json.l(f, "buyerId") != Json.l(buyer, "id")) {
            throw ApiError.sys(SysError.ORDER_NO_PERMISSION);
        }
        return f;
    }

    private void checkCanApply(JsonObject order) {
        JsonObject last = trade.latestRefund(order);
        if (isOpen(last)) {
            throw ApiError.sys(SysError.ORDER_OTHER_REFUNDING);
        }
        if (!trade.refundable(order)) {
            throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
        }
    }

    /** Returning goods needs them shipped first. */
    private static int refundType(Req r, JsonObject order) {
        int type = r.needInt("refundType");
        if (type != 1 && type != 2) {
            throw ApiError.badRequest("退款类型有误");
        }
        if (type == 2 && Json.i(order, "status") == TradeApi.PAYED) {
            throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
        }
        return type;
    }

    private long checkFee(JsonObject order, long fee, JsonObject editing) {
        long left = Json.l(order, "payFeeCent") - trade.refundedFee(order)
                + (editing != null && Json.i(editing, "status") == APPLIED ? Json.l(editing, "refundFeeCent") : 0);
        if (fee <= 0 || fee > left) {
            throw ApiError.sys(SysError.ORDER_REFUND_INVALID_FEE);
        }
        return fee;
    }

    private JsonArray pictures(Req r) {
        JsonArray pics = new JsonArray();
        for (Req.Part p : r.files) {
            pics.add(rt.keepUpload(r, p));
        }
        return pics;
    }

    private JsonObject ticketOrder(JsonObject buyer, long orderId) {
        JsonObject order = trade.ownOrder(buyer, orderId);
        if (Json.i(order, "type") != CatalogApi.TYPE_ACTIVITY) {
            throw ApiError.sys(SysError.ORDER_CANNOT_REFUND);
        }
        return order;
    }

    private static int ticketCount(JsonObject order, int number) {
        if (number <= 0 || number > TradeApi.validCodes(order)) {
            throw ApiError.sys(SysError.ORDER_REFUND_OVERFLOW);
        }
        return number;
    }

    /** A ticket's share of what was paid; the last tickets take what is left over. */
    private long ticketFee(JsonObject order, int number) {
        if (number == TradeApi.validCodes(order)) {
            return Json.l(order, "payFeeCent") - trade.refundedFee(order) - consumedShare(order);
        }
        return Json.l(order, "payFeeCent") * number / Json.i(order, "buyNum");
    }

    private static long consumedShare(JsonObject order) {
        int consumed = 0;
        for (JsonElement e : Json.a(order, "codes")) {
            if (Json.i(e.getAsJsonObject(), "status") == 2 || Json.i(e.getAsJsonObject(), "status") == 3) {
                consumed++;
            }
        }
        return Json.l(order, "payFeeCent") * consumed / Json.i(order, "buyNum");
    }

    private static String applyMemo(JsonObject f) {
        String reason = Json.s(f, "reason");
        return Json.s(f, "reasonType") + (reason == null || reason.isEmpty() ? "" : "：" + reason)
                + "，退款 " + yuan(Json.l(f, "refundFeeCent")) + " 元";
    }

    private static String showNo(JsonObject f) {
        return "TK" + Json.s(f, "createTime").replaceAll("[^0-9]", "").substring(0, 8) + String.format("%06d", Json.l(f, "id"));
    }

    static String stepDesc(JsonObject f) {
        switch (Json.i(f, "status")) {
            case APPLIED:
                return "待商家处理";
            case AGREED:
                return Json.o(f, "logistics") == null ? "待买家退货" : "待商家收货";
            case CONFIRMED:
                return "商家已确认";
            case SUCCESS:
                return "退款成功";
            case REJECTED:
                return Json.b(f, "arbitration") ? "客服介入中" : "商家已拒绝";
            case CANCELED:
                return "退款已撤销";
            default:
                return "退款关闭";
        }
    }

    private static String[] describe(JsonObject f, boolean merchantView) {
        switch (Json.i(f, "status")) {
            case APPLIED:
                return merchantView ? new String[]{"买家申请退款", "请尽快处理买家的退款申请"}
                        : new String[]{"等待商家处理", "商家同意或超时未处理，系统将退款给您"};
            case AGREED:
                return Json.o(f, "logistics") == null
                        ? new String[]{"商家已同意退货", "请将商品寄回：" + Json.s(f, "returnAddress")}
                        : new String[]{"等待商家收货", "商家确认收货后将退款给您"};
            case CONFIRMED:
                return new String[]{"商家已确认退款", "平台将尽快完成退款"};
            case SUCCESS:
                return new String[]{"退款成功", "退款 " + yuan(Json.l(f, "refundFeeCent")) + " 元已原路返回"};
            case REJECTED:
                return Json.b(f, "arbitration") ? new String[]{"客服介入中", "客服将在3个工作日内联系双方"}
                        : new String[]{"商家拒绝了退款申请", "您可以修改申请或申请客服介入"};
            case CANCELED:
                return new String[]{"退款已撤销", ""};
            default:
                return new String[]{"退款关闭", ""};
        }
    }
}
