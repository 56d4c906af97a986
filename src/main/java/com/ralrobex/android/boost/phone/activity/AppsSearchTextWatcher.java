/*
 * Watches the apps search field: it shows the clear button while the field holds text and reruns
 * the app search after every edit.
 */
package com.ralrobex.android.boost.phone.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class AppsSearchTextWatcher implements TextWatcher {
    final AppsManagerActivity activity;

    AppsSearchTextWatcher(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE keeps the button's space in the layout, so the field does not shift when text
        // appears or is cleared.
        if (s.length() > 0) {
            activity.searchDelete.setVisibility(View.VISIBLE);
        } else {
            activity.searchDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field also triggers a search, with the empty string.
        activity.searchApps(activity.searchEdit.getText().toString());
    }
}
