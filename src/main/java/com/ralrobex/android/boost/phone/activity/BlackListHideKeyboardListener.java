/*
 * Hides the soft keyboard whenever the notification cleaner's app list is touched, on every touch
 * event including moves.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class BlackListHideKeyboardListener implements android.view.View.OnTouchListener {
    final NotificationCleanerBlackListActivity activity;


    BlackListHideKeyboardListener(NotificationCleanerBlackListActivity notificationcleanerblacklistactivity) {
        activity = notificationcleanerblacklistactivity;
    }

    /**
     * Returns false so the touch still reaches the view's own handling. Hiding the keyboard is
     * only a side effect.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Runs on every motion event of a scroll, not once per gesture.
        AppUtils.hideKeyboard(activity);
        return false;
    }
}
