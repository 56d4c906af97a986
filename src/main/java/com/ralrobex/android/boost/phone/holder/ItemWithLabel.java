/*
 * Pairs a private TextBuffer with a public label string, both set at construction.
 */
package com.ralrobex.android.boost.phone.holder;

import com.ralrobex.android.boost.phone.bean.TextBuffer;

public final class ItemWithLabel {

    public String label;
    private TextBuffer item;

    public ItemWithLabel(TextBuffer item, String label) {
    	this.item = item;
        this.label = label;
    }

}
