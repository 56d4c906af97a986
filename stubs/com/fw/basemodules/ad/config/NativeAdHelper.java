// Stand-in for com.fw.basemodules.ad.config.NativeAdHelper of the maker's base SDK.
package com.fw.basemodules.ad.config;

import com.facebook.ads.NativeAd;

public final class NativeAdHelper {
    public static int getClickType(NativeAd ad) {
        return 0;
    }
}
