/*
 * Carries a priced bill back to the client for a set of SKUs and quantities. It holds totals in
 * cents before and after postage, separate coupon and promotion discount amounts, the chosen
 * coupon, the SKUs split into normal and abnormal lists, flags for editable quantity and for
 * needing a delivery address, and a check result. No method here computes or links these values;
 * each setter stores its argument as given.
 */
package com.tortevio.eden.common.dto;

import com.tortevio.eden.common.base.ErrorCode;

import java.io.Serializable;
import java.util.List;

/**
 * 根据商品sku及购买的数量获取账单
 */
public class BillPayBackContentDTO implements Serializable {

    /**
     * Pinned so the serialized form's version does not depend on the compiler-computed default.
     */
    private static final long serialVersionUID = -7060221544600564581L;

    /** 总金额，不包含邮费*/
    private long totalFeeCent;
    /** 实际支付, 包含了邮费 */
    private long payFeeCent;
    
    /** 购买的优惠券信息*/
    private BillPayBackDiscount buyCouponInfo;
    
    /** 正常的商品***/
    private List<SkuOrderPayDTO> normalItemList;
    
    /** 异常的商品***/
    private List<SkuOrderPayDTO> abnormalItemList;
    
    /** 商品购买数量是否可编辑 ****/
    private boolean buyNumEditable;
    
    /** 商品是否需要物流，根据此值来显示是否须要选择地址****/
    private boolean needLogistics;
    
    /** 校验失败返回**/
    private ErrorCode checkCode;

    /**
     * A separate flag beside checkCode; nothing here sets one from the other, so checkFailed
     * cannot be inferred from checkCode being non-null.
     */
    private boolean checkFailed;

    /**优惠券额外优惠金额*/
    private long couponDiscountCent;

    /**促销活动优惠金额*/
    private long promotionDiscountCent;

    /**优惠券真实支付金额*/
    private long couponPayFeeCent;

    /**
     * All amounts in this class are long counts of cents, e.g. 1250 for 12.50.
     */
    public long getCouponDiscountCent() {
        return couponDiscountCent;
    }

    public void setCouponDiscountCent(long couponDiscountCent) {
        this.couponDiscountCent = couponDiscountCent;
    }

    public boolean isCheckFailed() {
        return checkFailed;
    }

    public void setCheckFailed(boolean checkFailed) {
        this.checkFailed = checkFailed;
    }

    public ErrorCode getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(ErrorCode checkCode) {
        this.checkCode = checkCode;
    }

    public boolean isNeedLogistics() {
        return needLogistics;
    }

    public void setNeedLogistics(boolean needLogistics) {
        this.needLogistics = needLogistics;
    }

    public boolean isBuyNumEditable() {
        return buyNumEditable;
    }

    public void setBuyNumEditable(boolean buyNumEditable) {
        this.buyNumEditable = buyNumEditable;
    }

    /**
     * Total excludes postage while payFeeCent includes it; this class does not enforce any
     * arithmetic between the totals and the discount fields.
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
     * Returns the stored list reference itself, so changes made through it show up in this object;
     * null when never set.
     */
    public List<SkuOrderPayDTO> getNormalItemList() {
        return normalItemList;
    }

    public void setNormalItemList(List<SkuOrderPayDTO> normalItemList) {
        this.normalItemList = normalItemList;
    }

    /**
     * Same sharing and null rules as the normal list.
     */
    public List<SkuOrderPayDTO> getAbnormalItemList() {
        return abnormalItemList;
    }

    public void setAbnormalItemList(List<SkuOrderPayDTO> abnormalItemList) {
        this.abnormalItemList = abnormalItemList;
    }

    public long getPromotionDiscountCent() {
        return promotionDiscountCent;
    }

    public void setPromotionDiscountCent(long promotionDiscountCent) {
        this.promotionDiscountCent = promotionDiscountCent;
    }

    public long getCouponPayFeeCent() {
        return couponPayFeeCent;
    }

    public void setCouponPayFeeCent(long couponPayFeeCent) {
        this.couponPayFeeCent = couponPayFeeCent;
    }

    public BillPayBackDiscount getBuyCouponInfo() {
        return buyCouponInfo;
    }

    public void setBuyCouponInfo(BillPayBackDiscount buyCouponInfo) {
        this.buyCouponInfo = buyCouponInfo;
    }
    
    /**
     * 选中的优惠券**/
    public class BillPayBackDiscount implements Serializable {
        
        /**
         * Inner (non-static) class, so each instance needs an enclosing bill and is created as
         * bill.new BillPayBackDiscount().
         */
        private String couponName;
        
        /**
         * Identifies the user's coupon; in BillPayParamDTO the same kind of id uses 0 to mean no
         * coupon chosen.
         */
        private long userCouponId;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public long getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(long userCouponId) {
            this.userCouponId = userCouponId;
        }
    }
}
