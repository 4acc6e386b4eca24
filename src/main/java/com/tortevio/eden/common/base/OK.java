/*
 * Holds a call result in the same shape as Result: a value, an error code field and a success flag
 * that starts false.
 */
package com.tortevio.eden.common.base;

import java.io.Serializable;

/**
 * 调用结果，设置值后即为成功
 */
public class OK<T> implements Serializable {

    private static final long serialVersionUID = 5616070434977448606L;

    private boolean isSucc = false;
    private ErrorCode erroMess;
    private T value;

    private OK(boolean isSucc) {
        this.isSucc = isSucc;
    }

    public static <W> OK<W> create() {
        return new OK<W>(false);
    }

    /**
     * Marks success and stores the value in one step, then returns this so creation and assignment
     * can be chained; a null value still counts as success.
     */
    public OK<T> setVal(T value) {
        this.isSucc = true;
        this.value = value;
        return this;
    }

    public T value() {
        return value;
    }

    public ErrorCode errorMess() {
        return erroMess;
    }

    public boolean isSucc() {
        return isSucc;
    }

}
