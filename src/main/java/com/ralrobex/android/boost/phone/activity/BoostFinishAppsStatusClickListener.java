/*
 * Click handler on the boost result screen that opens the app status manager on page 1 and then
 * closes the result screen.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

final class BoostFinishAppsStatusClickListener implements View.OnClickListener {

    final BoostFinishActivity activity;

    BoostFinishAppsStatusClickListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, AppsStatusManagerActivity.class);
        // PAGE_TARGET picks which page the manager opens; the page-two handler sends 2 instead.
        intent.putExtra("PAGE_TARGET", 1);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
