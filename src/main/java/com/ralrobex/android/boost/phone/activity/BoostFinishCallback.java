package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.view.OnFinishListener;

/**
 * Reports to the finish page that the check mark has been drawn.
 */
final class BoostFinishCallback implements OnFinishListener {
    final BoostFinishActivity activity;

    BoostFinishCallback(BoostFinishActivity boostFinishActivity) {
        this.activity = boostFinishActivity;
    }

    @Override
    public final void onFinish() {
        BoostFinishActivity.onHookDrawn(this.activity);
    }
}
