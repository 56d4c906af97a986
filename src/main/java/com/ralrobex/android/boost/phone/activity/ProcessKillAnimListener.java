package com.ralrobex.android.boost.phone.activity;

import android.util.Log;

import com.ralrobex.android.boost.phone.util.AccessibilityUtil;

/**
 * Force-stops one package when its animation ends; the log records the package and the time.
 */
final class ProcessKillAnimListener implements com.animator.core.AnimationEndListener {
    final BoostActivity activity;
    final String packageName;

    ProcessKillAnimListener(BoostActivity boostActivity, String packageName) {
        this.activity = boostActivity;
        this.packageName = packageName;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.animator.core.AnimatorCompat animator) {
    }

    @Override
    public final void b(com.animator.core.AnimatorCompat animator) {
        Log.e("FF", "start kill: " + this.packageName + " , time: " + System.currentTimeMillis());
        AccessibilityUtil.forceStopApp(this.activity, this.packageName);
    }
}
