// Stand-in for com.fw.basemodules.ad.loader.NativeAdLoader of the maker's base SDK.
package com.fw.basemodules.ad.loader;

import com.facebook.ads.NativeAd;

public class NativeAdLoader extends AdEvent {
    public NativeAd getNativeAd() {
        return null;
    }
}
