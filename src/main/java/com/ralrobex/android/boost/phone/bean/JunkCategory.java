/*
 * Integer constants for a junk entry's state; the values 0 to 5 are all distinct, so one int can
 * hold either a selection state or a scan state.
 */
package com.ralrobex.android.boost.phone.bean;

/**
 * Selection and scan states of a JunkItem. Only NONE and ALL pass down to the children.
 */
public final class JunkCategory {
    public static final int NONE = 0;
    public static final int ALL = 1;
    public static final int NORMAL = 2;
    public static final int CACHE_JUNK = 3;
    public static final int SCANNING = 4;
    public static final int SCANNED = 5;
}
