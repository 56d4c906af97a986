// Stand-in for com.fw.basemodules.notice.strategy.StrategyFactory of the maker's base SDK: the app's factory of
// notice strategies, kept by StrategyManager.
package com.fw.basemodules.notice.strategy;

import android.content.Context;

public class StrategyFactory {
    public final Context context;

    public StrategyFactory(Context context) {
        this.context = context;
    }
}
