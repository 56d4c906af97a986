/*
 * Drives live filtering of the status manager's app list from the search field. Each change shows
 * or hides the clear button. After every edit, the whole current text, not just the changed part,
 * is passed to filterApps.
 */
package com.ralrobex.android.boost.phone.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

    final AppsStatusManagerActivity activity;

    SearchTextWatcher(AppsStatusManagerActivity appsstatusmanageractivity) {
        activity = appsstatusmanageractivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        // INVISIBLE keeps the delete button's space, so the field does not shift when
        // the text empties.
        if (charsequence.length() > 0) {
            activity.searchDeleteButton.setVisibility(View.VISIBLE);
        } else {
            activity.searchDeleteButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is read from searchEdit rather than from the editable argument; the two are the
        // same when this watcher is attached to that field.
        activity.filterApps(activity.searchEdit.getText().toString());
    }
}
