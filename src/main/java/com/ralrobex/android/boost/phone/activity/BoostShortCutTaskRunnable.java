/*
 * Task that, when run, calls startBoostTask on the shortcut boost activity.
 */
package com.ralrobex.android.boost.phone.activity;

final class BoostShortCutTaskRunnable implements Runnable {

    final BoostShortCutActivity activity;

    BoostShortCutTaskRunnable(BoostShortCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.startBoostTask();
    }
}
