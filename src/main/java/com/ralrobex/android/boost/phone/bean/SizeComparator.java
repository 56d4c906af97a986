/*
 * Orders JunkItem objects by descending size: compare on sizes 9 and 5 returns -1, so the 9 item
 * sorts first, and equal sizes return 0.
 */
package com.ralrobex.android.boost.phone.bean;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    final JunkItem item;

    public SizeComparator(JunkItem item) {
        this.item = item;
    }

    public final int compare(Object first, Object second) {
        JunkItem firstItem = (JunkItem) first;
        JunkItem secondItem = (JunkItem) second;
        return (firstItem.size < secondItem.size ? 1 : (firstItem.size == secondItem.size ? 0 : -1));
    }
}
