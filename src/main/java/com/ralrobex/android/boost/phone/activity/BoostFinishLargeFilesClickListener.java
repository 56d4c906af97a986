/*
 * Click handler on the boost result screen that opens LargeFilesActivity and finishes the result
 * screen, so it does not stay under the new one.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

final class BoostFinishLargeFilesClickListener implements View.OnClickListener {

    final BoostFinishActivity activity;

    BoostFinishLargeFilesClickListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, LargeFilesActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
