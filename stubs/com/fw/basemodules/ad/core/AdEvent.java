// Stand-in for com.fw.basemodules.ad.core.AdEvent of the maker's base SDK: a loaded ad (never made here).
package com.fw.basemodules.ad.core;

import com.facebook.ads.NativeAd;

public class AdEvent {
    public String getSource() {
        return null;
    }

    /** The ad. */
    public NativeAd b() {
        return null;
    }

    /** The ad's placement tag. */
    public String i() {
        return null;
    }

    /** Releases the ad. */
    public void o() {
    }
}
