/*
 * Task that sets the activity's boosted flag to false and then calls updateResultView, so the
 * shown result follows the new flag.
 */
package com.ralrobex.android.boost.phone.activity;

final class BoostShortCutFlagOffRunnable implements Runnable {

    final BoostShortCutActivity activity;

    BoostShortCutFlagOffRunnable(BoostShortCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.boosted = false;
        this.activity.updateResultView();
    }
}
