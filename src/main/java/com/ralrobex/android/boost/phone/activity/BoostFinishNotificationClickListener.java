/*
 * Click handler on the boost result screen that opens the notification cleaner guide and finishes
 * the result screen.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

final class BoostFinishNotificationClickListener implements View.OnClickListener {

    final BoostFinishActivity activity;

    BoostFinishNotificationClickListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, NotificationCleanerGuideActivity.class);
        // The page_from extra carries the source label finish_guide_item to the guide activity.
        intent.putExtra("page_from", "finish_guide_item");
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
