package com.tortevio.sdk.server;

import com.tortevio.eden.common.SysError;
import com.tortevio.eden.common.base.ErrorCode;

/**
 * An error answer of the API server stand-in: the HTTP status and the Result envelope's
 * errorCode (code, message), with the codes the app checks for (NetParams.HttpResultCode and
 * the screens' own checks) and the system errors of com.tortevio.eden.common.SysError.
 */
class ApiError extends RuntimeException {

    // 11xx users, 12xx orders and codes, 13xx items, 15xx cities and limits (NetParams.HttpResultCode)
    static final int WRONG_CONFIRM_CODE = 1101;
    static final int WRONG_PASSWORD = 1102;
    static final int NO_SUCH_ACCOUNT = 1103;
    static final int PHONE_ALREADY_BIND = 1105;
    static final int APPLY_CODE_TOO_OFTEN = 1109;
    static final int NO_WECHAT_REGISTRATION = 1111;
    static final int NO_PERMISSION = 1112;
    static final int ORDER_STATE = 1201;
    static final int ORDER_TIMEOUT = 1202;
    static final int STOCK_SHORT = 1203;
    static final int EMPTY_BUY_LIST = 1204;
    static final int PRICE_CHANGED = 1205;
    static final int COUPON_UNUSABLE = 1206;
    static final int NEED_ADDRESS = 1207;
    static final int CONSUME_ERROR = 1208;
    static final int CONSUME_UNEXIST = 1210;
    static final int NOT_FOUND = 1301;
    static final int OFFLINE_PRODUCT = 1302;
    static final int CITY_UN_OPENED = 1501;
    static final int OVER_BUY_LIMIT = 1502;

    final int httpStatus;
    final int code;

    ApiError(int httpStatus, int code, String message) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
    }

    /** A business error: HTTP 200 with succ false. */
    static ApiError biz(int code, String message) {
        return new ApiError(200, code, message);
    }

    /** A system error as the eden library makes it: code 1, message "NAME#text". */
    static ApiError sys(SysError e) {
        ErrorCode c = ErrorCode.Builder.sysErrorCode(e);
        return new ApiError(200, c.getCode(), c.getMessage());
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, 400, message);
    }

    static ApiError unauthorized() {
        return new ApiError(401, 401, "登录已失效，请重新登录");
    }

    static ApiError invalidSign() {
        return new ApiError(403, 403, "签名错误");
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 404, what);
    }
}
