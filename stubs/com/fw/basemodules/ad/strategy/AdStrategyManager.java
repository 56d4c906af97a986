// Stand-in for com.fw.basemodules.ad.strategy.AdStrategyManager of the maker's base SDK: no rule or config came
// from the server, so there is none and nothing is to be shown.
package com.fw.basemodules.ad.strategy;

import android.content.Context;

import com.fw.basemodules.data.model.config.StrategyConfig;

public class AdStrategyManager {
    private static AdStrategyManager instance;

    public static synchronized AdStrategyManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdStrategyManager();
        }
        return instance;
    }

    public Object getConfig(Class type) {
        return null;
    }

    public <T> T getStrategy(Class<T> type) {
        return null;
    }

    public boolean isMatched(StrategyConfig config, Object extra) {
        return false;
    }

    public boolean shouldShow(StrategyConfig rule, Object extra) {
        return false;
    }
}
