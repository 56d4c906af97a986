package com.ralrobex.android.boost.phone.bean;

import java.util.Comparator;

/**
 * Orders larger sizes first. Equal sizes compare as 0.
 */
public final class SizeComparator implements Comparator {
    final JunkItem item;

    public SizeComparator(JunkItem item) {
        this.item = item;
    }

    public final int compare(Object item, Object item2) {
        JunkItem junkItem = (JunkItem) item;
        JunkItem junkItem2 = (JunkItem) item2;
        return (junkItem.size < junkItem2.size ? 1 : (junkItem.size == junkItem2.size ? 0 : -1));
    }
}
