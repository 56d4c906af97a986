// Stand-in for com.fw.basemodules.ad.strategy.StrategyManager of the maker's base SDK: keeps the app's strategy
// factory. It fetches nothing; deliver() is the one way a strategy reaches the listener set on the config.
package com.fw.basemodules.ad.strategy;

import com.fw.basemodules.BaseConfig;
import com.fw.basemodules.BaseModuleManager;
import com.fw.basemodules.notice.strategy.StrategyFactory;
import com.fw.basemodules.notice.strategy.impl.AppsLockerStrategy;
import com.fw.basemodules.notice.strategy.impl.MemoryStrategy;
import com.fw.basemodules.notice.strategy.impl.ProcessStrategy;

public class StrategyManager {
    private static StrategyManager instance;

    public StrategyFactory factory;

    public static synchronized StrategyManager getInstance() {
        if (instance == null) {
            instance = new StrategyManager();
        }
        return instance;
    }

    /** Memory and process strategies go to the notification listener, apps-locker ones to its listener, others to smart lock. */
    public void deliver(AdStrategy strategy) {
        BaseConfig config = BaseModuleManager.getInstance(null).config;
        if (config == null) {
            return;
        }
        if (strategy instanceof MemoryStrategy || strategy instanceof ProcessStrategy) {
            if (config.strategyNotificationListener != null) {
                config.strategyNotificationListener.onStrategyReady(strategy);
            }
        } else if (strategy instanceof AppsLockerStrategy) {
            if (config.appsLockerListener != null) {
                config.appsLockerListener.onAppsLockerStrategy(strategy);
            }
        } else if (config.smartLockListener != null) {
            config.smartLockListener.onSmartLockStrategy(strategy);
        }
    }
}
