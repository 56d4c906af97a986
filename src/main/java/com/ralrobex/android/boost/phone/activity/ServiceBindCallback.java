/*
 * Binds CleanActivity to CleanerService once the operation this callback is registered with
 * finishes. The activity's serviceConnection receives the bound service, and its callbacks decide
 * what happens next.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.content.Intent;

import com.ralrobex.android.boost.phone.service.CleanerService;

final class ServiceBindCallback implements com.ralrobex.android.boost.phone.util.OnFinishedListener {
    final CleanActivity activity;

    ServiceBindCallback(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        // With BIND_AUTO_CREATE, binding also creates CleanerService if it is not
        // running.
        activity.bindService(new Intent(activity, CleanerService.class), activity.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
