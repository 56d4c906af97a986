/*
 * Click handler on the boost result screen that opens the app status manager with PAGE_TARGET 2
 * and then closes the result screen.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

final class BoostFinishAppsStatusPageTwoClickListener implements View.OnClickListener {

    final BoostFinishActivity activity;

    BoostFinishAppsStatusPageTwoClickListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, AppsStatusManagerActivity.class);
        intent.putExtra("PAGE_TARGET", 2);
        this.activity.startActivity(intent);
        // Finishing after the start keeps the result screen off the back stack.
        this.activity.finish();
    }
}
