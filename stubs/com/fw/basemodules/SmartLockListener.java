// Stand-in for com.fw.basemodules.SmartLockListener of the maker's base SDK: receives a smart-lock strategy.
package com.fw.basemodules;

import com.fw.basemodules.ad.strategy.AdStrategy;

public interface SmartLockListener {
    void onSmartLockStrategy(AdStrategy strategy);
}
