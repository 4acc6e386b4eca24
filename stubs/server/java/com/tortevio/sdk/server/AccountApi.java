package com.tortevio.sdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.tortevio.sdk.server.Json.obj;

/**
 * Accounts on the API server stand-in: buyers (SMS code, password, the WeChat sign-in as far as
 * the WeChat stand-in lets it be tried, profile, phone binding), merchant accounts with
 * sub-accounts and permissions, and the log uploads (apps/error_log, merchant/apps/log).
 * SMS types: 1 login, 2 bind a phone, 3 register a WeChat user, 4 buyer password, 5 merchant password.
 */
class AccountApi {

    private final Routes rt;
    private final Store st;

    AccountApi(Routes rt) {
        this.rt = rt;
        this.st = rt.store;

        rt.on("GET", "users/confirm_code", this::sendBuyerCode);
        rt.on("POST", "users/login_by_code", r -> {
            String phone = r.need("phone");
            rt.checkCode(phone, 1, r.str("confirm_code"));
            JsonObject b = buyerByPhone(phone);
            if (b == null) {
                b = st.add("buyers", obj("phone", phone, "nick", "用户" + phone.substring(7), "sex", "", "avatar", "",
                        "push", obj("activity", "1", "order", "1", "comment", "1")));
            }
            return login(b);
        });
        rt.on("POST", "users/login_by_password", r -> {
            JsonObject b = buyerByPhone(r.need("phone"));
            if (b == null) {
                throw ApiError.biz(ApiError.NO_SUCH_ACCOUNT, "该手机号尚未注册");
            }
            if (!Store.checkPassword(Json.s(b, "password"), r.str("password"))) {
                throw ApiError.biz(ApiError.WRONG_PASSWORD, "手机号或密码错误");
            }
            return login(b);
        });
        rt.on("POST", "users/find_password", r -> {
            String phone = r.need("phone");
            rt.checkCode(phone, 4, r.str("confirmCode"));
            JsonObject b = buyerByPhone(phone);
            if (b == null) {
                throw ApiError.biz(ApiError.NO_SUCH_ACCOUNT, "该手机号尚未注册");
            }
            b.addProperty("password", Store.hashPassword(checkNewPassword(r.str("password"))));
            return Json.el(true);
        });
        rt.on("POST", "users/edit_password", r -> {
            JsonObject b = rt.buyer(r);
            String stored = Json.s(b, "password");
            String old = r.str("old_password");
            if (stored != null && !Store.checkPassword(stored, old)) {
                throw ApiError.biz(ApiError.WRONG_PASSWORD, "原密码错误");
            }
            b.addProperty("password", Store.hashPassword(checkNewPassword(r.str("password"))));
            return Json.el(true);
        });
        rt.on("POST", "users/edit_phone", r -> {
            JsonObject b = rt.buyer(r);
            String phone = r.need("phone");
            rt.checkCode(phone, 2, r.str("confirm_code"));
            JsonObject owner = buyerByPhone(phone);
            if (owner != null && owner != b) {
                throw ApiError.biz(ApiError.PHONE_ALREADY_BIND, "该手机号已被绑定");
            }
            b.addProperty("phone", phone);
            return Json.el(true);
        });
        rt.on("POST", "users/login_by_wx", r -> wxLogin(r.str("accessToken"), r.str("openId"), r.str("unionId")));
        rt.on("POST", "users/login_by_weixin", r -> {
            JsonObject body = r.body().getAsJsonObject();
            return wxLogin(Json.s(body, "access_token"), Json.s(body, "openid"), Json.s(body, "unionid"));
        });
        rt.on("POST", "users/register_by_wx", r -> {
            String union = wxIdentity(r.str("accessToken"), r.str("openId"), r.str("unionId"));
            String phone = r.need("phone");
            rt.checkCode(phone, 3, r.str("confirmCode"));
            JsonObject b = buyerByPhone(phone);
            if (b != null && Json.s(b, "wxUnionId") != null && !union.equals(Json.s(b, "wxUnionId"))) {
                throw ApiError.biz(ApiError.PHONE_ALREADY_BIND, "该手机号已被绑定");
            }
            if (b == null) {
                b = st.add("buyers", obj("phone", phone, "nick", "微信用户" + phone.substring(7), "sex", "", "avatar", "",
                        "push", obj("activity", "1", "order", "1", "comment", "1")));
            }
            b.addProperty("wxUnionId", union);
            return login(b);
        });
        rt.on("GET", "users/get_basic_info", r -> buyerDto(rt.buyer(r), r.session.token));
        rt.on("POST", "users/edit_nick", this::editNick);
        rt.on("GET", "users/edit_nick", this::editNick);
        rt.on("POST", "users/edit_sex", r -> {
            JsonObject b = rt.buyer(r);
            String sex = r.need("sex");
            if (!"male".equals(sex) && !"female".equals(sex)) {
                throw ApiError.badRequest("性别有误");
            }
            b.addProperty("sex", sex);
            return Json.el(true);
        });
        rt.on("POST", "users/edit_avatar", r -> {
            JsonObject b = rt.buyer(r);
            Req.Part part = file(r, "avatar");
            String url = rt.keepUpload(r, part);
            b.addProperty("avatar", url);
            return Json.el(url);
        });
        rt.on("POST", "apps/error_log", r -> {
            JsonObject b = rt.optionalBuyer(r);
            keepLog(r, "buyer " + (b == null ? "-" : Json.l(b, "id")));
            return null;
        });

        // ---------------------------------------------------------------- merchants
        rt.on("POST", "merchant/accounts/login", r -> {
            String shop = r.need("merchant");
            JsonObject m = st.first("merchants", o -> shop.equals(Json.s(o, "code")) || shop.equals(Json.s(o, "name")));
            String name = r.need("name");
            JsonObject a = m == null ? null : st.first("merchantAccounts",
                    o -> Json.l(o, "merchantId") == Json.l(m, "id") && name.equals(Json.s(o, "name")));
            if (a == null || !Store.checkPassword(Json.s(a, "password"), r.str("password"))) {
                throw ApiError.biz(ApiError.WRONG_PASSWORD, "商户、账号或密码错误");
            }
            return merchantUserDto(a, rt.issue(Session.MERCHANT, Json.l(a, "id")).token);
        });
        rt.on("POST", "merchant/accounts/confirm_code", r -> {
            String phone = r.need("phone");
            if (mainAccountByPhone(phone) == null) {
                throw ApiError.biz(ApiError.NO_SUCH_ACCOUNT, "该手机号不是商户主账号");
            }
            rt.sendCode(phone, 5);
            return Json.el("验证码已发送");
        });
        rt.on("POST", "merchant/accounts/find_password", r -> {
            String phone = r.need("phone");
            rt.checkCode(phone, 5, r.str("confirmCode"));
            JsonObject a = mainAccountByPhone(phone);
            if (a == null) {
                throw ApiError.biz(ApiError.NO_SUCH_ACCOUNT, "该手机号不是商户主账号");
            }
            a.addProperty("password", Store.hashPassword(checkNewPassword(r.str("password"))));
            rt.endSessions(Session.MERCHANT, Json.l(a, "id"));
            return Json.el(true);
        });
        rt.on("POST", "merchant/accounts/reset_account_password", r -> {
            JsonObject a = rt.merchant(r, 0);
            if (!Store.checkPassword(Json.s(a, "password"), r.str("oldPassword"))) {
                throw ApiError.biz(ApiError.WRONG_PASSWORD, "原密码错误");
            }
            a.addProperty("password", Store.hashPassword(checkNewPassword(r.str("password"))));
            return new JsonObject();
        });
        rt.on("GET", "merchant/accounts/get_sub_account_list", r -> {
            JsonObject me = rt.merchant(r, 1);
            JsonArray out = new JsonArray();
            for (JsonObject a : st.all("merchantAccounts", o -> Json.l(o, "merchantId") == Json.l(me, "merchantId") && !Json.b(o, "main"))) {
                out.add(employeeDto(a));
            }
            return out;
        });
        rt.on("POST", "merchant/accounts/create_sub_account", r -> {
            JsonObject me = rt.merchant(r, 1);
            JsonObject in = r.body().getAsJsonObject();
            String name = checkEmployeeName(me, Json.s(in, "name"), 0);
            JsonObject a = st.add("merchantAccounts", obj("merchantId", Json.l(me, "merchantId"), "name", name, "phone", "",
                    "note", Json.s(in, "note"), "permissions", employeePermissions(in), "main", false,
                    "password", Store.hashPassword(checkNewPassword(Json.s(in, "password")))));
            return employeeDto(a);
        });
        rt.on("POST", "merchant/accounts/reset_sub_account", r -> {
            JsonObject me = rt.merchant(r, 1);
            JsonObject in = r.body().getAsJsonObject();
            JsonObject a = subAccount(me, Json.l(in, "id"));
            a.addProperty("name", checkEmployeeName(me, Json.s(in, "name"), Json.l(a, "id")));
            a.addProperty("note", Json.s(in, "note"));
            a.add("permissions", employeePermissions(in));
            String password = Json.s(in, "password");
            if (password != null && !password.isEmpty()) {
                a.addProperty("password", Store.hashPassword(checkNewPassword(password)));
            }
            rt.endSessions(Session.MERCHANT, Json.l(a, "id"));
            return new JsonObject();
        });
        rt.on("POST", "merchant/accounts/delete_sub_account", r -> {
            JsonObject me = rt.merchant(r, 1);
            JsonObject a = subAccount(me, r.needLong("id"));
            st.remove("merchantAccounts", o -> o == a);
            rt.endSessions(Session.MERCHANT, Json.l(a, "id"));
            return new JsonObject();
        });
        rt.on("POST", "merchant/apps/log", r -> {
            JsonObject a = rt.merchant(r, 0);
            keepLog(r, "merchant account " + Json.l(a, "id"));
            return null;
        });
    }

