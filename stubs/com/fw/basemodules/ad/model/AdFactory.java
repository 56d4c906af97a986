// Stand-in for com.fw.basemodules.ad.model.AdFactory of the maker's base SDK: without an ad config there is no request to make.
package com.fw.basemodules.ad.model;

import com.fw.basemodules.entity.AdPlacement;

public final class AdFactory {
    public static AdError create(AdPlacement placement, int position) {
        return null;
    }
}
