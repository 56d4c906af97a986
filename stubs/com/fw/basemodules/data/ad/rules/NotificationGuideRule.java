// Stand-in for com.fw.basemodules.data.ad.rules.NotificationGuideRule of the maker's base SDK.
package com.fw.basemodules.data.ad.rules;

import com.fw.basemodules.data.model.config.StrategyConfig;

public class NotificationGuideRule extends StrategyConfig {
}
