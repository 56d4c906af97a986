/*
 * Runs one attempt at the boost notification for a strategy. On success it reports onShown; on
 * failure it reposts itself with one fewer retry after two minutes, and once retries run out it
 * resets the strategy's state to 0.
 */
package com.ralrobex.android.boost.phone.application;

import android.content.Context;
import android.os.Handler;

import com.ralrobex.android.boost.phone.notification.BoostNotification;
import com.fw.basemodules.ad.strategy.AdStrategy;

final class DelayedRetryRunnable implements Runnable {
    final AdStrategy adStrategy;
    final int retryCount;
    final Context context;

    DelayedRetryRunnable(Context context, AdStrategy adStrategy, int retryCount) {
        this.context = context;
        this.adStrategy = adStrategy;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        if (BoostNotification.show(context)) {
            adStrategy.onShown();
        } else {
            int retry = retryCount;
            retry--;

            // With a starting count of 3, failed attempts repost with 2 and then 1, and the third
            // failure sets state 0, so there are three attempts in all.
            if (retry > 0) {
                new Handler().postDelayed(new DelayedRetryRunnable(context, adStrategy, retry), 1000 * 120);
            } else {
                adStrategy.state = 0;
            }
        }
    }
}
