/*
 * Groups the constant codes exchanged with the server as nested holder classes, plus a few small
 * value types. It also holds the fixed list of supported logistics companies and a helper that
 * turns a pay type code into display text. None of the holders keeps state; each constant's
 * meaning is set only by how the server and callers use it.
 */
package com.tortevio.sdk.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 网络请求参数定义
 */

public class NetParams {


    /**
     * Sex is sent as lowercase strings, not as numeric codes.
     */
    public static class UserSexType {
        public static final String MALE = "male";

        public static final String FEMALE = "female";
    }

    public static class NoticeType {
        public final static int REFUND = 1, ACTIVITY = 2;
    }

    public static class ConcernOperationType {
        //1 关注 2 取消关注
        public final static int CONCERN = 1, UNDO_CONCERN = 2;
    }

    public static class ConcernTargetType {
        //关注对象 1商品 2达人
        public final static int PRODUCT = 1, CELEBRITY = 2;
    }

    /**
     * This is the only flag set here where 0 is a meaningful value (not in use).
     */
    public static class CouponDisCountType {
        //优惠券使用状态
        public final static int USING = 1, UN_USING = 0;
    }

    /**
     * Serializable, so a company can travel inside a saved or passed object; both fields stay
     * mutable after construction.
     */
    public static class LogisticsCompany implements Serializable {
        private int code;//物流公司代码
        private String name;//物流公司名称

