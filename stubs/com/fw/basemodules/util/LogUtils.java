// Stand-in for com.fw.basemodules.util.LogUtils of the maker's base SDK: the SDK's debug-log switch.
package com.fw.basemodules.util;

public final class LogUtils {
    public static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }
}
