// Stand-in for com.fw.basemodules.ad.strategy.AdStrategy of the maker's base SDK: a strategy from the server
// (none is fetched here; see StrategyManager.deliver). The shared instance holds no ad config, so no splash ad shows.
package com.fw.basemodules.ad.strategy;

import android.content.Context;

import com.fw.basemodules.data.config.rule.SplashConfig;

public class AdStrategy {
    private static AdStrategy instance;

    public int state;
    public long interval;
    public long shownTime;

    public static synchronized AdStrategy getInstance(Context context) {
        if (instance == null) {
            instance = new AdStrategy();
        }
        return instance;
    }

    public Object getConfig(Class type) {
        return null;
    }

    public boolean canShow(SplashConfig config, Object extra) {
        return false;
    }

    public long getInterval() {
        return interval;
    }

    public void onShown() {
        shownTime = System.currentTimeMillis();
    }
}
