/*
 * Key handler for the accessibility guide dialog on the boost page: Back while the dialog is
 * showing counts as declining the accessibility option and moves on to the boost result.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.ralrobex.android.boost.phone.view.AccessibilityGuideDialog;

final class AccessibilityDialogKeyListener implements DialogInterface.OnKeyListener {
    final BoostActivity activity;

    AccessibilityDialogKeyListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isDialogShown;
            // accessibilityDialog is dereferenced without a null check, so it must exist before
            // this listener runs; only its inner dialog may be null.
            AccessibilityGuideDialog accessibilityGuideDialog = this.activity.accessibilityDialog;
            if (accessibilityGuideDialog.dialog != null) {
                isDialogShown = accessibilityGuideDialog.dialog.isShowing();
            } else {
                isDialogShown = false;
            }
            if (isDialogShown) {
                this.activity.accessibilityDialog.dismiss();
                // A page opened from a notification is finished here, yet showBoostResult still
                // runs afterwards.
                if (this.activity.fromNotification) {
                    this.activity.fromNotification = false;
                    this.activity.finish();
                }
                this.activity.showBoostResult();
                UserBehaviorTracker.trackUserBehavior(this.activity, "phoneboost", "accessible_no");
            }
        }
        // Returning true for every key, not just Back, consumes all key events sent to the dialog.
        return true;
    }
}
