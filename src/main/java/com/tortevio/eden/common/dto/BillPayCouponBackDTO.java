package com.tortevio.eden.common.dto;

import java.util.List;

/**
 * Coupons usable for the bill.
 */
public class BillPayCouponBackDTO {

    private List<CouponDTO> coupons;

    public List<CouponDTO> getCoupons() {
        return coupons;
    }
}
