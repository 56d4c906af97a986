/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralrobex.android.boost.phone.holder;

public final class BlankN {
}
