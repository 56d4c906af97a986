/*
 * Click handler on the boost result screen that starts CleanActivity and finishes the result
 * screen, so Back does not return to it.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

final class BoostFinishCleanClickListener implements View.OnClickListener {

    final BoostFinishActivity activity;

    BoostFinishCleanClickListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, CleanActivity.class));
        activity.finish();
    }
}
