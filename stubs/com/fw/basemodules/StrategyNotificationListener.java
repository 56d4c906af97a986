// Stand-in for com.fw.basemodules.StrategyNotificationListener of the maker's base SDK: receives a notice strategy.
package com.fw.basemodules;

import com.fw.basemodules.ad.strategy.AdStrategy;

public interface StrategyNotificationListener {
    void onStrategyReady(AdStrategy strategy);
}
