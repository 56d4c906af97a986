/*
 * Plain holder for one tools-grid entry: title, icon and background resource ids, and the click
 * listener that ToolsGridAdapter attaches to the cell.
 */
package com.ralrobex.android.boost.phone.home;

import android.view.View;

final class ToolItem {
    public int backgroundRes;
    public View.OnClickListener clickListener;
    public int iconRes;
    public String title;
    final ToolsFragment owner;

    ToolItem(ToolsFragment fragment) {
        super();
        owner = fragment;
    }
}
