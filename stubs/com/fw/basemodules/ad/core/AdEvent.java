// Stand-in for com.fw.basemodules.ad.core.AdEvent of the maker's base SDK: a loaded ad (never made here).
package com.fw.basemodules.ad.core;

public class AdEvent {
    /** The ad's placement tag. */
    public String getSource() {
        return null;
    }

    public Object getAd() {
        return null;
    }

    public void release() {
    }
}
