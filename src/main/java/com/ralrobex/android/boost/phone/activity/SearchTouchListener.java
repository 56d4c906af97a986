/*
 * Hides the soft keyboard whenever the watched view is touched.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class SearchTouchListener implements android.view.View.OnTouchListener {

    final AppsStatusManagerActivity activity;

    SearchTouchListener(AppsStatusManagerActivity appsstatusmanageractivity) {
        activity = appsstatusmanageractivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        AppUtils.hideKeyboard(activity);
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
