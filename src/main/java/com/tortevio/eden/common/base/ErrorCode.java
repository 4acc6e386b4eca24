/*
 * Defines an immutable code and message pair and a per-namespace builder that derives codes.
 * Business codes are namespace number times 100 plus a suffix from 1 to 99, so each namespace owns
 * its own block of a hundred. Every system error shares code 1 and carries the SysError's
 * name#message text.
 */
package com.tortevio.eden.common.base;

import com.tortevio.eden.common.SysError;

import java.io.Serializable;

/**
 * 错误码：业务错误码为 命名空间 * 100 + 序号（1-99），系统错误码为 1。
 */
public class ErrorCode implements Serializable {

    public final int code;
    public final String message;

    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Private factory, so new codes outside the public constructor come only through Builder.
     */
    private static ErrorCode of(int code, String message) {
        return new ErrorCode(code, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    private static class InvalidErrorCodeException extends RuntimeException {

        InvalidErrorCodeException(String message) {
            super(message);
        }
    }

    /**
     * 按命名空间生成错误码
     */
    public static enum Builder {
        //2个命名空间
        USERS(1),
        ORDERS(2);

        private final static int SYS_ERROR_CODE = 1;
        private final int nHundred;

        private Builder(int nHundred) {
            this.nHundred = nHundred;
        }

        /**
         * Rejects suffixes outside 1..99 with an unchecked exception so a code never spills into a
         * neighbouring namespace; e.g. ORDERS.gen(5, msg) gives 2*100+5 = 205, while gen(100, msg)
         * throws.
         */
        ErrorCode gen(int suffix, String message) {
            if (suffix >= 100 || suffix <= 0) {
                throw new InvalidErrorCodeException("error code gen fail, suffix: " + suffix + "namespace:" +
                    this.toString());
            }
            return ErrorCode.of(nHundred * 100 + suffix, message);
        }

        /**
         * Every SysError maps to the same numeric code 1, so callers must read the message to tell
         * them apart.
         */
        public static ErrorCode sysErrorCode(SysError e) {
            return ErrorCode.of(SYS_ERROR_CODE, e.toString());
        }
    }
}
