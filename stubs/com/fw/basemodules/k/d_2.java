// Stand-in for com.fw.basemodules.k.d_2 of the maker's base SDK (obfuscated): runs the active-stats callback on
// the calling service's thread.
package com.fw.basemodules.k;

import android.app.IntentService;

public final class d_2 {
    public static void a(IntentService service, f_2 callback) {
        callback.a();
    }
}
