package com.ralrobex.android.boost.phone.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Live search: every edit refilters the app list.
 */
final class SearchTextWatcher implements TextWatcher {

    final AppsStatusManagerActivity activity;

    SearchTextWatcher(AppsStatusManagerActivity appsstatusmanageractivity) {
        activity = appsstatusmanageractivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // 4 is INVISIBLE, so the delete button keeps its space and the field does not shift when
        // the text empties.
        if (charsequence.length() > 0) {
            activity.searchDeleteButton.setVisibility(0);
        } else {
            activity.searchDeleteButton.setVisibility(4);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is read from the field itself, which holds the same text as the Editable passed
        // in.
        String s = activity.searchEdit.getText().toString();
        activity.filterApps(s);
    }
}
