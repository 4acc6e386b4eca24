package com.tortevio.eden.common.dto.order;

/**
 * A created order: the fee and the Alipay or WeChat Pay data.
 */
public class OrderCreateResponseDTO {

    private long payFeeCent;
    private AliPay aliPay;
    private WeChatPay weChatPay;

    public long getPayFeeCent() {
        return payFeeCent;
    }

    public AliPay getAliPay() {
        return aliPay;
    }

    public WeChatPay getWeChatPay() {
        return weChatPay;
    }

    public static class AliPay {

        private String payStr;

        public String getPayStr() {
            return payStr;
        }
    }

    public static class WeChatPay {

        private String partnerId;
        private String prepayId;
        private String pkg;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPkg() {
            return pkg;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
