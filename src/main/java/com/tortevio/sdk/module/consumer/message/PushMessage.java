/*
 * Models pushed messages: the base class carries only the type name, each nested subclass adds the
 * fields of one kind, and Type ties a name to the class that should hold it.
 */
package com.tortevio.sdk.module.consumer.message;

import java.io.Serializable;

/**
 * 推送消息。推送内容是一段 JSON，其中 "type" 决定用哪个子类解析（见 Type.clazz）。
 * 消息经由 Intent 的 "msg" extra 广播，所以是 Serializable。
 */
public class PushMessage implements Serializable {

    /**
     * 推送消息类型；isType 忽略大小写比较类型名，clazz 是该类型的消息类。
     */
    public enum Type {
        /**
         * COMMENT and NEWVERSION map to the base class, so they carry nothing beyond their type.
         */
        COMMENT(PushMessage.class),
        REFUND(RefundDTO.class),
        USERLOG(UserLogDTO.class),
        GOODSONDELIVERY(GoodOnDeliveryDTO.class),
        NEWVERSION(PushMessage.class),
        PUSHSCHEMA(PushSchemaDTO.class);

        /**
         * The class to deserialize into for this type; several types may share one class.
         */
        public final Class<? extends PushMessage> clazz;

        Type(Class<? extends PushMessage> clazz) {
            this.clazz = clazz;
        }

        public boolean isType(String type) {
            // Case is ignored, so "refund" matches REFUND, and a null type matches none.
            return name().equalsIgnoreCase(type);
        }
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 退款消息：orderType 2 是实物订单，其他是虚拟订单
     */
    public static class RefundDTO extends PushMessage {
        private long orderId;
        private long orderType;

        public long getOrderId() {
            return orderId;
        }

        public long getOrderType() {
            return orderType;
        }
    }

    /**
     * 商品配送消息（实物订单）
     */
    public static class GoodOnDeliveryDTO extends PushMessage {
        private long orderId;

        public long getOrderId() {
            return orderId;
        }
    }

    /**
     * 自定义跳转：tortevio:// 路由或 H5 地址
     */
    public static class PushSchemaDTO extends PushMessage {
        private String schema;

        public String getSchema() {
            return schema;
        }
    }

    /**
     * 要求上传本地日志
     */
    public static class UserLogDTO extends PushMessage {
    }
}
