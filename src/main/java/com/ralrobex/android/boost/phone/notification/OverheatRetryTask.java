/*
 * Runnable posted by scheduleCheck that performs one overheat check. With the screen off, it ends
 * the chain by setting the callback's state to 0. Otherwise it reads the temperature and passes
 * the result to an OverheatCheckCallback.
 */
package com.ralrobex.android.boost.phone.notification;

import android.content.Context;

import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.TemperatureReader;
import com.fw.basemodules.ad.strategy.AdStrategy;

final class OverheatRetryTask implements Runnable {
    final Context context;
    final AdStrategy callback;
    final int retries;

    OverheatRetryTask(Context context, AdStrategy callback, int retries) {
        this.context = context;
        this.callback = callback;
        this.retries = retries;
    }

    @Override
    public final void run() {
        if (!AppUtils.isScreenOn(this.context)) {
            this.callback.state = 0;
        } else {
            TemperatureReader.readTemperature(this.context, new OverheatCheckCallback(this));
        }
    }
}
