/*
 * An empty interface: implementing it adds no methods to provide.
 */
package com.ralrobex.android.boost.phone.view;

public interface OnAdClickedListener {
}
