/*
 * Lets a page decide whether the drawer locks once it has closed.
 */
package com.ralrobex.android.boost.phone.activity;

public interface DrawerMenuChecker {
    boolean canCloseDrawer();
}
