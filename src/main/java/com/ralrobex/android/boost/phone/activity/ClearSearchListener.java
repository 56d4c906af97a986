/*
 * Clears the status manager's search field on click; setting the text notifies any TextWatcher
 * attached to the field, such as one that filters the list.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class ClearSearchListener implements android.view.View.OnClickListener {

    final AppsStatusManagerActivity activity;

    ClearSearchListener(AppsStatusManagerActivity appsstatusmanageractivity) {
        activity = appsstatusmanageractivity;
    }

    @Override
    public final void onClick(View view) {
        activity.searchEdit.setText("");
    }
}
