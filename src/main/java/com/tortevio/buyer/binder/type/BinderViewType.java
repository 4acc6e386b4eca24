/*
 * View types for the binder adapter rows; viewType() returns each constant's ordinal, so its
 * number follows declaration order.
 */
package com.tortevio.buyer.binder.type;

import jp.satorufujiwara.binder.ViewType;

public enum BinderViewType implements ViewType {
    COMMENT_ITEM,
    COMMENT_ACTIVITY_ITEM,
    NORMAL_ITEM,
    HOME_BANNER,
    HOME_PRODUCT_COVER,
    HOME_ACTIVITY_CHANNEL,
    HOME_PRODUCT_BANNER,
    REFUND_FLOW_ITEM,
    LOGISTICS_ITEM,


    PRODUCT_HORIZONBAL_ITEM,
    PRODUCT_GRID_ITEM,
    PRODUCT_RECYCLE_VIEW_ITEM,
    PRODUCT_PIC_TXT_ITEM,
    HOME_PRODUCT_HOT_SALES,
    SUBJECT_LIST_ITEM,
    SHOPPING_CAR_ITEM,
    CLEAN_SHOPPING_CAR,
    MASTER_DETAIL_INTRO,
    MASTER_EMPTY_PRODUCT;


    @Override
    public int viewType() {
        // Adding or reordering constants renumbers every later type; NORMAL_ITEM is 2 because it
        // is third.
        return ordinal();
    }
}
