/*
 * Click handler that closes the shortcut boost screen by finishing its activity, with no other
 * work.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class BoostShortCutFinishClickListener implements View.OnClickListener {

    final BoostShortCutActivity activity;

    BoostShortCutFinishClickListener(BoostShortCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
