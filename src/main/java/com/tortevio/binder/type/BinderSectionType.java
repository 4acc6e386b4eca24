/*
 * Declares one section constant, LIST_ITEM, as a c_2 implementation.
 */
package com.tortevio.binder.type;

import jp.satorufujiwara.binder.c_2;

public enum BinderSectionType implements c_2 {
    LIST_ITEM;
}
