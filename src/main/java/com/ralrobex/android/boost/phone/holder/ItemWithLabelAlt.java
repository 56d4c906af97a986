package com.ralrobex.android.boost.phone.holder;

import com.ralrobex.android.boost.phone.bean.TextBuffer;

/**
 * Same shape as ItemWithLabel: a private TextBuffer and a public label.
 */
public final class ItemWithLabelAlt {

    public String label;
    private TextBuffer item;

    public ItemWithLabelAlt(TextBuffer item, String label) {
		this.item = item;
        this.label = label;
    }

}
