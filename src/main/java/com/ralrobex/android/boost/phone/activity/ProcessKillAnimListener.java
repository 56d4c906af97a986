package com.ralrobex.android.boost.phone.activity;

import android.util.Log;

import com.ralrobex.android.boost.phone.util.AccessibilityUtil;

/**
 * Force-stops one package when its animation ends; the log records the package and the time.
 */
final class ProcessKillAnimListener implements com.e.a.b_2 {
    final BoostActivity activity;
    final String packageName;

    ProcessKillAnimListener(BoostActivity boostActivity, String str) {
        this.activity = boostActivity;
        this.packageName = str;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.e.a.a_2 animator) {
    }

    @Override
    public final void b(com.e.a.a_2 animator) {
        Log.e("FF", "start kill: " + this.packageName + " , time: " + System.currentTimeMillis());
        AccessibilityUtil.forceStopApp(this.activity, this.packageName);
    }
}
