// Stand-in for the maker's base SDK's active-stats callback.
package com.fw.basemodules.utils;

public interface ActiveStatsCallback {
    void report();
}