        public LogisticsCompany(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Each call builds a new list, so callers may modify the result without affecting other
     * callers. The order is fixed, and code 1 (the catch-all entry) is added last even though its
     * code is the lowest, so position does not follow code.
     */
    public static ArrayList<LogisticsCompany> getSupportLogisticsConpany() {
        ArrayList<LogisticsCompany> consignee = new ArrayList<>();
        consignee.add(new LogisticsCompany(2, "顺丰速运"));
        consignee.add(new LogisticsCompany(3, "圆通速递"));
        consignee.add(new LogisticsCompany(4, "申通快递"));
        consignee.add(new LogisticsCompany(5, "中通快递"));
        consignee.add(new LogisticsCompany(6, "韵达快递"));
        consignee.add(new LogisticsCompany(7, "天天快递"));
        consignee.add(new LogisticsCompany(8, "邮政速递"));
        consignee.add(new LogisticsCompany(9, "中国邮政"));
        consignee.add(new LogisticsCompany(10, "德邦"));
        consignee.add(new LogisticsCompany(11, "国通快递"));
        consignee.add(new LogisticsCompany(12, "快捷快递"));
        consignee.add(new LogisticsCompany(13, "全峰快递"));
        consignee.add(new LogisticsCompany(14, "优速快递"));
        consignee.add(new LogisticsCompany(15, "宅急送"));
        consignee.add(new LogisticsCompany(16, "如风达"));
        consignee.add(new LogisticsCompany(17, "百世快递"));
        consignee.add(new LogisticsCompany(1, "其他快递"));
        return consignee;
    }

    public final static double PIC_PROPORTION = 0.5714285969734192;

    public static class SkuType {
        public final static int TYPE_ACTIVITY = 1, TYPE_PRODUCT = 2;
    }

    public static class ProductSortType {
        public static final int ALL = 1, HOME_DINNER = 2, FAMILY_DEAR = 3;
    }

    /**
     * The banner, channel and product banner holders each reuse 99 for their picture-only type, so
     * a type check must first know which holder a value belongs to.
     */
    public static final class BannerType {
        public static final int TYPE_COMMON = 1;
        public static final int TYPE_BY_DAY = 2;
        public static final int TYPE_ONLY_PIC = 99;

    }

    // 频道种类
    public static final class ChannelType {
        // 默认类型
        public static final int TYPE_DEFAULT = 3;

        public static final int TYPE_ONLY_PIC = 99;

    }

    //普通商品banner
    public static final class ProductBannerType {
        public static final int TYPE_COMMON = 4;
        public static final int TYPE_ONLY_PIC = 99;

    }

    // 编辑退款
    public static class EditRefundType {
        //1再次修改，0新退款
        public final static int REFUND_NEW = 0, REFUND_EDIT = 1;
    }


    // 码码 状态
    public final static class CodeStatus {
        //1 已生码，2 已完成，3 已过期，4 申请退款, 5 同意退款，6退款完成，
        public final static int MAKED = 1, FINISHED = 2,
                OVERDATE = 3, REFUND_CHECKING = 4, REFUNDING = 5, REFUND_FINISHED = 6, REFUND_FAILED = 7;
    }

    public static final class PayType {
        public final static int PAY_ALI = 1, PAY_WECHAT = 2;

        /**
         * An unrecognized code, for example 3, falls through to default and returns the empty
         * string, never null.
         */
        public static String getPayTypeDesc(int payType) {
            String typeStr = "";
            switch (payType) {
                case PAY_ALI:
                    typeStr = "支付宝";
                    break;
                case PAY_WECHAT:
                    typeStr = "微信";
                    break;
                default:
                    break;
            }
            return typeStr;
        }
    }

    public static final class PayResult {
        /**
         * One pay channel reports results as strings and the other as ints, so each must be
         * compared against its own constants.
         */
        public final static String ALI_SUCCESS = "9000", ALI_CANCEL = "6001", ALI_CONFIRMING = "8000";
        public final static int WXPAY_CANCEL = -2, WXPAY_SUCCESS = 0;

    }

    public static final class RefundType {
        // 退货退款
        public final static int ONLY_MONEY = 1, MONEY_WITH_GOODS = 2;
    }

    /**
     * This is a fallback city; CITY_ID 0 and the code string are used as given, with no lookup
     * behind them.
     */
    public static final class DefaultCity {

        public static final int CITY_ID = 0;
        public static final String CITY_CODE = "0571";
        public static final String NAME_CN = "杭州";

        public static final String NAME_EN = "hangzhou";

    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing NetParams instance.
     */
    public class WeChatLogin {

        private String unionid;
        private String access_token;
        private String openid;

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getOpenid() {
            return openid;
        }

    }

    public final static class BuyType {
        public final static int FROM_DETAIL = 1, FROM_CAR = 2;
    }

    public final static class PicResolution {
        public final static String Resolution_200 = "@!200wp";
        public final static String Resolution_400 = "@!400wp";
        public final static String Resolution_800 = "@!800wp";
        public final static String Resolution_1200 = "@!1200wp";

    }

    /**
     * Mixes standard HTTP status values (400, 401, 403, 404, 500, 503, 504, 200) with negative
     * local codes and four-digit server business codes. All three ranges are checked against one
     * result code.
     */
    public static class HttpResultCode {

        public static final int BAD_INTERNET = 504;

        public static final int SERVER_INTERNAL_EXCEPTION = 500;

        public static final int CAN_NOT_ACCESS_RESOURCE = 404;

        public static final int SERVER_IS_CLOSE = 503;

        public static final int ERROR_PARAM = 400;

        /**
         * Negative values cannot clash with any HTTP status, so they are left for failures that
         * happen before a response arrives.
         */
        public static final int SYSTEM_ERROR = -1;

        public static final int TIME_OUT = -2;

        public static final int UNKNOWN_HOST = -3;


        public static final int CITY_UN_OPENED = 1501;

        /**
         * A value of 1 is a server business error, not an HTTP status.
         */
        public static final int FANME_SYSTEM_ERROR = 1;

        public static final int OFFLINE_PRODUCT = 1302;

        public static final int ERROR_ORDER_TIMEOUT = 1202;

        public static final int ERROR_CONSUME_UNEXIST = 1210;

        public static final int ERROR_CONSUME_ERROR = 1208;

        public static final int ERROR_APPLY_CODE_TOOTIMES = 1109;

        public static final int STATAS_OK = 200;

        public static final int PHONE_ALREADY_BIND = 1105;

        public static final int NO_WECHAT_REGISTRATION = 1111;
        public static final int OVER_BUY_LIMIT = 1502;

        public static final int INVALID_SIGN = 403;

        public static final int INVALID_TOCKEN = 401;
    }

    public static class OrderType {
        public final static int ORDER_TYPE_VIRTUAL = 1, ORDER_TYPE_PHYSICAL = 2;
    }

    public static class OrderStatus {
        /**
         * The payment, code sending and finishing stages run 1 to 4, while 5 and 6 are end states
         * reached from outside that sequence.
         */
        public final static int ORDER_TYPE_WAIT_PAY = 1, ORDER_TYPE_PAYED = 2, ORDER_TYPE_CODE_SEND = 3,
                ORDER_TYPE_FINISHED = 4, ORDER_TYPE_CANCELED = 5, ORDER_TYPE_REFUND = 6;
    }

    public static class OrderRefundStatus {
        /**
         * REFUND_NO is 0, so an order whose refund field defaults to 0 reads as having no refund.
         */
        public final static int REFUND_NO = 0, REFUND_FINISHED = 1,
                REFUND_REFUNDING = 2, REFUND_CLOSE = 3;
    }

    public static class OrderRefundStep {
        /**
         * These are finer refund steps than OrderRefundStatus, and their values overlap with it,
         * so the two sets must not be mixed.
         */
        public final static int STATUS_REFUNDING = 1, STATUS_AGREED = 2, STATUS_CONFIRMED = 3, STATUS_SUCCESS = 4, STATUS_REJECTED = 5,
                STATUS_CANCELED = 6, STATUS_CLOSED = 7;
    }


}
