// Stand-in for com.fw.basemodules.AppsLockerListener of the maker's base SDK: receives an apps-locker strategy.
package com.fw.basemodules;

import com.fw.basemodules.ad.strategy.AdStrategy;

public interface AppsLockerListener {
    void onAppsLockerStrategy(AdStrategy strategy);
}
