/*
 * Describes an unpaid order that the user can resume paying. It holds the delivery address, totals
 * in cents before and after postage, the order lines, the order creation time, the payment
 * deadline and a prompt text about that deadline. The nested address type is a static class, so it
 * can be built and serialized on its own. Every accessor only stores or returns its field.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ContinuePayDetailDTO implements Serializable {

    /**
     * Pinned so the serialized form's version does not depend on the compiler-computed default.
     */
    private static final long serialVersionUID = -7060221544300564581L;

    /**
     * 收货地址
     */
    public static class PrePayAddressDTO implements Serializable {

        /**
         * Given its own pinned serial version, since the static nested class is serialized as a
         * separate type.
         */
        private static final long serialVersionUID = -7060310544100464481L;

        /**
         * 手机号码
         */
        private String phone;

        /**
         * 收件人姓名
         */
        private String name;

        /**
         * 具体地址
         */
        private String detail;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * 提示支付的时间
     */
    private String payExpireAlert;



    /**
     * 收货地址
     */
    private PrePayAddressDTO address;

    /**
     * 总金额，不包含邮费
     */
    private long totalFeeCent;
    /**
     * 实际支付，包含了邮费
     */
    private long payFeeCent;

    /**
     * 未支付订单内容
     */
    private List<SkuContinuePayDTO> orderItemList;

    /**
     * 支付超时时间
     */
    private Date payExpireTime;

    /**
     * 订单创建时间
     */
    private Date orderCreateTime;

    /**
     * Kept as text apart from payExpireTime; nothing here derives one from the other, so the two
     * can disagree.
     */
    public String getPayExpireAlert() {
        return payExpireAlert;
    }

    public void setPayExpireAlert(String payExpireAlert) {
        this.payExpireAlert = payExpireAlert;
    }

    public PrePayAddressDTO getAddress() {
        return address;
    }

    public void setAddress(PrePayAddressDTO address) {
        this.address = address;
    }

    /**
     * Both totals are long counts of cents; the difference between them is stated to be postage,
     * but no code here enforces it.
     */
    public long getTotalFeeCent() {
        return totalFeeCent;
    }

    public void setTotalFeeCent(long totalFeeCent) {
        this.totalFeeCent = totalFeeCent;
    }

    public long getPayFeeCent() {
        return payFeeCent;
    }

    public void setPayFeeCent(long payFeeCent) {
        this.payFeeCent = payFeeCent;
    }

    /**
     * Returns the stored list reference, so changes through it affect this object; null when never
     * set.
     */
    public List<SkuContinuePayDTO> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<SkuContinuePayDTO> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * java.util.Date is mutable and is returned as stored, so calling setTime on the result
     * changes this object's deadline.
     */
    public Date getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(Date payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    /**
     * Same shared mutable Date rule as payExpireTime.
     */
    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }
}
