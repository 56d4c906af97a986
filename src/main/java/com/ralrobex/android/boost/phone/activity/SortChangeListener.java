package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.view.OnSortSelectedListener;

/**
 * The order picked in SortOrderDialog; the list is read again in it.
 */
final class SortChangeListener implements OnSortSelectedListener {
    final AppsManagerActivity activity;

    SortChangeListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortSelected(int sortBy) {
        activity.sortType = sortBy;
        activity.buildSortOrder(sortBy);
        activity.refreshList();
    }
}
