/*
 * Request listing the SKUs a buyer has selected, used to look up coupons that apply; the list is
 * stored and returned by reference and is null until set.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 根据选择的SKU获取可用优惠券
 */
public class BillPayCouponParamDTO implements Serializable {

    private static final long serialVersionUID = -7066220544610564581L;

    private List<SelectSKUDTO> buyItemList;

    public List<SelectSKUDTO> getBuyItemList() {
        return buyItemList;
    }

    public void setBuyItemList(List<SelectSKUDTO> buyItemList) {
        this.buyItemList = buyItemList;
    }
}
