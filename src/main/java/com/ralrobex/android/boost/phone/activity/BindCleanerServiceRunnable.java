/*
 * Binds MainActivity to CleanerService with BIND_AUTO_CREATE, which creates the service if needed;
 * the activity's serviceConnection then receives the binder.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.content.Intent;

import com.ralrobex.android.boost.phone.service.CleanerService;

final class BindCleanerServiceRunnable implements Runnable {
    final MainActivity activity;

    BindCleanerServiceRunnable(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void run() {
        activity.bindService(new Intent(activity, CleanerService.class), activity.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
