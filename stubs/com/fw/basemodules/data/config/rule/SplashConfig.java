// Stand-in for com.fw.basemodules.data.config.rule.SplashConfig of the maker's base SDK.
package com.fw.basemodules.data.config.rule;

import com.fw.basemodules.data.model.config.StrategyConfig;

public class SplashConfig extends StrategyConfig {
}
