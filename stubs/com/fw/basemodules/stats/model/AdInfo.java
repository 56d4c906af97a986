// Stand-in for com.fw.basemodules.stats.model.AdInfo of the maker's base SDK: one ad event to log.
package com.fw.basemodules.stats.model;

public class AdInfo {
    public String placement;
    public String adType;
    public String callToAction;
    public int slotGroup;
    public int slotNumber;
    public int slotIndex;
}
