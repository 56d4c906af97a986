// Stand-in for com.fw.basemodules.ad.config.AdPlacement of the maker's base SDK.
package com.fw.basemodules.ad.config;

public class AdPlacement {
    public String name;
}