    private JsonElement sendBuyerCode(Req r) {
        String phone = r.need("phone");
        int type = r.needInt("type");
        JsonObject owner = buyerByPhone(phone);
        if (type == 2 && owner != null) {
            throw ApiError.biz(ApiError.PHONE_ALREADY_BIND, "该手机号已被绑定");
        }
        if (type == 3 && owner != null && Json.s(owner, "wxUnionId") != null) {
            throw ApiError.biz(ApiError.PHONE_ALREADY_BIND, "该手机号已被绑定");
        }
        if (type == 4 && owner == null) {
            throw ApiError.biz(ApiError.NO_SUCH_ACCOUNT, "该手机号尚未注册");
        }
        if (type < 1 || type > 4) {
            throw ApiError.badRequest("验证码类型有误");
        }
        rt.sendCode(phone, type);
        return Json.el("验证码已发送");
    }

    private JsonElement editNick(Req r) {
        JsonObject b = rt.buyer(r);
        String nick = r.need("nick");
        if (nick.length() > 20) {
            throw ApiError.badRequest("昵称太长");
        }
        b.addProperty("nick", nick);
        return Json.el(true);
    }

    /**
     * The WeChat sign-in stand-in hands over no verifiable token, so the server only needs the
     * three values present; it then signs in the buyer bound to that union id.
     */
    private JsonElement wxLogin(String accessToken, String openId, String unionId) {
        String union = wxIdentity(accessToken, openId, unionId);
        JsonObject b = st.first("buyers", o -> union.equals(Json.s(o, "wxUnionId")));
        if (b == null) {
            throw ApiError.biz(ApiError.NO_WECHAT_REGISTRATION, "请先绑定手机号");
        }
        return login(b);
    }

