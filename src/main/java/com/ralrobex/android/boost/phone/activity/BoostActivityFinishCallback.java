/*
 * Finish callback that starts the boost page's scan once the preceding step reports it has
 * finished.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.util.OnFinishedListener;

final class BoostActivityFinishCallback implements OnFinishedListener {
    final BoostActivity activity;

    BoostActivityFinishCallback(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void onFinished() {
        this.activity.startScan();
    }
}
