/*
 * Section keys for the binder adapter; only LIST_ITEM is defined.
 */
package com.tortevio.buyer.binder.type;

import jp.satorufujiwara.binder.Section;

public enum BinderSectionType implements Section {
    LIST_ITEM
}
