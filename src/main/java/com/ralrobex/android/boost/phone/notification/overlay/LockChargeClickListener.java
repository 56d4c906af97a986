/*
 * Click handler for the lock-charge overlay: it opens LockChargeNotifyActivity, cancels
 * notification 116 and hides the overlay.
 */
package com.ralrobex.android.boost.phone.notification.overlay;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrobex.android.boost.phone.activity.LockChargeNotifyActivity;

final class LockChargeClickListener implements View.OnClickListener {
    final LockChargeFloatWindow overlay;

    LockChargeClickListener(LockChargeFloatWindow overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.overlay.context, LockChargeNotifyActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // FLAG_ACTIVITY_NEW_TASK is needed because this context may not be an Activity. Starting
        // an activity from a non-Activity context without it fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.overlay.context.startActivity(intent);
        ((NotificationManager) this.overlay.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(116);
        overlay.hide();
    }
}
