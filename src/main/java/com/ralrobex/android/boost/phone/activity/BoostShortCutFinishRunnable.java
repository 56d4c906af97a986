/*
 * Delayed task posted by BoostShortCutAutoFinishListener; it finishes the shortcut boost activity,
 * reached through that listener's activity field.
 */
package com.ralrobex.android.boost.phone.activity;

final class BoostShortCutFinishRunnable implements Runnable {

    final BoostShortCutAutoFinishListener autoFinishListener;

    BoostShortCutFinishRunnable(BoostShortCutAutoFinishListener autoFinishListener) {
        this.autoFinishListener = autoFinishListener;
    }

    @Override
    public final void run() {
        this.autoFinishListener.activity.finish();
    }
}
