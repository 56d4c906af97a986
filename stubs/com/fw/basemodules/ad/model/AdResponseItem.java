// Stand-in for com.fw.basemodules.ad.model.AdResponseItem of the maker's base SDK.
package com.fw.basemodules.ad.model;

public class AdResponseItem {
    public String placementId;
}
