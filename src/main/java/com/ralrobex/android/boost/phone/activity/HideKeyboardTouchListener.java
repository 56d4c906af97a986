/*
 * Hides the soft keyboard on each touch of the view it is set on, and returns false so scrolling
 * and clicks still work.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class HideKeyboardTouchListener implements View.OnTouchListener {
    final AppsManagerActivity activity;

    HideKeyboardTouchListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        AppUtils.hideKeyboard(activity);
        return false;
    }
}
