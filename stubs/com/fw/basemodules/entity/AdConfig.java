// Stand-in for com.fw.basemodules.entity.AdConfig of the maker's base SDK.
package com.fw.basemodules.entity;

public class AdConfig {
    public AdPlacement placement;
}