    private static String wxIdentity(String accessToken, String openId, String unionId) {
        if (accessToken == null || accessToken.isEmpty() || openId == null || openId.isEmpty()) {
            throw ApiError.badRequest("微信授权信息不完整");
        }
        return unionId == null || unionId.isEmpty() ? openId : unionId;
    }

    private JsonObject login(JsonObject buyer) {
        return buyerDto(buyer, rt.issue(Session.BUYER, Json.l(buyer, "id")).token);
    }

    JsonObject buyerByPhone(String phone) {
        return st.first("buyers", o -> phone.equals(Json.s(o, "phone")));
    }

    private JsonObject mainAccountByPhone(String phone) {
        return st.first("merchantAccounts", o -> Json.b(o, "main") && phone.equals(Json.s(o, "phone")));
    }

    /** BuyerDTO (a UserDTO of type 1). */
    static JsonObject buyerDto(JsonObject b, String token) {
        String phone = Json.s(b, "phone");
        return obj("id", Json.l(b, "id"), "userId", Long.toString(Json.l(b, "id")),
                "phone", phone == null || phone.isEmpty() ? null : Long.parseLong(phone),
                "nick", Json.s(b, "nick"), "sex", Json.s(b, "sex"), "avatar", Json.s(b, "avatar"),
                "token", token, "userType", 1, "havePassword", Json.s(b, "password") != null);
    }

