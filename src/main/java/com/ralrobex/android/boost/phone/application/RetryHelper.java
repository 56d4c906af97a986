package com.ralrobex.android.boost.phone.application;

import android.content.Context;
import android.os.Handler;

import com.fw.basemodules.ad.strategy.AdStrategy;

public final class RetryHelper {

    // Checks the boost notification again in two minutes while retries remain.
    static void scheduleCheck(Context context, AdStrategy adStrategy, int retryCount) {
        // A count of zero or less resets the state instead of scheduling. 120000 ms is two
        // minutes.
        if (retryCount > 0) {
            // new Handler() binds to the calling thread's Looper, so that thread must have one.
            new Handler().postDelayed(new DelayedRetryRunnable(context, adStrategy, retryCount), 120000L);
        } else {
            adStrategy.state = 0;
        }
    }
}
