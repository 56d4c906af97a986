package com.ralrobex.android.boost.phone.holder;

/**
 * Declares nothing; instances carry no data at all.
 */
public final class BlankD {
}
