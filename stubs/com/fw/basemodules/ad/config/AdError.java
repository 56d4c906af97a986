// Stand-in for com.fw.basemodules.ad.config.AdError of the maker's base SDK: an ad position's config.
package com.fw.basemodules.ad.config;

import java.util.List;

public class AdError {
    public List positionConfigs;
    public List groups;
}
