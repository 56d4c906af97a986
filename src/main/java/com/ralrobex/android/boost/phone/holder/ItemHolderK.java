/*
 * Keeps the TextBuffer passed to its constructor in a private field.
 */
package com.ralrobex.android.boost.phone.holder;

import com.ralrobex.android.boost.phone.bean.TextBuffer;

public final class ItemHolderK {

	private TextBuffer item;

	public ItemHolderK(TextBuffer item) {
		this.item = item;
	}

}
