// Stand-in for com.fw.basemodules.ad.manager.AdEvent of the maker's base SDK: a loaded ad (never made here).
package com.fw.basemodules.ad.manager;

import com.fw.basemodules.ad.entity.AdPlacementConfig;
import com.fw.basemodules.ad.model.AdResponse;

public class AdEvent {
    public Object getAd() {
        return null;
    }

    public AdResponse getResponse() {
        return null;
    }

    public AdPlacementConfig getPlacementConfig() {
        return null;
    }

    public void release() {
    }
}
