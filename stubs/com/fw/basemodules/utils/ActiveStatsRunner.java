// Stand-in for the maker's base SDK's runner of the active-stats callback: it runs the callback on the calling
// service's thread.
package com.fw.basemodules.utils;

import android.app.IntentService;

public final class ActiveStatsRunner {
    public static void run(IntentService service, ActiveStatsCallback callback) {
        callback.report();
    }
}
