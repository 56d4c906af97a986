/*
 * Task that sets the activity's boosted flag to true and then calls updateResultView, so the shown
 * result follows the new flag.
 */
package com.ralrobex.android.boost.phone.activity;

final class BoostShortCutFlagOnRunnable implements Runnable {

    final BoostShortCutActivity activity;

    BoostShortCutFlagOnRunnable(BoostShortCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.boosted = true;
        this.activity.updateResultView();
    }
}
