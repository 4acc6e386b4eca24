/*
 * Wraps the outcome of a call as a value plus a success flag that starts false and turns true once
 * setVal stores a value.
 */
package com.tortevio.eden.common;

import com.tortevio.eden.common.base.ErrorCode;

import java.io.Serializable;

public class Result<T> implements Serializable {

    private static final long serialVersionUID = 5616070434977448606L;

    private ErrorCode errorCode;
    /**
     * 业务调用是否成功，设置值后即为成功
     */
    private boolean succ = false;
    private T value;

    private Result(boolean succ) {
        this.succ = succ;
    }

    /**
     * Every new instance starts as failed; the private constructor means create() is the only way
     * to get one.
     */
    public static <W> Result<W> create() {
        return new Result<W>(false);
    }

    /**
     * Returns this for chaining, e.g. Result.<String>create().setVal("ok"); passing null still
     * marks the result successful.
     */
    public Result<T> setVal(T value) {
        this.succ = true;
        this.value = value;
        return this;
    }

    public T value() {
        return value;
    }

    public boolean isSucc() {
        return succ;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the same field as value(), so both accessors always agree.
     */
    public T getValue() {
        return value;
    }

}
