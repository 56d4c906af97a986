// Stand-in for com.fw.basemodules.ad.config.AdConfig of the maker's base SDK: an ad position's config, as AdConfigLoader loads it.
package com.fw.basemodules.ad.config;

import java.util.List;

public class AdConfig {
    public List positionConfigs;
    public List groups;
}
