// Stand-in for com.fw.ls.timely.core.TimelyManager, the maker's lock-screen module, which is not part of this
// build: nothing to start.
package com.fw.ls.timely.core;

import android.app.Application;

public final class TimelyManager {
    public static void init(Application application) {
    }
}
