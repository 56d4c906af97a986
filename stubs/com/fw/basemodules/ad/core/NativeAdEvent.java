// Stand-in for com.fw.basemodules.ad.core.NativeAdEvent of the maker's base SDK.
package com.fw.basemodules.ad.core;

import com.facebook.ads.NativeAd;

public class NativeAdEvent extends AdEvent {
    public NativeAd getNativeAd() {
        return null;
    }
}
