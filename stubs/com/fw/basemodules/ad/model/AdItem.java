// Stand-in for com.fw.basemodules.ad.model.AdItem of the maker's base SDK.
package com.fw.basemodules.ad.model;

public class AdItem {
    public String image;
}
