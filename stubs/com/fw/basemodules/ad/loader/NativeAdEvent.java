// Stand-in for com.fw.basemodules.ad.loader.NativeAdEvent of the maker's base SDK: a loaded native ad (never made
// here).
package com.fw.basemodules.ad.loader;

import com.facebook.ads.NativeAd;

public class NativeAdEvent extends AdEvent {
    public NativeAd getNativeAd() {
        return null;
    }
}
