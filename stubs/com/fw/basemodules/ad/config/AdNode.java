// Stand-in for com.fw.basemodules.ad.config.AdNode of the maker's base SDK.
package com.fw.basemodules.ad.config;

public class AdNode {
    public String tag;
}