    /** MerchantUserDTO (a UserDTO of type 2) with its shop. */
    private JsonObject merchantUserDto(JsonObject a, String token) {
        JsonObject m = st.byId("merchants", Json.l(a, "merchantId"));
        String phone = Json.s(a, "phone");
        return obj("id", Json.l(a, "id"), "userId", Long.toString(Json.l(a, "id")), "name", Json.s(a, "name"),
                "nick", Json.s(a, "name"), "phone", phone == null || phone.isEmpty() ? null : Long.parseLong(phone),
                "token", token, "userType", 2, "havePassword", true, "permissions", Json.a(a, "permissions"),
                "merchant", obj("id", Json.l(m, "id"), "name", Json.s(m, "name"), "logistics", Json.s(m, "logistics")));
    }

    private static JsonObject employeeDto(JsonObject a) {
        return obj("id", Json.l(a, "id"), "name", Json.s(a, "name"), "note", Json.s(a, "note"),
                "permissions", Json.a(a, "permissions"));
    }

    private JsonObject subAccount(JsonObject me, long id) {
        JsonObject a = st.byId("merchantAccounts", id);
        if (a == null || Json.b(a, "main") || Json.l(a, "merchantId") != Json.l(me, "merchantId")) {
            throw ApiError.biz(ApiError.NO_SUCH_ACCOUNT, "子账号不存在");
        }
        return a;
    }

    private String checkEmployeeName(JsonObject me, String name, long selfId) {
        if (name == null || name.trim().isEmpty()) {
            throw ApiError.badRequest("请填写账号名");
        }
        String n = name.trim();
        if (st.first("merchantAccounts", o -> Json.l(o, "merchantId") == Json.l(me, "merchantId")
                && n.equals(Json.s(o, "name")) && Json.l(o, "id") != selfId) != null) {
            throw ApiError.biz(ApiError.PHONE_ALREADY_BIND, "账号名已存在");
        }
        return n;
    }

    /** Sub-accounts may hold order management (2) and code checking (3) only. */
    private static JsonArray employeePermissions(JsonObject in) {
        JsonArray out = new JsonArray();
        for (JsonElement p : Json.a(in, "permissions")) {
            int v = p.getAsInt();
            if (v != 2 && v != 3) {
                throw ApiError.badRequest("权限有误");
            }
            out.add(v);
        }
        return out;
    }

    private static String checkNewPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw ApiError.badRequest("密码需为6到20位");
        }
        return password;
    }

    static Req.Part file(Req r, String name) {
        for (Req.Part p : r.files) {
            if (name == null || name.equals(p.name)) {
                return p;
            }
        }
        throw ApiError.badRequest("缺少上传文件");
    }

    private void keepLog(Req r, String who) {
        List<String> names = new ArrayList<>();
        long bytes = 0;
        for (Req.Part p : r.files) {
            names.add(p.fileName);
            bytes += p.data.length;
        }
        ApiServer.log("log upload from " + who + ": " + r.str("description") + " " + names + " " + bytes + " bytes");
    }
}
