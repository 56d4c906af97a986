// Stand-in for com.fw.basemodules.ad.entity.AdPlacement of the maker's base SDK.
package com.fw.basemodules.ad.entity;

public class AdPlacement {
    public String placementId;
}
