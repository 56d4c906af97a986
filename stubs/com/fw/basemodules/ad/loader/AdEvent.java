// Stand-in for com.fw.basemodules.ad.loader.AdEvent of the maker's base SDK: a loaded ad (never made here).
package com.fw.basemodules.ad.loader;

import com.fw.basemodules.ad.config.AdPositionConfig;

public class AdEvent {
    public AdPositionConfig getPositionConfig() {
        return null;
    }

    public String getTitle() {
        return null;
    }
}
