/*
 * Receives the sort code chosen in SortOrderDialog: 0 to 5, or -1 for an unrecognized view.
 */
package com.ralrobex.android.boost.phone.view;

public interface OnSortSelectedListener {
    public void onSortSelected(int sortBy);
}
