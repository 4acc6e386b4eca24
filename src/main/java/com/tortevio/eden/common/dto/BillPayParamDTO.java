/*
 * Request for pricing a bill: the SKUs and quantities to buy, an order source code, the chosen
 * user coupon id and a discount type. Each setter stores its value as given.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 根据商品sku及购买的数量获取账单
 */
public class BillPayParamDTO implements Serializable {

    private static final long serialVersionUID = -7066220544600564581L;

    private List<SkuParamDTO> buyItemList;

    /**
     * 下单来源
     */
    private int from;

    /** 优惠券ID(0代表没有选中优惠券)*/
    private long userCouponId;

    /**
     * An int with no checks here; 0 when never set.
     */
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**优惠券类型，默认是优惠券类型(1:优惠券，2:选择全部)*/
    private int discountType = 1;

    public List<SkuParamDTO> getBuyItemList() {
        return buyItemList;
    }

    public void setBuyItemList(List<SkuParamDTO> buyItemList) {
        this.buyItemList = buyItemList;
    }

    /**
     * 0 is both the no-coupon value and the default for a never-set field, so an unset id reads as
     * no coupon selected.
     */
    public long getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(long userCouponId) {
        this.userCouponId = userCouponId;
    }

    /**
     * Starts at 1 (coupon) unless set; the setter accepts any int, so values other than 1 and 2
     * are stored unchecked.
     */
    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }
}
