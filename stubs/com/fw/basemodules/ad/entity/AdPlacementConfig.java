// Stand-in for com.fw.basemodules.ad.entity.AdPlacementConfig of the maker's base SDK.
package com.fw.basemodules.ad.entity;

import java.util.List;

public class AdPlacementConfig {
    public List placements;
}
