// Stand-in for com.fw.basemodules.ad.config.AdPositionConfig of the maker's base SDK.
package com.fw.basemodules.ad.config;

import java.util.List;

public class AdPositionConfig {
    public int clickType;
    public int layoutStyle;
    public List placements;
}
