/*
 * Lists system-level failures that callers cannot anticipate, each paired with a fixed message
 * text.
 */
package com.tortevio.eden.common;

/**
 * 系统错误类型，不可预期，只能通过系统动作给予的回应
 */
public enum SysError {

    SYS500_ERROR("系统错误"),
    ORDER_UNKOWN("订单不存在"),
    ORDER_NO_PERMISSION("无权查看该订单"),
    ORDER_CANNOT_REFUND("不满足退款条件"),
    ORDER_OTHER_REFUNDING("尚有未完成的退款"),
    ORDER_REFUND_OVERFLOW("退款数量超出购买数量"),
    ORDER_REFUND_INVALID_FEE("退款金额有误"),
    CONFIRM_CODE_SEND_ERROR("验证码发送失败"),
    CONFIRM_CODE_SAVE_ERROR("验证码持久化失败"),
    ;

    private final String message;

    SysError(String message) {
        this.message = message;
    }


    /**
     * Joins the constant name and its message with '#', e.g. ORDER_UNKOWN#订单不存在;
     * ErrorCode.Builder.sysErrorCode stores exactly this text as the message.
     */
    @Override
    public String toString() {
        return this.name().toString() + "#" + this.message;
    }
}
