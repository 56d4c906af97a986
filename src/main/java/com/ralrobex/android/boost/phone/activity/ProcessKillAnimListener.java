/*
 * When an app's kill animation ends, logs the package and the time, then force-stops that package
 * through the accessibility helper, so each app is stopped only after its animation finishes.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import com.ralrobex.android.boost.phone.util.AccessibilityUtil;

final class ProcessKillAnimListener extends AnimatorListenerAdapter {
    final BoostActivity activity;
    final String packageName;

    ProcessKillAnimListener(BoostActivity boostActivity, String packageName) {
        this.activity = boostActivity;
        this.packageName = packageName;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Log.e("FF", "start kill: " + this.packageName + " , time: " + System.currentTimeMillis());
        AccessibilityUtil.forceStopApp(this.activity, this.packageName);
    }
}
