// Stand-in for com.fw.basemodules.data.model.config.StrategyConfig of the maker's base SDK: a display rule from
// the server; it notes when it was last used.
package com.fw.basemodules.data.model.config;

public class StrategyConfig {
    public long shownTime;

    public void markShown() {
        shownTime = System.currentTimeMillis();
    }
}
