/*
 * Runs the app search when Enter is pressed in the apps status search field. The field's text goes
 * to the activity's filterApps, and then the soft keyboard is hidden.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class AppsStatusSearchKeyListener implements android.view.View.OnKeyListener {

    final AppsStatusManagerActivity activity;

    AppsStatusSearchKeyListener(AppsStatusManagerActivity appsstatusmanageractivity) {
        activity = appsstatusmanageractivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyevent) {
        // Only Enter on key down is handled. It is consumed even when searchEdit is null,
        // so the field gets no default Enter action.
        if (keyevent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (activity.searchEdit != null) {
                String s = activity.searchEdit.getText().toString();
                activity.filterApps(s);
                AppUtils.hideKeyboard(activity);
            }
            return true;
        }
        // Every other key, and the Enter key-up, fall through to the field's normal handling.
        return false;
    }
}
