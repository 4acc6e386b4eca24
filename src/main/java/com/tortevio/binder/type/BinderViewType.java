/*
 * View-type constants whose a() value is their ordinal, COMMENT_ITEM 0 through HOME_BANNER 3, so
 * reordering or inserting constants shifts these numbers.
 */
package com.tortevio.binder.type;

import jp.satorufujiwara.binder.e_2;

public enum BinderViewType implements e_2 {
    COMMENT_ITEM,
    COMMENT_ACTIVITY_ITEM,
    NORMAL_ITEM,
    HOME_BANNER;


    @Override
    public int a() {
        return ordinal();
    }
}
